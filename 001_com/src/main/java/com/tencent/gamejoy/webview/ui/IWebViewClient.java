/*
 * Callbacks through which an IWebView reports URL override decisions, page start and finish, and
 * load errors, each passing the view itself.
 */
package com.tencent.gamejoy.webview.ui;

import android.graphics.Bitmap;

public interface IWebViewClient {

	public boolean shouldOverrideUrlLoading(IWebView view, String url);

	public void onReceivedError(IWebView view, int error, String s1, String s2);

	public void onPageFinished(IWebView view, String url);

	public void onPageStarted(IWebView view, String url, Bitmap bitmap);

}

/*
 * Extends the shared web view logic so the gift module's pull-to-refresh spinner stops once a page
 * finishes or fails to load. URL handling is left to the parent class.
 */
package com.tencent.gamejoy.ui.somegift;

import android.webkit.WebView;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;

class SomeGiftWebViewLogic extends WebViewUILogic {
	final SomeGiftWebViewUIModule module;

	SomeGiftWebViewLogic(SomeGiftWebViewUIModule module, IWebViewContainer container,
			GameWebView gameWebView) {
		super(container, gameWebView);
		this.module = module;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		DLog.debug(SomeGiftWebViewUIModule.TAG, "onPageFinish");
		// Both the finish path and the error path clear the refresh state. Without the error path,
		// a failed pull-down would leave the spinner showing.
		module.refreshWebView.setRefreshComplete(true);
		super.onPageFinished(view, url);
	}
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		DLog.debug(SomeGiftWebViewUIModule.TAG, "onReceivedError");
		module.refreshWebView.setRefreshComplete(true);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}

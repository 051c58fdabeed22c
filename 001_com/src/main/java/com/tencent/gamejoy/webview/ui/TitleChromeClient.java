/*
 * Chrome client that lets WebViewUILogic rewrite each page title before GameWebView's chrome
 * client uses it. It forwards progress to the logic with GameWebView's IWebView rather than the
 * raw WebView.
 */
package com.tencent.gamejoy.webview.ui;

import android.webkit.WebView;

class TitleChromeClient extends GameWebView.GameWebChromeClient {

	final WebViewUILogic uiLogic;

	TitleChromeClient(WebViewUILogic logic,GameWebView webview) {
		super(webview);
		this.uiLogic = logic;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, uiLogic.processTitle(view, title));
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		uiLogic.onProgressChanged(uiLogic.webView.getWebView(), newProgress);
	}
}

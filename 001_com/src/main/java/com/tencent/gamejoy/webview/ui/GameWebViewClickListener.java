/*
 * Click listener that reloads the given GameWebView on every click, whatever view was clicked.
 */
package com.tencent.gamejoy.webview.ui;

import android.view.View;

class GameWebViewClickListener implements View.OnClickListener {
	final GameWebView webView;

	GameWebViewClickListener(GameWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onClick(View v) {
		webView.reload();
	}
}

/*
 * Drives a GameWebView from messages: what 4567 shows its error view, and any non-empty URL string
 * in obj is then loaded, first passed through WebViewUtils.buildUrl when a host is set.
 */
package com.tencent.gamejoy.webview.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class GameWebViewMessageHandler extends Handler {
	final GameWebView webView;

	GameWebViewMessageHandler(GameWebView webView) {
		this.webView = webView;
	}

	@Override
	public void handleMessage(Message msg) {
		String url = (String) msg.obj;
		switch (msg.what) {
			case 4567:
				webView.showError();
				break;
		}
		if (!TextUtils.isEmpty(url)) {
			if (webView.host != null) {
				url = WebViewUtils.buildUrl(url, webView.host, webView.host.registerLifecycleCallbacks());
			}
			webView.loadUrl(url);
		}
	}
}

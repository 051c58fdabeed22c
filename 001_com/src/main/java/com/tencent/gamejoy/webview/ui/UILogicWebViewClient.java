/*
 * GameWebviewClient that gives WebViewUILogic and its plugin engine the first say on navigation
 * and page events. The base client's domain check, timeout cancel and error view run afterwards.
 */
package com.tencent.gamejoy.webview.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;

class UILogicWebViewClient extends GameWebviewClient {
	final WebViewUILogic uiLogic;

    UILogicWebViewClient(WebViewUILogic logic, GameWebView webView, IWebViewContainer container,
                         WebViewPluginEngine pluginEngine) {
        super(webView, container, pluginEngine);
        this.uiLogic = logic;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // webview=2 links always go to the container and are never loaded here.
        if (url.indexOf("webview=2") > 0) {
            uiLogic.container.showMessage(uiLogic.webView.getContext(), url);
        } else {
			// Checked in order: bridge URL, plugin HTTP handling, then the logic's own override.
			// The first one to claim the URL ends the chain before the base domain check.
			if (uiLogic.pluginEngine != null) {
				if (uiLogic.pluginEngine.handleBridgeUrl(url)) {
					return true;
				}
				if (uiLogic.pluginEngine.handleHttpRequest(url)) {
					return true;
				}

			}

            if (uiLogic.shouldOverrideUrl(view, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        return true;
    }

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		uiLogic.onReceivedError(view, errorCode, description, failingUrl);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	/**
	 * The logic hears of the page start first, then plugins receive event 0, and the base client
	 * runs last.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		uiLogic.onPageStarted(view, url, favicon);

		if (uiLogic.pluginEngine != null){
			uiLogic.pluginEngine.dispatchEvent(url, 0, null);
		}

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Same order on finish with event 1; super then cancels the GameWebView load timeout.
		uiLogic.onPageFinished(view, url);

		if (uiLogic.pluginEngine != null){
			uiLogic.pluginEngine.dispatchEvent(url, 1, null);
		}

		super.onPageFinished(view, url);
	}
}

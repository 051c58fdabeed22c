package com.tencent.gamejoy.ui.global.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.gamejoy.webview.ui.GameWebView;

/**
 * 网页开始加载时刷新按钮转动；加载完停下，取消 GameWebView 的超时，并按网页历史更新后退、前进按钮
 */
class BrowserWebViewClient extends WebViewClient {

    final BuildInBrowserActivity activity;
    final GameWebView gameWebView;

    BrowserWebViewClient(BuildInBrowserActivity browser, GameWebView gameWebView) {
        activity = browser;
        this.gameWebView = gameWebView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.refreshButton != null) {
            activity.refreshButton.startAnimation(activity.loadingAnimation);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        gameWebView.hideLoading();
        if (activity.refreshButton != null) {
            activity.refreshButton.clearAnimation();
        }
        if (activity.backButton != null) {
            activity.backButton.setEnabled(view.canGoBack());
        }
        if (activity.forwardButton != null) {
            activity.forwardButton.setEnabled(view.canGoForward());
        }
    }
}

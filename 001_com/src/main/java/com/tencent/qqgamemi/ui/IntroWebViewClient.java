package com.tencent.qqgamemi.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the introduction's links inside the dialog's web view.
 */
class IntroWebViewClient extends WebViewClient {
    final RootIntroduceDialog dialog;

    IntroWebViewClient(RootIntroduceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

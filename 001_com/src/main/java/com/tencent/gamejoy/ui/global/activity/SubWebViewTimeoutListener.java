/*
 * Timeout listener that stops the activity's loading state when the game web view calls onTimeout.
 */
package com.tencent.gamejoy.ui.global.activity;

import com.tencent.gamejoy.webview.ui.GameWebView;

class SubWebViewTimeoutListener implements GameWebView.OnTimeoutListener {

    final SubWebViewActivity activity;

    SubWebViewTimeoutListener(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onTimeout(GameWebView gameWebView) {
        activity.stopLoading();
    }
}

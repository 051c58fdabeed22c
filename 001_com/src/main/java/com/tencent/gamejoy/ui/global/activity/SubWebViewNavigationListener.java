/*
 * Maps navigation bar actions onto the web view: onBack reloads the page, onForward moves forward
 * in history and onRefresh moves back in history.
 */
package com.tencent.gamejoy.ui.global.activity;

import com.tencent.gamejoy.ui.global.widget.WebViewNavigationView;

class SubWebViewNavigationListener implements WebViewNavigationView.OnWebViewNavigationListener {

    final SubWebViewActivity activity;

    SubWebViewNavigationListener(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onBack() {
        activity.webView.reload();
    }

    @Override
    public void onForward() {
        // The timeout controller may be absent, so it is reset only when present.
        if (activity.uiLogic.timeoutController != null) {
            activity.uiLogic.timeoutController.resetTimeout();
        }
        activity.webView.webView.goForward();
    }

    @Override
    public void onRefresh() {
        if (activity.uiLogic.timeoutController != null) {
            activity.uiLogic.timeoutController.resetTimeout();
        }
        activity.webView.webView.goBack();
    }
}

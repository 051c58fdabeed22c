package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

/**
 * 工具栏前进按钮：网页前进一页
 */
class ForwardClickListener implements View.OnClickListener {

    final BuildInBrowserActivity activity;

    ForwardClickListener(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView != null && activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}

package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

/**
 * 工具栏后退按钮：网页后退一页
 */
class BrowserBackClickListener implements View.OnClickListener {

    final BuildInBrowserActivity activity;

    BrowserBackClickListener(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}

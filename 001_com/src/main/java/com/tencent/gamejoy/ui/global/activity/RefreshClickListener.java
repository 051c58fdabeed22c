package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

/**
 * 工具栏刷新按钮：重新加载网页，按钮转动到加载完
 */
class RefreshClickListener implements View.OnClickListener {

    final BuildInBrowserActivity activity;

    RefreshClickListener(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView != null) {
            view.startAnimation(activity.loadingAnimation);
            activity.webView.reload();
        }
    }
}

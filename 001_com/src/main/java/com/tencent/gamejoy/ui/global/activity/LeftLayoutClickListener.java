package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

/**
 * 标题栏返回按钮：关闭浏览器
 */
class LeftLayoutClickListener implements View.OnClickListener {

    final BuildInBrowserActivity activity;

    LeftLayoutClickListener(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

/**
 * 点击标题同返回按钮：关闭浏览器
 */
class TitleClickListener implements View.OnClickListener {

    final BuildInBrowserActivity activity;

    TitleClickListener(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

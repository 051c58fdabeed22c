package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

/**
 * 标题栏右侧按钮：交给 openWithButton 传入的监听，它还在时才调用
 */
class RightLayoutClickListener implements View.OnClickListener {

    final BuildInBrowserActivity activity;

    RightLayoutClickListener(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void onClick(View view) {
        BuildInBrowserActivity$ToolBarButtonClickListener listener =
                (BuildInBrowserActivity$ToolBarButtonClickListener) BuildInBrowserActivity.rightButtonListener.get();
        if (listener != null) {
            listener.onToolbarButtonClick(activity.webView);
        }
    }
}

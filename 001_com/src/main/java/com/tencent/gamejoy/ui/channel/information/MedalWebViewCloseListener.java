package com.tencent.gamejoy.ui.channel.information;

import android.view.View;

/**
 * 勋章动画页的关闭按钮：关闭页面
 */
class MedalWebViewCloseListener implements View.OnClickListener {

    final ChannelMedalWebViewActivity activity;

    MedalWebViewCloseListener(ChannelMedalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

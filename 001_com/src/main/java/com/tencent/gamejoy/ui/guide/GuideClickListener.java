package com.tencent.gamejoy.ui.guide;

import android.view.View;

/**
 * 点击引导蒙层：关闭引导
 */
class GuideClickListener implements View.OnClickListener {

    final GameJoyGuideActivity owner;

    GuideClickListener(GameJoyGuideActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}

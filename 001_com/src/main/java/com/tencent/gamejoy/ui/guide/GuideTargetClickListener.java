package com.tencent.gamejoy.ui.guide;

import android.view.View;

/**
 * 点击引导的目标：记下引导已看过，关闭引导
 */
class GuideTargetClickListener implements View.OnClickListener {

    final GameJoyGuideActivity owner;

    GuideTargetClickListener(GameJoyGuideActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        GameJoyGuideActivity.markGuideShown();
        owner.finish();
    }
}

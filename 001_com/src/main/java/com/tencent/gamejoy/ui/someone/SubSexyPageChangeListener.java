package com.tencent.gamejoy.ui.someone;

import android.support.v4.view.ViewPager;

/**
 * The page turned to shows its footer in the screen's current locked state.
 */
class SubSexyPageChangeListener implements ViewPager.OnPageChangeListener {

    final SubSexyGoddessActivity activity;

    SubSexyPageChangeListener(SubSexyGoddessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.setFootersVisible(activity.lockedState);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

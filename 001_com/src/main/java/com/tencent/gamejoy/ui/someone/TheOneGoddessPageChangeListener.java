package com.tencent.gamejoy.ui.someone;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page marks that page's tab.
 */
class TheOneGoddessPageChangeListener implements ViewPager.OnPageChangeListener {

    final TheOneGoddessActivity activity;

    TheOneGoddessPageChangeListener(TheOneGoddessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        TheOneGoddessActivity.switchTab(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

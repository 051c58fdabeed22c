package com.tencent.gamejoy.ui.global.widget;

import android.support.v4.view.ViewPager;

/**
 * Moves the slide view's selected dot to the page shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    PageChangeListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        slideView.refreshDots();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    final SlideView slideView;
}

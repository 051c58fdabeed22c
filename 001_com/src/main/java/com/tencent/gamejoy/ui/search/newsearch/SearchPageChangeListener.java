package com.tencent.gamejoy.ui.search.newsearch;

import android.support.v4.view.ViewPager;

/**
 * Turning the results page puts the keyboard away.
 */
class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    final ForumSearchActivity activity;

    SearchPageChangeListener(ForumSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.hideKeyboard();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

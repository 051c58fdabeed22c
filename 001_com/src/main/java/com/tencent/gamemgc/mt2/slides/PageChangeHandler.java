package com.tencent.gamemgc.mt2.slides;

import android.support.v4.view.ViewPager;

/**
 * 翻页后更新 AutoScrollPager 的页码点
 */
class PageChangeHandler implements ViewPager.OnPageChangeListener {
    private final AutoScrollPager pager;

    PageChangeHandler(AutoScrollPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pager.updatePageControl();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

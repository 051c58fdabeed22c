/*
 * Keeps QQGameDetailActivity's tab indicator in step with its ViewPager. The indicator follows the
 * scroll offset while the pager moves and snaps to the current tab when scrolling stops. Selecting
 * a page reports two statistics events, selects the tab, and enables gestures only on the first
 * page.
 */
package com.tencent.gamejoy.ui.game;

import android.support.v4.view.ViewPager;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class QQGameDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final QQGameDetailActivity activity;

    QQGameDetailPageChangeListener(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            activity.tabLayout.moveIndicator(activity.tabLayout.getcurrentIndex());
        }
    }

    @Override
    public void onPageScrolled(int pageIndex, float pageOffset, int pageOffsetPixels) {
        activity.tabLayout.scrollIndicator(pageIndex, pageOffset);
    }

    @Override
    public void onPageSelected(int pageIndex) {

        // Both id collections are looked up by page index, so each needs an entry for every page.
        MainLogicCtrl.statics.reportEvent(activity.tabReportIds.get(pageIndex));
        MainLogicCtrl.statics.reportEventWithValue(activity.tabClickIds.get(pageIndex), 1);

        // 选中了tab
        activity.selectTab(pageIndex);
        // 设置当前Tab支持左右滑动
        if (pageIndex == 0) {
            activity.setGestureEnabled(true);
        } else {
            activity.setGestureEnabled(false);
        }
    }
}

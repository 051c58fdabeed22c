/*
 * Keeps a GroupMemberGameChartLayout's tab indicator in step with its ViewPager and loads the data
 * for the selected page. While a page is scrolling, the indicator follows the page offset. Once
 * scrolling goes idle, the indicator is laid out at the current tab index.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.support.v4.view.ViewPager;
import android.view.View;

class ChartPageChangeListener implements ViewPager.OnPageChangeListener {

    final GroupMemberGameChartLayout layout;

    ChartPageChangeListener(GroupMemberGameChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            layout.tabLayout.layoutIndicator(layout.tabLayout.getcurrentIndex());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        layout.tabLayout.scrollIndicator(position, positionOffset);

    }

    @Override
    public void onPageSelected(int position) {
        // After the tab state updates, the page view is looked up in pages. The tabbed chart loads
        // its first page only if it has none, a plain chart list is reinitialised on every
        // selection, and any other view is left alone.
        layout.updateTabState(position);

        // 更新列表数据
        View childView = (View) layout.pages.get(position);
        if (childView instanceof GroupMemberGameChartListViewWithTabs) {
            ((GroupMemberGameChartListViewWithTabs) childView).loadFirstPageIfEmpty();
        } else if (childView instanceof GroupMemberGameChartListView) {
            ((GroupMemberGameChartListView) childView).initView();
        }
    }

}

/*
 * Keeps the tab strip in step with the ranking pager. Selecting a page highlights its tab and
 * loads its chart, scrolling drags the indicator, and when scrolling settles the indicator snaps
 * to the current tab.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import android.support.v4.view.ViewPager;

class PersonalRankTotalPageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonalRankTotalBriefListLayout layout;

    PersonalRankTotalPageChangeListener(PersonalRankTotalBriefListLayout obj) {
        layout = obj;
    }

    @Override
    public void onPageSelected(int position) {
        layout.highlightTab(position);
        layout.refreshChart(position);
    }

    @Override
    public void onPageScrolled(int position, float delta, int offSet) {
        layout.tabLayout.scrollIndicator(position, delta);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the pager's idle state.
        if (state == 0) {
            layout.tabLayout.moveIndicatorTo(layout.tabLayout.getcurrentIndex());
        }
    }
}

package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab row in step with the pager and loads the list of the page that comes up.
 */
class ContributionPageChangeListener implements ViewPager.OnPageChangeListener {
  final ContributionChartLayout layout;

  ContributionPageChangeListener(ContributionChartLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // State 0 is SCROLL_STATE_IDLE: the indicator snaps to the current tab.
    if (state == 0)
      this.layout.tabLayout.moveIndicatorTo(this.layout.tabLayout.getcurrentIndex());
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {
    this.layout.tabLayout.scrollIndicator(position, offset);
  }

  @Override
  public void onPageSelected(int position) {
    this.layout.setCurrentTab(position, true);
    this.layout.tabLayout.moveIndicatorTo(position);
    this.layout.showTabData(position);
  }
}

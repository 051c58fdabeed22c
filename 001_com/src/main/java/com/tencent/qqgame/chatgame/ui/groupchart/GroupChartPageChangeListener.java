/*
 * Keeps a chart layout's tab strip in step with its ViewPager: the indicator tracks the pager
 * while it scrolls, and a selected page marks its tab and then refreshes that page's chart.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import android.support.v4.view.ViewPager;

class GroupChartPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final GroupChartLayout layout;

  GroupChartPageChangeListener(GroupChartLayout paramGroupChartLayout)
  {
    this.layout = paramGroupChartLayout;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
    // State 0 is the ViewPager idle state, so the indicator lands exactly on the current tab once
    // scrolling stops.
    if (paramInt == 0)
      this.layout.tabLayout.moveIndicatorTo(this.layout.tabLayout.getcurrentIndex());
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    this.layout.tabLayout.scrollIndicator(paramInt1, paramFloat);
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    this.layout.onTabSelected(paramInt);
    this.layout.refreshCurrentChart(paramInt);
  }
}

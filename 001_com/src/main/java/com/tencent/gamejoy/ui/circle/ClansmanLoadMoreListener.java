/*
 * Paging callback for a ClansmanListActivity's footer. Based on the page number it receives and on
 * hasMoreData, it reloads, schedules the next page, or marks the end of the list.
 */
package com.tencent.gamejoy.ui.circle;

import android.widget.AbsListView;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;

class ClansmanLoadMoreListener
  implements MoreListItem.IMoreDataListener
{
  final ClansmanListActivity activity;

  ClansmanLoadMoreListener(ClansmanListActivity paramClansmanListActivity)
  {
    this.activity = paramClansmanListActivity;
  }

  @Override
  public void onLoadMoreData(AbsListView paramAbsListView, int paramInt)
  {
    // Page 1 means a full reload. For a later page, such as 2, a ClansmanPageLoadTask for page 2
    // is posted to run 500 ms later, provided hasMoreData(2) is true.
    if (paramInt == 1)
    {
      this.activity.reloadData();
    }
    else if (this.activity.hasMoreData(paramInt))
    {
      DLog.debug("kestrel", "LoadMore");
      this.activity.postToMainThreadDelayed(new ClansmanPageLoadTask(this, paramInt), 500L);
      MainLogicCtrl.statics.reportEventWithValue(1033, 1);
    }
    else
    {
      DLog.debug("kestrel", "LoadEnd");
      this.activity.moreListItem.showEnd();
    }
  }

  @Override
  public void onScrollStateChange(AbsListView paramAbsListView, int paramInt)
  {
  }
}

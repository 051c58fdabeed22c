/*
 * Handles a ClansmanListActivity's messages. Network failure codes put the error view into its
 * no-network state, and a loaded group response fills the list, the footer, the header image and
 * the empty tip.
 */
package com.tencent.gamejoy.ui.circle;

import TelreZo.TBodyUserPeriodGroupRsp;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.R;

class ClansmanListHandler extends Handler
{
  final ClansmanListActivity activity;

  ClansmanListHandler(ClansmanListActivity paramClansmanListActivity)
  {
    this.activity = paramClansmanListActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 900:
    case 2200:
      this.activity.networkErrorView.showNoNetworkState();
      break;
    case 6301:
      // Message 6301 carries the response. Its list replaces dataList, and the adapter is reset to
      // page 1.
      TBodyUserPeriodGroupRsp localTBodyUserPeriodGroupRsp = (TBodyUserPeriodGroupRsp)paramMessage.obj;
      this.activity.dataList = localTBodyUserPeriodGroupRsp.list;
      this.activity.adapter.setData(this.activity.getPageData(1));
      this.activity.adapter.notifyDataSetChanged();
      // Footer rule: a null list, or one with at most 10 entries, shows the end marker. A list
      // with 11 or more entries shows load more.
      if ((this.activity.dataList == null) || (this.activity.dataList.size() <= 10))
        this.activity.moreListItem.showEnd();
      else
        this.activity.moreListItem.showLoadMore();
      if (this.activity.networkErrorView.getInterfaceMode() != 0)
        this.activity.networkErrorView.reset();
      this.activity.headerView.setAsyncImageUrl(localTBodyUserPeriodGroupRsp.imageURL);
      // The empty-state tip is set only for a null or empty list; for any other list the case ends
      // here.
      if ((this.activity.dataList != null) && (this.activity.dataList.size() != 0))
        break;
      this.activity.emptyView.setMessage(R.string.add_friend_empty_clansmans_tip);
      break;
    default:
      break;
    }
  }
}

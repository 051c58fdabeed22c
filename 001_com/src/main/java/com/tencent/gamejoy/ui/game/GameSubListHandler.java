/*
 * Fills the game sub-list screen from game-page responses and sends codes 900 and 2200 to the
 * activity's toast handling. A non-empty page is appended and the footer shows more; for the
 * topic-list category the header text comes from the response's categoryIntro. Nothing is applied
 * while moreItem is null.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TBodyGamePageListRsp;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.net.QQGame2QQDownloadAdapter;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;

import java.util.ArrayList;

class GameSubListHandler extends Handler
{
  final GameSubListActivity activity;

  GameSubListHandler(GameSubListActivity paramGameSubListActivity)
  {
    this.activity = paramGameSubListActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if ((this.activity.isFinishing()) || (this.activity.destroyed))
      return;
    switch (paramMessage.what)
    {
    default:
      break;
    case 900:
      this.activity.handleToastMessage(paramMessage);
      break;
    case 1406:
      TBodyGamePageListRsp localTBodyGamePageListRsp = (TBodyGamePageListRsp)paramMessage.obj;
      ArrayList localArrayList = QQGame2QQDownloadAdapter.getGameList(localTBodyGamePageListRsp);
      if (this.activity.moreItem != null)
      {
        this.activity.moreItem.onLoadComplete();
        if ((localArrayList != null) && (localArrayList.size() != 0))
        {
          // The header is set only when categoryId equals the ordinal of Page_Topic_List and a
          // header view exists.
          if ((this.activity.categoryId == JceConstants.PageNo.Page_Topic_List.ordinal()) && (this.activity.headerView != null))
            ((TextView)this.activity.headerView.findViewById(R.id.topics_content)).setText(localTBodyGamePageListRsp.categoryIntro);
          this.activity.adapter.addData(localArrayList);
          this.activity.moreItem.showHasMore();
          this.activity.adapter.notifyDataSetChanged();
          // The pending-action value grows with the page size: 1024 times six times the item
          // count, so a 20-item page gives 122880.
          TContext.setPendingAction(1024 * (localArrayList.size() * 6));
        }
        else if ((this.activity.adapter != null) && (this.activity.adapter.getCount() == 0))
          this.activity.moreItem.showEmpty();
        else
          this.activity.moreItem.showEnd();
        // When hasCache is false, switchNetworkViews swaps loadingView for listView here.
        if (!this.activity.hasCache)
          this.activity.switchNetworkViews(this.activity.loadingView, null, this.activity.listView);
      }
      break;
    case 2200:
      this.activity.handleToastMessage(paramMessage);
      break;
    }
  }
}

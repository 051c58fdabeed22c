/*
 * Shows a pull-to-refresh list of recommended friends. onCreate sets the layout, builds the list
 * and its adapter once, shows loading, and asks MainLogicCtrl.friendManager for data, passing a
 * handler bound to this activity. appendFriends adds a batch of users to the adapter and turns the
 * list's empty state on or off by whether any rows remain.
 */
package com.tencent.gamejoy.ui.someone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.List;

public class RecommendedFriendsActivity extends TActivity
{
  RecommendedFriendsAdapter adapter;
  QQGamePullToRefreshListView listView;
  boolean isLoading = false;
  boolean emptyShown = false;
  int pageIndex = 0;
  Handler handler = new RecommendedFriendsHandler(this);

  void appendFriends(List paramList)
  {
    // The first batch becomes the adapter's data list; later batches are added to that same list
    // in place, and notifyDataSetChanged redraws it.
    if (this.adapter.getDatas() == null)
    {
      this.adapter.setDatas(paramList);
    }
    else
    {
      this.adapter.getDatas().addAll(paramList);
      this.adapter.notifyDataSetChanged();
    }
    if (this.adapter.getCount() == 0)
      showEmptyView("");
    else
      this.listView.setEmptyEnabled(false);
  }

  private void initListView()
  {
    // Guarded so a second call does not replace the adapter or register the listeners again;
    // load-more and the empty view both start disabled.
    if (this.adapter == null)
    {
      this.adapter = new RecommendedFriendsAdapter();
      this.listView = ((QQGamePullToRefreshListView)findViewById(R.id.recommend_friend_list));
      this.listView.setEmptyEnabled(false);
      this.listView.getRefreshableView().setAdapter(this.adapter);
      this.listView.setOnLoadMoreListener(new RecommendedFriendsLoadMoreListener(this));
      this.listView.setLoadMoreEnabled(false);
      this.listView.setOnRefreshListener(new RecommendedFriendsRefreshListener(this));
      this.listView.getRefreshableView().setOnItemClickListener(new RecommendedFriendItemClickListener(this));
    }
  }

  private void onInviteDismissed()
  {
    showLoading();
    MainLogicCtrl.friendManager.requestFriendRequests(this.handler);
  }

  void showEmptyView(String paramString)
  {
    this.listView.setEmptyEnabled(true);
  }

  public static void start(Context paramContext)
  {
    if (paramContext != null)
    {
      Intent localIntent = new Intent(paramContext, RecommendedFriendsActivity.class);
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
      // started from a context that is not an Activity, such as the application or a service.
      if (!(paramContext instanceof Activity))
        localIntent.addFlags(268435456);
      paramContext.startActivity(localIntent);
    }
  }

  @Override
  public String hasBaseApplication()
  {
    return "1057";
  }

  @Override
  protected TActivity.ToolbarStyle getToolbarStyle()
  {
    return TActivity.ToolbarStyle.SUB_ACTIVITY;
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    // setContentView must come before initListView, whose findViewById needs the inflated layout,
    // and initListView must run before the request so the list and adapter exist before any
    // response reaches the handler.
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_newrecommend_friend_list);
    this.titlebar.getTitleTextView().setText("推荐好友");
    initListView();
    onInviteDismissed();
  }
}

/*
 * Builds the guild square page from a top controller and a feed-stream controller, then, on the
 * first resume that has a paging list, starts the feed load and wires the empty-data tip. Feed
 * events from the controller go through feedsListener to an outside FeedListener tagged with the
 * SQUARE source, or to a default adapter when none is set. In the other direction, the
 * FeedOpListener methods push feed changes made elsewhere into the feed controller.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.ttxd.sociaty.controller.GuildSquareTopController;
import com.tencent.gamemgc.ttxd.sociaty.controller.GuildfeedsController;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会广场Fragment.
 */
public class SociatySquareFragment extends SociatyBaseFragment
                                   implements SociatyHomeActivity.FeedOpListener {
  static final ALog.ALogger log = new ALog.ALogger(SociatySquareFragment.class.getSimpleName());

  private boolean loaded = false;
  private  SociatyHomeActivity.ClickSrc clickSrc = SociatyHomeActivity.ClickSrc.SQUARE;

  private SociatyHomeActivity.FeedListener feedListener;
  private SociatyHomeActivity.FeedListener defaultFeedListener =
      new SociatyHomeActivity.FeedListenerAdapter();

  GuildfeedsController guildFeeds;

  // 这里返回一个的ViewController列表
  @Override
  protected List<ViewController> clearChildFragmentManager() {
    Bundle bundle = getArguments();
    // getInt returns 0 when the GuildFeedsType key is absent; getArguments() must be non-null.
    int feedsType = bundle.getInt("GuildFeedsType");
    List<ViewController> controllerList = new ArrayList<ViewController>();
    // 公会广场顶部
    controllerList.add(new GuildSquareTopController());
    // 公会feed流
    guildFeeds = new GuildfeedsController(feedsType);
    guildFeeds.setListener(feedsListener);
    controllerList.add(guildFeeds);
    return controllerList;
  }

  public void setFeedListener(SociatyHomeActivity.FeedListener feedListener) {
    this.feedListener = feedListener;
  }

  private SociatyHomeActivity.FeedListener bindControllers() {
    // Looked up on each event, so a listener set after the controllers exist still receives later
    // events.
    return feedListener == null ? defaultFeedListener : feedListener;
  }

  TextView nodataTip;

  @Override
  public void onResume() {
    super.onResume();
    // Runs once per fragment instance: the float layer, tip and scroll listener are set up
    // together with loaded, and a resume before the paging list exists leaves this for a later
    // resume.
    if (getPagingListView() != null && !loaded) {
      inflateFloatLayer(R.layout.mgc_sociaty_guildfeeds_float);
      nodataTip = (TextView)findView(R.id.nodatatip1);
      nodataTip.setText("这个公会太懒，还没有任何新鲜事。");
      loaded = true;
      getPagingListView().setHasMoreItems(true);
      if (guildFeeds != null) {
        guildFeeds.onRefreshStart();
      } // 开始加载Feed流.
      getPagingListView().getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener(){

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
          if(guildFeeds!=null &&
              guildFeeds.getAdapter()!=null){
            // Tip visibility follows the list size on every scroll callback: with zero items it is
            // hidden, with any items it is shown, and nothing changes until the feed controller
            // has an adapter.
            if(totalItemCount==0){
              nodataTip.setVisibility(View.GONE);
            }else{
              nodataTip.setVisibility(View.VISIBLE);
            }
          }
        }

      });
    }
  }

  private SociatySquareFeedsListener feedsListener = new SociatySquareFeedsListener();
  
  private class SociatySquareFeedsListener extends GuildfeedsController.ListenerAdapter {

    @Override
    public void onFeedUpdated(FeedItemParcel newValue, FeedItemParcel oldValue) {
      super.onFeedUpdated(newValue, oldValue);
      bindControllers().onClickedWithOriginal(clickSrc, newValue, oldValue);
    }

    @Override
    public void onFeedAdded(FeedItemParcel original, FeedItemParcel feedItemParcel) {
      super.onFeedAdded(original, feedItemParcel);
      bindControllers().onClickedWithOriginalDeleted(clickSrc, original, feedItemParcel);
    }

    @Override
    public void onFeedSelected(FeedItemParcel feedItem) {
      super.onFeedSelected(feedItem);
      bindControllers().onClickedFeed(clickSrc, feedItem);
    }

    @Override
    public void onFeedRemoved(FeedItemParcel feedItemParcel, FeedItemParcel oldFeed) {
      super.onFeedRemoved(feedItemParcel, oldFeed);
      bindControllers().onFeedChanged(feedItemParcel, oldFeed);
    }

    @Override
    public void onListChanged() {
      // nodataTip is assigned only in onResume, so these two callbacks rely on list events
      // arriving after the first loaded resume.
      nodataTip.setVisibility(View.GONE);
    }
 
    @Override
    public void onListLoaded() {
      nodataTip.setVisibility(View.VISIBLE);
    }
    
  };

  @Override
  public void onFeedUpdated(FeedItemParcel updatedFeedItem) {
    // guildFeeds is null until clearChildFragmentManager runs, so changes arriving earlier are
    // dropped.
    if (guildFeeds != null) {
      guildFeeds.onFeedUpdated(updatedFeedItem);
    }
  }

  @Override
  public void onFeedDeleted(FeedItemParcel deletedFeedItem) {
    if (guildFeeds != null) {
      guildFeeds.onFeedDeleted(deletedFeedItem);
    }
  }

  @Override
  public void onFeedCountChanged(FeedItemParcel originFeedItem) {
    if (guildFeeds != null) {
      guildFeeds.onFeedCountChanged(originFeedItem);
    }
  }

}

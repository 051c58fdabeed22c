/*
 * Builds the guild subscription feed page from one feed-stream controller and, on the first resume
 * that has a paging list, sets up the float layer and starts loading. The isCustomInfo argument,
 * read at that point, picks between two float setups: a no-data layout with two subscribe entries,
 * or a single no-data text. Feed events from the controller are forwarded to an outside
 * FeedListener tagged with the SUBSCRIPTION source, or to a default adapter, and tapping either
 * subscribe entry reports a plain click with that source. The FeedOpListener methods pass outside
 * feed changes into the controller.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.ttxd.sociaty.controller.GuildfeedsController;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会订阅信息Fragment.
 */
public class SociatySubscriptionInfoFragment extends SociatyBaseFragment
                                                    implements SociatyHomeActivity.FeedOpListener {
  static final ALog.ALogger log = new ALog.ALogger(SociatySubscriptionInfoFragment.class.getSimpleName());

  private boolean loaded = false;
  private  SociatyHomeActivity.ClickSrc clickSrc = SociatyHomeActivity.ClickSrc.SUBSCRIPTION;

  private SociatyHomeActivity.FeedListener feedListener;
  private SociatyHomeActivity.FeedListener defaultFeedListener =
                            new SociatyHomeActivity.FeedListenerAdapter();
  private boolean isCustomInfo;

    private Toast toast;

    // 显示toast
    private void showToast(String toastText) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(toastText);
        toast.show();
    }

  private GuildfeedsController guildFeeds;

  // 这里返回一个的ViewController列表
  @Override
  protected List<ViewController> clearChildFragmentManager() {
    Bundle bundle = getArguments();
    // getInt returns 0 when the GuildFeedsType key is absent; getArguments() must be non-null.
    int feedsType = bundle.getInt("GuildFeedsType");
    List<ViewController> controllerList = new ArrayList<ViewController>();
    // 公会feed流(自定义信息和订阅里面信息)
    guildFeeds = new GuildfeedsController(feedsType);
    guildFeeds.setListener(feedsListener);
    controllerList.add(guildFeeds);
    return controllerList;
  }

  public void setFeedListener(SociatyHomeActivity.FeedListener feedListener) {
    this.feedListener = feedListener;
  }

  private SociatyHomeActivity.FeedListener bindControllers() {
    // Looked up on each event, so setFeedListener may be called after the controllers are built.
    return feedListener == null ? defaultFeedListener : feedListener;
  }

  RelativeLayout subscribeLayout;
  RelativeLayout subscribeLayout2;
  RelativeLayout noDataLayout;
  TextView customNoDataText;

  @Override
  public void onResume() {
    super.onResume();
    if (getPagingListView() != null && !loaded) {
      inflateFloatLayer(R.layout.mgc_sociaty_guildfeeds_float);
      // isCustomInfo is set here rather than in clearChildFragmentManager, so the list callbacks
      // below read false until this first loaded resume has run.
      isCustomInfo = getArguments().getBoolean("isCustomInfo", false);
      if (!isCustomInfo) {
        subscribeLayout = (RelativeLayout)findView(R.id.sendsocityinfo);
        // Both subscribe views share one click listener, so either reports the same subscribe
        // click.
        subscribeLayout.setOnClickListener(clickListener);
          
        noDataLayout = (RelativeLayout)findView(R.id.nodatatip2);
          
        subscribeLayout2 = (RelativeLayout)findView(R.id.sendsocityinfo2);
        subscribeLayout2.setOnClickListener(clickListener);
      } else {
        customNoDataText = (TextView)findView(R.id.nodatatip1);
        customNoDataText.setText("这个公会太懒，还没有任何新鲜事。");
      }
      loaded = true;
      getPagingListView().setHasMoreItems(true);
      if (guildFeeds != null) {
        guildFeeds.onRefreshStart();
      } // 开始加载公会信息.
    }
  }

    private View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Routed through feedsListener so the click uses the same listener lookup and
            // SUBSCRIPTION source as feed events.
            feedsListener.onSubscribeClick();
        }
    };

  SociatySubscriptionFeedsListener feedsListener  = new SociatySubscriptionFeedsListener();
  
  class SociatySubscriptionFeedsListener extends GuildfeedsController.ListenerAdapter {

    private SociatySubscriptionFeedsListener() {}
      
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
      // In non-custom mode, a list change hides the no-data layout and shows the subscribe entry,
      // and onListLoaded does the reverse. Custom mode hides its no-data text on a list change.
      if (!isCustomInfo) {
        // These views are found only in onResume for the current mode, so list events must arrive
        // after that resume.
        noDataLayout.setVisibility(View.GONE);
        subscribeLayout.setVisibility(View.VISIBLE);
      } else {
        customNoDataText.setVisibility(View.GONE);
      }
    }

    @Override
    public void onListLoaded() {
      if (!isCustomInfo) {
        noDataLayout.setVisibility(View.VISIBLE);
        subscribeLayout.setVisibility(View.GONE);
      } else {
        customNoDataText.setVisibility(View.VISIBLE);
      }
    }

    public void onSubscribeClick() {
        bindControllers().onClicked(clickSrc);
    }
      
  };

  @Override
  public void onFeedUpdated(FeedItemParcel updatedFeedItem) {
    // guildFeeds is null before clearChildFragmentManager runs, and changes arriving then are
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

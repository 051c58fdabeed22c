/*
 * Shows a channel topic's detail as one ChannelFeed row under a header view, and passes its state
 * to an IUpdateStateInterface listener. onCreate builds the adapters and records whether a cached
 * topic exists; it then asks ChannelDetailManager for cached data, with the detail requested as
 * type 2. Results of types 2 and 28036 are handled alike: the first entry's info becomes a feed.
 * That feed updates the listener's support flag, feed and comment count, and is announced through
 * EventCenter. The first reload with a cache present defers its load by 1200 ms, and later reloads
 * call loadImagePics.
 */
package com.tencent.gamejoy.ui.channel.detail.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.ric.IFlowData;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelCommentListData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelDetailData;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdateStateInterface;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedItemClickListenerImpl;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailInfoModule extends UIModule {
    private ChannelFeedsAdapter feedsAdapter;
    private View headerView = null;
    private HeaderAdapter<ChannelFeedsAdapter> headerAdapter = null;
    /**
     * Makes the deferred path in reload happen at most once per module.
     */
    private boolean hasLoadedCache = false;
    private boolean hasCache;
    private IUpdateStateInterface stateListener;
    public static String TAG = ChannelDetailInfoModule.class.getSimpleName();
    long topicId;
    private int sourceId;
    private int feedViewNum;
    private int channelClickId;

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    public ChannelDetailInfoModule(IUpdateStateInterface listener, BaseFragment fragment, long topicId) {
        super(fragment);
        stateListener = listener;
        this.topicId = topicId;
        fragment.getArguments().getInt("source_id", 0);
        sourceId = fragment.getArguments().getInt("source_id", 0);
        // -1 means no view count was passed, so the feed keeps its own view number.
        feedViewNum = fragment.getArguments().getInt("topic_viewcount_id", -1);
        channelClickId = fragment.getArguments().getInt("channel_click_id", 0);
    }

    @Override
    public void reload() {
        super.reload();
        if (!hasLoadedCache && hasCache) {
            // Schedules DetailLoadRunnable after 1200 ms on a thread pool; the flag then sends
            // every later reload straight to loadImagePics.
            ThreadPool.executeDelayed(new DetailLoadRunnable(this), 1200);
            hasLoadedCache = true;
        } else {
            ChannelDetailManager.getInstance().loadImagePics(topicId, this);
        }
    }

    @Override
    public void onCreate(Bundle extras) {
        super.onCreate(extras);
        TActivity activity = (TActivity) getActivity();
        ChannelFeedItemClickListenerImpl listener = new ChannelFeedItemClickListenerImpl(activity);
        feedsAdapter = new ChannelFeedsAdapter(this.getActivity(), sourceId, channelClickId, listener);
        // The feed header is enabled unless the activity's getLastPage returns "4005".
        feedsAdapter.setHeaderEnabled(!"4005".equals(activity.getLastPage()));
        headerAdapter = new HeaderAdapter<ChannelFeedsAdapter>(feedsAdapter);
        headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_channedetail_module_headview, null);
        headerAdapter.addHeader(headerView);
        // Unlike the comment list, the header is hidden while there is no feed.
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
        // Sets hasCache before the first reload reads it.
        checkCacheAndLoad();

        Selector detailSelector = Selector.create();
        detailSelector.where("topicID", "=", topicId);
        // The cached detail comes back in onRequestSuccess as type 2.
        ChannelDetailManager.getInstance().getCacheListAsync(ChannelDetailData.class, null, detailSelector,
                2, this);
    }

    private void setFeedData(List<IFlowData> datas) {
        if ((datas != null) && (datas.size() > 0)) {
            feedsAdapter.setDatas(datas);
        } else {
            feedsAdapter.setDatas(null);
            // An empty feed also reports an item count of 0 to the listener.
            stateListener.onItemStateChanged(0, false);
        }
        feedsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestSuccess(int type, Object obj, BaseModuleManager.Datas c) {
        switch (type) {
            case 2:
            case 28036: {
                @SuppressWarnings("unchecked")
                ArrayList<ChannelDetailData> infos = (ArrayList<ChannelDetailData>) obj;
                if (infos != null) {
                    ArrayList<IFlowData> datas = new ArrayList<IFlowData>();
                    // If the list is non-empty but its first entry has no info, the adapter is
                    // left as is, but finishRefresh(true) still runs.
                    if (infos.size() > 0 && infos.get(0).info != null) {
                        ChannelFeed feed = new ChannelFeed(infos.get(0).info);
                        // Overrides the feed's view number only when the "topic_viewcount_id"
                        // argument was given.
                        if (feedViewNum != -1) {
                            feed.setViewNum(feedViewNum);
                        }
                        this.updateStateFrom(infos.get(0), feed);
                        datas.add(feed);
                        setFeedData(datas);

                        // Sends event 6 from source "ChannelDetail" with the feed id, support
                        // count and liked flag.
                        EventCenter.getInstance().notify(
                                new EventSource("ChannelDetail"),
                                6, null, feed.feedId, feed.supportNum, feed.isLiked);
                    }

                } else {
                    // A null list clears the feed and reports 0 items; finishRefresh(true) follows
                    // in every case.
                    setFeedData(null);
                }
                this.finishRefresh(true);
            }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int type, int localRetCode, String errMsg, BaseModuleManager.Datas c) {
        switch (type) {
            case 2:
                // A failed type 2 request keeps whatever feed is shown, while a failed 28036
                // request clears it.
                finishRefreshWithMessage(false, errMsg);
                break;
            case 28036: {
                setFeedData(null);
                finishRefreshWithMessage(false, errMsg);
                DLog.error(TAG, "rubin----\u62c9\u53d6\u4fe1\u606f\u5931\u8d25,resultCode=" + localRetCode + ",topicid=" + topicId);
            }
                break;
            default:
                break;
        }
    }

    private void updateStateFrom(ChannelDetailData info, ChannelFeed feed) {
        if ((info == null) || (feed == null)) {
            return;
        }
        // An isSupport of 0 maps to false and 1 to true; any other value leaves the listener's
        // loading state as it was.
        if (info.info.isSupport == 0) {
            stateListener.onLoadingChanged(false);
        } else if (info.info.isSupport == 1) {
            stateListener.onLoadingChanged(true);
        }
        stateListener.onFeedChanged(feed);
        // Passes the feed's comment count as the item state.
        stateListener.onItemStateChanged(feed.commentNum, false);
    }

    public ListAdapter getListAdapter() {
        return headerAdapter;
    }

    private void checkCacheAndLoad() {
        Selector cacheSelector = Selector.create().where("topicID", "=", topicId);
        checkCacheExists(ChannelDetailData.class, null, cacheSelector);
        ChannelDetailManager.getInstance().getCacheListAsync(ChannelCommentListData.class, null, cacheSelector,
                3, this);
    }

    public void checkCacheExists(Class<?> cls, String dbTag, Selector selector) {
        EntityManager entityManager = getEntityManager(cls, dbTag);
        if (entityManager != null) {
            List<?> dbList = entityManager.findAll(selector);
            // hasCache is true only when the entity manager exists and findAll finds at least one
            // row.
            if (dbList != null && dbList.size() > 0) {
                hasCache = true;
            } else {
                hasCache = false;
            }
        } else {
            hasCache = false;
        }
    }

    private EntityManager getEntityManager(Class<?> cls, String dbTag) {
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(cls, dbTag);
    }
}

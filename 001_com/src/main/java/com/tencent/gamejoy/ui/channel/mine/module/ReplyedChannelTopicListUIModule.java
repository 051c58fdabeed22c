/*
 * Shows the channel topics the current user has replied to, as ChannelFeed rows in a
 * ChannelFeedsAdapter. onCreate loads a cached page through MineChannelDataManager (result cmd 1)
 * and subscribes to "ChannelInfo" events 5, 6, 11 and 12. reload asks for the first page and
 * hasMoreData asks for the next one. Results with cmd 28024 are appended to feeds, pushed to the
 * adapter, and end the refresh with the manager's next-page state. Delete and report events remove
 * a row or show a toast.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import PindaoProto.TReportPindaoTopicRsp;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.model.ric.IFlowData;
import com.tencent.gamejoy.protocol.business.DeletePinDaoTopicRequest;
import com.tencent.gamejoy.protocol.business.GetUserReplyChannelTopicListRequest;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedItemClickListenerImpl;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedsAdapter;
import com.tencent.gamejoy.ui.channel.mine.Data.MineChannelDataManager;

import java.util.ArrayList;
import java.util.List;

public class ReplyedChannelTopicListUIModule extends UIModule implements AbsListView.OnScrollListener, Observer {

    private static final String TAG = ReplyedChannelTopicListUIModule.class.getSimpleName();

    private ChannelFeedsAdapter feedsAdapter;
    private ChannelFeedItemClickListenerImpl itemClickListener;
    private MineChannelDataManager dataManager;
    /**
     * Holds every page loaded since the last reload; the adapter always gets a fresh copy of it
     * from updateAdapter.
     */
    private ArrayList<ChannelFeed> feeds = new ArrayList<ChannelFeed>();
    /**
     * Set false while a first-page request is pending, so repeated reload calls are ignored; it is
     * set true again by either the 28024 success or failure callback.
     */
    private boolean canRefresh = true;
    private long channelId = 0;

    @Override
    public void receive(Event event) {
    	onNotify(event);
    }
    
    @Override
    public Object getContent() {
    	return getAdapter();
    }
    
    public ReplyedChannelTopicListUIModule(BaseFragment fragment,long channelId) {
        super(fragment);
        this.channelId = channelId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemClickListener = new ChannelFeedItemClickListenerImpl(getActivity());
        feedsAdapter = new ChannelFeedsAdapter(getActivity(), 2, 1, itemClickListener);
        dataManager = new MineChannelDataManager(getActivity(), this);
        // Reads the cache under the key of a first-page request (0, 5); that result comes back as
        // cmd 1 in onRequestSuccess.
        dataManager.getCacheDataAsync(ChannelFeed.class,
                new GetUserReplyChannelTopicListRequest(0, 5).getCacheKey(), 1, this);
        EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 5);
        EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 6, 11, 12);
        DLog.debug(TAG, "onCreate.." + "");
    }

    private void updateAdapter(List<ChannelFeed> dataList) {
        int size = dataList.size();
        // Copies into a new IFlowData list sized to the input, so the adapter never shares the
        // feeds list; an empty input gives the adapter an empty list.
        ArrayList<IFlowData> datalist = new ArrayList<IFlowData>(size);
        for (ChannelFeed data : dataList) {
            datalist.add(data);
        }
        feedsAdapter.setDatas(datalist);
    }

    @Override
    public boolean hasMoreData() {
        DLog.debug(TAG, "onLoadMore" + "");
        if (dataManager != null) {
            dataManager.loadMoreReplyTopics();
            DLog.info(TAG, "SEND LOAD MORE getMoreUserReplyedChannelTopicList REQUEST");
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void reload() {
        super.reload();
        DLog.debug(TAG, "onRefresh" + "");
        if (canRefresh) {
            canRefresh = false;
            dataManager.loadReplyTopics();
            // The list is cleared after the request is sent, so the first-page result is appended
            // to an empty list.
            if (feeds != null) {
                feeds.clear();
            }
        }
    }

    public ListAdapter getAdapter() {
        return feedsAdapter;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    protected void onRequestSuccess(int cmdID, Object data, BaseModuleManager.Datas datas) {
        DLog.info(TAG, " CMDID._CMDID_GET_USER_REPLY_TOPIC_LIST>>success");
        switch (cmdID) {
            case 1:
                // A cached result with no items leaves the adapter untouched; a non-empty one is
                // shown directly without being added to feeds, so the next 28024 result replaces
                // it.
                if (((ArrayList<ChannelFeed>) data == null || ((ArrayList<ChannelFeed>) data)
                        .size() <= 0)) {
                    break;
                }
                updateAdapter((ArrayList<ChannelFeed>) data);
                break;
            case 28024:
                feeds.addAll((ArrayList<ChannelFeed>) data);
                updateAdapter(feeds);
                canRefresh = true;
                finishRefreshWithState(true, dataManager.hasNextPage(), "");
                break;
        }

    }

    @Override
    protected void onRequestFailed(int cmdID, int resultCode, String resultMsg, BaseModuleManager.Datas datas) {
        switch (cmdID) {
            case 28024:
                DLog.info(TAG, " CMDID._CMDID_GET_USER_REPLY_TOPIC_LIST:failed  resultcode:"
                        + resultCode + "  resultMsg:" + resultMsg);
                canRefresh = true;
                finishRefreshWithState(false, dataManager.hasNextPage(), resultMsg);
                break;
        }
    }

	@Override
	public void onNotify(Event event) {
		 if (event.source.name.equals("ChannelInfo")) {
	            long topicId;
	            Object[] params;
	            switch (event.what) {
	                case 5:
	                    params = (Object[]) event.params;
	                    // Event 5 carries the delete request in params[1]; its topicId names the
	                    // row to drop.
	                    DeletePinDaoTopicRequest req = (DeletePinDaoTopicRequest) params[1];
	                    topicId = req.topicId;
	                    removeTopic(topicId);
	                    finishRefresh(true);
	                    UITools.showToast("删除成功");
	                    DLog.debug(TAG, "删除成功 TopicId:" + topicId);
	                    break;
	                case 6:
	                    String message = (String) ((Object[]) event.params)[0];
	                    UITools.showToast(message);
	                    DLog.debug(TAG, "删除失败 TopicId:" + message);
	                    break;
	                case 12:
	                    String err = (String) ((Object[]) event.params)[0];
	                    UITools.showToast(err);
	                    DLog.debug("Aston", "" + ("举报失败"+ "TopicId:") + err);
	                    break;
	                case 11:
	                    Object[] feed = (Object[]) event.params;
	                    // Only a TReportPindaoTopicRsp in params[1] is read; result 0 shows the
	                    // success toast, any other value shows the server's message.
	                    if(feed!=null && feed.length>= 2 && feed[1]!=null && feed[1] instanceof TReportPindaoTopicRsp){
	                        TReportPindaoTopicRsp response = (TReportPindaoTopicRsp) feed[1];
	                        if(response.result ==0 ){
	                            UITools.showToast("举报成功");
	                        }else{
	                            UITools.showToast(response.message);
	                        }
	                    }
	                    break;
	            }
	        }
	}

	private void removeTopic(long topicId) {
        // Removes every feed whose feedId equals topicId, then redraws the adapter from feeds.
        if (feeds != null) {
            for (int i = 0; i < feeds.size(); i++) {
                ChannelFeed d = feeds.get(i);
                if (d.feedId == topicId) {
                    feeds.remove(i);
                }
            }
        }
        updateAdapter(feeds);
    }
   
}

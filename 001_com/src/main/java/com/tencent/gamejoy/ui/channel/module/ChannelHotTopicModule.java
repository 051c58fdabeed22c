/*
 * Paged list of hot channel topics loaded through ChannelManager, using a server cursor kept in
 * lastContext. onCreate reads the cache table (result cmd 3, which is not shown) and subscribes to
 * "ChannelInfo" join and leave events. reload resets the cursor and list, and hasMoreData fetches
 * the next page with the current cursor. Each page is appended to feeds, and hasMore follows
 * whether the server returned a cursor. Follow results (cmd 28028) and events 13 and 15 set
 * isCurUserJoined on every feed of the matching channel.
 */
package com.tencent.gamejoy.ui.channel.module;

import PindaoProto.TGetPindaoHotTopicListRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.model.ric.IFlowData;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelManager;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedItemClickListenerImpl;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelHotTopicModule extends UIModule implements Observer {
    private ChannelFeedsAdapter adapter = null;

    final private int pageSize = 10;
    /**
     * The same table name is passed to the cache read and to every page request.
     */
    final private String cacheTable = "ChannelHotTopic_TABLE";

    /**
     * Server paging cursor; an empty string asks for the first page.
     */
    private String lastContext = "";
    private boolean hasMore = false;
    /**
     * Accumulates all pages since the last reload; the adapter is given this same list.
     */
    private ArrayList<IFlowData> feeds = new ArrayList<IFlowData>();

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public ChannelHotTopicModule(BaseFragment fragment) {
        super(fragment);
    }

    public ChannelHotTopicModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelFeedItemClickListenerImpl l = new ChannelFeedItemClickListenerImpl(getActivity());
        // Passes this module to the item click listener as its manager callback; the 28028 branch
        // below reads a FollowPindaoRequest from datas.request.
        l.setManagerCallback(this);
        adapter = new ChannelFeedsAdapter(getActivity(), 3, 1,
                l);
        ChannelManager.getInstance().getCacheDataAsync(ChannelFeed.class, cacheTable, 3,
                this);

        EventCenter.getInstance().addUIObserver(this, "ChannelInfo", // 刷新一下"加入"状态
                13, 15);
    }

    @Override
    public void reload() {
        super.reload();
        // Cursor and list are reset before the request, so the reply is treated as page one and
        // not appended to old rows.
        lastContext = "";
        feeds.clear();
        ChannelManager.getInstance().requestChannelHotTopics(this, pageSize, lastContext,
                cacheTable);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean hasMoreData() {
        ChannelManager.getInstance().requestChannelHotTopics(this, pageSize, lastContext,
                cacheTable);
        // Always false; paging state reaches the UI through finishRefreshWithState in the
        // callbacks.
        return false;
    }

    @Override
    protected void onRequestSuccess(int cmdID, Object data, BaseModuleManager.Datas datas) {
        if (cmdID == 28028) {
            if(datas!=null && datas.request!=null){
                FollowPindaoRequest req = (FollowPindaoRequest)datas.request;
                ChannelFeed feed;
                for(int i=0;i<feeds.size();i++){
                    feed = (ChannelFeed)feeds.get(i);
                    if(feed.channelId == req.pindaoId){
                        feed.isCurUserJoined = true;
                    }
                }
                this.adapter.notifyDataSetChanged();
            }
        } else {
            if (data != null) {
                List<IFlowData> tempData = (List<IFlowData>) data;
                // 缓存数据不显示
                if (cmdID != 3) {
                    // Without a response object, lastContext and hasMore keep their previous
                    // values, but the items are still appended.
                    if (datas != null && datas.response != null) {
                        TGetPindaoHotTopicListRsp rsp = (TGetPindaoHotTopicListRsp) datas.response
                                .getBusiResponse();
                        lastContext = rsp.sContext;
                        // E.g. sContext "x" sets hasMore and the next hasMoreData sends "x"; an
                        // empty or null cursor sets hasMore to false.
                        if (!TextUtils.isEmpty(lastContext)) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    }
                    feeds.addAll(tempData);
                    adapter.setDatas(feeds);
                    finishRefreshWithState(true, hasMore, null);
                }
            }
        }

    }

    @Override
    protected void onRequestFailed(int cmdID, int resultCode, String resultMsg, BaseModuleManager.Datas datas) {
        // Only failures of 28611 end the refresh; 28028 failures show the server message, and
        // other ids are ignored.
        if (cmdID == 28611) {
            finishRefreshWithState(false, hasMore, resultMsg);
        } else if (cmdID == 28028) {
            Toast.makeText(getActivity(), resultMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNotify(Event event) {
        if ("ChannelInfo".equals(event.source.name)) {
            // Both subscribed events must carry the channel id as a Long in params[0].
            long channelId = ((Long) ((Object[]) event.params)[0]).longValue();
            switch (event.what) {
                case 13:
                    for (int i = 0; i < feeds.size(); i++) {
                        ChannelFeed c = (ChannelFeed) feeds.get(i);
                        if (c.channelId == channelId) {
                            c.isCurUserJoined = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;

                case 15:
                    for (int i = 0; i < feeds.size(); i++) {
                        ChannelFeed c = (ChannelFeed) feeds.get(i);
                        if (c.channelId == channelId) {
                            c.isCurUserJoined = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}

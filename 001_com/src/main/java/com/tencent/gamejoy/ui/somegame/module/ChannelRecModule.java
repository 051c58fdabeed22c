/*
 * Hosts the channel recommendation card as a page module. On create it builds a ChannelRecAdapter,
 * listens for ChannelInfo join and leave events, and asks for cached recommendation data under a
 * key built from the user's uin and pageType; reload requests fresh data from the server.
 * Successful results replace the adapter's data and end the refresh, and failures end it with the
 * server message. Join and leave events update the joined map on the adapter's first item and push
 * it back so the card redraws.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.GuidePageChannelRecInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelRecModule extends UIModule implements Observer {

    /**
     * Stays null until onCreate, because the adapter needs the module's activity.
     */
    private ChannelRecAdapter adapter = null;

    public ChannelRecModule(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public ChannelRecModule(TActivity act) {
        super(act);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be built before the cache read starts, because its results are put into this
        // adapter.
        adapter = new ChannelRecAdapter(getActivity());
        // channel joined (13) and channel left (15) events
        EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 13, 15);
        // Example cache key: uin 12345 with pageType 2 gives "GuidePageRec_Info12345_2", so each
        // user and page type keep their own cached data.
        ChannelManager.getInstance().getCacheDataAsync(GuidePageChannelRecInfo.class, "GuidePageRec_Info" + MainLogicCtrl.sybLoginManager.getUin() + "_" + pageType, 3, this);
    }

    @Override
    public void reload() {
        super.reload();
        // Asks the server for fresh recommendations for the same user and page type, with this
        // module as the callback.
        ChannelManager.getInstance().requestGuidePageRecChannels(this, MainLogicCtrl.sybLoginManager.getUin(), pageType);
    }

    /**
     * Set when the object is built, so it is already 2 when onCreate reads it for the cache key.
     */
    private int pageType = 2;

    @Override
    public Object getContent() {
        return getAdapter();
    }

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void onRequestSuccess(int cmdid, Object data, BaseModuleManager.Datas attach) {
        // A null result leaves the current data in place, but the refresh still ends as
        // successful.
        if (data != null) {
            List<GuidePageChannelRecInfo> list = (List<GuidePageChannelRecInfo>) data;
            adapter.setDatas(list);
        }
        finishRefresh(true);
    }

    @Override
    protected void onRequestFailed(int cmdid, int errCode, String errMsg, BaseModuleManager.Datas attach) {
        // On failure the adapter keeps its old data; only the refresh ends, carrying the server
        // message.
        finishRefreshWithMessage(false, errMsg);
    }

    @Override
    public void onNotify(Event ev) {
        if (ev == null) {
            return;
        }
        // Event params are an Object[] whose first element is the channel id as a Long.
        if ("ChannelInfo".equals(ev.source.name)) {
            switch (ev.what) {
                case 13:
                    // With no adapter or no items there is no joined map to update.
                    if (adapter == null || adapter.getCount() <= 0) {
                        return;
                    }

                    // Only the first item is updated, which matches where ChannelRecAdapter keeps
                    // the card's data.
                    GuidePageChannelRecInfo info = adapter.getItem(0);
                    if (info == null || ev.params == null) {
                        return;
                    }
                    long pindaoId = (Long) ((Object[]) ev.params)[0];

                    if (info.tGetGuidePageRecommPindaoResp != null
                            && info.tGetGuidePageRecommPindaoResp.mapIsJoined != null) {
                        // Marks the channel joined, then resets the adapter to a one-element list
                        // holding that same item so the card redraws; any items after the first
                        // are dropped.
                        info.tGetGuidePageRecommPindaoResp.mapIsJoined.put(pindaoId, 1);
                        ArrayList<GuidePageChannelRecInfo> list = new ArrayList<GuidePageChannelRecInfo>();
                        list.add(info);
                        adapter.setDatas(list);
                    }
                    break;
                // Leave event: same steps as event 13, but the channel is set to 0, so its join
                // button shows again.
                case 15:
                    if (adapter == null || adapter.getCount() <= 0) {
                        return;
                    }

                    GuidePageChannelRecInfo info2 = adapter.getItem(0);
                    if (info2 == null || ev.params == null) {
                        return;
                    }
                    long pindaoId2 = (Long) ((Object[]) ev.params)[0];

                    if (info2.tGetGuidePageRecommPindaoResp != null
                            && info2.tGetGuidePageRecommPindaoResp.mapIsJoined != null) {
                        info2.tGetGuidePageRecommPindaoResp.mapIsJoined.put(pindaoId2, 0);
                        ArrayList<GuidePageChannelRecInfo> list = new ArrayList<GuidePageChannelRecInfo>();
                        list.add(info2);
                        adapter.setDatas(list);
                    }
                    break;
            }
        }
    }
}

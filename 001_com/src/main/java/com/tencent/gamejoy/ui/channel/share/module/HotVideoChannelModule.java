/*
 * Supplies the hot video channel list, topped by a header row, to its host, and keeps it filled
 * through the shared ShareToChannelManager. onCreate builds the adapter chain and requests cached
 * data. reload resets paging and requests fresh data. Either result arrives in onRequestSuccess or
 * onRequestFailed, which replace the rows and end the refresh.
 */
package com.tencent.gamejoy.ui.channel.share.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.share.ShareToChannelManager;

import java.util.List;

public class HotVideoChannelModule extends UIModule {
    private HotVideoChannelAdapter adapter=null;
    /**
     * Wraps the channel adapter so the header precedes the rows; this wrapper, not the inner
     * adapter, is what the host list receives.
     */
    private HeaderAdapter<HotVideoChannelAdapter> headerAdapter=null;
    private View headerView=null;
    public HotVideoChannelModule(TActivity activity) {
        super(activity);
    }
    public HotVideoChannelModule(BaseFragment fragment) {
        super(fragment);
    }
    @Override
    public Object getContent() {
        return getListAdapter();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter=new HotVideoChannelAdapter(getActivity());
        headerAdapter=new HeaderAdapter<HotVideoChannelAdapter>(adapter);
        headerView= LayoutInflater.from(getActivity()).inflate(R.layout.module_hotvideo_channel_header,null);
        headerAdapter.addHeader(headerView);
        // The header stays hidden while there are no channel rows.
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
        // Action type 3 marks this cache load, and both result callbacks check for it.
        ShareToChannelManager.getInstance().getCacheDataAsync(ChannelBriefInfo.class,"ChannelBriefInfo_hot_video_channel",3,this);
    }

    @Override
    public void reload() {
        super.reload();
        // Resets the manager's paging index to 0 before requesting, so the reload starts over.
        ShareToChannelManager.getInstance().setNextIndex(0);
        ShareToChannelManager.getInstance().requestHotChannelVideos(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public ListAdapter getListAdapter(){
        return headerAdapter;
    }

    @Override
    protected void onRequestSuccess(int actionType, Object response, BaseModuleManager.Datas ext) {
        if(null !=response){
            // A non-null response must be a List. Each success replaces all of the adapter's data
            // rather than adding to it.
            List<ChannelBriefInfo> list=(List<ChannelBriefInfo>)response;
            adapter.setDatas(list);
        }
        // Cache results (action type 3) fill the list without ending the refresh. Other results
        // end it, with hasMore read from the shared manager.
        if(actionType !=3){
            finishRefreshWithState(true, ShareToChannelManager.getInstance().hasMore(), null);
        }
    }

    @Override
    protected void onRequestFailed(int actionType, int errorCode, String errorStr, BaseModuleManager.Datas ext) {
        if(actionType !=3){
            finishRefreshWithState(false, ShareToChannelManager.getInstance().hasMore(), null);
        }
    }
}

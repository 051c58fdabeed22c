/*
 * Supplies the current user's own video channels to a share-to-channel list, under a header that
 * shows the user's avatar. onCreate wraps the adapter in a HeaderAdapter, fills the header from
 * the self user info and loads cached channels. reload asks the shared ShareToChannelManager for
 * the user's channels, and the request callbacks replace the rows and end the refresh.
 */
package com.tencent.gamejoy.ui.channel.share.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.share.ShareToChannelManager;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;

import java.util.List;

public class MyVideoChannelModule extends UIModule {
    private MyVideoChannelAdapter adapter=null;
    /**
     * This header-wrapping adapter is what getContent hands to the host list.
     */
    private HeaderAdapter<MyVideoChannelAdapter> headerAdapter=null;
    private View headerView=null;
    public MyVideoChannelModule(TActivity activity) {
        super(activity);
    }
    public MyVideoChannelModule(BaseFragment fragment) {
        super(fragment);
    }
    @Override
    public Object getContent() {
        return getListAdapter();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter=new MyVideoChannelAdapter(getActivity());
        headerAdapter=new HeaderAdapter<MyVideoChannelAdapter>(adapter);
        headerView= LayoutInflater.from(getActivity()).inflate(R.layout.module_my_video_channel_header,null);
        View createView=headerView.findViewById(R.id.create_channel);
        // INVISIBLE hides the create-channel entry but keeps its space in the header layout.
        createView.setVisibility(View.INVISIBLE);
        BusinessUserInfo businessUserInfo=UserInfoManager.getInstance().getSelfUserInfo();
        // When no self user info is available, the avatar keeps its layout defaults.
        if(businessUserInfo !=null){
            ((GamejoyAvatarImageView)headerView.findViewById(R.id.user_face)).setAsyncImageUrl(businessUserInfo.getAvatarUrl());
            ((GamejoyAvatarImageView)headerView.findViewById(R.id.user_face)).setVipIconSmall(businessUserInfo.getVipType());
        }
        headerView.setClickable(false);
        headerAdapter.addHeader(headerView);
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
        // Loads cached channels under this list's own key with action type 3, which the callbacks
        // treat as a cache result.
        ShareToChannelManager.getInstance().getCacheDataAsync(ChannelBriefInfo.class,"ChannelBriefInfo_mychannelvideo",3,this);
        // Logs the login manager's sybId under the "tester" tag.
        DLog.debug("tester", "sybId:  " + MainLogicCtrl.sybLoginManager.getSybId());
    }

    @Override
    public void reload() {
        super.reload();
        // Results of this request come back to this module's onRequestSuccess or onRequestFailed.
        ShareToChannelManager.getInstance().requestMyChannels(this);
    }

    public ListAdapter getListAdapter(){
        return headerAdapter;
    }
    @Override
    protected void onRequestSuccess(int actionType, Object response, BaseModuleManager.Datas ext) {
        // A null response keeps the current rows. Otherwise the response must be a List, and it
        // replaces all adapter data.
        if(null !=response){
            List<ChannelBriefInfo> list=(List<ChannelBriefInfo>)response;
            adapter.setDatas(list);
        }
        // Action type 3 is the cache load from onCreate, so only other requests end the refresh,
        // passing hasMore from the shared manager.
        if(actionType !=3){
            finishRefreshWithState(true, ShareToChannelManager.getInstance().hasMore(), null);
        }
    }

    @Override
    protected void onRequestFailed(int actionType, int errorCode, String errorStr, BaseModuleManager.Datas ext) {
        // A failed network request also ends the refresh, while a failed cache load is ignored.
        if(actionType !=3){
            finishRefreshWithState(false, ShareToChannelManager.getInstance().hasMore(), null);
        }
    }
}

/*
 * Loads game categories page by page into a ChannelGameAdapter, first from the cache and then from
 * the network. onCreate requests cached entries, which arrive as message type 3. reload resets to
 * index 0, and hasMoreData fetches the page at nextIndex. Each successful reply appends to items,
 * clearing it when on page 0, and stores the server's next index, where -1 stops paging.
 */
package com.tencent.gamejoy.ui.channel.category.module;

import PindaoProto.TGetPindaoGroupByGameIdRsp;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.GameCategroyItemInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.category.ChannelCategroyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏频道分类的逻辑层，负责网络数据以及缓存数据的处理
 */
public class ChannelGameModule extends UIModule {
    private ChannelGameAdapter adapter = null;
    /**
     * 0 means the first page and -1 means no more pages; only responses and reload change it.
     */
    private int nextIndex = 0;
    private List<GameCategroyItemInfo> items = new ArrayList<GameCategroyItemInfo>();

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public ChannelGameModule(BaseFragment p_fragment) {
        super(p_fragment);
    }

    public ChannelGameModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter = new ChannelGameAdapter(getActivity());
        
        // Cache key "GetGameChannel"; the reply reaches onRequestSuccess with message type 3.
        ChannelCategroyManager.getInstance().getCacheDataAsync(GameCategroyItemInfo.class, 
                "GetGameChannel", 3, this);
    }

    @Override
    public void reload() {
        nextIndex = 0;
        ChannelCategroyManager.getInstance().requestGameCategories(this, nextIndex);
    }

    @Override
    public boolean hasMoreData() {
        boolean retValue = false;
        // Starts the next page fetch and returns true, or returns false without a request when
        // nextIndex is -1.
        if (nextIndex != -1) {
            ChannelCategroyManager.getInstance().refreshGameCategories(this, nextIndex);
            retValue = true;
        }

        return retValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRequestSuccess(int msgType, Object data, BaseModuleManager.Datas datas) {
        // cached data (type 3) only applies while showing the first page
        if (3 != msgType || nextIndex == 0) {
            if (data != null) {
                List<GameCategroyItemInfo> p_items = (List<GameCategroyItemInfo>) data;
               
                // On page 0 a reply replaces the list, so a cache reply followed by the first
                // network page shows no duplicates.
                if (nextIndex == 0) {
                    items.clear();
                }
                
                items.addAll(p_items);
                adapter.setDatas(items);
            }
            
            if (datas != null && datas.response != null) {
                TGetPindaoGroupByGameIdRsp p_rsp = (TGetPindaoGroupByGameIdRsp) datas.response.getBusiResponse();
                
                if (p_rsp != null) {
                    // Replies without a response, such as cache replies, leave nextIndex as it
                    // was.
                    nextIndex = p_rsp.iNextIndex;
                }
            }
            
            finishRefresh(true);
            finishRefreshWithState(true, nextIndex != -1, null);
        }
    }

    @Override
    protected void onRequestFailed(int msgType, int ec, String em, BaseModuleManager.Datas datas) {
        // Failure keeps nextIndex, so the same page is requested again on the next hasMoreData.
        finishRefreshWithMessage(false, em);
        finishRefreshWithState(false, nextIndex != -1, em);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

}

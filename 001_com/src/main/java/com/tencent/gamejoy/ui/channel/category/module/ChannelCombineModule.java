/*
 * Loads combined channel categories page by page into a ChannelCombineAdapter, showing cached
 * entries first and then network pages. onCreate builds the adapter and asks the manager for
 * cached data, reported back as message type 3. reload restarts from index 0, and hasMoreData
 * requests the page at nextIndex. Each successful reply appends its list, clearing it first on
 * page 0, and takes the server's next index, where -1 ends paging.
 */
package com.tencent.gamejoy.ui.channel.category.module;

import PindaoProto.TGetNonGamePindaoListRsp;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.CombineCategroyInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.category.ChannelCategroyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合频道分类module，获取网络数据以及缓存数据
 */
public class ChannelCombineModule extends UIModule {
    private ChannelCombineAdapter adapter = null;
    /**
     * Paging cursor: 0 is the first page and -1 means no more pages; it is changed only by
     * responses and by reload.
     */
    private int nextIndex = 0;
    private List<CombineCategroyInfo> items = new ArrayList<CombineCategroyInfo>();

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public ChannelCombineModule(BaseFragment p_fragment) {
        super(p_fragment);
    }

    public ChannelCombineModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter = new ChannelCombineAdapter(getActivity());
        // Cached entries under this key come back through onRequestSuccess with message type 3.
        ChannelCategroyManager.getInstance().getCacheDataAsync(CombineCategroyInfo.class,
                "GetCombineCategroyReq", 3, this);
    }

    @Override
    public void reload() {
        nextIndex = 0;
        ChannelCategroyManager.getInstance().requestCombineCategories(this, nextIndex);
    }

    @Override
    public boolean hasMoreData() {
        boolean retValue = false;
        // Requesting the next page happens here as a side effect; with nextIndex -1 nothing is
        // sent and false is returned.
        if (nextIndex != -1) {
            ChannelCategroyManager.getInstance().refreshCombineCategories(this, nextIndex);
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
                List<CombineCategroyInfo> p_items = (List<CombineCategroyInfo>) data;
                
                // A cache reply carries no response, so nextIndex stays 0 and the following
                // network page clears the cached rows instead of duplicating them.
                if (nextIndex == 0) {
                    items.clear();
                }
                
                items.addAll(p_items);
                adapter.setDatas(items);
            }

            if (datas != null && datas.response != null) {
                TGetNonGamePindaoListRsp p_rsp = (TGetNonGamePindaoListRsp) datas.response.getBusiResponse();
                
                if (p_rsp != null) {
                    nextIndex = p_rsp.iNextIndex;
                }
            }

            finishRefresh(true);
            // The middle argument becomes false once the server has returned -1.
            finishRefreshWithState(true, nextIndex != -1, null);
        }
    }

    @Override
    protected void onRequestFailed(int msgType, int ec, String em, BaseModuleManager.Datas datas) {
        // nextIndex is left unchanged, so the next hasMoreData retries the same page.
        finishRefreshWithMessage(false, em);
        finishRefreshWithState(false, nextIndex != -1, em);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

}

/*
 * Shows a channel's integral ranking list. onCreate builds the row adapter and a data manager for
 * the channel id, then asks for the cached first page. Cached results come back under command id 1
 * and replace the adapter's rows directly. Server pages come back as 28501 and are appended to
 * rankInfos, which reload empties before it fetches again. hasMoreData also drives paging, and the
 * shared nextPageLoading flag holds back a second next-page request until the 28501 success or
 * failure handler clears it.
 */
package com.tencent.gamejoy.ui.channel.integralrating.module;

import PindaoProto.TPindaoRankInfo;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.integralrating.data.ChannelIntegralRankDataManager;
import com.tencent.gamejoy.ui.channel.integralrating.data.PindaoIntegralRankInfo;

import java.util.ArrayList;

/**
 * pindao integral rating details panel----intergral rating details panel
 */
public class ChannelIntegralRankUIModule extends UIModule {

    public static String logTag = ChannelIntegralRankUIModule.class.getSimpleName();

    /**
     * Adapter
     */
    private ChannelIntegralRankUIModuleAdapter adapter = null;

    /* rank infos */
    private ArrayList<TPindaoRankInfo> rankInfos = new ArrayList<TPindaoRankInfo>();

    /**
     * Data manager 数据管理器
     */
    private ChannelIntegralRankDataManager dataManager;

    private long pindaoId = 0;

    private ArrayList<PindaoIntegralRankInfo> pindaoRankInfos = new ArrayList<PindaoIntegralRankInfo>();

    /**
     * Set when hasMoreData sends a next-page request and cleared by both 28501 handlers, so
     * hasMoreData has at most one next-page request in flight.
     */
    private boolean nextPageLoading = false;

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    public ChannelIntegralRankUIModule(BaseFragment baseFragment, long pindaoId) {
        super(baseFragment);
        this.pindaoId = pindaoId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapter and manager must exist before loadRankData, because the cache callback writes
        // into the adapter and reload uses the manager.
        adapter = new ChannelIntegralRankUIModuleAdapter(getActivity());
        dataManager = new ChannelIntegralRankDataManager(getActivity(), this, pindaoId);
        loadRankData();
    }

    private void loadRankData() {
        String key = ChannelIntegralRankDataManager.channelRankCacheKey(pindaoId);
        // The 1 passed here is the id that case 1 in onRequestSuccess matches, so cached pages
        // take that branch.
        dataManager.getCacheDataAsync(PindaoIntegralRankInfo.class, key, 1, this);
    }

    @Override
    public void reload() {
        super.reload();
        // Emptied first so rows from the reloaded response are not appended after the old ones.
        if (rankInfos != null) {
            rankInfos.clear();
        }
        dataManager.requestWithCache(dataManager.createRankRequest(), this);
    }

    /**
     * hasNextPage is read before the next-page request is sent, and only one next-page request
     * is sent at a time. Next pages are not cached, so the cache keeps the first page.
     */
    @Override
    public boolean hasMoreData() {
        boolean hasNext = dataManager.hasNextPage();
        // hasNext is still returned to the caller while a request is loading; only the sending is
        // held back.
        if (hasNext && !nextPageLoading) {
            nextPageLoading = true;
            dataManager.sendRequest(dataManager.createNextPageRequest(), this);
        }
        return hasNext;
    }

    @Override
    protected void onRequestSuccess(int cmdId, Object resultObj, BaseModuleManager.Datas datas) {
        switch (cmdId) {
            case 28501:
                // Cleared first so the next hasMoreData call can request again.
                nextPageLoading = false;
                if (resultObj != null && ((ArrayList<PindaoIntegralRankInfo>) resultObj).size() > 0) {
                    // Only the first result element's tPindaoRankInfos is used, and each page adds
                    // to what is there; two pages of 20 leave 40 rows.
                    rankInfos.addAll(((ArrayList<PindaoIntegralRankInfo>) resultObj).get(0).tPindaoRankInfos);
                }
                // The whole accumulated list is handed over even after an empty result, so the
                // shown rows stay as they were.
                adapter.setDatas(rankInfos);
                finishRefresh(true);
                finishRefreshWithHint(dataManager.hasNextPage());
                DLog.debug(logTag, "CMDID._CMDID_GET_PINDAO_RANK_LIST>>SUCCESSED");
                break;

            case 1:
                if (resultObj != null && ((ArrayList<PindaoIntegralRankInfo>) resultObj).size() > 0) {
                    // Cached rows go straight to the adapter without entering rankInfos.
                    adapter.setDatas(((ArrayList<PindaoIntegralRankInfo>) resultObj).get(0).tPindaoRankInfos);
                }
                finishRefresh(true);
                finishRefreshWithHint(dataManager.hasNextPage());
                DLog.debug(logTag, "CMDID._CMDID_GET_PINDAO_RANK_LIST>>SUCCESSED");
                break;
        }
    }

    @Override
    protected void onRequestFailed(int cmdId, int resultCode, String resultMsg, BaseModuleManager.Datas datas) {

        // Only 28501 failures get a reaction here; other ids, including the cache id 1, fall
        // through.
        switch (cmdId) {
            case 28501:
                // Cleared so the next hasMoreData call can retry the page.
                nextPageLoading = false;
                finishRefresh(true);
                UITools.showToast("  加载数据失败，error>>resultCode>>>" + resultCode + "resultmsg>>" + resultMsg);
                finishRefreshWithState(false, dataManager.hasNextPage(), "");
                DLog.debug(logTag, "" + ("CMDID._CMDID_GET_PINDAO_RANK_LIST>>FAILED>>resultcode:  " + resultCode + "resultMsg: "
                        + resultMsg));
                break;

        }

    }

    public ListAdapter getListAdapter() {
        return adapter;
    }

}

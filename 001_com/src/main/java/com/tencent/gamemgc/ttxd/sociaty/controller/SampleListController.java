/*
 * Reads the host arguments into fields but supplies no adapter, because createAdapter returns
 * null. A refresh reports success and completion with more data at once, and paging only logs.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

/**
 * Controller for Sample feeds.
 */
public class SampleListController extends PagerAdapterController {

    private GameIdentity gameIdentity;
    private int gameId;
    private GameAcountInfo accountInfo;

    @Override
    protected ListAdapter createAdapter() {
        return getHost();
    }

    /**
     * Parses args[0] as a GameIdentity and args[1] as a GameAcountInfo, then always returns null.
     */
    protected BaseAdapter getHost() {
        Object[] args = getArguments();
        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];
            if (gameIdentity != null) {
                gameId = gameIdentity.getGameId();
            }
            if (args.length > 1) {
                accountInfo = (GameAcountInfo) args[1];
            }
        }

        return null;
    }

    @Override
    protected void onInit() {
        super.onInit();
        super.exitCreated();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefreshStart() {
        Log.d("NewVideoListController", "onRefresh");
        // Nothing is fetched; both pager states are settled immediately as successful.
        resolveRefresh(true);
        dispatchLoadComplete(true, true);
    }

    @Override
    public void registerListeners() {
        // Load more does nothing beyond this log line.
        Log.d("NewVideoListController", "loadMorePage");
    }
}

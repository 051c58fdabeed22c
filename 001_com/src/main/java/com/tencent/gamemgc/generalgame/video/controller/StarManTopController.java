package com.tencent.gamemgc.generalgame.video.controller;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.generalgame.video.adapter.VideoTopAdapter;

public class StarManTopController extends VideoController
{
    private static String TAG5 = "VideoTopController";
    protected boolean firstShow = true;
    private String categoryId = null;
    protected Handler handler = new Handler(Looper.getMainLooper());

    public StarManTopController(String id)
    {
        categoryId = id;
    }

    @Override
    public void registerListeners()
    {
    }

    private VideoManager.VideoManagerDataReturnListener listener = new TopListener(this);

    @Override
    protected void onInit()
    {
        super.onInit();
    }

    /**
     * Nothing loads on resume. The banner is requested only from onRefreshStart.
     */
    @Override
    public void exitResumed()
    {

    }

    @Override
    protected void exitStarted()
    {
        // Only a banner listener is registered. loadBanner responses reach listeners added with
        // addBannerListener, through notifyItemListeners.
        manager = new VideoManagerImpl(identity, new VideoManager.VideoParamsBean(null, appId, categoryId, true, true));
        manager.addBannerListener(listener);
    }

    @Override
    protected void getHost()
    {
        appId = 16;
        adapter4 = new VideoTopAdapter(getContext());
    }

    @Override
    protected void onRefreshStart()
    {
        // Every refresh loads the banner; firstShow is cleared on the first one.
        if (!firstShow)
        {
            manager.loadBanner();
        }
        else
        {
            firstShow = false;
            manager.loadBanner();
        }
    }

}

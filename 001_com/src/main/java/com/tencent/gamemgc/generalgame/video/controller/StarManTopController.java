/*
 * Shows one top video for a category: a live-list manager fetches the banner list, and the first
 * item goes to a VideoTopAdapter. exitStarted registers TopListener with addBannerListener, which
 * fills the list that notifyItemListeners walks, so VideoBannerListener answers reach TopListener.
 * Loading starts only from onRefreshStart, because exitResumed is empty and nothing is fetched at
 * creation.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.generalgame.video.adapter.VideoTopAdapter;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean;

import java.util.List;

public class StarManTopController extends VideoController
{
    private static String TAG5 = "VideoTopController";
    protected boolean firstShow = true;
    private String categoryId = null;
    /**
     * Main-looper handler. TopListener posts here so that setTopItem and resolveRefresh run on the
     * UI thread.
     */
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

    @Override
    public void exitResumed()
    {

    }

    @Override
    protected void exitStarted()
    {
        // With isLive set, loadBanner uses the live-video-list command. appId 16, set in getHost,
        // is sent as tagId and categoryId as extraParam.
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
        // Both branches call loadBanner, and loadBanner has no pending-page guard, so every
        // refresh asks for the banner again.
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

    /**
     * The first banner item becomes the top item; the pending refresh is resolved with the
     * outcome. Runs on the main thread.
     */
    private static class TopListener implements VideoManager.VideoManagerDataReturnListener<VideoItemBean>
    {
        private final StarManTopController controller;

        TopListener(StarManTopController controller)
        {
            this.controller = controller;
        }

        @Override
        public void onDataReturned(VideoListReqBean result, final boolean isSuccess, String errorMsg, final List<VideoItemBean> items)
        {
            controller.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // An empty answer arrives with isSuccess true and null items. The current top
                    // item stays, and the refresh is still resolved as a success.
                    if (isSuccess && items != null && !items.isEmpty())
                    {
                        ((VideoTopAdapter) controller.adapter4).setTopItem(items.get(0));
                    }
                    controller.resolveRefresh(isSuccess);
                }
            });
        }
    }

}

/*
 * Loads a video index page with two lists, top videos and hot videos, and gives each list its own
 * VideoManagerImpl. VideoController.createAdapter first calls getHost, which reads the module
 * extra and builds the adapter, and then calls exitStarted, which builds both managers and
 * attaches the four listeners. Manager answers arrive on proto callback or executor threads, and
 * every listener posts to the main-thread handler before it touches the adapter. The first load
 * runs once from exitResumed. Later pull-to-refresh loads go through onRefreshStart, and firstShow
 * keeps the two paths apart.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.generalgame.video.adapter.StarManIndexVideoListAdapter;

public class StarManIndexController extends VideoController
{
    private static String TAG4 = StarManIndexController.class.getSimpleName();
    /**
     * Main-looper handler used by all four listeners, so adapter updates run on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays true until exitResumed has run once. While it is true, onRefreshStart does nothing, so
     * the page is not loaded twice.
     */
    protected boolean firstShow = true;
    /**
     * Second manager, which fetches the top list. The inherited manager fetches the hot list.
     */
    private VideoManagerImpl bannerManager = null;
    private String moduleId = null;

    public StarManIndexController()
    {
    }

    @Override
    public void registerListeners()
    {
    }

    /**
     * Managers hold listeners only through weak references. These fields keep all four listeners
     * reachable for as long as the controller lives.
     */
    private VideoManager.VideoManagerDataReturnListener itemListener = new IndexItemListener(this);

    private VideoManager.VideoManagerDataReturnListener cashListener = new IndexCashListener(this);

    private VideoManager.VideoManagerDataReturnListener bannerListener = new IndexBannerListener(this);

    private VideoManager.VideoManagerDataReturnListener liveListener = new IndexLiveListener(this);

    @Override
    protected void getHost()
    {
        // VideoParamsBean takes this value as its second argument, so both managers send 16 as the
        // request tagId.
        appId = 16;
        //参数列表：(ZoneTemplateTab)args[1]，(ZoneTemplateModule)args[2]
        Object[] args = getArguments();
        // Needs at least three arguments. With fewer, moduleId stays null and refresh sends no
        // extraParam.
        if (args != null && args.length > 2)
        {
            ZoneTemplateTab sMondule = (ZoneTemplateTab) args[1];
            ZoneTemplateModule uMondule = (ZoneTemplateModule) args[2];
            // The module extra becomes each manager's tagName, which refresh sends as the
            // request's extraParam.
            moduleId = uMondule.getExtra();
        }
        // Built after moduleId is read, because the adapter takes moduleId when it is constructed.
        adapter4 = new StarManIndexVideoListAdapter(getContext(), identity, moduleId);
    }

    @Override
    protected void exitStarted()
    {
        // isLive true with isLiveList false sends page requests through
        // StarManVideoListProtoProxy's plain video-list command. Pages reach itemListener, because
        // notifyBannerListeners walks the list filled by addItemListener.
        manager = new VideoManagerImpl(identity, new VideoManager.VideoParamsBean(null, appId, moduleId, true, false));
        manager.addCashListener(cashListener);
        manager.addItemListener(itemListener);
        // isLiveList true switches this manager to the live-video-list command. Its pages go to
        // bannerListener and from there to setTopVideos.
        bannerManager = new VideoManagerImpl(identity, new VideoManager.VideoParamsBean(null, appId, moduleId, true, true));
        bannerManager.addCashListener(liveListener);
        bannerManager.addItemListener(bannerListener);
    }

    @Override
    public void onRefreshStart()
    {
        // Before the first show this is a no-op, because exitResumed does the first load.
        if (!firstShow)
        {
            ((StarManIndexVideoListAdapter) adapter4).reset();
            if (manager != null)
            {
                manager.refresh();
            }
            if (bannerManager != null)
            {
                bannerManager.refresh();
            }
        }
    }

    @Override
    public void exitResumed()
    {
        // Runs the initial load only once. The adapter is reset before both refreshes so old rows
        // are not mixed with new ones, and every later reload then goes through onRefreshStart.
        if (firstShow)
        {
            firstShow = false;
            ((StarManIndexVideoListAdapter) adapter4).reset();
            if (manager != null)
            {
                manager.refresh();
            }
            if (bannerManager != null)
            {
                bannerManager.refresh();
            }
        }
    }

    /**
     * 热门视频列表
     */
    private static class IndexItemListener implements VideoManager.VideoManagerDataReturnListener<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean>
    {
        /**
         * The nested class is static, so this reference is its only link to handler and adapter4.
         */
        private final StarManIndexController controller;

        IndexItemListener(StarManIndexController controller)
        {
            this.controller = controller;
        }

        /**
         * isSuccess and errorMsg are not read. A failed request, which arrives with null items
         * from onError, reaches setHotVideos as null.
         */
        @Override
        public void onDataReturned(com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean result, boolean isSuccess, String errorMsg,
                final java.util.List<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean> items)
        {
            // Answers come from a proto callback or the shared executor. Posting moves the adapter
            // call onto the main thread.
            controller.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ((StarManIndexVideoListAdapter) controller.adapter4).setHotVideos(items);
                }
            });
        }
    }

    /**
     * 热门视频的缓存数据
     */
    private static class IndexCashListener implements VideoManager.VideoManagerDataReturnListener<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean>
    {
        private final StarManIndexController controller;

        IndexCashListener(StarManIndexController controller)
        {
            this.controller = controller;
        }

        /**
         * Registered with addCashListener on the hot-list manager, and hands its items to
         * setHotVideos in the same way as the item listener.
         */
        @Override
        public void onDataReturned(com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean result, boolean isSuccess, String errorMsg,
                final java.util.List<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean> items)
        {
            controller.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ((StarManIndexVideoListAdapter) controller.adapter4).setHotVideos(items);
                }
            });
        }
    }

    /**
     * 直播列表（置顶）
     */
    private static class IndexBannerListener implements VideoManager.VideoManagerDataReturnListener<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean>
    {
        private final StarManIndexController controller;

        IndexBannerListener(StarManIndexController controller)
        {
            this.controller = controller;
        }

        /**
         * Receives the live-list manager's page answers, so the top list shows whatever page that
         * manager returned, or null on failure.
         */
        @Override
        public void onDataReturned(com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean result, boolean isSuccess, String errorMsg,
                final java.util.List<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean> items)
        {
            controller.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ((StarManIndexVideoListAdapter) controller.adapter4).setTopVideos(items);
                }
            });
        }
    }

    /**
     * 直播列表的缓存数据
     */
    private static class IndexLiveListener implements VideoManager.VideoManagerDataReturnListener<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean>
    {
        private final StarManIndexController controller;

        IndexLiveListener(StarManIndexController controller)
        {
            this.controller = controller;
        }

        /**
         * Registered with addCashListener on the live-list manager, and passes items to
         * setTopVideos in the same way as the banner listener.
         */
        @Override
        public void onDataReturned(com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean result, boolean isSuccess, String errorMsg,
                final java.util.List<com.tencent.gamemgc.generalgame.video.bean.VideoItemBean> items)
        {
            controller.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ((StarManIndexVideoListAdapter) controller.adapter4).setTopVideos(items);
                }
            });
        }
    }
}

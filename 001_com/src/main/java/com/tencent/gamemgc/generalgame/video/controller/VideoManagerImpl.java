/*
 * Sends video list and banner requests through the proto messager and turns the answers into the
 * base class's listener calls. sendRequest and loadBanner choose a StarManVideoListProtoProxy or
 * NewVideoListProtoProxy command from isLive and isLiveList. Each request gets a fresh answer
 * handler that carries it. Page answers update permitPage and then move to the shared executor,
 * where a first page also replaces the cached label tables and list before item listeners are
 * told. Banner answers notify banner listeners at once and replace the cached top videos. Every
 * answer handler reads destroyed under the lock and drops the answer once the manager is
 * destroyed.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListRespBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.generalgame.video.proto.NewVideoListProtoProxy;
import com.tencent.gamemgc.generalgame.video.proto.StarManVideoListProtoProxy;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;
import com.tencent.mgcproto.recommendsvr.recommendsvr_subcmd_types;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class VideoManagerImpl extends VideoManager
{

    public VideoManagerImpl(GameIdentity identity, VideoParamsBean paramsBean)
    {
        super(identity, paramsBean);
    }

    public class VideoListListener implements OnProtoMessagerListener<VideoListRespBean, Boolean>
    {
        /**
         * The request this answer belongs to. ResultRunnable reads its refreshType to tell a first
         * page from a later one.
         */
        VideoListReqBean request;

        public VideoListListener(VideoListReqBean bean)
        {
            request = bean;
        }

        @Override
        public void onError(ProtoError error)
        {
            // The error is logged before the destroyed check, so it is logged even for a destroyed
            // manager.
            log("onError============" + error.toString());
            boolean isDes;
            lock.lock();
            try
            {
                isDes = destroyed;
            }
            finally
            {
                lock.unlock();
            }
            if (!isDes)
            {
                // Failures reach the item listeners (through notifyBannerListeners) with isSuccess
                // false, null items and a "code(text)" message.
                notifyBannerListeners(request, false, error.getCode() + "(" + error.toString() + ")", null);
            }
        }

        @Override
        public void onResult(Boolean arg0, VideoListRespBean result)
        {
            log("onResult");
            boolean isDes;
            lock.lock();
            try
            {
                isDes = destroyed;
            }
            finally
            {
                lock.unlock();
            }
            if (!isDes)
            {
                if (result != null && result.items != null && result.items.size() > 0)
                {
                    log("result.mVideoItemBeans============" + result.items.size());
                    lock.lock();
                    // The server's resultState becomes the next permitted page, which
                    // loadPermitted will then request.
                    permitPage = result.resultState;
                    lock.unlock();
                    // Cache writes and notifications move to the shared executor, off the proto
                    // callback thread.
                    ExecutorServiceInstance.executor.execute(new ResultRunnable(this, result));
                }
                else
                {
                    // An empty or missing list ends paging: permitPage -1 makes loadPermitted
                    // reply "no permit", and listeners get a successful reply with null items.
                    permitPage = -1;
                    notifyBannerListeners(request, true, null, null);
                }

            }
        }

    }

    @Override
    public void loadMore()
    {
        // loadPermitted runs on the shared executor, after any result work already queued.
        ExecutorServiceInstance.executor.execute(new PermitRunnable(this));
    }

    public class VideoBannerListener implements OnProtoMessagerListener<VideoListRespBean, Boolean>
    {
        VideoListReqBean request;

        public VideoBannerListener(VideoListReqBean bean)
        {
            request = bean;
        }

        @Override
        public void onError(ProtoError error)
        {
            log("onError============" + error.toString());
            boolean isDes;
            lock.lock();
            try
            {
                isDes = destroyed;
            }
            finally
            {
                lock.unlock();
            }
            if (!isDes)
            {
                // Goes to the banner listeners, because notifyItemListeners walks bannerListeners.
                notifyItemListeners(request, false, error.getCode() + "(" + error.toString() + ")", null);
            }
        }

        @Override
        public void onResult(Boolean arg0, VideoListRespBean result)
        {
            log("onResult============");
            boolean isDes;
            lock.lock();
            try
            {
                isDes = destroyed;
            }
            finally
            {
                lock.unlock();
            }
            if (!isDes)
            {
                if (result != null && result.items != null && result.items.size() > 0)
                {
                    log("result.mVideoItemBeans============" + result.items.size());
                    // Listeners are told before the cached top videos are replaced, and the cache
                    // is written on this callback thread.
                    notifyItemListeners(request, true, null, result.items);
                    cacheManager.deleteTopVideos();
                    cacheManager.saveTopVideos(result.items);
                }
                else
                {
                    // An empty answer leaves the cached top videos as they were.
                    notifyItemListeners(request, true, null, null);
                }

            }
        }

    }

    @Override
    public void loadLive()
    {
        // Queues loadBanner on the shared executor; the request it sends is the same as calling
        // loadBanner directly.
        ExecutorServiceInstance.executor.execute(new BannerRunnable(this));
    }

    @Override
    protected void sendRequest(VideoListReqBean request)
    {
        VideoListListener listener = new VideoListListener(request);
        // Every page request asks for 10 items and sends the game id (-1 without an identity) as
        // reqIndex.
        request.pageSize = 10;
        request.reqIndex = gameId;
        // isLive with isLiveList picks the live video list, isLive alone the video list, and
        // neither the recommendsvr video lists. For example, StarManIndexController's second
        // manager (true, true) uses the live list.
        if (paramsBean.isLive)
        {
            if (paramsBean.isLiveList)
            {
                new StarManVideoListProtoProxy(celebrityhallsvr_subcmd.SUBCMD_GET_LIVE_VIDEO_LIST.getValue(), identity).sendWithListener(listener, request);
            }
            else
            {
                new StarManVideoListProtoProxy(celebrityhallsvr_subcmd.SUBCMD_GET_VIDEO_LIST.getValue(), identity).sendWithListener(listener, request);
            }

        }
        else
        {
            new NewVideoListProtoProxy(recommendsvr_subcmd_types.SUBCMD_GET_VIDEO_LISTS.getValue(), identity).sendWithListener(listener, request);
        }

    }

    @Override
    public void loadBanner()
    {
        // Banner requests skip refresh's page bookkeeping: no lock and no pendingPage, refreshType
        // always 0, and neither keyword nor pageSize is sent.
        VideoListReqBean request = new VideoListReqBean();
        request.reqIndex = gameId;
        request.refreshType = 0;
        request.tagId = paramsBean.tagId;
        request.extraParam = paramsBean.tagName;
        VideoBannerListener listener = new VideoBannerListener(request);
        // isLive alone picks the live list here, whatever isLiveList says.
        if (paramsBean.isLive)
        {
            new StarManVideoListProtoProxy(celebrityhallsvr_subcmd.SUBCMD_GET_LIVE_VIDEO_LIST.getValue(), identity).sendWithListener(listener, request);
        }
        else
        {
            new NewVideoListProtoProxy(recommendsvr_subcmd_types.SUBCMD_GET_LIVE_VIDEO_LISTS.getValue(), identity).sendWithListener(listener, request);
        }

    }

    private void removeCachedDuplicates(List<VideoItemBean> serverResults, int interval)
    {
        if (serverResults == null || interval <= 0)
        {
            return;
        }
        List<VideoItemBean> localResults = cacheManager.loadVideoListByLabel(paramsBean.keyword, paramsBean.tagId); // fetch local
        if (localResults != null && localResults.size() > 0)
        {
            HashMap<String, Object> videoSet = new HashMap<String, Object>(localResults.size());
            for (VideoItemBean vib : localResults)
            {
                videoSet.put(vib.vid, null);
            }

            // REMOVE DUPLICATES
            for (Iterator<VideoItemBean> it = serverResults.iterator(); it.hasNext();)
            {
                VideoItemBean vib = it.next();
                if (videoSet.containsKey(vib.vid))
                {
                    it.remove();
                }
            }
        }
    }

    protected void notifyItemResult(List<VideoItemBean> result, VideoListReqBean request)
    {
        // An empty list is passed on as null, so listeners see null both for no items and for
        // failures.
        if (result != null && result.size() != 0)
        {
            notifyBannerListeners(request, true, null, result);
        }
        else
        {
            notifyBannerListeners(request, true, null, null);
        }

    }

    private void clearCachedItems(List<VideoTableBean> table)
    {
        // replace the cached tables
        cacheManager.deleteVideoTables();
        if (table != null && table.size() > 0)
        {
            cacheManager.saveVideoTables(table);
        }
    }

    final void notifyTableResult(List<VideoTableBean> table, final VideoListReqBean request)
    {
        // An empty table list is reported with isSuccess false and null labels.
        if (table != null && table.size() > 0)
        {
            notifyLabelListeners(request, true, null, table);
        }
        else
        {
            notifyLabelListeners(request, false, null, null);
        }
    }

    /**
     * 在线程池中处理列表回包：刷新时替换缓存的标签和列表，再通知监听者
     */
    class ResultRunnable implements Runnable
    {
        private final VideoListListener listener;
        private final VideoListRespBean result;

        ResultRunnable(VideoListListener listener, VideoListRespBean result)
        {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public void run()
        {
            VideoListReqBean request = listener.request;
            // refreshType 0 means the first page from refresh, and later pages only notify.
            // Requests that reach here come from refresh or loadPermitted, which always set
            // refreshType.
            if (request.refreshType == 0)
            {
                // Tables are posted before the items, so the adapter already has the labels when
                // the first page arrives.
                if (result.tables != null)
                {
                    clearCachedItems(result.tables);
                    notifyTableResult(result.tables, request);
                }
                // Replaces this label's cached list: it is deleted by keyword and tagId, then
                // saved by keyword.
                cacheManager.deleteVideoListByLabel(paramsBean.keyword, paramsBean.tagId);
                cacheManager.saveVideoListByLabel(paramsBean.keyword, result.items);
            }
            notifyItemResult(result.items, request);
        }
    }

    static class PermitRunnable implements Runnable
    {
        /**
         * Holds the manager strongly until the queued task runs.
         */
        private final VideoManagerImpl manager;

        PermitRunnable(VideoManagerImpl manager)
        {
            this.manager = manager;
        }

        @Override
        public void run()
        {
            manager.loadPermitted();
        }
    }

    static class BannerRunnable implements Runnable
    {
        private final VideoManagerImpl manager;

        BannerRunnable(VideoManagerImpl manager)
        {
            this.manager = manager;
        }

        @Override
        public void run()
        {
            manager.loadBanner();
        }
    }
}

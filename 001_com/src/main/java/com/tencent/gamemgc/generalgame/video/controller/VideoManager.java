/*
 * Base class of the video list loaders. It keeps paging state (the page last asked for and the
 * next page the server allows), builds requests from VideoParamsBean, and passes answers to four
 * weakly held listener lists. refresh and loadPermitted update that state under the lock, then
 * call the subclass's sendRequest outside it. destroy sets a flag that the subclass checks before
 * notifying. The notify methods cross over by name: notifyBannerListeners reaches listeners added
 * with addItemListener, and notifyItemListeners reaches those added with addBannerListener. One
 * shared executor runs off-callback work for all managers.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.generalgame.video.proto.VideoListCacheManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class VideoManager
{

    /**
     * Page last requested, -1 until the first request. Together with permitPage it stops the same
     * page from being asked for twice.
     */
    private int pendingPage = -1;
    /**
     * Guards pendingPage, permitPage and destroyed, which caller threads, proto callbacks and the
     * shared executor all touch.
     */
    protected Lock lock = new ReentrantLock();
    protected VideoListCacheManager cacheManager = null;

    protected boolean destroyed = false;
    protected GameIdentity identity = null;
    /**
     * Next page the server allows. It is -1 at start and after an empty answer, 0 once refresh
     * starts, and the answer's resultState after a non-empty page (set in VideoManagerImpl).
     */
    protected int permitPage = -1;
    protected int gameId = -1;
    protected VideoParamsBean paramsBean = null;
    /**
     * Held weakly: a listener that nothing else references may be collected and is then skipped.
     * Dead entries are not removed, and a listener added twice is called twice.
     */
    protected LinkedList<WeakReference<VideoManagerDataReturnListener<VideoTableBean>>> labelListeners = new LinkedList<WeakReference<VideoManagerDataReturnListener<VideoTableBean>>>();
    protected LinkedList<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>> itemListeners = new LinkedList<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>>();
    protected LinkedList<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>> bannerListeners = new LinkedList<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>>();
    protected LinkedList<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>> cashListeners = new LinkedList<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>>();

    public VideoManager(GameIdentity ident, VideoParamsBean params)
    {
        identity = ident;
        if (ident != null)
        {
            gameId = ident.getGameId();
        }
        if (params == null)
        {
            // params must not be null. identity may be null, which leaves gameId at -1.
            throw new RuntimeException("VideoParamsBean is null");
        }
        paramsBean = params;
        // The cache is per game, keyed by VideoConstant's game id string.
        cacheManager = new VideoListCacheManager(VideoConstant.getGameIdString(identity));

    }

    public int getPermitPage()
    {
        return permitPage;
    }

    public VideoParamsBean getParamsBean()
    {
        return paramsBean;
    }

    public void refresh()
    {
        VideoListReqBean request = new VideoListReqBean();
        // Field names cross over here: keyword is sent as tagName, tagId as tagId, and tagName as
        // extraParam. Null fields are left unset.
        if (paramsBean.keyword != null)
        {
            request.tagName = paramsBean.keyword;
        }
        if (paramsBean.tagId != null)
        {
            request.tagId = paramsBean.tagId;
        }
        if (paramsBean.tagName != null)
        {
            request.extraParam = paramsBean.tagName;
        }

        try
        {
            lock.lock();
            // Skips a refresh while the first page is already requested and no later page is
            // granted. With two pulls before the answer, the first sets both fields to 0 and
            // sends, and the second returns here. Once an answer moves permitPage to another
            // value, refresh is allowed again.
            if (pendingPage == 0 && permitPage == 0)
            {
                return;
            }
            pendingPage = 0;
            permitPage = 0;
            request.refreshType = pendingPage;
        }
        finally
        {
            lock.unlock();
        }
        // Sent after the lock is released, so the network call never runs under the lock.
        sendRequest(request);
    }

    public void loadPermitted()
    {
        VideoListReqBean request = new VideoListReqBean();
        if (paramsBean.keyword != null)
        {
            request.tagName = paramsBean.keyword;
        }
        if (paramsBean.tagId != null)
        {
            request.tagId = paramsBean.tagId;
        }
        if (paramsBean.tagName != null)
        {
            request.extraParam = paramsBean.tagName;
        }
        try
        {
            lock.lock();
            // With no page granted there is nothing to fetch. Item listeners get a successful
            // reply with null items and "no permit", delivered while the lock is still held, and
            // no request is sent.
            if (permitPage < 0)
            {
                notifyBannerListeners(request, true, "no permit", null);
                return;
            }
            // This page is already requested. For example, after a first page with resultState 2,
            // the first call sets pendingPage to 2 and sends refreshType 2, and repeat calls
            // return here until an answer moves permitPage.
            if (pendingPage == permitPage)
            {
                return;
            }
            pendingPage = permitPage;
            request.refreshType = pendingPage;
        }
        finally
        {
            lock.unlock();
        }
        sendRequest(request);
    }

    public void destroy()
    {
        try
        {
            lock.lock();
        	try
        	{
                // Only sets the flag. Listeners stay registered, and VideoManagerImpl's answer
                // handlers check the flag before notifying.
                destroyed = true;
        	}
        	finally
        	{
                lock.unlock();
        	}
        }
        catch (Exception e)
        {
        }
    }

    abstract protected void sendRequest(VideoListReqBean request);

    private void notifyListeners(Iterator<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>> listener, VideoListReqBean request,
            boolean isSuccess, String errorMsg, List<VideoItemBean> items)
    {
        // Listeners run on the calling thread, and entries whose referent has been collected are
        // skipped.
        if (listener != null && listener.hasNext())
        {
            while (listener.hasNext())
            {
                VideoManagerDataReturnListener<VideoItemBean> l = listener.next().get();
                if (l != null)
                {
                    l.onDataReturned(request, isSuccess, errorMsg, items);
                }
            }
        }
    }

    public void notifyItemListeners(VideoListReqBean request, boolean isSuccess, String errorMsg, List<VideoItemBean> items)
    {
        // Walks bannerListeners, the list filled by addBannerListener and setTopVideoListener.
        notifyListeners(bannerListeners.iterator(), request, isSuccess, errorMsg, items);
    }

    public void notifyLabelListeners(VideoListReqBean request, boolean isSuccess, String errorMsg, List<VideoTableBean> labels)
    {
        Iterator<WeakReference<VideoManagerDataReturnListener<VideoTableBean>>> iter = labelListeners.iterator();

        if (iter != null && iter.hasNext())
        {
            while (iter.hasNext())
            {
                VideoManagerDataReturnListener<VideoTableBean> l = iter.next().get();
                if (l != null)
                {
                    l.onDataReturned(request, isSuccess, errorMsg, labels);
                }
            }
        }
    }

    public void notifyBannerListeners(VideoListReqBean request, boolean isSuccess, String errorMsg, List<VideoItemBean> items)
    {
        // Walks itemListeners, the list filled by addItemListener, setLoadListener and
        // setDataListener.
        Iterator<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>> iter = itemListeners.iterator();
        notifyListeners(iter, request, isSuccess, errorMsg, items);
    }

    public void notifyCashListeners(VideoListReqBean request, boolean isSuccess, String errorMsg, List<VideoItemBean> items)
    {
        Iterator<WeakReference<VideoManagerDataReturnListener<VideoItemBean>>> iter = cashListeners.iterator();

        notifyListeners(iter, request, isSuccess, errorMsg, items);
    }

    public interface VideoManagerDataReturnListener<T>
    {
        /**
         * result is the request that produced the answer, so listeners can read its refreshType.
         * items may be null for failures and empty answers.
         */
        public void onDataReturned(VideoListReqBean result, boolean isSuccess, String errorMsg, List<T> items);
    }

    public void addLabelListener(VideoManagerDataReturnListener<VideoTableBean> l)
    {
        labelListeners.add(new WeakReference<VideoManagerDataReturnListener<VideoTableBean>>(l));
        if (VideoConstant.DEBUG)
        {
            log("addVideoLabelListener:" + labelListeners.size());
        }
    }

    public void addItemListener(VideoManagerDataReturnListener<VideoItemBean> l)
    {
        itemListeners.add(new WeakReference<VideoManagerDataReturnListener<VideoItemBean>>(l));
        if (VideoConstant.DEBUG)
        {
            log("addVideoItemListener:" + itemListeners.size());
        }
    }

    public void addBannerListener(VideoManagerDataReturnListener<VideoItemBean> l)
    {
        bannerListeners.add(new WeakReference<VideoManagerDataReturnListener<VideoItemBean>>(l));
        if (VideoConstant.DEBUG)
        {
            log("addVideoBannerListener:" + bannerListeners.size());
        }
    }
    public void addCashListener(VideoManagerDataReturnListener<VideoItemBean> l)
    {
        cashListeners.add(new WeakReference<VideoManagerDataReturnListener<VideoItemBean>>(l));
        if (VideoConstant.DEBUG)
        {
            log("addVideoCashListener:" + cashListeners.size());
        }
    }
    public abstract void loadMore();

    public abstract void loadLive();

    public abstract void loadBanner();

    public static class VideoParamsBean
    {
        /**
         * Fixed per manager: keyword, tagId and tagName go into each request (see refresh), and
         * isLive and isLiveList choose the command in VideoManagerImpl.
         */
        public String keyword;
        public Integer tagId;
        public String tagName;
        public boolean showLabel = true;
        public boolean isLive = false;
        public boolean isLiveList = false;

        public VideoParamsBean()
        {
        }

        public VideoParamsBean(String keyword, Integer theme_id)
        {
            // Two-argument form: no tagName and not live, so VideoManagerImpl sends its pages
            // through the recommendsvr command.
            this(keyword, theme_id, null, false, false);
        }

        public VideoParamsBean(String keyword, Integer theme_id, String tagName, boolean isLive, boolean isLiveList)
        {
            this.keyword = keyword;
            tagId = theme_id;
            this.tagName = tagName;
            this.isLive = isLive;
            this.isLiveList = isLiveList;
        }

    }

    protected static class ExecutorServiceInstance
    {
        /**
         * Single-thread executor shared by every manager, so queued loads and result handling from
         * all managers run one at a time in submission order.
         */
        public static ExecutorService executor = Executors.newSingleThreadExecutor();
    }

    protected void log(String msg)
    {
        VideoConstant.logDebug("VideoManager" + "-->" + gameId, msg);
    }

    /**
     * Callback set of the older list screens, fed from the listener lists above: every answer
     * arrives as onLoadFinished (VideoConstant.SUCCESS or FAIL with the items) and then
     * onDataChanged.
     */
    public static abstract class VideoLoadListener implements VideoManagerDataReturnListener<VideoItemBean>
    {
        public abstract void onDataInitialized(boolean needShow);

        public abstract void onDataChanged();

        public abstract void onDataSubmit(int errorcode);

        public abstract void insertList(List<VideoItemBean> newList, int headId);

        public abstract void onLoadStarted(boolean isLivePlaying);

        public abstract void onLoadFinished(int state, List<VideoItemBean> lives, List<VideoTableBean> tables, List<VideoItemBean> top);

        @Override
        public void onDataReturned(VideoListReqBean result, boolean isSuccess, String errorMsg, List<VideoItemBean> items)
        {
            onLoadFinished(isSuccess ? VideoConstant.SUCCESS : VideoConstant.FAIL, items, null, null);
            onDataChanged();
        }
    }

    /**
     * Paged list answers (refresh, loadMore, loadPermitted).
     */
    public void setLoadListener(VideoLoadListener l)
    {
        addItemListener(l);
    }

    public void setDataListener(VideoLoadListener l)
    {
        addItemListener(l);
    }

    /**
     * Top banner answers (loadBanner).
     */
    public void setTopVideoListener(VideoLoadListener l)
    {
        addBannerListener(l);
    }

}

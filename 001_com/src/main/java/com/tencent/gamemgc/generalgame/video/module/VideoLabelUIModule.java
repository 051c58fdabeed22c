/*
 * Builds the video list shown under a game's label tab as a UIModule. The adapter is created at
 * once, but the VideoManager that feeds it is created later, when the zone template request calls
 * back with a video module. Pages arrive on pageListener, and playing-state and data-change
 * notices arrive on dataListener; both update the shared adapter. Until the callback has run,
 * videoManager is null and refresh calls do nothing, though getAdapter already returns the empty
 * adapter.
 */
package com.tencent.gamemgc.generalgame.video.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.adapter.VideoAdapter;
import com.tencent.gamemgc.generalgame.video.adapter.VideoListAdapter;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.generalgame.video.controller.VideoManager;
import com.tencent.gamemgc.generalgame.video.controller.VideoManagerImpl;

import java.util.List;

/**
 * 视频列表
 */
public class VideoLabelUIModule extends UIModule {

    protected Handler mainHandler;

    protected GameIdentity gameIdentity = null;
    protected String gameName;

    /**
     * Holds the game id when an identity was given, else -1. The manager itself is keyed by the
     * template module's tag id, not by this field.
     */
    protected int tagId = -1;

    protected VideoListAdapter adapter = null;

    /**
     * Null until the zone template callback finds a video module. onRefresh and isRefreshable both
     * check for null before using it.
     */
    protected VideoManager videoManager = null;

    public VideoLabelUIModule(Activity activity, GameIdentity identity, String gameName) {
        super(activity);
        mainHandler = new Handler(Looper.getMainLooper());
        this.gameIdentity = identity;
        this.gameName = gameName;

        initAdapter();
    }

    @Override
    public Object getAdapter() {
        return getAdapter2();
    }

    public BaseAdapter getAdapter2() {
        return adapter;
    }

    protected void initAdapter() {
        if (gameIdentity != null) {
            tagId = gameIdentity.getGameId();
        }

        // Created before the template request is made, so getAdapter has an adapter to return
        // while the request is still pending.
        adapter = new VideoListAdapter(getActivity().getApplicationContext(), gameIdentity);

        ZoneTemplateManager.getInstance(getActivity()).requestZoneTemplate(
                String.valueOf(gameIdentity.getSybGameAppId()), false, new ZoneTemplateManager.ZoneTemplateListener() {
                    @Override
                    public void callback(int result, List<ZoneTemplateModule> dataList) {
                        // Only the first module whose type is the video template is used. For
                        // modules [other, video tag 5, video tag 9], the manager is built with tag
                        // 5 and the return skips tag 9. With no match, videoManager stays null.
                        for (ZoneTemplateModule module : dataList) {
                            if (VideoConstant.VIDEO_TEMPLATE.equals(module.getType())) {
                                if (VideoConstant.DEBUG) {
                                    VideoConstant.logDebug("VideoLabelUIModule",
                                            "create VideoListController:" + module.getTagId() + ":" + module.getName());
                                }
                                videoManager = new VideoManagerImpl(gameIdentity, new VideoManager.VideoParamsBean(gameName,
                                        Integer.valueOf(module.getTagId())));
                                // pageListener receives the loaded pages and dataListener the data
                                // notices. Each listener leaves the callbacks meant for the other
                                // empty.
                                videoManager.setLoadListener(pageListener);
                                videoManager.setDataListener(dataListener);
                                return;
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A list refresh reloads the videos. Until the template callback has created videoManager
        // it does nothing.
        if (videoManager != null) {
            videoManager.refresh();
        }
    }

    @Override
    public boolean isRefreshable() {
        // Always reports the module as refreshable. As a side effect, each check also tells the
        // manager that loading is permitted.
        if (videoManager != null) {
            videoManager.loadPermitted();
        }
        return true;
    }

    VideoManager.VideoLoadListener dataListener = new VideoManager.VideoLoadListener() {

        @Override
        public void onDataInitialized(boolean needShow) {
            if (VideoConstant.DEBUG) {
                VideoConstant.logDebug("VideoLabelUIModule", "==列表后台数据初始化完成" + (needShow ? "正在播放" : ""));
            }
            if (needShow) {
                adapter.showPlaying();
            }
            else {
                adapter.hidePlaying();
            }
            postUpdateFunc();
        }

        @Override
        public void onDataChanged() {
            postUpdateFunc();
        }

        @Override
        public void onDataSubmit(int errorcode) {

        }

        private void postUpdateFunc() {
            // Posts the redraw to the main looper so notifyDataSetChanged runs on the UI thread,
            // whatever thread raised the callback.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void insertList(List<VideoItemBean> items, final int videoId) {
            if (VideoConstant.DEBUG) {
                VideoConstant.logDebug("VideoLabelUIModule", items != null ? "items" + items.size() : "items null");
            }
            // Skips null or empty batches. Unlike pageListener, it inserts straight into the
            // adapter without posting to mainHandler.
            if (items != null && items.size() > 0) {
                adapter.insert(items);
            }
        }

        @Override
        public void onLoadStarted(boolean isLivePlaying) {

        }

        @Override
        public void onLoadFinished(int state, List<VideoItemBean> lives, List<VideoTableBean> tables,
                                   List<VideoItemBean> top) {

        }
    };

    VideoManager.VideoLoadListener pageListener = new VideoManager.VideoLoadListener() {

        @Override
        public void onDataInitialized(boolean needShow) {

        }

        @Override
        public void onDataChanged() {

        }

        @Override
        public void onDataSubmit(int errorcode) {

        }

        @Override
        public void insertList(List<VideoItemBean> newList, int headId) {

        }

        @Override
        public void onLoadStarted(boolean isLivePlaying) {

        }

        @Override
        public void onLoadFinished(int state, final List<VideoItemBean> lives, final List<VideoTableBean> tables, List<VideoItemBean> top) {
            if (VideoConstant.DEBUG) {
                VideoConstant.logDebug("VideoLabelUIModule", "onLoadFinished: here is started download data ");
                VideoConstant.logDebug("VideoLabelUIModule", "normal load data return, state=" + state + ", live=" + (lives != null ? lives.size() : 0) + ", top=" + (top != null ? top.size() : 0));
            }
            // Only successful pages are inserted, on the main thread. A failed load leaves the
            // adapter as it was and posts no redraw.
            if (state == VideoConstant.SUCCESS) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.insert(lives);
                    }
                });
            }
        }
    };

}

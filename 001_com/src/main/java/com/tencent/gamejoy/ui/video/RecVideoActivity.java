/*
 * Shows a pull-to-refresh list of recommended videos, optionally limited to the game package
 * passed in the PKG_NAME extra. A refresh resets the paging cursor nextIndex to -128 and asks
 * VideoManager for a page, passing this activity's Handler. The result comes back through
 * handleMessage, which clears the adapter when the answered request had index -128, appends the
 * new items and keeps the server's nextIndex for the next page. Tapping a row opens
 * VideoDetailActivity and records statistics events.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TBodyGetPopVideoListRsp;
import TelreZo.TPopVideoInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetPopularVideoRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

import java.util.ArrayList;

/**
 * 推荐视频列表页
 */
public class RecVideoActivity extends TActivity implements
        Handler.Callback, AdapterView.OnItemClickListener {
    private QQGamePullToRefreshListView listView;// 视频列表
    private RecVideoAdapter adapter;
    private Handler handler;
    private String pkgName = "";
    /**
     * Set once any page returns items; from then on a failed load keeps the loaded list instead of
     * switching the empty message to the error text.
     */
    private boolean hasData = false;
    /**
     * Starts true and is cleared in onCreate right after setRefreshing; RefreshListener passes
     * whatever value it holds as isAuto to loadVideos.
     */
    private boolean autoRefresh = true;
    /**
     * -128 marks a first-page request; after each non-empty page it holds the server's
     * rsp.nextIndex, which loadVideos sends with the next request.
     */
    private long nextIndex = -128;// 分页加载标志

    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new RecVideoLoadMoreListener(
            this);

    /**
     * 创建推荐列表页
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When PKG_NAME is absent, pkgName keeps its "" default.
        Intent start = getIntent();
        if (start != null && start.getExtras() != null
                && getIntent().getExtras().containsKey("PKG_NAME")) {
            pkgName = start.getExtras().getString("PKG_NAME");
        }

        this.setGestureEnabled(false);
        // Handler(this) delivers messages to handleMessage on the looper of the thread running
        // onCreate.
        handler = new Handler(this);
        this.setContentView(R.layout.activity_rec_videolist);
        setTitleRes(R.string.gamejoy_rec_video);

        listView = (QQGamePullToRefreshListView) findViewById(R.id.rec_video_list);
        listView.setPullAnimationEnabled(false);
        listView.setOnRefreshListener(new RefreshListener());
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setDefaultEmptyMessage(getResources().getString(
                R.string.gamejoy_rec_video_empty_text));
        listView.getRefreshableView()
                .setOnItemClickListener(this);

        adapter = new RecVideoAdapter(this);
        listView.getRefreshableView().setAdapter(adapter);
        if (pkgName != null) {
            // Starts a refresh at once so the first page loads without the user pulling.
            listView.setRefreshing();
            autoRefresh = false;
        }
    }

    /**
     * 处理推荐视频列表数据返回等事件
     */
    public boolean handleMessage(Message msg) {
        // Results that arrive after the activity is finishing or destroyed are dropped.
        if (isFinishing() || destroyed) {
            return false;
        }

        switch (msg.what) {
        // 加载成功
        case 8402:
            if (msg.obj != null) {
                // msg.obj holds the request and then the response; the request is needed to tell a
                // first-page load from a later page.
                Object[] ds = (Object[]) msg.obj;
                GetPopularVideoRequest req = (GetPopularVideoRequest) ds[0];
                TBodyGetPopVideoListRsp rsp = (TBodyGetPopVideoListRsp) ds[1];
                if (rsp != null) {
                    ArrayList videoBaseInfos = rsp.videoBaseInfos;
                    // 有数据,显示视频列表及更多控件
                    if (videoBaseInfos != null && videoBaseInfos.size() > 0) {
                        hasData = true;
                        if (listView != null) {
                            listView.setVisibility(View.VISIBLE);
                            // The server's continueFlag is passed straight to setLoadMoreComplete.
                            if (rsp.continueFlag) {
                                listView.setLoadMoreComplete(true);
                            } else {
                                listView.setLoadMoreComplete(false);
                            }
                        }
                        // 首页请求时清空旧数据
                        if (req != null && req.index == -128) {
                            adapter.clearVideos();
                        }
                        adapter.appendVideos(videoBaseInfos);
                        adapter.notifyDataSetChanged();
                        // The cursor advances only on non-empty pages; an empty page leaves
                        // nextIndex as it was.
                        nextIndex = rsp.nextIndex;
                        // 没有数据
                    } else {
                        // An empty page keeps any rows already shown and passes false to
                        // setLoadMoreComplete.
                        if (listView != null) {
                            listView.setVisibility(View.VISIBLE);
                            listView.setLoadMoreComplete(false);
                        }
                    }
                }
            }
            // The refresh indicator is ended whether the page had items, was empty or the message
            // had no payload.
            if (listView != null) {
                listView.setRefreshComplete(true);
            }
            break;

        // 加载失败
        case 8403:
            // The error text only matters while nothing has been loaded; earlier pages stay
            // visible after a failure.
            if (!hasData) {
                listView.setDefaultEmptyMessage(getResources().getString(
                        R.string.gamejoy_rec_video_error_text));
            }
            if (listView != null) {
                listView.setRefreshComplete(true);
            }
            break;
        default:
            break;
        }
        return false;
    }

    private class RefreshListener implements PullToRefreshBase.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // Resetting the cursor makes the refresh ask for the first page, whose answer clears
            // the old rows in handleMessage.
            nextIndex = -128;
            loadVideos(autoRefresh);
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase refreshView) {
        }
    }

    /**
     * 启动推荐列表界面
     * 
     * @param pkgName
     *            游戏的包名,为空时,传入"";
     */
    public static void start(Context from, String pkgName) {
        Intent intent = new Intent(from, RecVideoActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("PKG_NAME", pkgName);
        from.startActivity(intent);
    }

    protected void onResume() {
        super.onResume();
        // Rebinds the visible rows on return, so getView runs again for them.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        MainLogicCtrl.statics.reportEvent(273);
    }

    /**
     * 子activity定制titlebar风格
     */
    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    /**
     * 点击列表项播放视频,统计相关信息
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        listView.getRefreshableView().getAdapter();
        // 列表带有下拉刷新头部,位置需减一
        TPopVideoInfo video = (TPopVideoInfo) this.adapter
                .getItem(position - 1);
        if (video != null && video.videoInfo != null) {
            VideoDetailActivity.showVideoDetail(RecVideoActivity.this,
                    video.videoInfo.videoId, video.uid, video.userNick);
            // The reported position is one-based from the list, so the first video after the
            // header reports 2.
            MainLogicCtrl.statics.reportActivityEventCode(
                    this,
                    position + 1,
                    video.videoInfo.videoId,
                    new String[] { "04" });
        }
        // The game-package label is reported even when videoInfo is null.
        if (video != null) {
            MainLogicCtrl.statics.reportEventLabel(2186,
                    video.gamePkgName);
        }
    }

    /**
     * 发起加载推荐视频列表请求
     */
    void loadVideos(boolean isAuto) {
        // The current nextIndex selects the page; the result is delivered to handler, which is
        // this activity's handleMessage.
        VideoManager.getInstance().requestPopularVideos(pkgName, nextIndex,
                handler, isAuto);
    }

    @Override
    public String hasBaseApplication() {
        return "1001";
    }
}

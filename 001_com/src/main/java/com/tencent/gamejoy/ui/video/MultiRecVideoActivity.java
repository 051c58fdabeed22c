/*
 * Shows a paged list of hot videos with their game names. Pull-to-refresh sets nextIndex to 0 and
 * load-more continues from the index returned by the previous reply; both go through loadVideos to
 * VideoManager, whose replies come back on handler to handleMessage. Message 8416 carries the
 * request and response, replacing the list for index 0 and appending otherwise, while 8417 carries
 * an error text shown as a toast. Tapping a row opens that video's detail screen and reports
 * statistics.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TBodyGetHotVideoListRsp;
import TelreZo.TPopVideoInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetHotVideoRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

import java.util.ArrayList;

public class MultiRecVideoActivity extends TActivity implements Handler.Callback,
        AdapterView.OnItemClickListener {

    private QQGamePullToRefreshListView listView;

    private RecVideoAdapter adapter;

    private Handler handler;

    /**
     * Set once any page returns videos; after that an error reply keeps the current empty message.
     */
    private boolean hasItems = false;

    /**
     * Passed by the refresh listener to loadVideos as showLoading; onCreate clears it right after
     * starting the first refresh.
     */
    private boolean initialLoad = true;

    /**
     * Paging cursor taken from rsp.nextIndex; 0 asks for the first page.
     */
    private long nextIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setGestureEnabled(false);

        handler = new Handler(MultiRecVideoActivity.this);

        setContentView(R.layout.activity_rec_videolist);

        setTitleRes(R.string.gamejoy_rec_video);

        listView = (QQGamePullToRefreshListView) findViewById(R.id.rec_video_list);

        listView.setPullAnimationEnabled(false);
        listView.setOnRefreshListener(new MultiRecVideoRefreshListener());
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setDefaultEmptyMessage(getResources().getString(
                R.string.gamejoy_rec_video_empty_text));
        listView.getRefreshableView().setOnItemClickListener(this);

        adapter = new RecVideoAdapter(this);
        // Rows in this list also show the game each video belongs to.
        adapter.showGameName = true;

        listView.getRefreshableView().setAdapter(adapter);

        listView.setRefreshing();
        initialLoad = false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Replies that arrive while finishing or after destruction are dropped so no view is
        // touched.
        if (MultiRecVideoActivity.this.isFinishing()
                || MultiRecVideoActivity.this.destroyed) {
            return false;
        }

        switch (msg.what) {
            case 8416:
                if (msg.obj != null) {
                    // The reply object is a two-element array, the request first and the response
                    // second, so the branch can tell a first page from a later one.
                    Object[] objArr = (Object[]) msg.obj;
                    GetHotVideoRequest request = (GetHotVideoRequest) objArr[0];
                    TBodyGetHotVideoListRsp rsp = (TBodyGetHotVideoListRsp) objArr[1];
                    if (rsp != null) {
                        ArrayList videoBaseInfos = rsp.videoBaseInfos;
                        if (videoBaseInfos != null && videoBaseInfos.size() > 0) {
                            hasItems = true;
                            if (listView != null) {
                                listView.setVisibility(View.VISIBLE);
                                // The server's continueFlag, not the page size, decides whether
                                // load-more stays on.
                                if (rsp.continueFlag) {
                                    listView.setLoadMoreComplete(true);
                                } else {
                                    listView.setLoadMoreComplete(false);
                                }
                            }

                            // Index 0 marks a first page that replaces the list; a null request or
                            // any other index appends.
                            if (request != null && request.index == 0L) {
                                adapter.clearVideos();
                            }
                            adapter.appendVideos(videoBaseInfos);
                            adapter.notifyDataSetChanged();
                            // The cursor moves only when a page has videos; an empty page leaves
                            // it unchanged.
                            nextIndex = rsp.nextIndex;
                        } else {
                            if (listView != null) {
                                listView.setVisibility(View.VISIBLE);
                                listView.setLoadMoreComplete(false);
                            }
                        }
                    }
                }
                if (listView != null) {
                    listView.setRefreshComplete(true);
                }
                break;

            case 8417:
                // The error message becomes the list's empty text only if nothing has loaded yet;
                // the toast is shown either way.
                if (!hasItems) {
                    listView.setDefaultEmptyMessage(getResources().getString(
                            R.string.gamejoy_rec_video_error_text));
                }
                showToast((String) msg.obj);
                if (listView != null) {
                    listView.setRefreshComplete(true);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebinds the rows when the screen comes back to the front.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // 刷新统计
        MainLogicCtrl.statics.reportEvent(332);
    }

    private class MultiRecVideoRefreshListener implements PullToRefreshBase.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // A pull-to-refresh starts again from the first page by zeroing the cursor before
            // loading.
            nextIndex = 0;
            loadVideos(initialLoad);
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase view) {

        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new MultiRecVideoLoadMoreListener(
            this);

    /**
     * Asks VideoManager for hot videos starting at nextIndex; the reply comes back through handler
     * to handleMessage.
     */
    void loadVideos(boolean showLoading) {
        VideoManager.getInstance().requestHotVideos(nextIndex, handler, showLoading);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        listView.getRefreshableView().getAdapter();
        // 列表带有下拉刷新头部，位置需减一
        TPopVideoInfo popVideoInfo = (TPopVideoInfo) adapter.getItem(position - 1);
        // The detail screen opens only when both the item and its videoInfo exist; tapping the
        // first video gives position 1, so item 0 is used and position + 1, here 2, is reported.
        if (popVideoInfo != null && popVideoInfo.videoInfo != null) {
            VideoDetailActivity.showVideoDetail(this, popVideoInfo.videoInfo.videoId,
                    popVideoInfo.uid, popVideoInfo.userNick);
            MainLogicCtrl.statics.reportActivityEventCode(this, position + 1, popVideoInfo.videoInfo.videoId,
                    new String[] {
                        "04"
                    });
        }

        // The game package label is reported for any tapped item, even one without videoInfo.
        if (popVideoInfo != null) {
            MainLogicCtrl.statics.reportEventLabel(2186, popVideoInfo.gamePkgName);
        }
    }

    @Override
    public String hasBaseApplication() {
        return "1001";
    }
}

/*
 * Screen that lists a game's category videos in pages of 20, two to a row. onCreate sets up the
 * pull-to-refresh list, reads the package and game names from the intent, requests the first page
 * and shows a loading dialog. Results come back as "GameVideoList" events through onNotify: what 1
 * carries the response and what 2 an error message. setVideoList clears the adapter when a first
 * page arrives and stores the next index that later requests start from.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TBodyGetVideoCategoryDetailRsp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.video.GameVideoManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

public class CategoryVideoDetailActivity extends TActivity implements Observer {
    private LoadingDialog loadingDialog3;

    private QQGamePullToRefreshListView listView;

    private CategoryVideoDetailAdapter adapter;

    String packageName;

    /**
     * Offset of the next page to request. 0 marks a first page load, which makes setVideoList
     * replace the current items instead of adding to them.
     */
    long nextIndex = 0;

    /**
     * Created with this activity so that load-more requests can read packageName and nextIndex.
     */
    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new CategoryVideoLoadMoreListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_video_listl);
        setGestureEnabled(false);
        // Despite its name, this method sets up the list view, its listeners and the adapter.
        onInviteDismissed();
        loadData();
        // Only events 1 (data) and 2 (error) from the "GameVideoList" source are delivered to
        // onNotify.
        EventCenter.getInstance().addUIObserver(this, "GameVideoList", 1, 2);
    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return TActivity.ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "100102";
    }

    private void onInviteDismissed() {
        listView = (QQGamePullToRefreshListView) super.findViewById(R.id.view_video_list);
        listView.setRefreshingLabel("玩儿命加载中...");
        listView.setEmptyEnabled(true);
        listView.setDefaultEmptyMessage("");
        // 设置下拉刷新监听器
        listView.setOnRefreshListener(new VideoRefreshListener());
        // important 设置更多监听器
        listView.setLoadMoreEnabled(true);
        listView.setOnLoadMoreListener(loadMoreListener);
        adapter = new CategoryVideoDetailAdapter(this);
        // The content adapter is wrapped in a HeaderAdapter before it is set on the inner list.
        HeaderAdapter headerAdapter = new HeaderAdapter(adapter);
        listView.getRefreshableView().setAdapter(headerAdapter);
    }

    private void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The package name comes only from the intent; with no intent it stays null and is
            // still sent in the request.
            packageName = intent.getStringExtra("KEY_PAKGE_NAME");
            setTitleText(intent.getStringExtra("KEY_GAME_NAME"));
        }
        // The first page always starts at offset 0 with 20 items, matching the refresh request.
        GameVideoManager.getInstance().requestCategoryVideos(packageName, 0, 20);
        showLoading5();
    }

    private void showLoading5() {
        // The dialog is created once and reused, and show is skipped if it is already visible.
        if (loadingDialog3 == null) {
            loadingDialog3 = new LoadingDialog(this);
        }
        if (!loadingDialog3.isShowing()) {
            loadingDialog3.show();
        }
    }

    private void dismissLoading() {
        // Skips the dismiss while the activity is finishing.
        if (!isFinishing()) {
            if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                loadingDialog3.dismiss();
            }
        }
    }

    @Override
    public void onNotify(Event event) {
        // Events from other sources are ignored, and the source name is compared without regard to
        // case.
        if (event != null && "GameVideoList".equalsIgnoreCase(event.source.name)) {
            Object[] params = (Object[]) event.params;
            // The dialog is dismissed for every event from this source, success or error alike.
            dismissLoading();
            switch (event.what) {
                case 1:
                    // The response is expected as the first param; a null response leaves the list
                    // as it is.
                    TBodyGetVideoCategoryDetailRsp data = (TBodyGetVideoCategoryDetailRsp) params[0];
                    if (data != null) {
                        setVideoList(data);
                    }
                    break;
                case 2:
                    // The error text is read from the second param.
                    String errMsg = (String) params[1];
                    listView.completeRefresh(true, false, errMsg);
                    break;
                default:
                    break;
            }
        }
    }

    private void setVideoList(TBodyGetVideoCategoryDetailRsp data) {
        if (data != null) {
            // Old items are cleared only for a first page load that brings at least one video, so
            // an empty refresh result keeps what is already shown.
            if (nextIndex == 0 && data.popVideoList != null && data.popVideoList.size() > 0
                    && adapter != null) {
                adapter.clearData();
            }
            // Stored before appending so that the next load-more request continues from the offset
            // the server returned.
            nextIndex = data.nextIndex;
            if (data.popVideoList != null) {
                adapter.appendVideos(data.popVideoList);
            }
            // continueFlag tells the list whether more pages can be loaded.
            listView.setLoadMoreComplete(data.continueFlag);
            if (listView != null) {
                listView.setRefreshComplete(true);
            }
        }
    }

    private class VideoRefreshListener implements PullToRefreshBase.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // Resetting to 0 makes the next result replace the list instead of adding to it.
            nextIndex = 0;
            // 请求数据
            GameVideoManager.getInstance().requestCategoryVideos(packageName, nextIndex, 20);
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase refreshView) {

        }
    }

    /**
     * 打开游戏分类视频列表
     */
    public static void start(Context context, String packageName, String gameName) {
        Intent intent = new Intent(context, CategoryVideoDetailActivity.class);
        intent.putExtra("KEY_PAKGE_NAME", packageName);
        intent.putExtra("KEY_GAME_NAME", gameName);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

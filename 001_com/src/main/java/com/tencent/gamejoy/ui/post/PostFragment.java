/*
 * Hosts a pull-to-refresh list that holds two modules in order, the user's own posts and then the
 * recently viewed posts. It also reports how long the page took to finish its first refresh. The
 * root view and both modules are built once in onCreateView and reused on later calls.
 */
package com.tencent.gamejoy.ui.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends ListModuleFragmentEx implements
        IViewPageScroll {
    private View rootView;
    PullToRefreshListView listView;
    List<UIModule<? extends ListAdapter>> modules;
    long createTime;
    boolean hasReported;
    private boolean hasShownNotify = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start point for the load-time report sent from onRefreshComplete.
        createTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Built only on the first call; later calls reuse the same view and modules, so their
        // state survives when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_me_topic, container, false);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.somegame_view);
            listView.setMode(1);
            listView.getRefreshableView().setSelector(android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);
            listView.setDefaultEmptyMessage("你还没有浏览过任何帖子哦");
            modules = new ArrayList<UIModule<? extends ListAdapter>>();
            PostUIModule postUIModule = new PostUIModule(this);
            modules.add(postUIModule);
            HistoryRecordPostUIModule hisModule = new HistoryRecordPostUIModule(this);
            modules.add(hisModule);

            listView.setOnScrollListener(new PostListScrollListener(this));
        }

        // A View can have only one parent, so a reused root is detached from its old container
        // before it is returned.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getListView() {
        return listView;
    }

    @Override
    public List<UIModule<? extends ListAdapter>> getModules() {
        return modules;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getPageId() {
        return "3000";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefreshComplete(boolean hasRefreshSuccess, String msg) {
        // A failure message is shown at most once per fragment instance, and any exception thrown
        // while showing it is ignored.
        if (!hasRefreshSuccess && !TextUtils.isEmpty(msg) && !hasShownNotify){
            hasShownNotify = true;
            try {
                showNotifyMessage(msg);
            } catch (Exception e) {
            }
        }

        DLog.info("topicfragment", "onRefreshComplete -> mHasReport:" + hasReported
                + " | mCreateTime:" + createTime);

        // Only the first completion is timed: the flag is set before posting, and the elapsed time
        // reaches RefreshCompleteRunnable 5000 ms later. Example: a completion 1,200 ms after
        // onCreate posts minusTime 1200.
        if (!hasReported) {
            long minusTime =System.currentTimeMillis() - createTime;
            hasReported = true;
            postDelayed(new RefreshCompleteRunnable(this,minusTime), 5000);
        }
    }

    /**
     * Completions that carry state are ignored here, so they neither show a message nor report
     * timing.
     */
    @Override
    public void onRefreshCompleteWithState(boolean hasRefreshSuccess, boolean hasMoreData,
            String msg) {

    }
}

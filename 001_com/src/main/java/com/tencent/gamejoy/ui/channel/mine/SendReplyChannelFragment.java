/*
 * Shows a pull-to-refresh list holding one UI module: topics the logged-in user published when the
 * "startModul" argument is "send", and topics they replied to otherwise. The view tree, list mode
 * and module are built on the first onCreateView and then reused. A scroll listener hides the
 * other children of the root layout while the list is scrolled down, and the page id follows the
 * same mode.
 */
package com.tencent.gamejoy.ui.channel.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.mine.module.PublishedChannelTopicListUIModule;
import com.tencent.gamejoy.ui.channel.mine.module.ReplyedChannelTopicListUIModule;

import java.util.ArrayList;
import java.util.List;

public class SendReplyChannelFragment extends ListModuleFragmentEx implements
        IViewPageScroll {

    private PullToRefreshListView listView;
    private View rootView;
    List<UIModule<? extends ListAdapter>> modules;
    private String startModul;
    private boolean hasReported = false;
    private long createTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Built once per instance; later onCreateView calls only reattach the cached tree.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.activity_me_channel, container,
                    false);
            listView = (PullToRefreshListView) rootView
                    .findViewById(R.id.somegame_view);
            // Arguments are required here. The mode string is read only on this first build, so
            // getPageId depends on onCreateView having run.
            startModul = getArguments().getString("startModul");

            listView.setMode(3);
            listView.getRefreshableView().setSelector(
                    android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);
            listView.setEmptyViewMode(1);

            modules = new ArrayList<UIModule<? extends ListAdapter>>();

            // 该消息来自我发表的
            if (startModul.equals("send")) {
                listView.setDefaultEmptyMessage("你还没在频道里发表过内容哦");
                // Both modules are created for the logged-in uin rather than for a user passed in
                // by the caller.
                PublishedChannelTopicListUIModule mInviteChannelListModule = new PublishedChannelTopicListUIModule(
                        this, MainLogicCtrl.sybLoginManager.getUin());
                modules.add(mInviteChannelListModule);
            } else {
                listView.setDefaultEmptyMessage("你还没在频道里回应过内容哦");
                ReplyedChannelTopicListUIModule mReplyChannelTopicListUIModule =
                        new ReplyedChannelTopicListUIModule(this, MainLogicCtrl.sybLoginManager.getUin());
                modules.add(mReplyChannelTopicListUIModule);
            }

            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                        int totalItemCount) {
                    // Same rule as in MineChannelFragment: each root child except index 1 is
                    // hidden past row 0 and shown again at row 0. For example, firstVisibleItem 2
                    // hides a visible child 0, and returning to row 0 restores it.
                    for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                        if (i != 1) {
                            View child = ((ViewGroup) rootView).getChildAt(i);
                            if (firstVisibleItem != 0 && child != null
                                    && child.getVisibility() == View.VISIBLE) {
                                child.setVisibility(View.GONE);
                            } else if (firstVisibleItem == 0 && child != null
                                    && child.getVisibility() == View.GONE) {
                                child.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });

            // The first refresh starts only after the module and scroll listener are in place.
            listView.setRefreshing(true);

        }

        // The view is detached from any earlier parent, because Android will not add a view that
        // already has one.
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
    public View getContentView() {
        return listView;
    }

    /**
     * Holds exactly one module, chosen by the mode.
     */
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
        // "send" maps to 4003 and anything else to 4011, matching the host activity. This throws
        // if onCreateView has not yet set startModul.
        if (startModul.equals("send")) {
            return "4003";
        } else {
            return "4011";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The tab page takes a downward scroll only while the list shows its first row.
     */
    @Override
    public boolean consumeScroll() {
        if (listView != null) {
            return listView.getRefreshableView().getFirstVisiblePosition() == 0;
        }
        // No scroll is taken before the list exists.
        return false;
    }
}

/*
 * Shows a pull-to-refresh list built from stacked UI modules that list the channels a user created
 * or joined. The arguments from the host activity choose the module set. The "mine_channel" source
 * adds a head module and builds both list modules for the logged-in uin, with this fragment as
 * their no-data listener; any other source builds only the two list modules for the given user id.
 * The header and footer callbacks keep two flags that decide whether the head module shows its
 * empty view. The first refresh completion is reported once, with the time elapsed since onCreate.
 */
package com.tencent.gamejoy.ui.channel.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.controller.ReportCtrl;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.mine.module.ChannelNoDataListener;
import com.tencent.gamejoy.ui.channel.mine.module.CreatedChannelUIModule;
import com.tencent.gamejoy.ui.channel.mine.module.HeadViewChannelAdapter;
import com.tencent.gamejoy.ui.channel.mine.module.HeadViewChannelUIModule;
import com.tencent.gamejoy.ui.channel.mine.module.JoinChannelUIModule;

import java.util.ArrayList;
import java.util.List;

public class MineChannelFragment extends ListModuleFragmentEx implements
        IViewPageScroll, ChannelNoDataListener {

    PullToRefreshListView listView;
    private View rootView;
    List<UIModule<? extends ListAdapter>> modules;
    /**
     * Set by onHeaderStateChanged and onFooterStateChanged respectively; both are reset to false
     * in each onCreate.
     */
    private boolean isAdminPageShown;
    private boolean isJoinPageShown;
    private String fromSource;
    private HeadViewChannelUIModule headModule;
    private boolean hasShownError = false;
    private long userId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start time for the one-off load timing that onRefreshComplete reports.
        createTime = System.currentTimeMillis();
        isAdminPageShown = false;
        isJoinPageShown = false;
        // Without arguments, fromSource stays null and userId stays 0. onCreateView then
        // dereferences fromSource, so the host must pass arguments.
        if (null != getArguments()) {
            fromSource = getArguments().getString("start_ComeFrom");
            userId = getArguments().getLong("user_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The view tree and modules are built only once per fragment instance and are reused when
        // the view is recreated.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.activity_me_channel, container,
                    false);
            listView = (PullToRefreshListView) rootView
                    .findViewById(R.id.somegame_view);
            listView.setMode(1);
            listView.getRefreshableView().setSelector(
                    android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);
            listView.setEmptyViewMode(1);
            listView.setRefreshing(true);
            // The empty message is worded for the viewer when the listed user is the logged-in
            // uin, and for another user otherwise.
            if (userId == MainLogicCtrl.sybLoginManager.getUin()) {
                listView.setDefaultEmptyMessage("你还没有参与过任何频道哦");
            } else {
                listView.setDefaultEmptyMessage("Ta还没有参与过任何频道哦");
            }

            modules = new ArrayList<UIModule<? extends ListAdapter>>();

            // For the "mine_channel" source the head module comes first, followed by created and
            // joined channels. Both list modules get this fragment as their ChannelNoDataListener.
            if (fromSource.equals("mine_channel")) {
                headModule = new HeadViewChannelUIModule(this);
                modules.add(headModule);
                CreatedChannelUIModule mInviteChannelListModule = new CreatedChannelUIModule(
                        this, MainLogicCtrl.sybLoginManager.getUin(), this);
                modules.add(mInviteChannelListModule);
                JoinChannelUIModule mJoinChannelListInRevertedModule = new JoinChannelUIModule(
                        this, MainLogicCtrl.sybLoginManager.getUin(), this);
                modules.add(mJoinChannelListInRevertedModule);
            } else {
                CreatedChannelUIModule mInviteChannelListModule = new CreatedChannelUIModule(
                        this, userId);
                modules.add(mInviteChannelListModule);
                JoinChannelUIModule mJoinChannelListInRevertedModule = new JoinChannelUIModule(
                        this, userId);
                modules.add(mJoinChannelListInRevertedModule);
            }

            // Every direct child of rootView except index 1 is hidden once the list scrolls past
            // its first row, and shown again when row 0 is back on top. For example,
            // firstVisibleItem 3 hides visible children 0 and 2, and returning to 0 shows them
            // again. Visibility is set only when it actually changes, so repeated scroll events do
            // no extra work.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                        int totalItemCount) {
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
        }

        // A cached rootView may still be attached to an earlier container, and Android will not
        // add a view that already has a parent, so it is detached first.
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
    public void onPageSelected() {
    }

    @Override
    public View getContentView() {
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
        // Same page id rule as the host activity: 4002 for the logged-in uin and 4014 for anyone
        // else.
        if (userId == MainLogicCtrl.sybLoginManager.getUin()) {
            return "4002";
        } else {
            return "4014";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    boolean hasReported;

    long createTime;

    @Override
    public void onRefreshComplete(boolean success, String message) {
        // An error message is shown at most once per fragment instance, and only for a failed
        // refresh with a non-empty message. Any exception from showNotifyMessage is swallowed so
        // the timing report below still runs.
        if (!success && !TextUtils.isEmpty(message) && !hasShownError) {
            hasShownError = true;
            try {
                showNotifyMessage(message);
            } catch (Exception e) {
            }

        }
        DLog.info("topicfragment", "onRefreshComplete -> mHasReport:" + hasReported
                + " | mCreateTime:" + createTime);
        // Only the first completion is reported, whether it succeeded or not. The elapsed time is
        // fixed before the 5000 ms delay, so a first completion 1200 ms after onCreate reports
        // 1200 about five seconds later.
        if (!hasReported) {
            final long ms = System.currentTimeMillis() - createTime;
            hasReported = true;
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    ReportCtrl.report(4041024, ms);
                }
            }, 5000);
        }
    }

    /**
     * Stores the header flag. The head adapter's empty view is hidden while either flag is true
     * and shown only when both are false; for example, header true and footer false hides it.
     */
    @Override
    public void onHeaderStateChanged(boolean isVisiable) {
        isAdminPageShown = isVisiable;

        if (isAdminPageShown || isJoinPageShown) {
            if (headModule != null) {
                ((HeadViewChannelAdapter) headModule.getAdapter())
                        .hideEmptyView();
            }
        } else {
            if (headModule != null) {
                ((HeadViewChannelAdapter) headModule.getAdapter())
                        .showEmptyView();
            }
        }
    }

    @Override
    public void onFooterStateChanged(boolean isVisiable) {
        // Mirror of onHeaderStateChanged for the footer flag, applying the same either-flag rule
        // to the head adapter's empty view.
        isJoinPageShown = isVisiable;

        if (isAdminPageShown || isJoinPageShown) {
            if (headModule != null) {
                ((HeadViewChannelAdapter) headModule.getAdapter())
                        .hideEmptyView();
            }
        } else {
            if (headModule != null) {
                ((HeadViewChannelAdapter) headModule.getAdapter())
                        .showEmptyView();
            }
        }
    }

    /**
     * The tab page takes a downward scroll only while the list shows its first row.
     */
    @Override
    public boolean consumeScroll() {
        if (listView != null) {
            return listView.getRefreshableView().getFirstVisiblePosition() == 0;
        }
        // Before the view exists there is no list, so the scroll is not taken.
        return false;
    }
}

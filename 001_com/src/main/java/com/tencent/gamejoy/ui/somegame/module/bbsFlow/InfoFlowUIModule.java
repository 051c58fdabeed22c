/*
 * Connects the info-flow list to the content manager and the app's event bus. onCreate builds the
 * adapter, wraps it in a HeaderAdapter that the host gets through getListAdapter, seeds it with
 * cached entries and registers for content, follow and login events. receive forwards every event
 * to onNotify, which reloads the adapter from the manager after a refresh or a page load and shows
 * toasts for follow results. Pull-to-refresh calls refresh, and reaching the end of the list
 * starts a pull-up load. Card taps arrive in onElementClick, which opens the entry's jump action,
 * marks the entry read and reports the click.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.protocol.business.FollowRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.InterceptTouchPullToRefreshListView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.RichInContentFragment;

public class InfoFlowUIModule extends UIModule implements AbsListView.OnScrollListener, Observer, OnShowcaseElementClickListener {

    /**
     * Friend events are acted on only when this tag is the first element of the request's
     * "addFollow" extra data, so follow requests started elsewhere produce no toast here.
     */
    private static final Object followTag = "infoflow_follow";

    public InfoFlowUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public InfoFlowUIModule(TActivity activity) {
        super(activity);
    }

    private HeaderAdapter<InfoFlowAdapter> headerAdapter;
    private InfoFlowAdapter adapter;
    /**
     * Reset to false on every resume; if it is true when the module resumes, the adapter is told
     * to redraw.
     */
    private boolean dataChanged = false;

    @Override
    public void receive(Event notification) {
        onNotify(notification);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new InfoFlowAdapter(this);
        headerAdapter = new HeaderAdapter<InfoFlowAdapter>(adapter);
        // Cached entries fill the list before the first refresh completes.
        adapter.setDatas(RichInContentManager.getInstance().getCachedDatas());
        // In onNotify, content events 19, 20 and 18 mean refresh done, refresh failed and page
        // loaded; event 17 is ignored.
        EventCenter.getInstance().addUIObserver(this, "RichInContent", 19, 20,
                18, 17);
        EventCenter.getInstance().addUIObserver(this, "friend", 17);
        EventCenter.getInstance().addUIObserver(this, "friend", 18);
        EventCenter.getInstance().addUIObserver(this, "friend", 19);
        EventCenter.getInstance().addUIObserver(this, "syblogin", 2, 1);
        DLog.debug("Rowan", "onCreate..");
    }

    @Override
    public boolean onLoadMore() {
        DLog.debug("Rowan", "onLoadMore");
        RichInContentManager.getInstance().loadMore();
        // Returns true right after asking the manager for the next page; the page itself arrives
        // later as content event 18.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            if (dataChanged) {
                adapter.notifyDataSetChanged();
            }
        }
        dataChanged = false;
    }

    @Override
    public void onDestroy() {
        DLog.debug("Rowan", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        DLog.debug("Rowan", "onRefresh");
        RichInContentManager.getInstance().refresh();
    }

    public ListAdapter getAdapter() {
        return headerAdapter;
    }

    @Override
    public Object getListAdapter() {
        return getAdapter();
    }

    @Override
    public void onNotify(Event o) {
        if (o == null)
            return;
        // Refresh success and refresh failure both rebuild the adapter from the manager's current
        // data, end the refresh and update whether more pages exist. Failure also shows the
        // message carried in params[1].
        if ("RichInContent".equalsIgnoreCase(o.source.name)) {
            Object[] objs = ((Object[]) o.params);
            switch (o.what) {
            case 19:// 刷新完成

                adapter.setDatas(RichInContentManager.getInstance().getDatas());
                setRefreshComplete(true);
                setHasMore(RichInContentManager.getInstance().hasMore());
                break;
            case 20:// 刷新失败
                adapter.setDatas(RichInContentManager.getInstance().getDatas());
                setRefreshComplete(true);
                setHasMore(RichInContentManager.getInstance().hasMore());

                TActivity ac = (TActivity) getActivity();
                if (ac != null)
                    ac.showToast((String) objs[1]);
                break;
            case 18:// 分页读取

                // params[0] tells whether the page loaded. Only then is params[1] the new entry,
                // which is appended to the manager before the adapter is rebuilt from the
                // manager's full list.
                boolean flag = (Boolean) objs[0];

                if (flag) {
                    FlowData flowData = (FlowData) objs[1];
                    RichInContentManager.getInstance().appendFlowData(flowData);
                    adapter.setDatas(RichInContentManager.getInstance().getDatas());
                    adapter.notifyDataSetChanged();
                }

                break;
            case 17:
                break;
            }
        }
        if ("friend".equals(o.source.name)) {
            Object[] objs = (Object[]) o.params;
            TActivity ac = (TActivity) getActivity();
            DLog.debug("Rowan", "Event: Friend eventid:" + o.what);
            // Event 17 is follow success, 18 is cancel success and 19 is failure of either. Each
            // needs at least two params, with the FollowRequest at index 1.
            switch (o.what) {
            case 17:
                if (objs != null && objs.length >= 2) {
                    FollowRequest req = (FollowRequest) objs[1];
                    long fuin = req.targetUin;
                    Object[] data = (Object[]) req.getExtraDatas("addFollow");
                    if (ac != null) {
                        if (data != null && data.length > 0 && followTag.equals(data[0])) {
                            ac.showToast("关注成功");
                            ac.hideLoading();
                        }
                    }
                    DLog.info("Rowan", "add Follow success");
                }
                break;
            case 19:
                DLog.info("Rowan", "add or cancel Follow error");
                if (objs != null && objs.length >= 2) {
                    FollowRequest req = (FollowRequest) objs[1];
                    Object[] data = (Object[]) req.getExtraDatas("addFollow");
                    if (ac != null) {
                        if (data != null && data.length > 0 && followTag.equals(data[0])) {
                            // opType 0 marks an add-follow request, so its failure reads as a
                            // follow failure; any other value reads as a cancel failure.
                            if (req.opType == 0)
                                ac.showToast("关注失败");
                            else
                                ac.showToast("取消关注失败");
                            ac.hideLoading();
                        }
                    }
                }
                break;
            case 18:
                DLog.info("Rowan", "cancel Follow success");
                if (objs != null && objs.length >= 2) {
                    FollowRequest req = (FollowRequest) objs[1];
                    long fuin = req.targetUin;
                    Object[] data = (Object[]) req.getExtraDatas("addFollow");
                    if (ac != null) {
                        if (data != null && data.length > 0 && followTag.equals(data[0])) {
                            ac.showToast("取消关注成功");
                            ac.hideLoading();
                        }
                    }
                }
                break;
            }
        }
        // Login event 1 starts a fresh refresh; event 2 clears the manager's data.
        if ("syblogin".equals(o.source.name)) {
            switch (o.what) {
            case 1:
                onRefresh();
                break;
            case 2:
                RichInContentManager.getInstance().clearData();
                break;
            }
        }
    }

    @Override
    public void onElementClick(View v, int eventID, Object param) {
        // Returns at once when Tools.isQuiteDoubleClick reports true, so a rapid repeat tap does
        // nothing.
        if (Tools.isQuiteDoubleClick())
            return;
        // Only event ID 1, a tap on a whole card, is handled here. IDs 2, 5 and 8, sent for
        // avatar, image and follow taps, pass through with no action.
        switch (eventID) {
        case 1:// 单击
            if (param instanceof FlowData) {
                FlowData data = (FlowData) param;

                switch (data.styleType) {
                case 1:
                    if (data.getPictureUrl() != null) {
                    }
                    break;
                // A tap on the header ends here, without a jump, a read mark or a report.
                case 3:// header
                    return;
                }
                if (data.author != null) {
                    handleJumpAction(data.jumpAction, data.author);
                } else {
                    handleJumpAction(data.jumpAction);
                }
                // Entries that are already read are not queued again.
                if (!data.isReaded) {
                    markAsRead(data);
                }
                // data.position was set by the adapter when the card was last bound.
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), data.position, "", "41");
            }
            break;
        }
    }

    private void markAsRead(final FlowData data) {
        // The read mark runs on the thread pool one second (1000 ms) after the tap.
        ThreadPool.runDelayed(new MarkAsReadTask(this, data), 1000L);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // 滚动到最后一项时触发上拉加载
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Fragment fragment = getFragment();
        if (fragment instanceof RichInContentFragment) {
            InterceptTouchPullToRefreshListView lv = (InterceptTouchPullToRefreshListView) ((RichInContentFragment) fragment).getListView();
            // Triggers when the last visible row is the last row. For example, first 10 and
            // visible 5 give last 14, and 14 + 1 equals a total of 15.
            int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
            // Skipped while the list is already refreshing or while the manager reports no more
            // pages.
            if (!lv.isRefreshing() && RichInContentManager.getInstance().hasMore()) {
                if (lastVisibleItem + 1 == totalItemCount) {
                    DLog.debug("Rowan", "firstVisibleItem:" + firstVisibleItem + "visibleItemCount:" + visibleItemCount + "totalItemCount:" + totalItemCount + "lastVisibleItem:" + lastVisibleItem);
                    lv.setCurrentMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
                    lv.setRefreshing(false);
                }
            }
        }
    }
}

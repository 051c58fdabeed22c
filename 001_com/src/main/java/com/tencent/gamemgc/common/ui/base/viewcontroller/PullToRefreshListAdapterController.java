/*
 * Wires a pull-to-refresh paging list view into the list controller tree. onInit inflates the list
 * layout and installs the listeners: pulling down refreshes the tree, and reaching the end calls
 * the current pager controller. Pager controllers added through addAdapterController receive a
 * shared listener. That listener posts each finished page load to the main thread, where the
 * list's loading footer is closed. pagerController points at the most recently added pager
 * controller, which is the one asked for more data.
 */
package com.tencent.gamemgc.common.ui.base.viewcontroller;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPagingListView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.AdapterController;
import com.tencent.gamemgc.framework.viewcontroller.ListAdapterController;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;

public class PullToRefreshListAdapterController extends ListAdapterController {

    static final ALog.ALogger logger = new ALog.ALogger(PullToRefreshListAdapterController.class.getSimpleName());

    MGCPullToRefreshPagingListView pagingListView;

    PagerAdapterController pagerController;

    IPagingListView.OnTriggerLoadMoreItemListener loadMoreListener;

    /**
     * Bound to the main looper, so load results reported from any thread reach the views on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One instance is shared by every pager controller; addAdapterController moves it to the
     * newest one.
     */
    private PagerAdapterController.OnLoadPageDataCompleteListener pageLoadListener = new MgcLoadCompleteListener(this);

    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_pull_to_refresh_listview);

        pagingListView = (MGCPullToRefreshPagingListView) findView(R.id.pull_refresh_list);
        // Hands the inner ListView to the parent list controller, which binds the adapters to it.
        setListView(pagingListView.getRefreshableView());
        if (pagingListView.getRefreshableView() != null) {
            pagingListView.getRefreshableView().setSelector(android.R.color.transparent);
        }
        pagingListView.setOnRefreshListener(new RefreshListener(this));
        // Load-more stays off until a load result passes its second value to finishLoading.
        pagingListView.setHasMoreItems(false);

        // Rows are drawn without dividers, and the same list view then gets the load-more trigger.
        pagingListView.getRefreshableView().setDividerHeight(0);
        pagingListView.setOnTriggerLoadMoreItemListener(new LoadMoreTriggerListener(this));
    }

    public MGCPullToRefreshPagingListView getPagingListView() {
        return pagingListView;
    }

    @Override
    public void addAdapterController(AdapterController controller) {
        // Only the most recently added pager controller keeps the load listener
        ViewController[] adapterControllers = getChildren();
        // Before the new pager controller takes the listener, every pager controller already in
        // the tree loses it, so only the new one reports loads.
        if (controller instanceof PagerAdapterController && null != adapterControllers && adapterControllers.length > 0) {
            for (int i = 0; i < adapterControllers.length; i++) {
                ViewController adaptercontroller = adapterControllers[i];
                if (adaptercontroller instanceof PagerAdapterController) {
                    PagerAdapterController controllerTmp = (PagerAdapterController) adaptercontroller;
                    controllerTmp.setLoadListener(null);
                }
            }
        }

        // The loop above runs only when a pager controller is added, so adding a non-pager
        // controller leaves the earlier pager controller holding the listener.
        if (controller instanceof PagerAdapterController) {
            PagerAdapterController pagerControllerTmp = (PagerAdapterController) controller;
            pagerControllerTmp.setLoadListener(pageLoadListener);
            // This is the controller that the load-more trigger calls.
            pagerController = pagerControllerTmp;
        }
        // The parent adds the controller to the tree only after the listener has been moved.
        super.addAdapterController(controller);
    }

    @Override
    protected void onRefreshDone(boolean hasData) {
        super.onRefreshDone(hasData);
        logger.info("onRefreshFinish:" + hasData);

        // Ends the pull-down refresh state on the list whether or not data arrived.
        pagingListView.setRefreshComplete(true);
    }

    /**
     * A pager controller reports the end of a page load with its has-more flag; the list's
     * load-more footer is finished with it on the main thread.
     */
    private static class MgcLoadCompleteListener implements PagerAdapterController.OnLoadPageDataCompleteListener {
        private final PullToRefreshListAdapterController controller;

        MgcLoadCompleteListener(PullToRefreshListAdapterController controller) {
            this.controller = controller;
        }

        @Override
        public void onLoadComplete(final boolean success, final boolean hasMore) {
            // The footer update is posted to the main thread; the null check covers a list view
            // that is not set when the post runs.
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (controller.pagingListView != null) {
                        controller.pagingListView.finishLoading(success, hasMore);
                    }
                }
            });
        }
    }

    /**
     * Pulling the list down starts a refresh of the controller tree.
     */
    private static class RefreshListener implements IPullToRefresh.OnRefreshListener {
        private final PullToRefreshListAdapterController controller;

        RefreshListener(PullToRefreshListAdapterController controller) {
            this.controller = controller;
        }

        @Override
        public void onRefresh() {
            controller.refresh();
        }
    }

    /**
     * Reaching the end of the list asks the pager controller for its next page (its
     * registerListeners is the load-more hook), and is passed on to loadMoreListener, when one is
     * set.
     */
    private static class LoadMoreTriggerListener implements IPagingListView.OnTriggerLoadMoreItemListener {
        private final PullToRefreshListAdapterController controller;

        LoadMoreTriggerListener(PullToRefreshListAdapterController controller) {
            this.controller = controller;
        }

        @Override
        public void onTriggerLoadMore() {
            // Until a pager controller has been added, the trigger reaches only loadMoreListener.
            if (controller.pagerController != null) {
                controller.pagerController.registerListeners();
            }
            if (controller.loadMoreListener != null) {
                controller.loadMoreListener.onTriggerLoadMore();
            }
        }
    }
}

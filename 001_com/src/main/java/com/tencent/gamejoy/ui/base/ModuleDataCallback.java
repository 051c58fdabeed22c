package com.tencent.gamejoy.ui.base;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;

/**
 * Applies a module's results to the activity's list and reports them to the activity.
 */
class ModuleDataCallback implements UIModule.UIModuleBridge {
    private final ListModuleActivity activity;
    private final PullToRefreshListView listView;

    ModuleDataCallback(ListModuleActivity activity, PullToRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void notifyRefreshComplete(boolean success, String message) {
        listView.setRefreshComplete(success, message);
        activity.onLoadFinished(success, message);
    }

    @Override
    public void notifyLoadMoreComplete(boolean success, boolean hasMoreData, String message) {
        listView.setLoadMoreComplete(success, hasMoreData, message);
        activity.onRefreshComplete(success, hasMoreData, message);
    }
}

package com.tencent.gamejoy.ui.base;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;

/**
 * Applies a module's results to the fragment's list (new pull-to-refresh view) and reports them
 * to the fragment.
 */
class FragmentModuleCallback implements UIModule.UIModuleBridge {
    private final ListModuleFragmentEx fragment;
    private final PullToRefreshListView listView;

    FragmentModuleCallback(ListModuleFragmentEx fragment, PullToRefreshListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void notifyRefreshComplete(boolean success, String message) {
        listView.setRefreshComplete(success, message);
        fragment.onRefreshComplete(success, message);
    }

    @Override
    public void notifyLoadMoreComplete(boolean success, boolean hasMoreData, String message) {
        listView.setLoadMoreComplete(success, hasMoreData, message);
        fragment.onRefreshCompleteWithState(success, hasMoreData, message);
    }
}

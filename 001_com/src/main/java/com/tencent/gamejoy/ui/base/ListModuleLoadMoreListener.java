/*
 * Load-more listener that lets the last module of the fragment decide whether the list may load
 * more, and asks the fragment when there is no such module.
 */
package com.tencent.gamejoy.ui.base;

import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.List;

class ListModuleLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final ListModuleFragment fragment;

    ListModuleLoadMoreListener(ListModuleFragment listmodulefragment) {
        fragment = listmodulefragment;
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView pulltorefreshlistview, QQGamePullToRefreshListView.EventSource eventsource) {
        List list = fragment.getModules();
        // Only the last module is asked; with no modules, a null list or a null last entry, the
        // fragment's onRefreshEvent decides instead.
        if (list != null && list.size() > 0) {
            UIModule uimodule = (UIModule) list.get(list.size() - 1);
            if (uimodule != null) {
                return uimodule.hasMoreData();
            }
        }
        return fragment.onRefreshEvent(pulltorefreshlistview, eventsource);
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView pulltorefreshlistview) {
    }

}

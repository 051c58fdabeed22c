/*
 * Bridge through which a UIModule reports finished loads to one list view and the fragment hosting
 * it. A refresh result ends the list's refresh and then lets the fragment decide on an empty
 * message. A load-more result goes to the list first and then to the fragment's onRefreshComplete.
 */
package com.tencent.gamejoy.ui.base;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class ListModuleBridge implements UIModule.UIModuleBridge {
    final ListModuleFragment fragment;
    final PullToRefreshListView listView;

    ListModuleBridge(ListModuleFragment listmodulefragment, PullToRefreshListView pulltorefreshlistview) {
        fragment = listmodulefragment;
        listView = pulltorefreshlistview;
    }

    @Override
    public void notifyRefreshComplete(boolean flag, String errMsg) {
        listView.setRefreshComplete(flag);
        fragment.showEmptyMessage(listView, flag, errMsg);
    }

    @Override
    public void notifyLoadMoreComplete(boolean flag, boolean flag1, String errMsg) {
        // Only the QQGame list subclass gets completeLoadMore with the success flag and message; a
        // plain list has setRefreshComplete called with the second flag instead.
        if (listView instanceof QQGamePullToRefreshListView) {
            ((QQGamePullToRefreshListView) listView).completeLoadMore(flag, errMsg);
        } else {
            listView.setRefreshComplete(flag1);
        }
        fragment.onRefreshComplete(listView, flag, flag1, errMsg);
    }

}

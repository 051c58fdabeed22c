/*
 * Pull-to-refresh listener for SomeOneFragment: a refresh calls releaseModules on the fragment,
 * and completion does nothing.
 */
package com.tencent.gamejoy.ui.someone;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

class SomeOneRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final SomeOneFragment fragment;

    SomeOneRefreshListener(SomeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        fragment.releaseModules();
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
    }

}

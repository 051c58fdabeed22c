/*
 * Callback for when a pull-to-refresh gesture starts a refresh.
 */
package com.tencent.gamemgc.common.ui.component.pulltorefresh;

public interface IPullToRefresh {

    public static interface OnRefreshListener {

        /**
         * 触发刷新时回调
         * */
        public void onRefresh();
    }

}

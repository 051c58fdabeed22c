/*
 * Callback for the moment a paging list asks for its next page.
 */
package com.tencent.gamemgc.common.ui.component.pulltorefresh;

public interface IPagingListView {
    public static interface OnTriggerLoadMoreItemListener {

        /**
         * 触发加载更多时回调，此时可以开始加载更多操作
         *
         * */
        public void onTriggerLoadMore();
    }
}

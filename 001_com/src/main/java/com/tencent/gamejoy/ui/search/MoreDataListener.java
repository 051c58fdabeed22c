/*
 * Turns a load-more request from the player list into a delayed page message for
 * SearchPageHandler, but only while search text is present.
 */
package com.tencent.gamejoy.ui.search;

import android.os.Message;
import android.widget.AbsListView;

import com.tencent.gamejoy.ui.global.widget.MoreListItem;

/** 查找玩家加载更多 */
class MoreDataListener implements MoreListItem.IMoreDataListener {
	
	final SearchActivity activity;
	MoreDataListener(SearchActivity activity){
		this.activity = activity;
	}
    @Override
    public void onLoadMoreData(AbsListView view, int pageNumber) {
        if (activity.searchText != null && activity.searchText.length() != 0) {
            activity.loading = true;
            // Page 1 is already shown with the first result, and pages past userPageSize do not
            // exist, so both are rejected.
            if (pageNumber <= 1 || pageNumber > activity.userPageSize) {
                return;
            }
            // Removing any queued 22223 first means rapid scrolling leaves only the latest page
            // request, which is sent one second later with the page number in arg1.
            activity.pageHandler.removeMessages(22223);
            Message msg = activity.pageHandler.obtainMessage();
            msg.what = 22223;
            msg.arg1 = pageNumber;
            activity.pageHandler.sendMessageDelayed(msg, 1000);
        }
    }

    @Override
    public void onScrollStateChange(AbsListView view, int scrollState) {}

}

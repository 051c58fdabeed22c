/*
 * Load-more callback for the own-picture list: when the footer asks for data and the activity
 * still reports more pages, it requests the page at the stored pageIndex. Scroll-state changes are
 * ignored.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.widget.AbsListView;

import com.tencent.gamejoy.ui.global.widget.MoreListItem;

class MyLocusPicScrollListener implements MoreListItem.IMoreDataListener {

    final MyLocusPicActivity activity;

    MyLocusPicScrollListener(MyLocusPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChange(AbsListView listView, int position) {

    }

    @Override
    public void onLoadMoreData(AbsListView listView, int position) {
        if (this.activity.hasMore) {
            MyLocusPicActivity.requestPictures(this.activity, this.activity.pageIndex);
        }
    }
}

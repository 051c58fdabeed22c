package com.tencent.gamejoy.ui.piclocus;

import android.widget.AbsListView;

import com.tencent.gamejoy.ui.global.widget.MoreListItem;

class MyLocusPicScrollListener implements MoreListItem.IMoreDataListener {

    final MyLocusPicActivity activity;

    MyLocusPicScrollListener(MyLocusPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListUpdate(AbsListView listView, int position) {

    }

    /**
     * Requests the next page at pageIndex, and only while the last response said more data remain.
     */
    @Override
    public void onLoadMore(AbsListView listView, int position) {
        if (this.activity.hasMore) {
            this.activity.loadPictures(this.activity.pageIndex);
        }
    }
}

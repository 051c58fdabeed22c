package com.tencent.gamejoy.ui.circle;

import android.widget.AbsListView;

import com.tencent.gamejoy.ui.global.widget.MoreListItem;

/**
 * The suggested friends come in one page, so reaching the end loads nothing more.
 */
class SuggestFriendsMoreDataListener implements MoreListItem.IMoreDataListener {
    final SuggestFriendsActivity activity;

    SuggestFriendsMoreDataListener(SuggestFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChange(AbsListView listView, int scrollState) {
    }

    @Override
    public void onLoadMoreData(AbsListView listView, int page) {
    }
}

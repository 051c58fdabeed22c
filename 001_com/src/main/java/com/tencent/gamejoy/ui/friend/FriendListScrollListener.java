/*
 * Copies each scroll-state change into the fragment's requestCount, where
 * AlphabetIndexChangeListener reads it to choose smooth scrolling or a jump; scroll positions
 * themselves are ignored.
 */
package com.tencent.gamejoy.ui.friend;

import android.widget.AbsListView;

class FriendListScrollListener implements AbsListView.OnScrollListener {
    final FriendListFragment fragment;

    FriendListScrollListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        fragment.requestCount = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}

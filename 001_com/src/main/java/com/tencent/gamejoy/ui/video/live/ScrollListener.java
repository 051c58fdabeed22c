package com.tencent.gamejoy.ui.video.live;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The chat list follows new messages only while the user has not scrolled away from the row
 * recorded at the last scroll-state change (lastPosition).
 */
class ScrollListener implements AbsListView.OnScrollListener {

    final ChatRoomFragment fragment;

    ScrollListener(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        fragment.lastPosition = view.getFirstVisiblePosition();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.lastPosition == view.getFirstVisiblePosition()) {
            fragment.listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        } else {
            fragment.listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        }
    }
}

package com.tencent.gamejoy.ui.channel.home;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows or hides the channel home title as the header scrolls: the top of the first visible row
 * is handed to updateTitleBarOnScroll.
 */
class ChannelOnScrollListener implements AbsListView.OnScrollListener {

    final ChannelHomeFragment fragment;

    ChannelOnScrollListener(ChannelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        if (first != null) {
            fragment.updateTitleBarOnScroll(first.getTop());
        }
    }
}

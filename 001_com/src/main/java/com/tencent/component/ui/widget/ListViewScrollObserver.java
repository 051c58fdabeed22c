package com.tencent.component.ui.widget;

import android.widget.AbsListView;

import com.tencent.gamejoy.global.utils.blur.GlassTitleBarHelper;

/**
 * Watches a NotifyingListView and has the glass title bar redrawn over the content while the list
 * scrolls.
 */
public class ListViewScrollObserver implements AbsListView.OnScrollListener {

    private GlassTitleBarHelper scrollListener;

    public ListViewScrollObserver(NotifyingListView listView) {
        listView.setScrollObserver(this);
    }

    public void setScrollListener(GlassTitleBarHelper listener) {
        scrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.update();
        }
    }
}

package com.tencent.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list view that tells a scroll observer of its scrolling besides the listener given by
 * setOnScrollListener, so that both hear every scroll.
 */
public class NotifyingListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener onScrollListener;

    private OnScrollListener scrollObserver;

    public NotifyingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setScrollObserver(OnScrollListener observer) {
        scrollObserver = observer;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollObserver != null) {
            scrollObserver.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (scrollObserver != null) {
            scrollObserver.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}

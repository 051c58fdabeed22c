package com.tencent.component.ui.widget.newpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The app's pull-to-refresh list: a ListView with the load-more footer and empty view of
 * GameJoyPullToRefreshBaseListView.
 */
public class PullToRefreshListView extends GameJoyPullToRefreshBaseListView<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ListView instantiateListView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    /**
     * Ends the refresh; a failure with a message shows it.
     */
    public void setRefreshComplete(boolean success, String errorMessage) {
        finishRefresh(success, errorMessage);
    }

    /**
     * Ends the load (or refresh) and says whether more can be loaded.
     */
    public void setLoadMoreComplete(boolean success, boolean hasMore) {
        finishRefreshWithLoadMore(success, hasMore, null);
    }

    public void setLoadMoreComplete(boolean success, boolean hasMore, String errorMessage) {
        finishRefreshWithLoadMore(success, hasMore, errorMessage);
    }
}

package com.tencent.component.ui.widget.newpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.phl.PinnedHeaderListView;

/**
 * The app's pull-to-refresh list of sections: a PinnedHeaderListView with the load-more footer and
 * empty view of GameJoyPullToRefreshBaseListView.
 */
public class PullToRefreshPinnedHeaderListView extends GameJoyPullToRefreshBaseListView<PinnedHeaderListView> {

    public PullToRefreshPinnedHeaderListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected PinnedHeaderListView instantiateListView(Context context, AttributeSet attrs) {
        return new PinnedHeaderListView(context, attrs);
    }

    /**
     * Ends the load (or refresh) and says whether more can be loaded.
     */
    public void setLoadMoreComplete(boolean success, boolean hasMore) {
        finishRefreshWithLoadMore(success, hasMore, null);
    }
}

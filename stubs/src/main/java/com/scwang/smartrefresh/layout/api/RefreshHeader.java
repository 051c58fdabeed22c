// Stand-in for SmartRefreshLayout: the header view shown above the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** The layout moved from oldState to newState. */
    void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** A refresh starts; the header is shown at its full height. */
    void a(RefreshLayout layout, int height, int maxDragHeight);

    /** The refresh finished; returns how long (ms) the header stays before it goes back. */
    int a(RefreshLayout layout, boolean success);
}

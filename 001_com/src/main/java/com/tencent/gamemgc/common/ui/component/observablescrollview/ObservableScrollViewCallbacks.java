/*
 * Callbacks reporting scroll position, finger down, and finger up or cancel with direction.
 */
package com.tencent.gamemgc.common.ui.component.observablescrollview;

public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
    void onDownMotionEvent();
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}

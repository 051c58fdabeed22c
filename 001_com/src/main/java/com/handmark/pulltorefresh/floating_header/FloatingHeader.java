package com.handmark.pulltorefresh.floating_header;

/**
 * wrapper for anything that can act as a floating header.
 * By implementing {@link FloatingHeader}, such header is allowed to be works with
 * {@link android.widget.ListView} in {@link com.handmark.pulltorefresh.library.PullToRefreshBase}
 */
public interface FloatingHeader {

    /**
     * get offset of the header, the valud could be negative.
     */
    int getOffset();

    /**
     * set offset of the header
     */
    void setOffset(int offset);

    /**
     * add listener for update event
     */
    void addHeightListener(OnHeaderHeightChangedListener listener);

    /**
     * get height of the header
     */
    int getHeight();

    /**
     * update listener to receive height changing event
     */
    interface OnHeaderHeightChangedListener {
        /**
         * Fires when the header's height changes; ViewFloatingHeader sends it only when a layout
         * pass yields a height different from the cached one.
         */
        void onHeightChanged();
    }
}

/*
 * Detects, on an AbsListView paired with a StickyLayout, a fling back toward the start of a long
 * list after the user had scrolled deep into it, and then schedules the header to reopen. A touch
 * scroll clears state and arms detection. onScroll records the first visible item once it passes
 * item 20 of more than 30. A fling that follows sets pendingOpen if that record exists and the
 * list is still past item 2. Once the list has moved more than 6 items above the recorded start,
 * onScroll posts a DelayedOpenRunnable on the main-thread handler after 40 ms. notifyOpen calls
 * the layout's smoothScrollToTop.
 */
package com.tencent.gamemgc.common.ui.component;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.AbsListView;

import com.tencent.gamemgc.framework.log.ALog;

public class StickyContentScrollListener implements AbsListView.OnScrollListener {

    static final String TAG = StickyContentScrollListener.class.getSimpleName();

    static final ALog.ALogger logger = new ALog.ALogger(TAG);

    boolean touchScrolling = false;

    private int startPosition;

    private int lastFirstVisible;

    private boolean scrollArmed = false;

    private boolean pendingOpen;

    private boolean openScheduled;

    private boolean positionRecorded = false;

    private StickyLayout stickyLayout;

    public StickyContentScrollListener(StickyLayout stickyLayout) {
        this.stickyLayout = stickyLayout;
    }

    final void notifyOpen() {
        logger.info("notifyOpen");
        if (stickyLayout != null) {
            stickyLayout.smoothScrollToTop();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.w(TAG, "onScrollStateChanged:" + scrollState);
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                touchScrolling = false;
                pendingOpen = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                openScheduled = false;
                positionRecorded = false;
                startPosition = 0;
                touchScrolling = true;
                scrollArmed = true;
                pendingOpen = false;
                break;
            case SCROLL_STATE_FLING:
                Log.i(TAG, "begin:" + startPosition + ", current" + lastFirstVisible);
                if (scrollArmed && startPosition > 0 && !openScheduled && lastFirstVisible > 2) {
                    pendingOpen = true;
                }
                touchScrolling = false;
                scrollArmed = false;
                positionRecorded = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
        if (totalItemCount > 30 && firstVisibleItem > 20 && scrollArmed && !positionRecorded) {
            startPosition = firstVisibleItem;
            positionRecorded = true;
        }
        // lastFirstVisible still holds the previous call's value here. For example, a start of 25
        // and a previous first item of 18 give 7 > 6, so one open is posted, and openScheduled
        // blocks repeats until the next touch scroll.
        if (pendingOpen && !openScheduled && startPosition - lastFirstVisible > 6) {
            handler.postDelayed(new DelayedOpenRunnable(this), 40);
            pendingOpen = false;
            openScheduled = true;
        }
        lastFirstVisible = firstVisibleItem;
    }

    private Handler handler = new Handler(Looper.getMainLooper());
}

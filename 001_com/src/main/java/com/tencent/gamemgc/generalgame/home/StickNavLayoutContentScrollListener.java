/*
 * Watches list scroll events to detect a drag that started deep in a long list followed by a fling
 * back toward the top. A touch scroll arms the listener and clears earlier state. While armed,
 * onScroll records the first visible position once the list holds over 30 items and that position
 * is past 20. A fling then marks an open as pending if a start was recorded, the current position
 * is above 2 and nothing has fired yet. onScroll posts a delayed NotifyOpenRunnable once the start
 * exceeds the current position by more than 6, and an idle state cancels the pending open.
 */
package com.tencent.gamemgc.generalgame.home;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.AbsListView;

import com.tencent.gamemgc.framework.log.ALog;

/**
 * 在长列表中拖动后向上快速滑动超过一定条目时, 延时通知展开.
 */
public class StickNavLayoutContentScrollListener implements
        AbsListView.OnScrollListener {

    static final String TAG = StickNavLayoutContentScrollListener.class
            .getSimpleName();
    static final ALog.ALogger logger = new ALog.ALogger(TAG);

    private NotifyStickNavOpen listener;

    private int currentPos;
    private int scrollStart;

    boolean touching = false;
    private boolean armed = false;

    private boolean positionRecorded = false;
    private boolean scrolling;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public StickNavLayoutContentScrollListener(NotifyStickNavOpen _listener) {
        listener = _listener;

    }

    /**
     * Set by a qualifying fling and consumed by onScroll. A new touch or the idle state clears it.
     */
    private boolean pendingOpen;

    final void notifyOpen() {
        logger.debug("notifyOpen");
        listener.onOpen();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.w(TAG, "onScrollStateChanged:" + scrollState);
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                scrolling = false;
                positionRecorded = false;
                scrollStart = 0;
                touching = true;
                armed = true;
                pendingOpen = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                Log.i(TAG, "begin:" + scrollStart + ", current" + currentPos);
                // Example: a drag recorded start 25 and the fling begins at currentPos 15. The
                // listener is armed, 25 > 0, nothing has fired yet and 15 > 2, so an open becomes
                // pending.
                if (armed && scrollStart > 0 && !scrolling && currentPos > 2) {
                    pendingOpen = true;
                }
                touching = false;
                armed = false;
                positionRecorded = false;
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                touching = false;
                pendingOpen = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        // The start is recorded once per touch, on the first callback that meets the thresholds.
        // positionRecorded resets on touch and on fling.
        if (totalItemCount > 30 && firstVisibleItem > 20 && armed) {
            if (!positionRecorded) {
                scrollStart = firstVisibleItem;
                positionRecorded = true;
            }
        }

        if (pendingOpen && !scrolling) {

            // Needs more than 6 rows of travel toward the top, e.g. start 25 and current 18 gives
            // 7. Setting scrolling then blocks repeat posts until the next touch.
            if ((scrollStart - currentPos) > 6) {
                handler.postDelayed(new NotifyOpenRunnable(this), 40);
                pendingOpen = false;
                scrolling = true;
            }

        }

        // Updated last, so the checks above compare against the previous callback's position.
        currentPos = firstVisibleItem;
    }
}

/*
 * Extends ListView with a fling the caller starts, driven by its own OverScroller. startFling
 * primes the scroller, and each computeScroll pass turns the scroller's change in position into a
 * smoothScrollBy call, then asks for another frame until the scroller is done. Separately,
 * overScrollBy reports at most one over-scroll per touch gesture to a listener while the first
 * item is showing, and onTouchEvent resets that latch on ACTION_UP.
 */
package com.tencent.gamemgc.common.ui.component.pulltorefresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.OverScroller;

import com.tencent.gamemgc.framework.log.ALog;

/**
 * 支持惯性滚动的listview
 * */
public class FlingListView extends ListView {
    static final ALog.ALogger logger = new ALog.ALogger(FlingListView.class.getSimpleName());

    private OverScroller scroller;
    /**
     * Scroller position at the previous frame, kept so that each computeScroll applies only the
     * distance moved since then.
     */
    private float lastScrollY;
    private OnListViewTopOverScrollListener overScrollListener;
    private boolean overScrollNotified = false;

    public FlingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        scroller = new OverScroller(getContext());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns false once the fling has finished or been aborted, which
        // ends the frame loop.
        if (scroller.computeScrollOffset()) {
            final int curY = scroller.getCurrY();
            // If the scroller moved from 120 to 150 since the last frame, the list is scrolled by
            // 30.
            final int deltaY = (int) (curY - lastScrollY);
            smoothScrollBy(deltaY, 0);

            lastScrollY = curY;
            // postInvalidateOnAnimation exists from API 16; older devices fall back to
            // postInvalidate, and either one leads back into computeScroll on the next frame.
            if (Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent)
    {
        // Reports only while item 0 is visible and the last item is not, which means the list is
        // longer than the screen and sits at its top; an empty adapter never reports.
        if (!overScrollNotified && getFirstVisiblePosition() == 0) {
            int count = getAdapter() != null ? getAdapter().getCount() : 0;
            if (count != 0
                    && getLastVisiblePosition() != count - 1) {
                logger.verbose("overScrollBy:" + deltaX
                        + ", " + deltaY
                        + ", " + scrollX
                        + ", " + scrollY
                        + ", " + scrollRangeX
                        + ", " + scrollRangeY
                        + ", " + maxOverScrollX
                        + ", " + maxOverScrollY
                        + ", " + isTouchEvent);
                if (overScrollListener != null) {
                    overScrollListener.onOverScrolled(deltaX,
                            deltaY,
                            scrollX,
                            scrollY,
                            scrollRangeX,
                            scrollRangeY,
                            maxOverScrollX,
                            maxOverScrollY,
                            isTouchEvent);
                }
                // Latched until the next ACTION_UP, so one gesture gives at most one callback.
                overScrollNotified = true;
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // also stop the current animation when the user
            // touches the screen.
            scroller.abortAnimation();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            logger.verbose("onTouchEvent:" + ev.getAction());
            // Lifting the finger starts a new gesture, so the next over-scroll may be reported
            // again.
            overScrollNotified = false;
        }

        return super.onTouchEvent(ev);
    }

    public void startFling(int velocityY) {
        // The velocity is cut by 500, and a negative result becomes 100: 1200 gives 700, 300 gives
        // 100, and exactly 500 stays 0.
        velocityY = velocityY - 500;
        if (velocityY < 0) {
            velocityY = 100;
        }
        // The first frame's change is measured from 0, while the scroller itself starts from
        // getScrollY().
        lastScrollY = 0;
        logger.e("flingListView:" + this.getScrollY());
        // The y range is 0 to Integer.MAX_VALUE and x is fixed at 0, so only a downward vertical
        // fling is produced.
        scroller.fling(0, this.getScrollY(), 0,
                velocityY,0,0,0, Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= 16) {
            postInvalidateOnAnimation();
        } else {
            postInvalidate();
        }
    }

    public void setOnListViewOverScrollByListener(OnListViewTopOverScrollListener listener) {
        overScrollListener = listener;
    }

    public interface OnListViewTopOverScrollListener {
        public void onOverScrolled(int deltaX,
                                   int deltaY,
                                   int scrollX,
                                   int scrollY,
                                   int scrollRangeX,
                                   int scrollRangeY,
                                   int maxOverScrollX,
                                   int maxOverScrollY,
                                   boolean isTouchEvent);
    }
}

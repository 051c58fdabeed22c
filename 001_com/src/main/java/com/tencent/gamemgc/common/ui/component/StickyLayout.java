/*
 * A vertical LinearLayout with a header child and a content child that scrolls itself between 0
 * and maxScrollLength, so the header collapses until only its reserved part is left.
 * onInterceptTouchEvent decides when to take a vertical drag from the children. onTouchEvent moves
 * the layout by the finger delta. When a drag runs into either end, it dispatches a synthetic
 * ACTION_DOWN so the children pick up the rest of the gesture. It keeps that event in
 * pendingDownEvent, and AnalogDownRunnable clears it 200 ms later; while it is set, an ACTION_UP
 * is intercepted. Flings run on an OverScroller that computeScroll steps. Velocity left over at
 * the collapsed edge goes once per gesture to OnFlingEdgeListener, and scroll progress is reported
 * to OnScrollListener as a fraction.
 */
package com.tencent.gamemgc.common.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.tencent.gamemgc.framework.log.ALog;

/**
 * Dependent on OverScroller
 */
public class StickyLayout extends LinearLayout {
    private static final String TAG = StickyLayout.class.getSimpleName();

    private static final ALog.ALogger LOGGER = new ALog.ALogger(TAG);

    private View stickyHeader;

    private View contentView;

    private OverScroller scroller;

    private VelocityTracker velocityTracker;

    private int touchSlop;

    private int maxFlingVelocity;

    private int minFlingVelocity;

    private int overflingDistance;

    private float downY;

    private float lastY;

    private float lastX;

    private int activePointerId;

    private boolean atBottom = false;

    private boolean dragging = false;

    /**
     * Guards dispatchTouchEvent's synthetic down to once per gesture; analogDownPosted does the
     * same for the one sent from onTouchEvent.
     */
    private boolean analogDownDispatched = false;

    private boolean analogDownPosted = false;

    /**
     * maxScrollLength is set in onLayout as header height minus headHeightReversed. Until the
     * first layout it is 0, so scrollTo pins y at 0.
     */
    private int maxScrollLength, headHeightReversed;

    private OnScrollListener scrollListener;

    private OnFlingEdgeListener flingEdgeListener;

    private OnContentReadyForScrollListener contentReadyListener;

    /**
     * Set once a fling has reached the edge and its remaining velocity has been
     * handed to the OnFlingEdgeListener; reset on ACTION_UP.
     */
    private boolean flingTransferred;

    private boolean analogEnabled = true;

    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean enabled = true;

    @SuppressLint("Recycle")
    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);

        scroller = new OverScroller(getContext());
        // Recycled in onDetachedFromWindow; ensureVelocityTracker obtains a new one if the view is
        // used again afterwards.
        velocityTracker = VelocityTracker.obtain();
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        overflingDistance = configuration.getScaledOverflingDistance();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any child count other than 2 fails inflation, because the header and the content are
        // taken by index.
        if (getChildCount() != 2) {
            throw new RuntimeException("StickyLayout must have 2 child view!");
        } else {
            stickyHeader = getChildAt(0);
            contentView = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LOGGER.info("onMeasure:" + getMeasuredHeight() + ", " + headHeightReversed);
        // The content is measured to the full height minus the reserved header part. With a height
        // of 1000, a reserve of 100 and a header of 300, the content gets 900 and maxScrollLength
        // is 200, so when fully collapsed 100 of header plus 900 of content fill the view.
        int globalWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int globalHeight = MeasureSpec
            .makeMeasureSpec(getMeasuredHeight() - headHeightReversed, MeasureSpec.EXACTLY);
        contentView.measure(globalWidth, globalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        maxScrollLength = stickyHeader.getHeight() - headHeightReversed;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * When false, intercept and touch handling fall back to LinearLayout's defaults, and
     * dispatchTouchEvent sends no synthetic down.
     */
    public void setIsEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to 0..maxScrollLength. The listener is notified even when y did not change. With
        // maxScrollLength 0, y is forced to 0 and the fraction is reported as 0.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollLength) {
            y = maxScrollLength;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        if (scrollListener != null) {
            // For example, y 50 with maxScrollLength 200 reports 0.25.
            float fraction = maxScrollLength > 0 ? (float) y / (float) maxScrollLength : 0f;
            scrollListener.onScrolled(StickyLayout.this, fraction, y);
        }
        // atBottom is read by the touch methods to decide whether a downward drag goes to the
        // content or expands the header.
        atBottom = getScrollY() == maxScrollLength;
    }

    public int getMaxScrollLength() {
        return maxScrollLength;
    }

    /**
     * Height of the header part that stays visible; it is subtracted from the
     * max scroll length and from the content view's height.
     * 
     * @param headHeightReversed
     */
    public void setHeadHeightReversedMaxScrollLength(int headHeightReversed) {
        // Only stored here, so it takes effect at the next measure and layout.
        this.headHeightReversed = headHeightReversed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs only while this layout is not dragging. When the header is fully collapsed, the
        // content is ready and the finger has moved down past the slop since the down, a synthetic
        // down goes through this same method before the real move reaches super.
        if (enabled && analogEnabled && !dragging) {
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = y;
                    analogDownDispatched = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dY = y - downY;
                    if (Math.abs(dY) > touchSlop && atBottom && isContentReady()) {
                        if (dY > 0) {
                            LOGGER.debug("intercept");
                            if (!analogDownDispatched) {
                                // synthetic down event, tagged with a custom source
                                MotionEvent analogDownEvent = MotionEvent.obtain(event);
                                analogDownEvent.setAction(MotionEvent.ACTION_DOWN);
                                analogDownEvent.setSource(10000);
                                // The nested call's ACTION_DOWN branch resets downY to the current
                                // y and clears analogDownDispatched. The flag is therefore set
                                // only after it returns, so that reset does not undo it.
                                dispatchTouchEvent(analogDownEvent);
                                LOGGER.debug("dispatch analog down event:" + analogDownEvent);
                                analogDownEvent.recycle();
                                analogDownDispatched = true;
                            }
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    MotionEvent pendingDownEvent;

    private boolean isHorizontal;

    private boolean isVertical;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onInterceptTouchEvent(event);
        }
        final int action = event.getActionMasked();
        float y = event.getY();
        float x = event.getX();
        ensureVelocityTracker();
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                LOGGER.debug("onIntercetTouchDown:" + event.getSource());
                isHorizontal = false;
                isVertical = false;
                lastY = y;
                lastX = x;
                activePointerId = event.getPointerId(0);
                ensureVelocityTracker();
                velocityTracker.addMovement(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // lastY is not updated on moves in this method, so dX and dY are the total
                // displacement since the down.
                float dY = y - lastY;
                float dX = x - lastX;
                LOGGER.debug("onIntercept:" + dX + ", " + dY);
                // A sideways move must pass twice the slop before the gesture counts as
                // horizontal. Once it does, isVertical is never set, so this layout does not take
                // the gesture.
                if (Math.abs(dX) > touchSlop * 2 && !isVertical) {
                    isHorizontal = true;
                }
                if (Math.abs(dY) > touchSlop) {
                    if (!isHorizontal) {
                        isVertical = true;
                    }
                    // Takes the drag when the header is partly scrolled in either direction, when
                    // it is not collapsed and the finger moves up, or when it is collapsed, the
                    // content is ready and the finger moves down. For example, at scrollY 0 with
                    // dY -20 and a slop of 8, the second clause holds and the drag is taken.
                    if (!atBottom && !isScrolledToTop() || (!atBottom && dY < 0)
                        || (atBottom && isContentReady() && dY > 0)) {
                        if (isVertical) {
                            dragging = true;
                            analogDownPosted = false;
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                LOGGER.debug("onIntercept:" + event.getAction() + ", "
                    + pendingDownEvent);
                final VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialVelocity = (int) velocityTracker.getYVelocity();
                LOGGER.debug("intercept actionUp:" + initialVelocity);
                // Within 200 ms of onTouchEvent's synthetic down, the up is intercepted, so the
                // child that got that down receives a cancel instead of the up.
                if (pendingDownEvent != null) {
                    pendingDownEvent = null;
                    return true;
                }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 平滑向上滚动，直到顶部
     */
    public void smoothScrollToTop() {
        if (!isAtTop()) {
            int dy = 0 - getScrollY();
            scroller.startScroll(0, getScrollY(), 0, dy, 500);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
        }
    }

    public boolean isAtTop() {
        return getScrollY() == 0;
    }

    public boolean isAtBottom() {
        return getScrollY() == maxScrollLength;
    }

    private boolean isContentReady() {
        // With no listener set, the content is treated as ready.
        return (contentReadyListener != null ? contentReadyListener.canScroll() : true);
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        ensureVelocityTracker();
        // A copy for the velocity tracker. It is added after the switch so the tracker sees every
        // event, and it is recycled before returning.
        MotionEvent vtev = MotionEvent.obtain(event);
        float y = vtev.getY();
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = y;
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                float dY = y - lastY;
                // Starts dragging here too when the intercept step did not, for example when no
                // child consumed the events and they arrived directly.
                if (!dragging && Math.abs(dY) > touchSlop) {
                    dragging = true;
                    analogDownPosted = false;
                }
                if (dragging) {
                    // A finger moving down 30 px gives scrollBy(0, -30), which expands the header;
                    // View.scrollBy routes through the clamping scrollTo above.
                    scrollBy(0, (int) -dY);
                    lastY = y;
                    // The drag has hit an end while still pushing outward: at the top with the
                    // finger moving down, or collapsed with the finger moving up. The gesture is
                    // handed to the children through a synthetic down, sent once per drag.
                    if ((!atBottom && isScrolledToTop() && dY > 0)
                        || (atBottom && dY < 0)) {
                        if (!analogEnabled) {
                            break;
                        }
                        if (!analogDownPosted) {
                            // dragging is cleared first, so the nested dispatch goes through the
                            // synthetic-down branch of dispatchTouchEvent and the intercept path
                            // as a new gesture.
                            dragging = false;
                            MotionEvent analogDownEvent = MotionEvent.obtain(event);
                            analogDownEvent.setAction(MotionEvent.ACTION_DOWN);
                            analogDownEvent.setSource(10000);
                            pendingDownEvent = analogDownEvent;
                            dispatchTouchEvent(analogDownEvent);
                            LOGGER.debug("onTouch analog down event:" + analogDownEvent);
                            analogDownEvent.recycle();
                            analogDownPosted = true;
                            handler.postDelayed(new AnalogDownRunnable(this), 200);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                flingTransferred = false;
                final VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Velocity is negated for the scroller: a finger moving up has negative y
                // velocity, which becomes a positive scroll that collapses the header.
                int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                LOGGER.debug("actionUp:" + initialVelocity + ", " + getScrollY());
                if ((Math.abs(initialVelocity) > minFlingVelocity)) {
                    fling(-initialVelocity);
                }
                activePointerId = -1;
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return true;
    }

    public void fling(int velocityY) {
        LOGGER.info("fling:" + velocityY);
        // The fling may run to twice maxScrollLength, but scrollTo clamps the offset. The part
        // past the end shows up in computeScroll as a gap between getCurrY and the scroll offset.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, 2 * maxScrollLength);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // scrollTo clamps first, so oldY is the clamped offset. With maxScrollLength 200 and
            // currY 230, oldY is 200 and deltaY is 30, which reaches overScrollBy and the
            // fling-edge hand-off.
            scrollTo(0, scroller.getCurrY());
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                final int range = maxScrollLength;
                final boolean canOverscroll = getOverScrollMode() == OVER_SCROLL_ALWAYS;
                overScrollBy(x - oldX, y - oldY, oldX, oldY, 0, range,
                    0, overflingDistance, false);
                onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
            }
            if (!awakenScrollBars()) {
                // Keep on drawing until the animation has finished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                } else {
                    postInvalidate();
                }
            }
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
        int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
        boolean isTouchEvent) {
        LOGGER.debug("overScrollBy:" + deltaX + ", " + deltaY + ",  " + scrollX + ", "
            + scrollY + ", " + scrollRangeX + ", " + scrollRangeY + ", " + maxOverScrollX + ", "
            + maxOverScrollY + ", " + isTouchEvent);
        LOGGER.info("overScrollBy hasTransferFling:" + flingTransferred);
        // deltaY is positive only when the scroller has run past maxScrollLength, because fling's
        // lower bound is 0. flingTransferred limits the hand-off to one per gesture until the next
        // ACTION_UP.
        if (!flingTransferred && deltaY > 0) {
            float velocity = scroller.getCurrVelocity();
            LOGGER.debug("overScrooBy fling:" + velocity);
            if (flingEdgeListener != null) {
                flingEdgeListener.onFlingEdge(StickyLayout.this, velocity);
            }
            flingTransferred = true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    private boolean isScrolledToTop() {
        return getScrollY() == 0;
    }

    public void setOnFlingEdgeListener(OnFlingEdgeListener l) {
        this.flingEdgeListener = l;
    }

    public void setOnScrollListener(OnScrollListener l) {
        this.scrollListener = l;
    }

    public void setOnContentReadyForScrollListener(OnContentReadyForScrollListener l) {
        this.contentReadyListener = l;
    }

    public static interface OnFlingEdgeListener {
        void onFlingEdge(StickyLayout layout, float velocity);
    }

    public static interface OnScrollListener {
        void onScrolled(StickyLayout layout, float fraction, int y);
    }

    public static interface OnContentReadyForScrollListener {
        boolean canScroll();
    }

    public static interface IStickyContent {
        void onAttach2(StickyLayout layout);

        void onOpen();

        void onProgress(float fraction);

        boolean clearChildFragmentManager();
    }

    /**
     * 模拟的down事件交出手势200ms后，不再拦截随后的up事件
     */
    private static class AnalogDownRunnable implements Runnable {
        private final StickyLayout layout;

        AnalogDownRunnable(StickyLayout layout) {
            this.layout = layout;
        }

        @Override
        public void run() {
            // Clears the reference that onInterceptTouchEvent checks on ACTION_UP, so ups after
            // this delay reach the child normally.
            layout.pendingDownEvent = null;
        }
    }
}

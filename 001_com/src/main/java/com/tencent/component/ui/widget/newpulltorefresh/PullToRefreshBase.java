package com.tencent.component.ui.widget.newpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A view whose refreshable content (a list, ...) can be pulled down to refresh, with a header
 * that shows the pull, and can load more at its end. The listeners hear each step: the pull
 * starts (onPullStart), moves (onStateChange), is released (onPullEvent), the refresh begins
 * (onRefreshPrepare) and completes (onPullProgress), and the header is back (onPullEnd); loading
 * more begins with onLoading and ends with onRefreshFinished.
 *
 * @param <T> type of the refreshable content
 */
public abstract class PullToRefreshBase<T extends View> extends ViewGroup {

    /** Mode bits: pulling down refreshes, reaching the end loads more. */
    public static final int MODE_DISABLED = 0;
    public static final int MODE_PULL_REFRESH = 1;
    public static final int MODE_LOAD_MORE = 2;
    public static final int MODE_BOTH = 3;

    /** Status of the pull, as passed to onStateChange. */
    public static final byte STATUS_INIT = 1;
    public static final byte STATUS_PREPARE = 2;
    public static final byte STATUS_LOADING = 3;
    public static final byte STATUS_COMPLETE = 4;

    /** Pull events, as passed to onPullEvent. */
    public static final byte PULL_EVENT_MOVE = 1;
    public static final byte PULL_EVENT_RELEASE = 2;

    private static final float RESISTANCE = 1.7f;

    private static final int SCROLL_DURATION = 300;

    protected T refreshableView;

    /** Listener of the view's own parts (the load-more footer of a list). */
    OnRefreshListener onRefreshListener;

    private OnRefreshListener refreshListener;

    private DefualtRefreshHeader header;

    private final RefreshBaseIndicator indicator = new RefreshBaseIndicator();

    private Scroller scroller;

    private int mode = MODE_BOTH;

    private byte status = STATUS_INIT;

    private boolean loadingMore;

    private boolean canLoadMore;

    private boolean autoLoadMore;

    private int autoLoadMoreCount;

    private float lastMotionY;

    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        header = new DefualtRefreshHeader(context);
        addView(header);
        refreshableView = (T) createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    /**
     * @param mode MODE_ bits: 1 pull to refresh, 2 load more, 3 both, 0 neither
     */
    /**
     * Applies the current mode again (shows or hides the load-more footer).
     */
    public void applyRefreshMode() {
        setMode(mode);
    }

    public void setMode(int mode) {
        this.mode = mode;
        if ((mode & MODE_LOAD_MORE) == 0) {
            hideLoadMoreFooter();
        } else {
            showLoadMoreFooter();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Loads more by itself once no more than count items are left below the visible ones.
     */
    public void setAutoLoadMore(boolean auto, int count) {
        autoLoadMore = auto;
        autoLoadMoreCount = count;
    }

    public boolean isRefreshing() {
        return status == STATUS_LOADING;
    }

    /**
     * Starts a refresh as if the header had been pulled and released, or completes the running
     * one.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status != STATUS_LOADING && (mode & MODE_PULL_REFRESH) != 0) {
                if (status == STATUS_INIT) {
                    status = STATUS_PREPARE;
                    dispatchPullStart();
                }
                startRefresh();
            }
        } else {
            refreshComplete(true, false);
        }
    }

    public void setRefreshComplete(boolean success) {
        refreshComplete(success, true);
    }

    /**
     * Ends the running refresh or load.
     *
     * @param hadRequestData whether the data was fetched anew (the header then notes the time)
     */
    public void refreshComplete(boolean success, boolean hadRequestData) {
        loadingMore = false;
        if (status == STATUS_LOADING) {
            status = STATUS_COMPLETE;
            boolean updated = success && hadRequestData;
            header.onPullProgress(this, updated);
            if (onRefreshListener != null) {
                onRefreshListener.onPullProgress(this, updated);
            }
            if (refreshListener != null) {
                refreshListener.onPullProgress(this, updated);
            }
            scrollToPos(0);
            if (indicator.isInStartPosition()) {
                status = STATUS_INIT;
                header.onPullEnd(this);
                if (refreshListener != null) {
                    refreshListener.onPullEnd(this);
                }
            }
        }
        refreshEmptyView();
    }

    /**
     * Tells the footer and listener whether the last load worked and more can be loaded.
     */
    public void updateLoadMoreState(boolean success, boolean hasMore) {
        canLoadMore = hasMore && (mode & MODE_LOAD_MORE) != 0;
        if (onRefreshListener != null) {
            onRefreshListener.onRefreshFinished(this, success, hasMore);
        }
        if (refreshListener != null) {
            refreshListener.onRefreshFinished(this, success, hasMore);
        }
        if (canLoadMore) {
            if (onRefreshListener != null) {
                onRefreshListener.onLoadMoreReady(this);
            }
            if (refreshListener != null) {
                refreshListener.onLoadMoreReady(this);
            }
        }
    }

    /**
     * Starts loading more, unless loading is off, running, or a refresh runs.
     */
    void startLoadMore() {
        if ((mode & MODE_LOAD_MORE) == 0 || loadingMore || status == STATUS_LOADING) {
            return;
        }
        loadingMore = true;
        if (onRefreshListener != null) {
            onRefreshListener.onLoading(this);
        }
        if (refreshListener != null) {
            refreshListener.onLoading(this);
        }
    }

    void checkAutoLoadMore(int lastVisible, int total) {
        if (autoLoadMore && canLoadMore && total > 0 && lastVisible >= total - autoLoadMoreCount) {
            startLoadMore();
        }
    }

    /**
     * Whether the end of the content shows.
     */
    protected boolean isLastItemVisible() {
        return !refreshableView.canScrollVertically(1);
    }

    /** The content's load-more footer is hidden; nothing by default. */
    public void hideLoadMoreFooter() {
    }

    /** The content's load-more footer is shown; nothing by default. */
    public void showLoadMoreFooter() {
    }

    /** Shows or hides the content's empty view after a load; nothing by default. */
    protected void refreshEmptyView() {
    }

    /** Hides the content's empty view while a refresh runs; nothing by default. */
    protected void hideEmptyView() {
    }

    /** Scrolls the content to the item at position; nothing by default. */
    public void scrollToPosition(int position) {
    }

    private void startRefresh() {
        status = STATUS_LOADING;
        scrollToPos(indicator.getOffsetToRefresh());
        hideEmptyView();
        header.onRefreshPrepare(this);
        if (onRefreshListener != null) {
            onRefreshListener.onRefreshPrepare(this);
        }
        if (refreshListener != null) {
            refreshListener.onRefreshPrepare(this);
        }
    }

    private void dispatchPullStart() {
        header.onPullStart(this);
        if (refreshListener != null) {
            refreshListener.onPullStart(this);
        }
    }

    private void dispatchPullEvent(byte event) {
        header.onPullEvent(event, indicator);
        if (refreshListener != null) {
            refreshListener.onPullEvent(event, indicator);
        }
    }

    /**
     * Moves header and content to posY (0 hides the header).
     */
    private void movePos(int posY, boolean underTouch) {
        posY = Math.max(0, posY);
        int change = posY - indicator.getCurrentPosY();
        if (change == 0) {
            return;
        }
        if (indicator.isInStartPosition() && status == STATUS_INIT) {
            status = STATUS_PREPARE;
            dispatchPullStart();
        }
        indicator.setCurrentPos(posY);
        header.offsetTopAndBottom(change);
        refreshableView.offsetTopAndBottom(change);
        invalidate();
        header.onStateChange(this, underTouch, status, indicator);
        if (refreshListener != null) {
            refreshListener.onStateChange(this, underTouch, status, indicator);
        }
        if (indicator.isInStartPosition() && status != STATUS_LOADING) {
            status = STATUS_INIT;
            header.onPullEnd(this);
            if (refreshListener != null) {
                refreshListener.onPullEnd(this);
            }
        }
    }

    private void scrollToPos(int posY) {
        scroller.forceFinished(true);
        int from = indicator.getCurrentPosY();
        if (from == posY) {
            return;
        }
        scroller.startScroll(0, from, 0, posY - from, SCROLL_DURATION);
        post(new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    movePos(scroller.getCurrY(), false);
                    post(this);
                } else {
                    movePos(scroller.getFinalY(), false);
                }
            }
        });
    }

    private void onRelease() {
        dispatchPullEvent(PULL_EVENT_RELEASE);
        if (status == STATUS_PREPARE && indicator.isOverOffsetToRefresh()) {
            startRefresh();
        } else {
            scrollToPos(status == STATUS_LOADING ? indicator.getOffsetToRefresh() : 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || (mode & MODE_PULL_REFRESH) == 0 || refreshableView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = ev.getY();
                pulling = false;
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastMotionY;
                lastMotionY = ev.getY();
                boolean atTop = !refreshableView.canScrollVertically(-1);
                if (status != STATUS_LOADING && ((dy > 0 && atTop) || (dy < 0 && indicator.getCurrentPosY() > 0))) {
                    if (!pulling) {
                        pulling = true;
                        // The content stops following this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    movePos(indicator.getCurrentPosY() + (int) (dy / RESISTANCE), true);
                    dispatchPullEvent(PULL_EVENT_MOVE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        indicator.setOffsetToRefresh(header.getMeasuredHeight());
        measureChild(refreshableView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? refreshableView.getMeasuredHeight() : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pos = indicator.getCurrentPosY();
        header.layout(0, pos - header.getMeasuredHeight(), r - l, pos);
        refreshableView.layout(0, pos, r - l, pos + refreshableView.getMeasuredHeight());
    }
}

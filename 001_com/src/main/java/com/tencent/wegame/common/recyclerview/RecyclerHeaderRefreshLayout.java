package com.tencent.wegame.common.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dinuscxj.refresh.IRefreshStatus;

/**
 * Pull-to-refresh around one content view (the child that is not the refresh view). The refresh
 * view sits above the content and shows as the content is pulled down; pulled past its height and
 * released, the layout refreshes until setRefreshing(false). A refresh view given through
 * setHeaderRefreshView keeps its header part (IHeaderRefresh.getHeaderView) shown above the
 * content at rest; resetViewMeasure lays it out again after that part changes height.
 */
public class RecyclerHeaderRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;

    private View refreshView;
    private IRefreshStatus refreshStatus;
    private IHeaderRefresh headerRefresh;
    private OnRefreshListener onRefreshListener;
    private ValueAnimator animator;

    private final int touchSlop;
    private int offset;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private boolean overRefreshHeight;

    public RecyclerHeaderRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerHeaderRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        refreshStatus = view instanceof IRefreshStatus ? (IRefreshStatus) view : null;
        headerRefresh = null;
        addView(view, params);
    }

    public void setHeaderRefreshView(View view, ViewGroup.LayoutParams params) {
        setRefreshView(view, params);
        headerRefresh = view instanceof IHeaderRefresh ? (IHeaderRefresh) view : null;
    }

    public void resetViewMeasure() {
        requestLayout();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!this.refreshing) {
                startRefreshing(false);
            }
        } else if (this.refreshing) {
            this.refreshing = false;
            if (refreshStatus != null) {
                refreshStatus.refreshComplete();
            }
            animateOffsetTo(0);
        }
    }

    private void startRefreshing(boolean notify) {
        refreshing = true;
        animateOffsetTo(getRefreshHeight());
        if (refreshStatus != null) {
            refreshStatus.refreshing();
        }
        if (notify && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) {
                return child;
            }
        }
        return null;
    }

    private int getHeaderHeight() {
        if (headerRefresh == null || headerRefresh.getHeaderView() == null) {
            return 0;
        }
        View header = headerRefresh.getHeaderView();
        return header.getVisibility() == GONE ? 0 : header.getMeasuredHeight();
    }

    private int getRefreshHeight() {
        return refreshView == null ? 0 : refreshView.getMeasuredHeight() - getHeaderHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (refreshView != null) {
            ViewGroup.LayoutParams lp = refreshView.getLayoutParams();
            int heightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            refreshView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
        View target = getTarget();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getHeaderHeight()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + getHeaderHeight() + offset;
        View target = getTarget();
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (refreshView != null) {
            refreshView.layout(left, top - refreshView.getMeasuredHeight(),
                    left + refreshView.getMeasuredWidth(), top);
        }
    }

    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int refreshHeight = getRefreshHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset((int) Math.max(0, (ev.getY() - downY - touchSlop) * DRAG_RATE));
                if (refreshStatus != null) {
                    refreshStatus.pullProgress(offset, refreshHeight > 0 ? (float) offset / refreshHeight : 0);
                    boolean over = refreshHeight > 0 && offset >= refreshHeight;
                    if (over != overRefreshHeight) {
                        overRefreshHeight = over;
                        if (over) {
                            refreshStatus.releaseToRefresh();
                        } else {
                            refreshStatus.pullToRefresh();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                overRefreshHeight = false;
                if (refreshHeight > 0 && offset >= refreshHeight) {
                    startRefreshing(true);
                } else {
                    animateOffsetTo(0);
                }
                return true;
        }
        return true;
    }

    private void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    private void animateOffsetTo(final int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                if (to == 0 && offset == 0 && !refreshing && refreshStatus != null) {
                    refreshStatus.reset();
                }
            }
        });
        animator.start();
    }
}

package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

/**
 * 下拉（上拉）刷新的基类：纵向排列头部、可刷新的内容视图和尾部。头部、尾部靠负的内边距藏在外面，
 * 拉动时滚动本视图把它们露出来；拉过头部高度后松开即开始刷新，由 OnRefreshListener 通知。
 * 刷新完成后调用 setRefreshComplete 收起头部。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 拉动距离与手指移动距离之比的倒数 */
    static final float FRICTION = 2.0f;

    static final int SMOOTH_SCROLL_DURATION_MS = 250;

    /** state：拉动中 */
    static final int PULL_TO_REFRESH = 0;
    /** state：松开即刷新 */
    static final int RELEASE_TO_REFRESH = 1;
    /** state：刷新中 */
    static final int REFRESHING = 2;

    /**
     * 可刷新的方向
     */
    public enum Mode {
        PULL_DOWN_TO_REFRESH,
        PULL_UP_TO_REFRESH,
        BOTH,
        DISABLED;

        public boolean canPullDown() {
            return this == PULL_DOWN_TO_REFRESH || this == BOTH;
        }

        public boolean canPullUp() {
            return this == PULL_UP_TO_REFRESH || this == BOTH;
        }
    }

    /**
     * 头部的两行文字：MAIN 为状态文字，SUB 为副文字（上次刷新时间）
     */
    public enum TextType {
        MAIN,
        SUB
    }

    /**
     * 刷新监听
     */
    public interface OnRefreshListener<V extends View> {

        void onRefresh(PullToRefreshBase<V> refreshView);

        void onRefreshComplete(PullToRefreshBase<V> refreshView);
    }

    /**
     * 区分方向的刷新监听
     */
    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);

        void onRefreshComplete(PullToRefreshBase<V> refreshView);
    }

    /**
     * 拉动距离的上限，height 不大于 0 时不限
     */
    public static class PullLimit {
        public int height;
    }

    protected T refreshableView;
    /** 同 refreshableView */
    protected T contentView;

    protected LoadingLayout headerLayout;
    protected LoadingLayout footerLayout;
    protected int headerHeight;

    protected int state = PULL_TO_REFRESH;
    protected Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private Mode currentMode;

    protected int touchSlop;
    protected float initialMotionY;
    protected float lastMotionX;
    protected float lastMotionY;
    protected boolean isBeingDragged = false;

    protected boolean filterTouchEvents = true;
    protected boolean disableScrollingWhileRefreshing = true;
    protected boolean showViewWhileRefreshing = true;
    private boolean showViewWhilePull = false;
    private boolean pullToRefreshEnabled = true;

    protected OnRefreshListener onRefreshListener;
    protected OnRefreshListener2 onRefreshListener2;

    protected final PullLimit pullLimit = new PullLimit();

    protected int originalPaddingLeft;
    protected int originalPaddingTop;
    protected int originalPaddingRight;
    protected int originalPaddingBottom;

    private SmoothScrollRunnable currentSmoothScrollRunnable;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        refreshableView = createRefreshableView(context, attrs);
        contentView = refreshableView;
        addViewInternal(refreshableView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        headerLayout = new LoadingLayout(context, Mode.PULL_DOWN_TO_REFRESH);
        footerLayout = new LoadingLayout(context, Mode.PULL_UP_TO_REFRESH);

        originalPaddingLeft = getPaddingLeft();
        originalPaddingTop = getPaddingTop();
        originalPaddingRight = getPaddingRight();
        originalPaddingBottom = getPaddingBottom();

        updateUIForMode();
    }

    /** 创建可刷新的内容视图 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容已在顶端，可以下拉 */
    protected abstract boolean isReadyForPullDown();

    /** 内容已在底端，可以上拉 */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    protected final LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    protected final LoadingLayout getFooterLayout() {
        return footerLayout;
    }

    // ---------------------------------------------------------------- 设置

    public void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public Mode getMode() {
        return mode;
    }

    public Mode getCurrentMode() {
        return currentMode;
    }

    protected void setCurrentMode(Mode mode) {
        currentMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        onRefreshListener2 = listener;
    }

    public boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    public void setDisableScrollingWhileRefreshing(boolean disable) {
        disableScrollingWhileRefreshing = disable;
    }

    public void setFilterTouchEvents(boolean filter) {
        filterTouchEvents = filter;
    }

    public void setShowViewWhileRefreshing(boolean show) {
        showViewWhileRefreshing = show;
    }

    public boolean getShowViewWhileRefreshing() {
        return showViewWhileRefreshing;
    }

    /** 拉动时是否显示副文字（上次刷新时间） */
    public void setShowViewWhilePull(boolean show) {
        showViewWhilePull = show;
    }

    public boolean getShowViewWhilePull() {
        return showViewWhilePull;
    }

    public void setPullAnimationEnabled(boolean enabled) {
        headerLayout.setPullAnimationEnabled(enabled);
        footerLayout.setPullAnimationEnabled(enabled);
    }

    public void setPullLabel(String label) {
        setPullLabel(label, Mode.BOTH);
    }

    public void setPullLabel(String label, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setPullLabel(label);
        }
        if (mode.canPullUp()) {
            footerLayout.setPullLabel(label);
        }
    }

    public void setReleaseLabel(String label) {
        setReleaseLabel(label, Mode.BOTH);
    }

    public void setReleaseLabel(String label, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setReleaseLabel(label);
        }
        if (mode.canPullUp()) {
            footerLayout.setReleaseLabel(label);
        }
    }

    public void setRefreshingLabel(String label) {
        setRefreshingLabel(label, Mode.BOTH);
    }

    public void setRefreshingLabel(String label, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setRefreshingLabel(label);
        }
        if (mode.canPullUp()) {
            footerLayout.setRefreshingLabel(label);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        if (showViewWhilePull) {
            headerLayout.setLastUpdatedLabel(label);
        }
    }

    public void setPullDrawable(Drawable drawable, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setPullDrawable(drawable);
        }
        if (mode.canPullUp()) {
            footerLayout.setPullDrawable(drawable);
        }
    }

    public void setReleaseDrawable(Drawable drawable, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setReleaseDrawable(drawable);
        }
        if (mode.canPullUp()) {
            footerLayout.setReleaseDrawable(drawable);
        }
    }

    public void setLoadingDrawable(Drawable drawable, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setLoadingDrawable(drawable);
        }
        if (mode.canPullUp()) {
            footerLayout.setLoadingDrawable(drawable);
        }
    }

    public void setRefreshingDrawable(Drawable drawable, Mode mode) {
        setLoadingDrawable(drawable, mode);
    }

    public void setTextSize(float size, TextType type) {
        headerLayout.setTextSize(size, type);
        footerLayout.setTextSize(size, type);
    }

    public void setTextColor(ColorStateList color, TextType type) {
        headerLayout.setTextColor(color, type);
        footerLayout.setTextColor(color, type);
    }

    public void setLabelTextSize(float size, TextType type) {
        setTextSize(size, type);
    }

    public void setLabelTextColor(ColorStateList color, TextType type) {
        setTextColor(color, type);
    }

    // ---------------------------------------------------------------- 刷新

    public final boolean isRefreshing() {
        return state == REFRESHING;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** 开始刷新并通知监听（调用方靠它拉取数据），doScroll 为是否滚到刷新位置 */
    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setRefreshingInternal(doScroll);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            } else if (onRefreshListener2 != null && currentMode == Mode.PULL_DOWN_TO_REFRESH) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else if (onRefreshListener2 != null && currentMode == Mode.PULL_UP_TO_REFRESH) {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** 刷新完成：收起头部（尾部），通知监听 */
    public void setRefreshComplete(boolean success) {
        if (state != PULL_TO_REFRESH) {
            resetHeader();
        }
        onRefreshComplete(success);
        if (onRefreshListener != null) {
            onRefreshListener.onRefreshComplete(this);
        }
        if (onRefreshListener2 != null) {
            onRefreshListener2.onRefreshComplete(this);
        }
    }

    public final void onRefreshComplete() {
        setRefreshComplete(true);
    }

    /** 刷新完成时调用 */
    protected void onRefreshComplete(boolean success) {
    }

    /** 开始拉动时调用 */
    protected void onRefreshStart() {
    }

    /** 刷新结束、头部收起后调用 */
    protected void onRefreshEnd() {
    }

    /** 进入刷新状态时调用 */
    protected void onRefreshStateChanged(boolean doScroll) {
    }

    /** 进入刷新状态时调用 */
    protected void onRefreshing(boolean doScroll) {
    }

    /** 进入刷新状态、头部已就位后调用 */
    protected void onRefreshingSet() {
    }

    /** 头部复位时滚回原位 */
    protected void onReset() {
        smoothScrollTo(getResetScrollY());
    }

    protected void setRefreshingInternal(boolean doScroll) {
        state = REFRESHING;
        if (mode.canPullDown()) {
            headerLayout.refreshing();
        }
        if (mode.canPullUp()) {
            footerLayout.refreshing();
        }
        if (doScroll) {
            if (showViewWhileRefreshing) {
                smoothScrollTo(currentMode == Mode.PULL_DOWN_TO_REFRESH ? -headerHeight : headerHeight);
            } else {
                smoothScrollTo(0);
            }
        }
        onRefreshing(doScroll);
        onRefreshStateChanged(doScroll);
        onRefreshingSet();
    }

    protected void resetHeader() {
        state = PULL_TO_REFRESH;
        isBeingDragged = false;
        if (mode.canPullDown()) {
            headerLayout.reset();
        }
        if (mode.canPullUp()) {
            footerLayout.reset();
        }
        onReset();
        onRefreshEnd();
    }

    /** 松开后回到的位置 */
    protected int getResetScrollY() {
        return 0;
    }

    /** 空闲时头部上方留出的高度 */
    protected int getHeadSpaceHeight() {
        return 0;
    }

    protected int clampPull(int limit, int value) {
        return Math.max(limit, value);
    }

    // ---------------------------------------------------------------- 拉动

    protected boolean isReadyForPull() {
        switch (mode) {
            case PULL_DOWN_TO_REFRESH:
                return isReadyForPullDown();
            case PULL_UP_TO_REFRESH:
                return isReadyForPullUp();
            case BOTH:
                return isReadyForPullUp() || isReadyForPullDown();
            default:
                return false;
        }
    }

    protected void onPullDownStarted() {
        onRefreshStart();
    }

    protected void onPullUpStarted() {
        onRefreshStart();
    }

    protected void onPullToRefresh() {
        switch (currentMode) {
            case PULL_DOWN_TO_REFRESH:
                headerLayout.pullToRefresh();
                break;
            case PULL_UP_TO_REFRESH:
                footerLayout.pullToRefresh();
                break;
            default:
                break;
        }
    }

    protected void onReleaseToRefresh() {
        switch (currentMode) {
            case PULL_DOWN_TO_REFRESH:
                headerLayout.releaseToRefresh();
                break;
            case PULL_UP_TO_REFRESH:
                footerLayout.releaseToRefresh();
                break;
            default:
                break;
        }
    }

    /** 拉动中，scale 为拉动距离与头部高度之比 */
    protected void onPullProgress(float scale) {
    }

    /** 手指松开时调用 */
    protected void onPullReleased() {
    }

    /**
     * 按手指的移动滚动本视图，越过头部高度时切换拉动/松开状态
     *
     * @return 是否滚动了
     */
    protected boolean pullEvent() {
        final int oldHeight = getScrollY();
        int newHeight;
        if (currentMode == Mode.PULL_UP_TO_REFRESH) {
            newHeight = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
        } else {
            newHeight = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
            if (pullLimit.height > 0) {
                newHeight = clampPull(-clampPull(pullLimit.height, headerHeight + 1), newHeight);
            }
        }
        setHeaderScroll(newHeight);

        if (newHeight != 0) {
            float scale = Math.abs(newHeight) / (float) Math.max(headerHeight, 1);
            (currentMode == Mode.PULL_UP_TO_REFRESH ? footerLayout : headerLayout).onPull(scale);
            if (state == PULL_TO_REFRESH && headerHeight < Math.abs(newHeight)) {
                state = RELEASE_TO_REFRESH;
                onReleaseToRefresh();
                return true;
            } else if (state == RELEASE_TO_REFRESH && headerHeight >= Math.abs(newHeight)) {
                state = PULL_TO_REFRESH;
                onPullToRefresh();
                return true;
            } else {
                onPullProgress(scale);
            }
        }
        return oldHeight != newHeight;
    }

    protected final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!pullToRefreshEnabled) {
            return false;
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (disableScrollingWhileRefreshing && isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    final float y = event.getY();
                    final float dy = y - lastMotionY;
                    final float absDiff = Math.abs(dy);
                    final float absDiffX = Math.abs(event.getX() - lastMotionX);
                    if (absDiff > touchSlop && (!filterTouchEvents || absDiff > absDiffX)) {
                        if (mode.canPullDown() && dy >= 1f && isReadyForPullDown()) {
                            lastMotionY = y;
                            isBeingDragged = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_DOWN_TO_REFRESH;
                            }
                            onPullDownStarted();
                        } else if (mode.canPullUp() && dy <= -1f && isReadyForPullUp()) {
                            lastMotionY = y;
                            isBeingDragged = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_UP_TO_REFRESH;
                            }
                            onPullUpStarted();
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = event.getX();
                    isBeingDragged = false;
                }
                break;
            }
            default:
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullToRefreshEnabled) {
            return false;
        }
        if (disableScrollingWhileRefreshing && isRefreshing()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    onPullReleased();
                    if (state == RELEASE_TO_REFRESH) {
                        if (onRefreshListener != null) {
                            setRefreshingInternal(true);
                            onRefreshListener.onRefresh(this);
                            return true;
                        } else if (onRefreshListener2 != null) {
                            setRefreshingInternal(true);
                            if (currentMode == Mode.PULL_DOWN_TO_REFRESH) {
                                onRefreshListener2.onPullDownToRefresh(this);
                            } else if (currentMode == Mode.PULL_UP_TO_REFRESH) {
                                onRefreshListener2.onPullUpToRefresh(this);
                            }
                            return true;
                        }
                        resetHeader();
                        return true;
                    }
                    smoothScrollTo(getResetScrollY());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    // ---------------------------------------------------------------- 布局

    /** 按 mode 加入或移除头部、尾部 */
    protected void updateUIForMode() {
        if (this == headerLayout.getParent()) {
            removeView(headerLayout);
        }
        if (mode.canPullDown()) {
            addViewInternal(headerLayout, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (this == footerLayout.getParent()) {
            removeView(footerLayout);
        }
        if (mode.canPullUp()) {
            addViewInternal(footerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        updateHeaderPadding();
        currentMode = mode != Mode.BOTH ? mode : Mode.PULL_DOWN_TO_REFRESH;
    }

    /** 用负的内边距把头部、尾部藏到视图之外 */
    protected void updateHeaderPadding() {
        if (mode.canPullDown()) {
            measureView(headerLayout);
            headerHeight = headerLayout.getMeasuredHeight();
        } else if (mode.canPullUp()) {
            measureView(footerLayout);
            headerHeight = footerLayout.getMeasuredHeight();
        } else {
            headerHeight = 0;
        }
        int top = mode.canPullDown() ? originalPaddingTop - headerHeight : originalPaddingTop;
        int bottom = mode.canPullUp() ? originalPaddingBottom - headerHeight : originalPaddingBottom;
        setPadding(originalPaddingLeft, top, originalPaddingRight, bottom);
    }

    protected final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    protected final void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int childHeightSpec = p.height > 0
                ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(childWidthSpec, childHeightSpec);
    }

    /** 立即滚到 y */
    protected final void resetScrollTo(int y) {
        if (currentSmoothScrollRunnable != null) {
            currentSmoothScrollRunnable.stop();
            currentSmoothScrollRunnable = null;
        }
        scrollTo(0, y);
    }

    /** 平滑地滚到 y */
    protected final void smoothScrollTo(int y) {
        if (currentSmoothScrollRunnable != null) {
            currentSmoothScrollRunnable.stop();
        }
        if (getScrollY() != y) {
            currentSmoothScrollRunnable = new SmoothScrollRunnable(getScrollY(), y);
            post(currentSmoothScrollRunnable);
        }
    }

    /**
     * 在 SMOOTH_SCROLL_DURATION_MS 内从 from 滚到 to，每帧走一步
     */
    final class SmoothScrollRunnable implements Runnable {

        private final Interpolator interpolator = new DecelerateInterpolator();
        private final int from;
        private final int to;
        private long startTime = -1;
        private boolean running = true;

        SmoothScrollRunnable(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public void run() {
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            float progress = Math.min(1f, elapsed / (float) SMOOTH_SCROLL_DURATION_MS);
            int y = from + Math.round((to - from) * interpolator.getInterpolation(progress));
            setHeaderScroll(y);
            if (running && y != to) {
                postOnAnimation(this);
            }
        }

        void stop() {
            running = false;
            removeCallbacks(this);
        }
    }
}

/*
 * RecyclerView that treats item 0 as a header that can be hidden. The list can start scrolled so
 * the header sits just off screen, and after a release or a fling it snaps the header fully shown
 * or fully hidden. init picks the header and whether it starts hidden; onMeasure re-applies the
 * hidden start until the first ACTION_DOWN sets mInitHide. After that, releases in onTouchEvent
 * and settling scrolls in the listener do the snapping, using a third of the header height as the
 * threshold. ensureHeaderView runs before header fields are read, and the layout manager must be a
 * LinearLayoutManager.
 */
package com.tencent.wegame.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * 是否初始状态具有HideHeader效果
 */
public class HeaderRecyclerView extends RecyclerView {

    public static final String TAG = "HideFirstRecyclerView";

    /**
     * False until the first touch; while false, every measure pass re-hides the header and the
     * scroll listener does nothing.
     */
    private boolean mInitHide = false;
    private DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator(2);
    private LinearLayoutManager mLayoutManager;
    // 最外层，完整View
    private ViewGroup mHeaderLayout;
    // 子View, 由布局文件定下
    private View mHeaderView;
    /**
     * Index of the header child inside item 0's ViewGroup; -1 makes the whole of item 0 the
     * header.
     */
    private int mHideId = -1;
    private boolean mHideStatus = false;
    private int mScrollState;

    public HeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public HeaderRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRecyclerView(Context context) {
        this(context, null, 0);
    }

    public void init(int hideId, boolean defHideEnable) {
        mHideId = hideId;
        this.mHideStatus = defHideEnable;
    }

    private void initView(Context context) {
        addOnScrollListener(mScrollListener);
    }

    private OnScrollListener mScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Kept so onScrolled can tell a settling fling from a drag.
            mScrollState = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            View firstView = recyclerView.getChildAt(0);
            ensureHeaderView();
            if(mInitHide && mHeaderLayout == firstView
                    && isViewReady()) {
                int offset = mHeaderLayout.getTop();
                int height = mHeaderView.getHeight();
                // Fires only while a fling settles toward the top with more than a third of the
                // header hidden, and hides the header fully instead of revealing it.
                if((Math.abs(offset) >= getTopHeight(height)) && dy < 0 && mScrollState == RecyclerView.SCROLL_STATE_SETTLING
                        && isLocateOnHeader()) {
                    resetHeaderHide();
                }
            }
        }
    };

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if(!mInitHide) {
            initHideStatus();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitHide = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(isLocateOnHeader()) {
                    resetHeader();
                    logNow("1111");
                    // Consumes the release, so super never handles this up or cancel and the snap
                    // scroll stays in charge.
                    return true;
                }
                break;
        }
        logNow("2222");
        return super.onTouchEvent(e);
    }

    private void initHideStatus() {
        ensureHeaderView();
        if(isViewReady() && mHideStatus) {
            if(mHeaderView != null) {
                int height = mHeaderView.getMeasuredHeight();
                if(height > 0) {
                    // Offset -height puts item 0's top exactly one header height above the list,
                    // hiding the header. Measured height is used because this runs during
                    // onMeasure.
                    mLayoutManager.scrollToPositionWithOffset(0, -height);
                }
            }

        }
    }

    /**
     * 自适应调整
     */
    private void resetHeader() {
        ensureHeaderView();
        if(isViewReady()) {
            int height = mHeaderView.getHeight();
            if(height > 0) {
                smoothScrollBy(0, computeScrollOffset(height, mHeaderLayout.getTop()), mDecelerateInterpolator);
            }
        }
    }

    private void resetHeaderHide() {
        ensureHeaderView();
        if(isViewReady()) {
            int height = mHeaderView.getHeight();
            int offset = mHeaderLayout.getTop();
            // Scrolls by the part still visible: height 90 and top -50 give 40, which pushes the
            // header fully off screen.
            int scrollOffset = height - Math.abs(offset);
            logNow("height = " + height + ", offset = " + offset + ", scrollOffset = " + scrollOffset);
            smoothScrollBy(0, scrollOffset, mDecelerateInterpolator);
        }
    }

    /**
     * 是否首View占据区域
     */
    private boolean isLocateOnHeader() {
        if(mLayoutManager.findFirstVisibleItemPosition() == 0) {
            ensureHeaderView();
            if (isViewReady()) {
                int offset = mHeaderLayout.getTop();
                int height = mHeaderView.getHeight();
                // True only for a partly hidden header; a top of 0 or a header scrolled fully off
                // both give false.
                if(offset < 0 && Math.abs(offset) < height) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With height 90 the threshold is 30. Top -40 returns 50 to finish hiding the header; top -20
     * returns -20 to scroll back and show it fully.
     */
    private int computeScrollOffset(int height, int offset) {
        if((Math.abs(offset) > getTopHeight(height))) {
            offset = height-Math.abs(offset);
        }
        return offset;
    }

    /**
     * The layout manager must be a LinearLayoutManager and item 0's view a ViewGroup. Lookups
     * repeat until mHeaderView is found and whenever item 0's view changes.
     */
    private void ensureHeaderView() {
        if(mLayoutManager == null) {
            mLayoutManager = ((LinearLayoutManager)getLayoutManager());
        }

        if(mHeaderView == null || mHeaderLayout != mLayoutManager.findViewByPosition(0)) {
            mHeaderLayout = (ViewGroup) mLayoutManager.findViewByPosition(0);
            // Cleared first, so isViewReady fails when item 0 is not laid out or the child index
            // is out of range.
            mHeaderView = null;

            if(mHeaderLayout != null) {
                if(mHideId >= 0) {
                    mHeaderView = mHeaderLayout.getChildAt(mHideId);
                } else {
                    mHeaderView = mHeaderLayout;
                }
            }
        }
    }

    /**
     * 当前是否具备状态调整
     * @return true : 可以进行 header的调整
     */
    private boolean isViewReady() {
        return mHeaderLayout != null && mHeaderView != null;
    }

    private void logNow(String msg) {
        Log.e(TAG, msg);
    }

    //  刷新隐藏的最高部分, 1/3即可出现隐藏效果
    private int getTopHeight(int height) {
        // Integer division rounds down: 100 gives 33.
        return (height * 1)/3;
    }
}

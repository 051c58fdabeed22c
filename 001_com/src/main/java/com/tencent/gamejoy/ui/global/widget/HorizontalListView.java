/*
 * Shows adapter items in a horizontal row that scrolls by touch, by fling and by an optional timed
 * auto scroll. Scrolling is a pixel offset: fling, handleDown and smoothScrollTo drive the
 * Scroller and request a layout. onLayout then reads the offset, clamps it, recycles views that
 * left the view, fills gaps on the right and left from the adapter, and positions the remaining
 * children. currentScrollX, lastScrollX, firstViewX, firstPosition, lastPosition and the recycler
 * queue stay consistent only if those layout steps run in that order. Removed views are queued and
 * handed back to the adapter as convert views.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横排列表，横向版本的ListView，通过触摸手势来控制滚动
 */
public class HorizontalListView extends AdapterView {

    /**
     * 设置自动滚动
     * 
     * @param autoScroll
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * Cancels a pending auto scroll message; onTouchEvent calls this on each ACTION_DOWN, so auto
     * scrolling pauses while the user touches the list.
     */
    public void stopAutoScroll() {
        handler.removeMessages(1);
    }

    public void scheduleAutoScroll(final long delayMs) {
        // With auto scroll off, this only clears pending messages. With it on, earlier pending
        // messages are replaced by one new delayed message.
        if (!autoScroll) {
            handler.removeMessages(1);
        } else {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, delayMs);
        }
    }

    static final String TAG = HorizontalListView.class.getSimpleName();
    protected ListAdapter adapter;
    protected int currentScrollX;// 当前的X滚动位置
    /**
     * Offset that the children are currently laid out for; onLayout shifts them by lastScrollX -
     * currentScrollX and then copies currentScrollX here.
     */
    protected int lastScrollX;// 上次的X滚动位置
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;
    public boolean scrollEnabled = true;// 是否支持滚动

    /**
     * Used as the adapter position to add next on the left, one below the first child's position:
     * fillLeft uses and decrements it, removeNonVisible increments it, and -1 means nothing lies
     * to the left.
     */
    int firstPosition = -1;// 第一个View在Adapter的position
    /**
     * Adapter position to add next on the right, one past the last child; fillRight increments it
     * and removeNonVisible decrements it.
     */
    private int lastPosition = 0;// 最后
    private int visibleCount = 5;// 总共显示的量
    /**
     * Stays at Integer.MAX_VALUE until fillRight adds the last adapter item, so before then the
     * right clamp in onLayout has no effect.
     */
    private int maxScrollX = Integer.MAX_VALUE;// 最大的滚动位置，默认MAX_EVALUE
    /**
     * Left x of the first child in view coordinates; it moves by width plus gap for each child
     * recycled or added on the left, and by each layout's deltaX.
     */
    private int firstViewX = 0;// 第一个View的X
    /**
     * Views removed on either side are queued here and polled as convertView in fillRight and
     * fillLeft; poll gives null when the queue is empty, so the adapter must then create a view.
     */
    private Queue recycler = new LinkedList();// 用来回收View
    private OnScrollChangeListener onScrollChangeListener = null;// 滚动消息；
    boolean dataChanged = false;// 数据是否变更，并且未更新；
    private boolean forceLayout = false;// 强制重新布局
    private int gap = 0;// 每个View的间隙
    int maxChildHeight = -1;// 一个ListView的子节点中可能会出现最高的子节点高度，默认为-1，表示没有重置过；
    /**
     * Set by layoutChildren to the measured width of the last child laid out, and used as the
     * width of every item when totalWidth is computed.
     */
    int childWidth = 0;// widht of each child
    int totalWidth = 0;// 所有item的总width，通过childWidth乘以item总
                       // count来获得，增加adapter为空时，totalWidth的判定条件

    private float downX = 0, downY = 0;
    /**
     * onTouchEvent compares |dy| / |dx| against this; with 1.0 a move claims the touch only when
     * it is more horizontal than vertical.
     */
    private float scrollRatio = 1.0f;// 横向滚动条触发比例，达到这个比例的时候就出发切换。
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    /**
     * 同时设置adapter
     * 
     * @param adapter
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // An adapter that is not a ListAdapter fails this cast with ClassCastException.
        setAdapter((ListAdapter) adapter);
    }

    // 自动滚动变量
    boolean autoScroll = false;

    // 自动滚动消息的what值
    private final int autoScrollMsgWhat;

    public HorizontalListView(Context context) {
        super(context);
        autoScrollMsgWhat = 1;
        this.reset();
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoScrollMsgWhat = 1;
        reset();
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        autoScrollMsgWhat = 1;
        reset();
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    // motion
    protected Scroller scroller;// 平滑滚动器
    private GestureDetector gestureDetector;

    // 滚动消息处理器
    Handler handler = new HorizontalListScrollHandler(this);

    // 数据变更回调
    private DataSetObserver dataObserver = new HorizontalListDataObserver(this);

    /**
     * Returns the scroll and position bookkeeping to its empty-list start; it leaves children,
     * totalWidth and childWidth alone, so callers clear those themselves, as refresh and onLayout
     * do.
     */
    private synchronized void reset() {
        firstPosition = -1;
        lastPosition = 0;
        firstViewX = 0;
        lastScrollX = 0;
        currentScrollX = 0;
        maxScrollX = Integer.MAX_VALUE;
    }

    /**
     * 设置item间的gap
     * 
     * @param gap
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * 设置滚动监听回调
     * 
     * @param listener
     */
    public void setOnScrollChangeListener(final OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    /**
     * 强制进行layout重置；
     */
    public void requestLayoutReset() {
        // Only sets the flag; the rebuild happens in the next onLayout, which this method does not
        // request.
        forceLayout = true;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        // Selection is not tracked, so there is never a selected view and setSelection does
        // nothing.
        return null;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps the old adapter's change callbacks from reaching this view; a
        // null adapter is allowed and leaves an empty list, since onLayout returns early without
        // one.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // 注册变更
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataObserver);
        }
        // 检测刷新
        refresh();
    }

    /**
     * 重置状态并重新布局
     */
    final synchronized void refresh() {
        // Also clears totalWidth so layoutChildren recomputes it, and drops all children without
        // recycling them; the next layout fills from adapter position 0.
        reset();
        totalWidth = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Children without layout params fill the parent in both directions.
            params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        }
        addViewInLayout(child, viewPos, params, false);

            child.measure(child.getMeasuredWidth(), child.getMeasuredHeight());
       
        int itemHeight = child.getMeasuredHeight();// 获取子节点的高度
        if (maxChildHeight < itemHeight) {
            // 如果最大的高度小于当前子节点的高度，设置最大高度为当前的高度
            maxChildHeight = itemHeight;
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int arg1, int arg2, int arg3, int arg4) {
        super.onLayout(changed, arg1, arg2, arg3, arg4);
        int measuredWidth = arg3 - arg1;// 获取View的宽度
        if (this.adapter == null) {
            return;
        }
        // A rebuild drops every child and lays out from position 0 again while keeping the old
        // offset; after a data change totalWidth is 0, so the clamp gives a negative value that
        // the later check turns into 0, e.g. width 1080 gives -1080, then 0.
        if (dataChanged || changed || forceLayout) {
            if (dataChanged) {// 如果数据发生变更，则重新计算最大位置
                totalWidth = 0;
                childWidth = 0;
            }
            // Saved before reset zeroes lastScrollX; with lastScrollX at 0 the dx below equals
            // -currentScrollX, so the fresh children are shifted left to the restored offset.
            int oldCurrentX = lastScrollX;
            reset();
            removeAllViewsInLayout();
            currentScrollX = oldCurrentX;
            if (currentScrollX > totalWidth - measuredWidth) {
                currentScrollX = totalWidth - measuredWidth;
            }
            dataChanged = false;
            forceLayout = false;
        }

        /**
         * 计算当前的停止位置
         */
        if (scroller.computeScrollOffset()) {
            // While a fling or smooth scroll runs, the Scroller supplies the offset for this
            // frame.
            currentScrollX = scroller.getCurrX();
        }
        if (maxScrollX < 0) {
            maxScrollX = 0;
        }
        // 滚动位置超过范围，则修正滚动位置
        if (currentScrollX >= maxScrollX) {
            // Hitting either bound stops a running fling, so it does not keep pushing past the
            // end.
            currentScrollX = maxScrollX;
            scroller.forceFinished(true);
        }
        // 滚动位置超过范围，则修正滚动位置
        if (currentScrollX <= 0) {
            currentScrollX = 0;
            scroller.forceFinished(true);
        }

        /**
         * 如果存在数据，使用已有数据去生成ListView
         */
        boolean needReset = false;
        // Positive dx moves children right, toward the start; e.g. lastScrollX 300 and
        // currentScrollX 250 give dx 50. Recycling runs before filling so freed views can be
        // reused in the same pass, and both steps test edges plus dx because children only move in
        // layoutChildren.
        int dx = lastScrollX - currentScrollX;
        // 回收掉不显示的View
        removeNonVisible(dx);
        // 如果需要，填充View
        fillList(dx);
        // 重新布局
        needReset = layoutChildren(dx);
        // Records the offset the children now match, so the next layout moves them only by the new
        // difference.
        lastScrollX = currentScrollX;

        // 增加惯性滚动消息
        if (!scroller.isFinished()) {
            // While the Scroller still runs another step is posted; auto scroll is scheduled only
            // once motion has stopped.
            post(new HorizontalListLayoutRunnable(this));
        } else {
            // 增加自动滚动
            scheduleAutoScroll(5 * 1000);
        }

        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrolled(lastScrollX);
            // This fires only when layoutChildren changed totalWidth. It passes currentScrollX,
            // the list's current scroll position.
            if (needReset) {// 由于宽度 发生了改变，可能需要进行事件的触发；
                onScrollChangeListener.onScrollPositionChanged(measuredWidth, totalWidth, currentScrollX);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int arg0, int arg1, int arg2, int arg3) {
        super.onScrollChanged(arg0, arg1, arg2, arg3);
        if (onScrollChangeListener != null) {
            // Reports the View's own scrollX as changed through scrollTo or scrollBy, which is
            // separate from the currentScrollX this list uses for its children.
            onScrollChangeListener.onScrolled(arg0);
        }
    }

    /**
     * 填充列表项
     * 
     * @param deltaX
     */
    private void fillList(final int deltaX) {
        // 获取最新的View
        final View lastChild = getChildAt(getChildCount() - 1);
        // With no children both edges start at 0, so an empty list fills from the left edge.
        int rightEdge = lastChild != null ? lastChild.getRight() : 0;
        fillRight(rightEdge, deltaX);
        // 左边是否需要填充
        final View firstChild = getChildAt(0);
        int leftEdge = firstChild != null ? firstChild.getLeft() : 0;
        fillLeft(leftEdge, deltaX);
    }

    /**
     * 右边填充至显示区
     * 
     * @param rightEdge
     * @param deltaX
     */
    private void fillRight(int rightEdge, final int deltaX) {
        // Adds items while the right edge, after the pending shift by deltaX, is still inside the
        // view and items remain; a null view from the adapter stops filling.
        while (rightEdge + deltaX < getWidth() && lastPosition < adapter.getCount()) {
            // 不存在对应的child，那么直接添加就是啦
            View newRightChid = adapter.getView(lastPosition, (View) recycler.poll(), this);
            if (newRightChid == null) {
                break;
            }
            addAndMeasureChild(newRightChid, -1);
            rightEdge += newRightChid.getMeasuredWidth();
            // Once the last item is placed the end of the scroll range is known: lastScrollX plus
            // how far its right edge passes the view width, e.g. 100 + 1500 - 1080 = 520; a row
            // narrower than the view gives a negative value that is raised to 0.
            if (lastPosition == adapter.getCount() - 1) {
                // 计算最大移动位置
                maxScrollX = lastScrollX + rightEdge - getWidth();
            }
            if (maxScrollX < 0) {
                maxScrollX = 0;
            }
            lastPosition++;
        }
    }

    /**
     * 左边填充至显示区
     * 
     * @param leftEdge
     * @param deltaX
     */
    private void fillLeft(int leftEdge, final int deltaX) {
        // 循环添加
        while (leftEdge + deltaX > 0 && firstPosition >= 0) {
            // 不存在对应的child，那么直接添加就是啦
            View newLeftChild = adapter.getView(firstPosition, (View) recycler.poll(), this);
            if (newLeftChild == null) {
                break;
            }
            // Index 0 puts the new view before the old first child, and firstViewX moves left by
            // its width plus gap so layoutChildren places it just ahead of that child.
            addAndMeasureChild(newLeftChild, 0);

            // 左边增加了一个child，第一个view的位置前移
            leftEdge -= newLeftChild.getMeasuredWidth();
            // 最新的左边界position变更
            firstPosition--;
            firstViewX -= newLeftChild.getMeasuredWidth() + gap;
        }
    }

    /**
     * 回收已经不显示的View
     * 
     * @param deltaX
     */
    private void removeNonVisible(final int deltaX) {
        // 左边不可见的View
        View firstChild = getChildAt(0);
        // Recycles children whose right edge would be at or left of 0 after the shift; firstViewX
        // moves to the next child's origin so the remaining children keep their places.
        while (firstChild != null && firstChild.getRight() + deltaX <= 0) {
            // 显示区的第一个View的position
            firstViewX += firstChild.getMeasuredWidth() + gap;
            recycler.offer(firstChild);
            removeViewInLayout(firstChild);
            firstPosition++;
            firstChild = getChildAt(0);
        }

        // 右边不可见的View
        View lastChild = getChildAt(getChildCount() - 1);
        // Recycles children whose left edge would be at or past the view's right edge, stepping
        // lastPosition back so fillRight can add them again.
        while (lastChild != null && lastChild.getLeft() + deltaX >= getWidth()) {
            recycler.offer(lastChild);
            removeViewInLayout(lastChild);
            lastPosition--;
            lastChild = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * 重新布局
     * 
     * @param deltaX
     */
    private boolean layoutChildren(final int deltaX) {
        boolean needReset = false;
        int childCount = getChildCount();
        if (childCount > 0) {
            // Apply delta to the layout.
            firstViewX += deltaX;
            int pos = firstViewX;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                childWidth = child.getMeasuredWidth();
                child.layout(pos, 0, pos + childWidth, child.getMeasuredHeight());
                pos += childWidth + gap;
            }
        }
        // totalWidth is computed only while it is 0 or less, as the last child's width times the
        // item count minus one gap, e.g. 200 * 10 - 10 = 1990; the result tells onLayout whether
        // it changed.
        int oldWidth = totalWidth;
        if (adapter != null && totalWidth <= 0) {
            totalWidth = childWidth * adapter.getCount() - gap;
        }
        if (oldWidth != totalWidth) {
            needReset = true;
        }
        return needReset;
    }

    /**
     * 滚动至指定位置
     * 
     * @param targetPosition
     */
    public synchronized void smoothScrollTo(int targetPosition) {
        // targetPosition is a pixel scroll offset, not an adapter position; requestLayout lets
        // onLayout read the Scroller, clamp the result and keep stepping.
        scroller.startScroll(currentScrollX, 0, targetPosition - currentScrollX, 0);
        requestLayout();
    }

    /**
     * 转发事件
     * 
     * @see android.widget.AdapterView#dispatchTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the gesture detector sees every event either way; the
        // result is true if either consumed it.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    // 事件处理监听器
    private GestureDetector.OnGestureListener gestureListener = new HorizontalListGestureListener(this);

    /**
     * The velocity is negated because a finger moving right scrolls toward smaller offsets; the
     * fling is bounded to 0..maxScrollX and set up under the same lock as the synchronized
     * onLayout. A zero velocity starts nothing but still requests a layout.
     */
    protected boolean fling(MotionEvent downEvent, MotionEvent currEvent, float velocityX, float velocityY) {
        if (velocityX != 0) {
            synchronized (HorizontalListView.this) {
                scroller.fling(currentScrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
            }
        }
        requestLayout();

        return true;
    }

    /**
     * Stops any fling or smooth scroll under the view's lock, so the next layout keeps the current
     * offset.
     */
    protected boolean handleDown(final MotionEvent e) {
        synchronized (HorizontalListView.this) {
            scroller.forceFinished(true);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // record motion down point.
                downX = event.getX();
                downY = event.getY();
                // stop auto scroll.
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                final float diffX = Math.abs(event.getX() - downX);
                final float diffY = Math.abs(event.getY() - downY);
                // Float division: with diffX 0 the ratio is infinite, or NaN when both are 0, and
                // neither passes the check; e.g. dx 30 and dy 10 give 0.33, which claims the
                // gesture.
                float ratio = diffY / diffX;
                // only happens when touch slop bigger than minimal ratio value
                if (ratio < scrollRatio) {
                    // A mostly horizontal move asks the parent to stop intercepting, keeping the
                    // rest of this gesture in the list.
                    scrollState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                    // transfer current motion event to its parent
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                // motion end.
                scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                // if auto scroll enabled, it will auto scroll after current delay milliseconds
                scheduleAutoScroll(5 * 1000);
                break;
        }
        // Always returns true so this view keeps receiving the rest of the gesture.
        return true;
    };

    /**
     * onScrolled fires from every onLayout that has an adapter and from onScrollChanged.
     */
    public interface OnScrollChangeListener {
        /**
         * 默认的滚动事件，是滚动后的位置；
         * 
         * @param scrollX
         */
        public void onScrolled(int scrollX);

        /**
         * 当滑动的总宽度变更，滚动条正在重新计算或者redraw时回调；
         * 
         * @param viewWidth
         * @param totalScrollXPos
         * @param currentScrollXPos
         */
        public void onScrollPositionChanged(final int viewWidth, final int totalScrollXPos, final int currentScrollXPos);
    }
}

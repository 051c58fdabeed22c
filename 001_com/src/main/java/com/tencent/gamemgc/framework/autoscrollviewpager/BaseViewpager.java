/*
 * Extends ViewPager to decide, per gesture, whether the parent view may steal touches. ACTION_DOWN
 * stores the start point that every later MOVE and UP is measured against. It also blocks parent
 * interception until a move shows which axis dominates. A release close to the start point is
 * reported as a tap instead of reaching the pager.
 */
package com.tencent.gamemgc.framework.autoscrollviewpager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * BaseViewPager继承自系统的ViewPager，处理与父view之间的滑动冲突<br>
 * 横向滑动时禁止父view拦截触摸事件，纵向滑动时交还给父view <br>
 * 滑动至首尾位置时是否禁止父view拦截由setSlideBorderMode决定 <br>
 * 点击（移动距离小于touchSlop）时回调OnSingleTouchListener
 */
public class BaseViewpager extends ViewPager {

    public BaseViewpager(Context context) {
        super(context);
        initTouchSlop(context);

    }

    public BaseViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        // The platform's scaled touch slop is the distance, in pixels, below which a release
        // counts as a tap in onTouchEvent.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public void setSlideBorderMode(boolean isVisiable) {
        slideBorderMode = isVisiable;
    }

    /**
     * Any exception in this method, such as a missing adapter or parent, makes it return false, so
     * the event is not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Offsets are measured from the ACTION_DOWN point and truncated to whole pixels.
                int selX = (int) (ev.getX() - downPoint.x);
                int selY = (int) (ev.getY() - downPoint.y);
                int endIndex = getAdapter().getCount() - 1;
                // When both axes have equal magnitude, neither branch runs and the previous
                // interception request stays in force.
                if (Math.abs(selX) > Math.abs(selY)) {// 水平方向
                    if (getAdapter().getCount() <= 1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // At the first page swiping right (selX > 0), or at the last page swiping
                        // left, there is no page to move to. In that case slideBorderMode decides:
                        // true keeps the parent out, false lets the parent take the gesture.
                        if (selX > 0 && getCurrentItem() == 0) {
                            getParent().requestDisallowInterceptTouchEvent(slideBorderMode);

                        } else if (selX < 0 && getCurrentItem() == endIndex) {
                            getParent().requestDisallowInterceptTouchEvent(slideBorderMode);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }

                } else if (Math.abs(selX) < Math.abs(selY)) {
                    // A mostly vertical move is handed to the parent, for example a scrolling list
                    // that contains this pager.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // Example: with touchSlop 8, a release 3px right and 5px down from the start is a
                // tap.
                if (Math.abs(downPoint.x - ev.getX()) < touchSlop
                        && Math.abs(downPoint.y - ev.getY()) < touchSlop) {
                    notifySingleTouch();
                    // Returning true without calling super means the pager never sees this
                    // ACTION_UP.
                    return true;
                }
            }
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    public void notifySingleTouch(){
        if(touchListener!=null){
            touchListener.onSingleTouch();
        }
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener){
       this.touchListener=listener;
    }

    /**
     * Defaults to true, so at the first and last page the parent is kept out unless
     * setSlideBorderMode(false) is called.
     */
    private boolean slideBorderMode = true;// 滑动到首尾位置时是否禁止父view拦截
    /**
     * Reused for every gesture and overwritten on each ACTION_DOWN.
     */
    private PointF downPoint = new PointF();
    private int touchSlop;
    private OnSingleTouchListener touchListener;

    /**
     * 单击监听
     */
    public interface OnSingleTouchListener {
        void onSingleTouch();
    }
}

/*
 * A RelativeLayout the user drags upward to move its content out of sight. Upward drags scroll the
 * content by the drag distance. On release, a Scroller animates either to the full view height,
 * which marks the door opened, or back to zero. computeScroll steps that Scroller on each draw,
 * and when an opening animation ends the view sets itself GONE and tells its listener.
 */
package com.tencent.gamemgc.star.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 卷轴动画视图
 */

public class PullDoorView extends RelativeLayout {
    
    public static interface Listener {
        public void onDoorOpened();
    }

    private Scroller scroller;

    private int touchDownY;
    private int touchMoveY;
    private int dragDistance;
    

    private ImageView bkgImage;
    private int doorHeight;
    private boolean doorOpened;
    /**
     * Scroller durations in milliseconds for closing (down) and opening (up); both stay 0 until
     * their setters are called.
     */
    private int downDuration;

    private int upDuration;

    /**
     * The percent of doorHeight that an upward drag must exceed to open; it stays 0 until set, so
     * until then any upward drag opens.
     */
    private int upWeight;

    private Listener listener;

    public PullDoorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    private Drawable bkgDrawable;
    private Drawable defaultBkgDrawable;
    
    public void setBkgDrawable(Drawable drawable){
        this.bkgDrawable = (drawable != null) ? drawable: defaultBkgDrawable;
        bkgImage.setImageDrawable(bkgDrawable);
    }

    public void setUpDurationInMS(int duration) {
        upDuration = duration;
    }

    public void setDownDurationInMS(int duration) {
        downDuration = duration;
    }

    public void setUpWeight(int upWeight) {
        // Values over 100 fall back to 33; values at or below 100, negatives included, are kept as
        // given.
        this.upWeight = (upWeight <= 100) ? upWeight : 33;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                // Consuming the down event makes the framework deliver the following move and up
                // events to this view.
                consume = true;
                touchDownY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE: // 移动
                touchMoveY = (int) event.getY();
                dragDistance = touchMoveY - touchDownY;
                if (dragDistance < 0) { // 只向上操作有效
                    // The scroll offset follows the drag: a 120-pixel upward drag scrolls the
                    // content 120 pixels up, and downward drags are ignored.
                    scrollTo(0, -dragDistance);
                }
                break;
            case MotionEvent.ACTION_UP: // 松开
                touchMoveY = (int) event.getY();
                dragDistance = touchMoveY - touchDownY;
                // Example: doorHeight 1000 and upWeight 33 give a threshold of 330, because the
                // product is taken before dividing. Releasing after a 400-pixel upward drag then
                // opens, and after 200 it closes. Both animations start from the current scroll
                // position.
                if (dragDistance < 0) {
                    // 上滑幅度超过一定值，开门，否则关门
                    if (Math.abs(dragDistance) > doorHeight * upWeight / 100) {
                        startScrollAnimation(getScrollY(), doorHeight - getScrollY(), upDuration);
                        doorOpened = true;
                    } else {
                        startScrollAnimation(getScrollY(), 0 - getScrollY(), downDuration);
                    }
                }
                break;
            default:
                break;
        }
        // Only the down event is reported as consumed here; move and up take RelativeLayout's
        // result.
        consume = consume ? consume : super.onTouchEvent(event);
        return consume;
    }

    /**
     * 启动卷轴动画
     * 
     * @param start 动画开始位置
     * @param delta 动画偏移
     * @param duration 动画时长(毫秒)
     */
    public void startScrollAnimation(int start, int delta, int duration) {
        // Stopping any running animation first lets the new one start from the given position;
        // invalidate then leads to computeScroll.
        scroller.forceFinished(true);
        scroller.startScroll(0, start, 0, delta, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each step posts another invalidate, so the next frame calls this again until the
        // Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else {
            if (doorOpened) {
                setVisibility(GONE);
                if (listener != null) {
                    listener.onDoorOpened();
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Opening scrolls by the full current height, so the whole content moves out.
        doorHeight = h;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

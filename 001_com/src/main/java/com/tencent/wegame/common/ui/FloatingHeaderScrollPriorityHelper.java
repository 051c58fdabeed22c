/*
 * Decides, for a ViewGroup that hosts a floating header, when a touch gesture is taken from normal
 * child dispatch and handed wholesale to one target child. The host must call onFinishInflate
 * after inflation, so the target is resolved from the id given in XML. It then forwards its own
 * onInterceptTouchEvent and onTouchEvent here. A down resets the state. A mostly vertical move
 * past the touch slop, which the target has not already consumed, is intercepted and a synthetic
 * down is sent to the target; from then on onTouchEvent passes every event to it. The target
 * reports consumption through the Target interface.
 */
package com.tencent.wegame.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tencent.wegame.common.R;

/**
 * 浮动顶部菜单的辅助类：
 * 实现了对手势优先级的仲裁。
 */
public class FloatingHeaderScrollPriorityHelper {

    /**
     * Implemented by the target child so the helper can feed it events directly and ask whether
     * its own normal dispatch consumed the current gesture.
     */
    public interface Target {

        /**
         * 将手势事件分发给目标View
         * @param event 手势事件
         * @return true 表示消费了手势
         */
        boolean dispatchTouchEvent(MotionEvent event);

        /**
         * 获取当前手势被消费的状态
         */
        boolean isCurGestureConsumed();

        /**
         * 重置当前手势是否被消费了的状态
         */
        void resetCurGestureConsumed();
    }

    private final Context context;
    private final AttributeSet attrs;

    private final ViewGroup attachedView;

    private Target targetView; // 需要响应的子控件

    /**
     * Read from the target_view_id attribute; it stays 0 when no attributes are given.
     */
    private int targetViewId; // 子控件的ID

    private int touchSlop;

    private float lastDownX;
    private float lastDownY;

    /**
     * Set on the intercepting move and cleared on each down; onTouchEvent forwards only while it
     * is true.
     */
    private boolean dispatchToTarget; // 是否将事件分发给目标View

    public FloatingHeaderScrollPriorityHelper(Context context, AttributeSet attrs, ViewGroup attachedView) {
        this.context = context;
        this.attrs = attrs;
        this.attachedView = attachedView;

        if (this.attrs != null) {
            // 获取目标View的ID
            final TypedArray a = context.obtainStyledAttributes(this.attrs, R.styleable.FloatingHeaderScrollPriorityHelper);

            targetViewId = a.getResourceId(R.styleable.FloatingHeaderScrollPriorityHelper_target_view_id, 0);

            a.recycle();
        }

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 在View加载完成后处理
     */
    public void onFinishInflate() {
        // 向子控件传递手势的初始化
        View target = attachedView.findViewById(targetViewId);

        // A view with that id that does not implement Target is ignored, which leaves targetView
        // null so both touch methods return false.
        if (target instanceof Target) {
            targetView = (Target) target;
        }
    }

    /**
     * 手势拦截的实现
     */
    public Boolean onInterceptTouchEvent(MotionEvent ev) {
        if (targetView == null) {
            return false;
        }

        boolean intercept = false;

        int action = ev.getActionMasked();
        float x = ev.getX();
        float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = x;
                lastDownY = y;

                dispatchToTarget = false;

                targetView.resetCurGestureConsumed();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(x - lastDownX);
                float deltaY = Math.abs(y - lastDownY);

                // Example with touchSlop 8 and a down at (100,100): a move to (115,104) gives
                // deltaX 15 and is left alone. A move to (103,112) gives deltaY 12 and is
                // intercepted unless the target consumed the gesture. Equal deltas match neither
                // branch.
                if (deltaX > deltaY && deltaX > touchSlop) {
                    // 横向移动越过阈值，不拦截
                } else if (deltaY > deltaX && deltaY > touchSlop && !targetView.isCurGestureConsumed()) {
                    // 纵向移动越过阈值，并且子控件未消耗手势
                    dispatchToTarget = true;

                    // The down is copied from the current move event, so the target starts a fresh
                    // gesture at the point where interception happens.
                    MotionEvent downEvent = MotionEvent.obtain(ev);
                    downEvent.setAction(MotionEvent.ACTION_DOWN);
                    targetView.dispatchTouchEvent(downEvent); // 先给目标View分发一个按下的事件
                    downEvent.recycle();

                    intercept = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }

        return intercept;
    }

    /**
     * 手势处理实现
     */
    public Boolean onTouchEvent(MotionEvent ev) {
        if (targetView == null || !dispatchToTarget) {
            return false;
        }

        // 全部交给 targetView 处理
        targetView.dispatchTouchEvent(ev);

        return true;
    }
}

/*
 * Receives TouchInterceptLayout's callbacks: touch-down during interception, then move and end
 * only after the layout has taken the gesture.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.MotionEvent;

public interface OnTouchInterceptListener
{
    /**
     * 是否拦截touch move事件
     */
    boolean onInterceptMove(int moveDistance, MotionEvent e);

    /**
     * rawY is a screen coordinate, taken from getRawY.
     */
    void onTouchDown(int rawY);

    void onTouchMove(int rawY);

    void onTouchEnd();
}

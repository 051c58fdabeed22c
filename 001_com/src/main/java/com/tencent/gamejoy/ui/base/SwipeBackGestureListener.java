/*
 * Gesture listener that closes its activity on a rightward fling and returns false from every
 * other gesture, leaving them unhandled.
 */
package com.tencent.gamejoy.ui.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeBackGestureListener implements GestureDetector.OnGestureListener {
    final TActivity activity;

    SwipeBackGestureListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionevent) {
    }

    @Override
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionevent) {
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        boolean flag = false;
        // Flings are checked only while titlebarEnabled is set on the activity; a null event makes
        // the method return false.
        if (activity.titlebarEnabled && motionevent != null && motionevent1 != null) {
            // 向右滑动超过120像素且垂直偏移小于120像素时关闭页面
            if (motionevent.getX() - motionevent1.getX() < -120F && Math.abs(motionevent.getY() - motionevent1.getY()) < 120F) {
                activity.finish();
                return true;
            }
        }
        return flag;
    }

    @Override
    public boolean onDown(MotionEvent motionevent) {
        return false;
    }
}

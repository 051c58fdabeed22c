/*
 * Closes the share activity when a touch lands outside shareLayout's hit rectangle and consumes
 * that touch. Touches inside return false so they pass on.
 */
package com.tencent.gamejoy.ui.share;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class ShareOutsideTouchListener implements View.OnTouchListener {

    ShareOutsideTouchListener(ShareActivity activity) {
        this.activity = activity;
    }

    final ShareActivity activity;


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean stop = false;
        Rect rect = new Rect();
        activity.shareLayout.getHitRect(rect);
        // The event's x and y are truncated to int before the containment test.
        if (!rect.contains((int) event.getX(), (int) event.getY())) {
            stop = true;
            activity.finish();
        }
        return stop;
    }
}

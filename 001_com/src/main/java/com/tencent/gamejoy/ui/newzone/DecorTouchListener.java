package com.tencent.gamejoy.ui.newzone;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Closes BookZoneSuccessActivity when the user touches outside its content panel.
 */
class DecorTouchListener implements View.OnTouchListener {
    final BookZoneSuccessActivity activity;

    DecorTouchListener(BookZoneSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || activity.contentLayout == null) {
            return true;
        }
        Rect rect = new Rect();
        activity.contentLayout.getGlobalVisibleRect(rect);
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            activity.finish();
        }
        return true;
    }
}

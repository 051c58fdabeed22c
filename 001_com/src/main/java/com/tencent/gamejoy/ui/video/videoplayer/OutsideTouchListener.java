/*
 * Closes the danmaku input activity when a touch lands outside its input panel, hiding the
 * keyboard first and returning RESULT_OK with no data.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamejoy.app.DLog;

class OutsideTouchListener implements View.OnTouchListener {

    final SendVideoDanmuActivity activity;

    OutsideTouchListener(SendVideoDanmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean touchOutside = false;
        Rect rect = new Rect();
        // getHitRect gives the panel's bounds in its parent's coordinates, while event x and y are
        // relative to the view this listener is attached to, so the test matches only when that
        // view shares the parent's coordinates.
        activity.danmuLayout.getHitRect(rect);
        DLog.debug("SendVideoDanmuActivity", "rect:"+rect.toShortString()+"　touch x:"+event.getX() + " y:" + event.getY());
        // Coordinates are cut to int, so a touch at x 12.7 is tested as 12.
        if (!rect.contains((int)event.getX(), (int)event.getY())) {
            touchOutside = true;
            if (activity.inputMethodManager != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(
                        activity.contentInput.getWindowToken(),
                        0);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // Returns true, using up the event, only for outside touches; inside touches return false,
        // so the panel still receives them.
        return touchOutside;
    }
    
}

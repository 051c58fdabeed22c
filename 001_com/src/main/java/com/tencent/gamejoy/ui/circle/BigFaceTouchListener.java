package com.tencent.gamejoy.ui.circle;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the big head picture closes the screen.
 */
class BigFaceTouchListener implements View.OnTouchListener {
    final BigHeadFaceActivity activity;

    BigFaceTouchListener(BigHeadFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.finish();
        }
        return true;
    }
}

package com.tencent.gamejoy.ui.channel.pkrecord;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the record area closes the input panel (keyboard and faces); the touch goes on to the
 * scroll view.
 */
class PkRecordScrollTouchListener implements View.OnTouchListener {

    final PkRecordPublishDialog dialog;

    PkRecordScrollTouchListener(PkRecordPublishDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && dialog.publishPanel != null) {
            dialog.publishPanel.hidePanel();
        }
        return false;
    }
}

/*
 * Runnable that toggles the soft keyboard for the danmaku input activity, with HIDE_NOT_ALWAYS as
 * the hide flag; with no input manager it does nothing.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.inputmethod.InputMethodManager;

class ShowInputRunnable implements Runnable {
    final SendVideoDanmuActivity activity;

    ShowInputRunnable(SendVideoDanmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.inputMethodManager != null) {
            activity.inputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

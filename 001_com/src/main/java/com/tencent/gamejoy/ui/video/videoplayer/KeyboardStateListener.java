/*
 * Closes the danmaku input activity when its layout reports the keyboard hidden. It returns
 * RESULT_OK with no result data, while the send button attaches the typed text.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.app.Activity;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.global.widget.KeyboardListenRelativeLayout;

class KeyboardStateListener implements
        KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {

    final SendVideoDanmuActivity activity;

    KeyboardStateListener(SendVideoDanmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        DLog.debug("QTR", "onKeyboardStateChanged state:"+state);
        // keyboard was hidden
        if (state == -2) {
            // States other than -2 are ignored. The soft input is hidden using the input view's
            // window token before finishing; a null manager skips only that step.
            if (activity.inputMethodManager != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(
                        activity.contentInput.getWindowToken(),
                        0);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}

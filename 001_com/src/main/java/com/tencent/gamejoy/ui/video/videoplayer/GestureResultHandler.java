package com.tencent.gamejoy.ui.video.videoplayer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GestureResultHandler extends Handler {

    final VideoGestureResultLayout rl;

    GestureResultHandler(VideoGestureResultLayout layout) {
        rl = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Message 1 hides the overlay. gestureShowing is reset together with visibility; other
        // message codes are ignored.
        case 1:
            rl.gestureShowing = false;
            rl.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
}

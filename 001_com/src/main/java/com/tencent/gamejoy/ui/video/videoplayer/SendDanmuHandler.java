/*
 * Handler that holds its activity; it defines no handleMessage, so messages sent to it are
 * ignored.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.os.Handler;

class SendDanmuHandler extends Handler {
    final SendVideoDanmuActivity activity;

    SendDanmuHandler(SendVideoDanmuActivity activity) {
        this.activity = activity;
    }
}

package com.tencent.gamejoy.ui.someone;

import android.os.Handler;

/**
 * Handler of the goddess screen. The screen's pages load their own data, so no message comes here.
 */
class TheOneGoddessHandler extends Handler {

    final TheOneGoddessActivity activity;

    TheOneGoddessHandler(TheOneGoddessActivity activity) {
        this.activity = activity;
    }
}

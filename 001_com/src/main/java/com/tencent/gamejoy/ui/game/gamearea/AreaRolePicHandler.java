package com.tencent.gamejoy.ui.game.gamearea;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of AreaRolePicDialog; nothing posts to it yet.
 */
class AreaRolePicHandler extends Handler {
    final AreaRolePicDialog dialog;

    AreaRolePicHandler(AreaRolePicDialog dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }
}

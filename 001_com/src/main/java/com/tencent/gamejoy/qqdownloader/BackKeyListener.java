package com.tencent.gamejoy.qqdownloader;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final GameJoy gameJoy;

    BackKeyListener(GameJoy gameJoy) {
        this.gameJoy = gameJoy;
    }

    // Consumes the back key so the dialog cannot be dismissed with it.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; any other key returns false and is handled
        // normally.
        return i == 4;
    }
}

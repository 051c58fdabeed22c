package com.tencent.gamejoy.qqdownloader;

import android.content.DialogInterface;

/**
 * Dialog cancel listener whose onCancel has an empty body, so cancelling runs nothing beyond the
 * dialog's own handling.
 */
class EmptyCancelListener implements DialogInterface.OnCancelListener {
    final GameJoy gameJoy;

    EmptyCancelListener(GameJoy gameJoy) {
        this.gameJoy = gameJoy;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}

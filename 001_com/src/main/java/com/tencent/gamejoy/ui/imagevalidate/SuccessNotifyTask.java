package com.tencent.gamejoy.ui.imagevalidate;

import android.graphics.Bitmap;

/**
 * Hands the loaded image and its verify session to the listener; posted to the main thread.
 */
class SuccessNotifyTask implements Runnable {
    final ImageValidateManager.ImageRequestTask task;
    final Bitmap bitmap;
    final String verifySession;

    SuccessNotifyTask(ImageValidateManager.ImageRequestTask task, Bitmap bitmap, String verifySession) {
        this.task = task;
        this.bitmap = bitmap;
        this.verifySession = verifySession;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onImageLoaded(bitmap, verifySession);
        }
    }
}

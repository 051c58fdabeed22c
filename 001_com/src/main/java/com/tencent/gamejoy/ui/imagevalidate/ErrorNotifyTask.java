package com.tencent.gamejoy.ui.imagevalidate;

/**
 * Hands a failed image request to its listener; posted to the main thread.
 */
class ErrorNotifyTask implements Runnable {
    final ImageValidateManager.ImageRequestTask task;
    final int error;

    ErrorNotifyTask(ImageValidateManager.ImageRequestTask task, int error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onError(error);
        }
    }
}

package com.tencent.gamejoy.ui.piclocus;

/**
 * Finishes the share page once its result is set.
 */
class FinishRunnable implements Runnable {

    final ShareLocusPictureActivity activity;

    FinishRunnable(ShareLocusPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}

package com.tencent.wegame.common.ui;

import android.content.Context;

import com.tencent.wegame.common.thread.MainLooper;

/**
 * Keeps one SmartProgress for a page: showProgress opens it, updateProgressAndDelayDismiss shows
 * the outcome for DISMISS_DELAY ms before closing it.
 */
public class SmartProgressHelper {
    private static final long DISMISS_DELAY = 1000;

    private SmartProgress progress;

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (progress != null) {
                progress.dismissNow();
            }
        }
    };

    public void showProgress(Context context, String text) {
        releaseProgress();
        progress = new SmartProgress(context);
        progress.show(text);
    }

    public void updateProgressAndDelayDismiss(String text) {
        if (progress != null) {
            progress.showNow(text);
            MainLooper.getInstance().removeCallbacks(dismissRunnable);
            MainLooper.getInstance().postDelayed(dismissRunnable, DISMISS_DELAY);
        }
    }

    public void releaseProgress() {
        MainLooper.getInstance().removeCallbacks(dismissRunnable);
        if (progress != null) {
            progress.release();
            progress = null;
        }
    }
}

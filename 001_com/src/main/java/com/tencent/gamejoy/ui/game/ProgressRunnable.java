/*
 * Carries one upload progress report to the UI thread and applies it to the row only while the
 * parent callback is still bound to that row.
 */
package com.tencent.gamejoy.ui.game;

class ProgressRunnable implements Runnable {
    final UploadTaskCallbackAdapter parent;
    final long sentBytes;
    final long totalBytes;

    ProgressRunnable(UploadTaskCallbackAdapter parent, long sentBytes, long totalBytes) {
        this.parent = parent;
        this.sentBytes = sentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (parent.isBound())
            parent.adapter.updateProgress(parent.holder, sentBytes, totalBytes);
    }
}

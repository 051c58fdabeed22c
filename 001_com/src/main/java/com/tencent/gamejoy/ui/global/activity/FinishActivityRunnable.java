/*
 * Finishes the upload crop activity, reached through the result runnable's listener.
 * UploadResultRunnable posts this with a 200 ms delay.
 */
package com.tencent.gamejoy.ui.global.activity;

class FinishActivityRunnable implements Runnable {
    
    FinishActivityRunnable(UploadResultRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.uploadListener.activity.finish();
    }
    
    final UploadResultRunnable parent;
}

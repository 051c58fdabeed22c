/*
 * Runs on the activity's handler for CropImageWaitRunnable. It centres the crop image when its
 * scale is exactly 1, then releases the waiting thread.
 */
package com.tencent.gamejoy.ui.global.activity;

import java.util.concurrent.CountDownLatch;

class CropImageFitRunnable implements Runnable {
    
    CropImageFitRunnable(CropImageWaitRunnable parentRunnable, CountDownLatch latch) {
        this.parentRunnable = parentRunnable;
        this.latch = latch;
    }

    public void run() {
        
        if (this.parentRunnable.activity.imageView.getScale() == 1F) {
            this.parentRunnable.activity.imageView.center(true, true);
        }
        
        // The latch is counted down whether or not centring happened.
        this.latch.countDown();
    }
    
    final CropImageWaitRunnable parentRunnable;
    
    final CountDownLatch latch;
}

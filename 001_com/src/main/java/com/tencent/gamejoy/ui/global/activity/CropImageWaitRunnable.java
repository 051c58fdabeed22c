/*
 * Blocks the thread that calls run. It posts a centring step to the activity's handler, waits on
 * the latch until that step finishes, and then runs the activity's crop runnable on the same
 * calling thread.
 */
package com.tencent.gamejoy.ui.global.activity;

import java.util.concurrent.CountDownLatch;

class CropImageWaitRunnable implements Runnable {

    CropImageWaitRunnable(CropImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Make UI fit the screen.
        final CountDownLatch latch = new CountDownLatch(1);
        this.activity.handler.post(new CropImageFitRunnable(this, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, so in that case the crop runnable
            // does not run.
            throw new RuntimeException(e);
        }
        this.activity.cropRunnable.run();
    }
    
    final CropImageActivity activity;
}

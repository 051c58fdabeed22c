/*
 * Finishes the photo crop activity, reached through the save task's confirm listener. SaveCropTask
 * posts this after a successful save.
 */
package com.tencent.gamejoy.ui.global.activity;

class FinishCropRunnable implements Runnable {

    FinishCropRunnable(SaveCropTask parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        this.parent.parent.activity.finish();
    }
    
    private final SaveCropTask parent;
}

/*
 * Shows the given message as a toast on the upload crop screen, unless the activity is already
 * finishing, in which case nothing is shown.
 */
package com.tencent.gamejoy.ui.global.activity;

class ShowCropErrorRunnable implements Runnable {
    
    ShowCropErrorRunnable(UploadPhotoCropActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showToast(this.message);
        }
    }

    private final UploadPhotoCropActivity activity;
    
    private final String message;
}

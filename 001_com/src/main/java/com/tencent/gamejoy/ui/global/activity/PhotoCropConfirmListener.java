/*
 * Confirm click on the photo crop screen. It shows the loading indicator and then starts a new
 * SaveCropTask, which hides the indicator when saving ends.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class PhotoCropConfirmListener implements View.OnClickListener {

    PhotoCropConfirmListener(PhotoCropActivity activity) {
        this.activity  = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.showLoading();
        new SaveCropTask(this).execute();
    }

    final PhotoCropActivity activity;
}

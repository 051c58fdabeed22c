/*
 * Handles a finished photo upload on the handler's thread. It reports event 2199 with value 1 and
 * hides the loading indicator. It then sets an OK result holding the crop path, the origin and the
 * task's picStatus, and finishes the activity 200 ms later.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.app.Activity;
import android.content.Intent;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;

class UploadResultRunnable implements Runnable {
    
    UploadResultRunnable(UploadTaskListener uploadTaskListener, PhotoUploadTask uploadTask) {
        this.uploadListener = uploadTaskListener;
        this.uploadTask = uploadTask;
    }
    
    @Override
    public void run() {
        MainLogicCtrl.statics.reportEventWithValue(2199, 1);
        this.uploadListener.activity.hideLoading();
        
        Intent intent = new Intent();
        // The first two extras use the same keys as SaveCropTask's result; upload_rsp_data is
        // added only for uploads.
        intent.putExtra("CROP_IMAGE_URL", this.uploadListener.activity.outputPath);
        intent.putExtra("FROM_WHERE", this.uploadListener.activity.fromWhere);
        intent.putExtra("upload_rsp_data", this.uploadTask.picStatus);
        this.uploadListener.activity.setResult(Activity.RESULT_OK, intent);
        this.uploadListener.activity.postToMainThreadDelayed(new FinishActivityRunnable(this), 200);
    }
    
    final UploadTaskListener uploadListener;
    
    private final PhotoUploadTask uploadTask;
}

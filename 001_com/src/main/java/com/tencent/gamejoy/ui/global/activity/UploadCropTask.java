/*
 * Background step of the upload crop screen, with the work chosen by the activity's pending flag.
 * When pending is true, doInBackground re-reads the intent parameters and returns the flag's new
 * value. Otherwise it saves the crop and returns whether the save worked.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.os.AsyncTask;

/**
* 上传裁剪的异步任务
*
*/
class UploadCropTask extends AsyncTask<Object, Void, Boolean> {

    UploadCropTask(UploadPhotoCropActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
        handleCropResult(result);
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        Boolean result;
        if (activity.pending) {
            activity.readIntentParams();
            result = activity.pending;
        } else {
            result = activity.saveCroppedImage();
        }
        
        return result;
    }
    
    protected void handleCropResult(Boolean result) {
        
        // If pending is false at this point, the result becomes the new pending flag. True
        // rebuilds the buttons; false posts a retry message unless the activity is finishing.
        if (!activity.pending) {
            activity.pending = result;
            
            if (result) {
                activity.initButtons();
            } else {
                if (!activity.isFinishing()) {
                    activity.postCropResult("裁剪失败，请重试!");
                }
            }
        }
    }
    
    private final UploadPhotoCropActivity activity;
}

/*
 * Saves the crop in the background through the activity's saveCroppedImage. Back on the main
 * thread, it hides the loading indicator and then either hands the output path and origin back as
 * an OK result or shows a retry toast.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

class SaveCropTask extends AsyncTask<Object, Void, Boolean> {
    
    SaveCropTask(PhotoCropConfirmListener parent) {
        this.parent = parent;
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
        handleSaveResult(result);
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        return this.parent.activity.saveCroppedImage();
    }
    
    protected void handleSaveResult(Boolean result) {
        
        this.parent.activity.hideLoading();
        
        if (result) {
            Intent intent = new Intent();
            intent.putExtra("CROP_IMAGE_URL", this.parent.activity.outputPath);
            intent.putExtra("FROM_WHERE", this.parent.activity.fromWhere);
            this.parent.activity.setResult(Activity.RESULT_OK, intent);
            
            // The activity closes 200 ms after its result is set, through FinishCropRunnable.
            this.parent.activity.postToMainThreadDelayed(new FinishCropRunnable(this), 200);
        } else {
            // On failure, no toast appears if the activity is already finishing.
            if (!this.parent.activity.isFinishing()) {
                this.parent.activity.showToast("裁剪失败，请重试!");
            }
        }
    }
    
    final PhotoCropConfirmListener parent;
}

/*
 * Loads the picture to crop off the main thread and then shows it. doInBackground decodes the file
 * at a size chosen by the activity's quality, storing the bitmap directly in the activity, and
 * returns the EXIF rotation. onPostExecute then puts the bitmap into the crop view, applies that
 * rotation and enables the title bar's right-hand button.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.component.app.ExceptionManager;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.profile.CustomerImageController;

import java.io.File;

class LoadBitmapTask extends AsyncTask<Object, Void, Integer> {

    LoadBitmapTask(PhotoCropActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
    
    @Override
    protected void onPostExecute(Integer result) {
        showLoadedBitmap(result);
    }

    @Override
    protected Integer doInBackground(Object... params) {
        // A result of 0 means either no rotation or nothing loaded. The two cases are told apart
        // only by whether the activity's bitmap is null.
        int result = 0;
        if (TextUtils.isEmpty(this.path)) {
            return result;
        }
        
        File file = new File(this.path);
        if (!file.exists()) {
            return result;
        }

        try {
            // Quality 0, quality 1 and any unknown value decode the large variant. Quality 4
            // decodes using the activity's outHeight and outWidth.
            switch (this.activity.quality) {
                case 0:
                case 1:
                    this.activity.bitmap = CustomerImageController.decodeLargeBitmap(this.path);
                    break;

                case 2:
                    this.activity.bitmap = CustomerImageController.decodeMediumBitmap(this.path);
                    break;

                case 3:
                    this.activity.bitmap = CustomerImageController.decodeSmallBitmap(this.path);
                    break;

                case 4:
                    this.activity.bitmap = CustomerImageController.decodeBitmap(this.path, activity.outHeight, activity.outWidth);
                    break;

                default:
                    this.activity.bitmap = CustomerImageController.decodeLargeBitmap(this.path);
                    break;
            }
            
            if (this.activity.bitmap != null) {
                // The rotation is read only after a successful decode, so a failed decode returns
                // 0.
                result = PhotoCropActivity.readExifRotation(this.path);
            }
        } catch (OutOfMemoryError e) {
            ExceptionManager.getInstance().handleThrowable(e);
            // Retry with a smaller, lower-quality bitmap
            try {
                // After running out of memory, a single retry decodes with bounds of 320 by 320 in
                // RGB_565, which uses two bytes per pixel. A second OutOfMemoryError is only
                // reported.
                this.activity.bitmap = CustomerImageController.decodeBoundedBitmap(this.path,
                        320, 320,
                        Bitmap.Config.RGB_565);
                
                if (this.activity.bitmap != null) {
                    result = PhotoCropActivity.readExifRotation(this.path);
                }
            } catch (OutOfMemoryError e11) {
                ExceptionManager.getInstance().handleThrowable(e11);
            } catch (Exception e12) {
                RLog.errorWithThrowable("LoadBitmapTask", e12.getMessage(), e12);
            }
        } catch (Exception e1) {
            RLog.errorWithThrowable("LoadBitmapTask", e1.getMessage(), e1);
        }
        
        return result;
    }
    
    protected void showLoadedBitmap(Integer result) {
        // Nothing is shown when decoding failed or the activity is finishing, and the right-hand
        // title-bar button is then left as it was.
        if (this.activity.bitmap != null && !activity.isFinishing()) {
            this.activity.cropView.setImageBitmap(this.activity.bitmap);
            
            int rotation;
            rotation = result.intValue();
            // A zero rotation leaves both the view and the activity's rotation field untouched.
            if (rotation != 0) {
                this.activity.cropView.applyRotation(rotation);
                this.activity.rotation = rotation;
            }
            
            this.activity.getTitlebar().getRightLayout().setEnabled(true);
        }
    }
    
    private final PhotoCropActivity activity;
    
    private final String path;
}

/*
 * Starts a camera capture that writes a JPEG named by the current time in milliseconds into a
 * given directory, then reports back through a Callback. The host fragment must forward its
 * activity result to onCaptureResult. The helper keeps the callback and output Uri between
 * startCapture and that call.
 */
package com.tencent.gamemgc.topic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.File;

public class NewTakePhotoHelper {

    /**
     * Both fields are set only when prepareOutput succeeds, and are otherwise left from the last
     * successful start.
     */
    private Callback callback;
    private Uri outputUri;

    public interface Callback {
        void onCancel();

        void onCaptured(Uri imageUri);
    }


    /**
     * Goes on only when dir is non-empty, starts with the external storage root path, and storage
     * is mounted. It creates the folder if needed and returns false if the folder still does not
     * exist.
     */
    private boolean prepareOutput(String dir, Callback callback) {
        boolean avail = TextUtils.isEmpty(dir) || !dir.startsWith(Environment.getExternalStorageDirectory().getPath()) ;
        if (!avail && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            final File saveFolder = new File(dir);
            if (!saveFolder.exists()) {
                saveFolder.mkdirs();
            }
            if (saveFolder.exists()) {
                this.callback = callback;
                String fileName = String.format("%d.jpg", System.currentTimeMillis());
                outputUri = Uri.fromFile(new File(saveFolder, fileName));
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the capture intent was launched; a launch exception is printed and
     * gives false.
     */
    public boolean startCapture(Fragment fragment, int requestCode, String outputDir, Callback callback) {
        boolean started = false;
        if (prepareOutput(outputDir, callback)) {
            try {
                Intent captureForm = new Intent("android.media.action.IMAGE_CAPTURE");
                captureForm.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                captureForm.putExtra("return-data", true);
                fragment.startActivityForResult(captureForm, requestCode);
                started = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return started;
    }

    /**
     * Asks the media scanner to index the saved file; a null activity is ignored.
     */
    public static void scanMedia(Activity context, Uri savedPicUri) {
        if (null != context) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedPicUri));
        }
    }

    // triggered in onActivityResult of fragment
    public boolean onCaptureResult(int resultCode, final Intent data) {
        // The Uri reported is the one prepared by the last startCapture, not anything from data.
        // Result codes other than OK and CANCELED are ignored, and the method returns true in
        // every case.
        if (resultCode == Activity.RESULT_OK) {
            final Uri realUri = outputUri;
            if (null != callback) {
                callback.onCaptured(realUri);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (null != callback) {
                callback.onCancel();
            }
        }
        return true;
    }

}

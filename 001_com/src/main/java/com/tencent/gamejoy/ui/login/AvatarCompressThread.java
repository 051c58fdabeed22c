/*
 * Runs off the UI thread to turn the activity's cropped image file into JPEG bytes and start
 * uploading them. It reads the image bounds first, decodes the full file, shrinks it when wider
 * than 640 pixels, compresses it at quality 100 and passes the bytes to the upload call together
 * with the activity's image handler. Before the upload starts, a message carrying the file path is
 * queued on that same handler.
 */
package com.tencent.gamejoy.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

class AvatarCompressThread  extends Thread {
    final AccountSetupActivity activity;

    AvatarCompressThread(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
     public void run() {
        // Nothing happens when no cropped image path is set.
        if (activity.croppedImageUrl != null) {
            String imagePath = new String(activity.croppedImageUrl);
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels, so
                // the size can be checked cheaply.
                options.inJustDecodeBounds = true;
                FileInputStream fis = new FileInputStream(imagePath);
                try {
                    BitmapFactory.decodeStream(fis, null, options);
                } finally {
                    fis.close();
                }
                int inWidth = options.outWidth;
                int inHeight = options.outHeight;
                Bitmap displayMap = null;
                // Only the width is tested. Each axis gets its own factor, so the output is always
                // 640 by 640: a 1280 by 960 image gets factors 0.5 and about 0.667.
                if (640 < inWidth) {
                    Bitmap realMap = BitmapFactory.decodeFile(imagePath);
                    Matrix matrix = new Matrix();
                    matrix.postScale(640.0F / inWidth, 640.0F / inHeight);
                    displayMap = Bitmap.createBitmap(realMap, 0, 0, inWidth, inHeight, matrix, true);
                    // The full-size bitmap is released as soon as the scaled copy exists.
                    realMap.recycle();
                } else {
                    displayMap = BitmapFactory.decodeFile(imagePath);
                }
                // decodeFile returns null for a file it cannot decode, and that case ends here
                // with only a log line.
                if (displayMap == null) {
                    RLog.debug("AccountSetupActivity", "无效url");
                } else {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    displayMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] picData = baos.toByteArray();
                    try {
                        baos.close();
                    } catch (Exception e) {
                        RLog.debug("AccountSetupActivity", "关闭异常");
                        e.printStackTrace();
                    }
                    if (null != picData) {
                        Message m = Message.obtain();
                        m.what = 1;
                        m.obj = imagePath;
                        // Arrives as message code 1 after 200 ms, and FaceUploadHandler writes the
                        // path into the saved profile as the avatar URL.
                        activity.imageHandler.sendMessageDelayed(m, 200L);
                        MainLogicCtrl.protocolSend.uploadUserBg(activity.imageHandler, 0, picData);
                    } else
                        RLog.debug("AccountSetupActivity", "存储空间不足");
                }
            } catch (Exception e) {
                // Any exception from opening, decoding, compressing or uploading is only printed.
                e.printStackTrace();
            }
        }
    }
}

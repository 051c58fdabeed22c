/*
 * Background thread that reads the image file at the panel's cropImageUrl, shrinks it when it is
 * wider than 960 pixels, encodes it as JPEG and uploads the bytes as the user's background. It
 * first decodes only the bounds to learn the size, then decodes the pixels. On success it posts a
 * message with what 1 and the file path to the panel's handler, then starts the upload, which
 * reports to the same handler. Each early exit and each caught exception hides the panel's
 * progress indicator instead.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

class BackgroundImageCompressThread extends Thread {
    final PersonInfoPanel panel;

    BackgroundImageCompressThread(PersonInfoPanel personinfopanel) {
        panel = personinfopanel;

    }

    @Override
    public void run() {

        // A missing path ends the thread at once, with the progress indicator hidden.
        if (panel.cropImageUrl == null) {
            panel.setProgressVisible(false);
            return;
        }

        try {

            String picUrl = new String(panel.cropImageUrl);
            Bitmap srcBitmap;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // allocates no pixels, so the size is known before the full decode.
            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(picUrl);
            try {
                BitmapFactory.decodeStream(boundsStream, null,
                        options);
            } finally {
                // Closing in finally releases the file handle even if the bounds decode throws.
                boundsStream.close();
            }

            int width = options.outWidth;
            int height = options.outHeight;

            // images wider than 960 are scaled to 960 x 960
            if (960 < width) {
                height = options.outHeight;
                Bitmap fullBitmap = BitmapFactory.decodeFile(picUrl);
                Matrix matrix = new Matrix();
                // Each axis gets its own factor, so the aspect ratio is not kept: a 1920 x 1080
                // image gets 0.5 and about 0.889 and comes out 960 x 960.
                float scaleWidth = ((float) 960) / width;
                float scaleHeight = ((float) 960) / height;
                matrix.postScale(scaleWidth, scaleHeight);
                // createBitmap applies the matrix to the whole source region and makes a scaled
                // copy; filter true smooths the scaling.
                srcBitmap = Bitmap.createBitmap(fullBitmap, 0, 0, width, height,
                        matrix, true);
                // The full-size bitmap is recycled right after the copy to free its pixel memory.
                fullBitmap.recycle();
            } else {
                srcBitmap = BitmapFactory.decodeFile(picUrl);
            }
            // decodeFile returns null when the file cannot be decoded as an image, and that case
            // stops here.
            if (srcBitmap == null) {
                RLog.debug("Haoran", "无效url");
                panel.setProgressVisible(false);
                return;
            }
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            // JPEG at quality 100 keeps the most detail; these bytes are what gets uploaded.
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            byte[] body = output.toByteArray();
            try {
                // Closing a ByteArrayOutputStream does not affect the bytes already copied, so a
                // failure here is only logged and the upload goes on.
                output.close();
            } catch (Exception e) {
                RLog.debug("Haoran", "关闭异常");
                e.printStackTrace();
            }
            if (body != null) {
                Message message = null;
                message = Message.obtain();
                message.what = 1;
                // The local path goes out with what 1, the same shape PersonInfoBgHandler case 1
                // reads to show a new background, so the picture can appear before the upload
                // result arrives.
                message.obj = picUrl;
                panel.handler
                        .sendMessageDelayed(message, 0);
                // The upload result goes to the same panel handler.
                MainLogicCtrl.protocolSend.uploadUserBg(panel.handler,
                        1, body);

            }

            else {

                RLog.debug("Haoran", "存储空间不足");
                panel.setProgressVisible(false);

            }
        } catch (Exception e) {
            // Any exception, such as FileInputStream failing on a missing file, ends the work with
            // nothing sent.
            panel.setProgressVisible(false);
        }

    }
}

package com.tencent.gamejoy.ui.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

/**
 * Shrinks the cropped picture to at most 640 pixels wide, encodes it as JPEG and uploads it as the
 * avatar; the results go to the activity's resultHandler.
 */
class UploadThread extends Thread {
    final FriendInfoActivity activity;

    UploadThread(FriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cropImageUrl == null) {
            return;
        }
        String path = activity.cropImageUrl;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            FileInputStream boundsIn = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsIn, null, opts);
            boundsIn.close();
            int originalWidth = opts.outWidth;
            final int TARGET_WIDTH = 640;
            Bitmap bitmap = null;
            if (TARGET_WIDTH < originalWidth) {// 宽度超过640时缩放到640x640
                int originalHeight = opts.outHeight;
                Bitmap tmpBitmap = BitmapFactory.decodeFile(path);
                Matrix matrix = new Matrix();
                matrix.postScale(TARGET_WIDTH / (float) originalWidth,
                        TARGET_WIDTH / (float) originalHeight);
                bitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
                tmpBitmap.recycle();
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }
            if (bitmap == null) {
                RLog.debug("FriendInfoActivity", "无效url");
                return;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] data = bos.toByteArray();
            bos.close();

            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = path;
            activity.photoHandler.sendMessageDelayed(msg, 200);
            MainLogicCtrl.protocolSend.uploadUserBg(activity.photoHandler, 0, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs off the main thread to turn the cropped image at the activity's cropImageUrl into JPEG
 * bytes and upload them. It reads the image size first, scales wide images down to 640x640, and
 * compresses the result. It then posts a what-1 message carrying the path to the activity's
 * settingHandler before passing that handler and the bytes to the upload call.
 */
package com.tencent.gamejoy.ui.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

class AvatarUploadThread extends Thread {
    AvatarUploadThread(GameHallSettingActivity activity) {
        this.activity = activity;
    }

    final GameHallSettingActivity activity;


    @Override
    public void run() {
        if (activity.cropImageUrl != null) {
            // Copies the path so this run keeps its value even if the field changes.
            String path = new String(activity.cropImageUrl);
            try {
                // 通过压缩原图，生成缩略图
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                opts.inJustDecodeBounds = true;
                FileInputStream in = new FileInputStream(path);
                try {
                    BitmapFactory.decodeStream(in, null, opts);
                } finally {
                    in.close();
                }
                int originalWidth = opts.outWidth;// 原图片的宽度
                final int TARGET_WIDTH = 640;
                Bitmap bitmap = null;
                if (TARGET_WIDTH < originalWidth) {// 宽度超过640时缩放到640x640
                    int originalHeight = opts.outHeight;// 原图片的高度
                    Bitmap tmpBitmap = BitmapFactory.decodeFile(path);
                    Matrix matrix = new Matrix();
                    // Both axes scale to 640 independently, so the aspect ratio is not kept: a
                    // 1280x960 image gets factors 0.5 and about 0.667 and becomes 640x640.
                    matrix.postScale(TARGET_WIDTH / (float) originalWidth,
                            TARGET_WIDTH / (float) originalHeight);
                    bitmap = Bitmap.createBitmap(tmpBitmap, 0, 0,
                            originalWidth, originalHeight, matrix, true);
                    // The scaled copy is a separate bitmap, so the full-size decode can be
                    // released here.
                    tmpBitmap.recycle();
                } else {
                    // 使用原始图片
                    bitmap = BitmapFactory.decodeFile(path);
                }
                if (bitmap == null) {
                    // url非图片文件
                    RLog.debug("ChaoQun", "无效url");
                } else {
                    // 图片转换成byte后上传
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] data = bos.toByteArray();
                    try {
                        bos.close();
                    } catch (Exception e) {
                        RLog.debug("ChaoQun", "关闭异常");
                        e.printStackTrace();
                    }
                    // The what-1 message is queued to arrive 200 ms later, and it is sent before
                    // the upload call is made.
                    if (data != null) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = path;
                        activity.settingHandler.sendMessageDelayed(msg, 200);
                        MainLogicCtrl.protocolSend
                                .uploadUserBg(activity.settingHandler, 0, data);
                    } else {
                        RLog.debug("ChaoQun", "存储空间不足");
                    }
                }
            } catch (Exception e) {
                // Failures before the send, such as a missing file, are only printed, and nothing
                // is sent.
                e.printStackTrace();
            }
        }
    }
}

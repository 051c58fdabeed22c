package com.tencent.gamejoy.business.wxshare;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享图片的编码工具
 */
public class Util {

    /**
     * 把位图编码为PNG字节
     *
     * @param bitmap 位图
     * @param needRecycle 编码后是否回收位图
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}

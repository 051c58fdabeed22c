/*
 * Pulls a coded value out of an image file or Bitmap, returning it as a String or null when
 * nothing is found. scanFile and scanBitmap funnel into scanBitmapWithCallback, which passes fixed
 * settings to scanBitmapWithParams. That method builds a new QbarNative on every call, configures
 * it, feeds it the pixels, reports to an optional callback and calls qbar.b() before returning.
 */
package com.tencent.wegame.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qbar.QbarNative;

public class QRCodeEngine {

    private static final String TAG = QRCodeEngine.class.getSimpleName();

    // symbol types handed to the native scanner by default
    private static final int[] defaultFormats = new int[]{2, 3, 4};

    // No native library is loaded: QBar's QbarNative is a stand-in that decodes in Java (ZXing),
    // and its libraries (c++_shared, QrMod) are not in the build.

    private static class EngineInstance {
        /**
         * Built on the first getInstance call, when EngineInstance is first initialised; class
         * initialisation runs this only once.
         */
        private static QRCodeEngine INSTANCE = new QRCodeEngine();
    }

    private QRCodeEngine() {

    }

    public static QRCodeEngine getInstance() {
        return EngineInstance.INSTANCE;
    }

    /**
     * 扫描文件
     */
    public String scanFile(String path) {
        // A null or empty path returns null. A file that BitmapFactory cannot decode gives a null
        // Bitmap, and scanBitmapWithParams then returns null too.
        if (TextUtils.isEmpty(path)) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return scanBitmap(bitmap);
    }

    public String scanBitmap(Bitmap bitmap) {
        return scanBitmapWithCallback(bitmap, null);
    }

    /**
     * 扫描Bitmap
     */
    public String scanBitmapWithCallback(Bitmap bitmap, ScanCallback callback) {
        return scanBitmapWithParams(2, 0, 0, "ANY", "UTF-8", defaultFormats, bitmap, callback);
    }

    public String scanBitmapWithParams(int mode, int searchMode, int startIndex, String symbolType, String charset, int[] formats, Bitmap bitmap, ScanCallback callback) {
        // With a missing bitmap or an empty format list nothing is scanned and the callback is
        // never invoked.
        if (bitmap == null || formats == null || formats.length == 0) {
            return null;
        }
        Log.i(TAG, "QbarNative scanning");
        QbarNative qbar = new QbarNative();
        qbar.a(mode, searchMode, startIndex, symbolType, charset);

        qbar.a(formats, formats.length);

        String version = QbarNative.a();
        Log.i(TAG, "version:" + version);

        // Both buffers hold one entry per pixel: a 1080x1920 bitmap needs 2,073,600 ints (about 8
        // MB) plus as many bytes.
        int[] pix = new int[bitmap.getHeight() * bitmap.getWidth()];
        byte data[] = new byte[bitmap.getHeight() * bitmap.getWidth()];

        bitmap.getPixels(pix, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        //将ARGB数据流转换为luma灰度数据流
        QbarNative.a(pix, data, bitmap.getWidth(), bitmap.getHeight());

        long time1 = System.currentTimeMillis();
        int result = qbar.a(data, bitmap.getWidth(), bitmap.getHeight(), 0);
        long time2 = System.currentTimeMillis();
        Log.i(TAG, "image detect time:" + (time2 - time1));
        String code = null;
        // Only a result of 1 counts as success; any other value goes unchanged to onScanError, and
        // null is returned.
        if (result == 1) {

            StringBuilder symbol = new StringBuilder(), result_len = new StringBuilder();

            qbar.a(symbol, result_len);
            // The returned value is taken from result_len; symbol is only handed to the callback.
            code = result_len.toString();
            if (callback != null) {
                callback.onScanSuccess(symbol.toString(), code);
            }
        } else {
            if (callback != null) {
                callback.onScanError(result);
            }
        }

        qbar.b();
        return code;
    }
}

/*
 * Helpers that decode image files, read image dimensions without loading pixels, and write bitmaps
 * or raw bytes to files as PNG or JPEG. Write failures are logged or printed and show up as a null
 * result or not at all; none are thrown.
 */
package com.tencent.gamemgc.common.util;

import com.tencent.component.utils.IOUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.gamemgc.common.DirManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapUtil {

    /*
     * Decodes image
     */
    public static Bitmap decodeFile(String path) {

        // Decode image
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds off the full pixels are allocated in ARGB_8888; null comes back
        // when the file cannot be decoded.
        o.inJustDecodeBounds = false; // decode the full bitmap
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeFile(path, o);
    }

    public static String saveTempPng(Bitmap bitmap, String filePrefix) {

        String res = null;

        // Null for a missing prefix or bitmap, and also when opening or writing the file fails.
        if (filePrefix == null || bitmap == null) {
            return res;
        }

        // The name is the prefix, the millisecond clock and .png; two saves with one prefix in the
        // same millisecond get the same name and the second replaces the first.
        File fChartPath = new File(DirManager.getImageDir() + "/" + filePrefix
                + String.valueOf(System.currentTimeMillis()) + ".png");

        OutputStream out = null;
        try {
            OutputStream os = new FileOutputStream(fChartPath);
            out = os;
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            res = fChartPath.getAbsolutePath();
        } catch (Exception e) {
            Log.w("makeTempFile", e.toString());
        } finally {
            IOUtils.closeQuietly(out);
        }

        return res;
    }

    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static Size getImageSize(String path) {
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled; for an unreadable file both are -1, which the
        // returned Size then holds.
        o.inJustDecodeBounds = true; // only to get dimension
        BitmapFactory.decodeFile(path, o);

        return new Size(o.outWidth, o.outHeight);
    }
    
    public static void writeBytes(byte[] bytes, String path) {
        // Null bytes do nothing; failures are printed and swallowed, so callers cannot tell
        // whether the file was written.
        if(bytes!=null) {
            OutputStream out = null;
            try {
                out = new FileOutputStream(path);
                out.write(bytes);
            } catch (Exception e) {

                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(out);
            }
        }
    }

    public static void saveAsJpeg(Bitmap bitmap, String path) {
        // The whole JPEG is encoded in memory first and then written through writeBytes, so its
        // error handling applies.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] buf = bos.toByteArray();

        writeBytes(buf, path);
    }
}

/*
 * Image helpers for Android bitmaps: reading a file's dimensions without decoding pixels, decoding
 * or rescaling with a sample size derived from maximum dimensions, stepping JPEG quality down
 * until the output fits a byte limit, and writing bytes to a file. getImageSize gives the Size
 * that decodeSampledFile expects, and compressToMaxSize produces bytes that writeBytesToFile can
 * store.
 */
package com.tencent.gamemgc.common.picuploader.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.wegame.common.utils.ResCloser;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class ImageCompressUtil {

    /**
     * Bounds-only decode: no pixel memory is allocated, only outWidth and outHeight are filled.
     */
    public static Size getImageSize(String file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opts);
        return new Size(opts.outWidth, opts.outHeight);
    }

    // 在不改变图片大小的情况下, 降低图片质量
    public static byte[] compressToMaxSize(Bitmap bitmap, boolean recycle, long maxSize) {
        ByteArrayOutputStream baos = null;
        try {
            // Tries qualities 60, 50, 40, 30, 20 and 10 and keeps the first result shorter than
            // maxSize; otherwise the last successful output, normally the quality 10 one, is
            // returned. Example: 250000 bytes at 60 and 180000 at 50 with maxSize 200000 returns
            // the quality 50 bytes.
            int quality = 60;
            byte[] bytes = null;
            baos = new ByteArrayOutputStream();
            for (;;) {
                try {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    bytes = baos.toByteArray();
                } catch (Throwable e) {
                    // A failed attempt still lowers quality; if every attempt throws, null is
                    // returned.
                    quality -= 10;
                    if (quality <= 0) {
                        break;
                    }
                    continue;
                }
                quality -= 10;
                if (bytes.length < maxSize || quality <= 0) {
                    break;
                }
            }
            return bytes;
        } finally {
            // Runs even when compression failed; with recycle set, the caller must not use the
            // bitmap afterwards.
            ResCloser.close(baos);
            if (recycle && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static Bitmap decodeSampledFile(String imageInfo, Size size,
            float maxWidth, float maxHeight) {
        Bitmap bitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // maxWidth is a float, so the division is not truncated: 3000x1000 with maxima 1000x1000
        // gives sx=3, sy=1 and inSampleSize 3; if neither ratio exceeds 1, the default sample size
        // stays.
        int sx = (int) Math.ceil(size.width / maxWidth);
        int sy = (int) Math.ceil(size.height / maxHeight);
        if (sx > 1 || sy > 1) {
            if ((float) sx > (float) sy) {
                opts.inSampleSize = sx;
            } else {
                opts.inSampleSize = sy;
            }
        }
        bitmap = BitmapFactory.decodeFile(imageInfo, opts);
        return bitmap;
    }

    /**
     * Re-encodes src as JPEG quality 100, then decodes it again. Sampling applies when either
     * ratio exceeds 1. Example: 2000x500 with max 1000x1000 gives sx=2, sy=1, so inSampleSize is 2.
     */
    public static Bitmap scaleBitmap(Bitmap src, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
                baos.toByteArray().length, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        int sx = (int) Math.ceil((float) width / maxWidth);
        int sy = (int) Math.ceil((float) height / maxHeight);
        if (sx > 1 || sy > 1) {
            if ((float) sx > (float) sy) {
                opts.inSampleSize = sx;
            } else {
                opts.inSampleSize = sy;
            }
        }
        // Must be cleared, or the second decode would again return only bounds and no bitmap.
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
                baos.toByteArray().length, opts);
        return bitmap;
    }

    public static void writeBytesToFile(byte[] bytes, String file) {
        // Null bytes write nothing; an existing file is overwritten, and write errors are printed,
        // not thrown.
        if (bytes != null) {
            FileOutputStream fs = null;
            try {
                fs = new FileOutputStream(file);
                fs.write(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ResCloser.close(fs);
            }
        }
    }
}

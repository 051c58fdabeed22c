// Stand-in for libwebp's JNI binding: decodes WebP with Android's own decoder (BitmapFactory reads WebP).
package com.google.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

public class libwebp {

    /**
     * Decodes the first dataSize bytes of data. The width and height go to width[0] and height[0];
     * the pixels come back as 4 bytes each in the order A, R, G, B, row by row. Null if the data
     * cannot be decoded.
     */
    public static byte[] WebPDecodeARGB(byte[] data, long dataSize, int[] width, int[] height) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, (int) dataSize);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        bitmap.recycle();
        width[0] = w;
        height[0] = h;
        ByteBuffer argb = ByteBuffer.allocate(pixels.length * 4);
        argb.asIntBuffer().put(pixels);
        return argb.array();
    }
}

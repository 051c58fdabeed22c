package com.tencent.qqgame.chatgame.utils;

import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Image helpers of the plugin.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Reads only the size of the image in the stream: outWidth and outHeight of the options
     * returned (both -1 when the stream is null or holds no image).
     */
    public static BitmapFactory.Options decodeBounds(InputStream in) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        if (in != null) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        return opts;
    }
}

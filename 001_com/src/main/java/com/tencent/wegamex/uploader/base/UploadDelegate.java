/*
 * Factory that always creates a DefaultUploaderV2 bound to the given context and callback looper.
 */
package com.tencent.wegamex.uploader.base;

import android.content.Context;
import android.os.Looper;

public class UploadDelegate {
    public static Uploader create(Context context, Looper looper) {
        return new DefaultUploaderV2(context, looper);
    }
}

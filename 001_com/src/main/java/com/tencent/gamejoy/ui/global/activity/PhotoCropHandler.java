/*
 * Handler bound to the given looper that holds the crop activity. It overrides no message
 * handling.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.os.Handler;
import android.os.Looper;

class PhotoCropHandler extends Handler {

    PhotoCropHandler(PhotoCropActivity activity, Looper looper) {
        super(looper);

        this.activity = activity;
    }

    private final PhotoCropActivity activity;
}

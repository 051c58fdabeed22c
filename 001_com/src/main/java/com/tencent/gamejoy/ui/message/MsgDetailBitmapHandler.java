/*
 * Passes loaded bitmaps to the detail activity on the handler's thread. msg.obj must be an
 * Object[] whose second slot holds the bitmap; the first slot is ignored, and shorter arrays or a
 * null bitmap leave the picture unchanged.
 */
package com.tencent.gamejoy.ui.message;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class MsgDetailBitmapHandler extends Handler {

    final MsgDetailActivity activity;

    MsgDetailBitmapHandler(MsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] params = (Object[]) msg.obj;
        if (params != null && params.length >= 2) {
            Bitmap mBitmap = (Bitmap) params[1];
            if (mBitmap != null) {
                activity.setPicture(mBitmap);
            }
        }
    }
}

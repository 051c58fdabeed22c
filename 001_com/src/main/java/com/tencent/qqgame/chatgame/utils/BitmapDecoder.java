/*
 * Decodes a bitmap file through the platform BitmapFactory and converts dp to pixels from the
 * screen's densityDpi.
 */
package com.tencent.qqgame.chatgame.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class BitmapDecoder implements
        BackwardSupportUtil.BitmapFactory.Decode {

    public Bitmap decodeBitmap(String pathName, BitmapFactory.Options opts) {
        Bitmap bitmap =null ;
        bitmap = BitmapFactory.decodeFile(pathName, opts);
        return bitmap;

    }

    public int toPixels(Context context,float dp) {
      float density = context.getResources().getDisplayMetrics().densityDpi;
         // 160 dpi is the baseline density, so at densityDpi 480, 10 dp gives round(10 * 480 /
         // 160) = 30 px.
         return Math.round((dp * density / 160));
    }
}

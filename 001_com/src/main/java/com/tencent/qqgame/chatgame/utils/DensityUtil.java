package com.tencent.qqgame.chatgame.utils;

import android.content.Context;

/**
 * Converts dip values to pixels with the display density of the given context.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}

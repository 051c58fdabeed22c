/*
 * Converts density-independent pixels to pixels using the screen density.
 */
package com.tencent.dsutils.misc;

import android.content.Context;

public class DeviceUtils {

    /**
     * DP转PX
     */
    public static float dpToPx(Context context, float dp) {
        // The added 0.5 rounds once a caller truncates to int; for example, 3dp at density 1.5
        // gives 5.0.
        return (dp * getDensity(context) + 0.5f);
    }

    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}

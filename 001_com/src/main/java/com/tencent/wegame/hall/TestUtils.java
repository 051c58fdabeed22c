/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5; for example, density
 * 2 and 10 dp give 20.5.
 */
package com.tencent.wegame.hall;

import android.content.Context;

public class TestUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float f) {
        return (getDensity(context) * f) + 0.5f;
    }

}

/*
 * Keeps the first_use_login_after flag in the private "starts" preferences, which reads true until
 * it is set.
 */
package com.tencent.gamejoy.ui.guide;

import android.content.Context;

public class GuideUtils {
    public static boolean isFirstUseLoginAfter(Context context) {
        return context.getSharedPreferences("starts", Context.MODE_PRIVATE)
                .getBoolean("first_use_login_after", true);
    }

    public static void setFirstUseLoginAfter(Context context, boolean firstUseLoginAfter) {
        // commit writes synchronously, so the value is stored before this returns.
        context.getSharedPreferences("starts", Context.MODE_PRIVATE).edit()
                .putBoolean("first_use_login_after", firstUseLoginAfter).commit();
    }
}

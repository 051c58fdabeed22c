/*
 * Gives the status bar height in pixels and caches it in a static field. It first reads the
 * platform's internal status_bar_height dimension by reflection. If that yields nothing, it uses
 * the app's own height_status_bar dimension.
 */
package com.tencent.wegame.framework.app.activity;

import android.content.Context;
import android.os.Build;

import com.tencent.wegame.framework.app.R;

public class StatusBarHelper {

    /**
     * Shared cache for all callers. A value at or below 0.1 counts as unknown, so a zero result
     * triggers a fresh lookup on the next call.
     */
    private static float statusBarHeight = 0;

    /**
     * Checks if is kit kat or later.
     *
     */
    public static boolean isKitKatOrLater(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Gets the status bar height from system.
     *
     */
    private static int getStatusBarHeightFromSystem(Context context) {
        int result = 0;
        try {
            // Looks up the resource id of status_bar_height in the hidden internal dimension
            // class. Any failure here leaves result at 0, which sends getStatusBarHeight to its
            // fallback.
            Class<?> clz = Class.forName("com.android.internal.R$dimen");
            Object obj = clz.newInstance();
            int id = Integer.parseInt(clz.getField("status_bar_height").get(obj).toString());
            result = context.getResources().getDimensionPixelSize(id);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Gets the status bar height.
     *
     * @return the status bar height
     */
    public static float getStatusBarHeight(Context context) {
        if (statusBarHeight <= 0.1f) {
            int height = StatusBarHelper.getStatusBarHeightFromSystem(context);
            if (height > 0) {
                statusBarHeight = height;
            }
        }
        // Reached when reflection failed or returned 0. The app's dimension resource is cached
        // instead.
        if (statusBarHeight <= 0.1f) {
            statusBarHeight = context.getResources().getDimension(R.dimen.height_status_bar);
        }

        return statusBarHeight;
    }

}

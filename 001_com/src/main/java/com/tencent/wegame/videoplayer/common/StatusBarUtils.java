/*
 * Reads the status bar height in pixels through reflection on Android's internal dimen resources.
 * It caches the height in a static field, and a value at or below 0.1 counts as unread, so a
 * failed read giving 0 is retried next call.
 */
package com.tencent.wegame.videoplayer.common;

import android.content.Context;

import java.lang.reflect.Field;

public class StatusBarUtils {

    private static float statusBarHeight;

    private static int readStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static float getStatusBarHeight(Context context){
        if(statusBarHeight<=0.1f){
            statusBarHeight = readStatusBarHeight(context);
        }
        return statusBarHeight;
    }

}

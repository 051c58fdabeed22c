package com.tencent.component.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;

/**
 * 界面工具：Toast（任意线程均可调用）、尺寸换算
 */
public class UITools {

    private UITools() {
    }

    private static void show(final CharSequence text, final int duration) {
        final Context context = ComponentContext.getAppContext();
        if (context == null || text == null) {
            return;
        }
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void toast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        Context context = ComponentContext.getAppContext();
        if (context != null) {
            show(context.getText(resId), Toast.LENGTH_SHORT);
        }
    }

    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dip, Context context) {
        return dpToPx(dip, context);
    }

    public static int dipToPx(float dip, Context context) {
        return dpToPx(dip, context);
    }
}

package com.tencent.component.utils;

import android.content.Context;

/**
 * 自定义控件所用的应用 Context
 */
public class CustomUIWidgetUtil {

    private static Context context;

    private CustomUIWidgetUtil() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}

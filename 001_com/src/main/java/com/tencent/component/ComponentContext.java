/*
 * Holds one process-wide application context in a static field; both getters return null until
 * setAppContext has run.
 */
package com.tencent.component;

import android.content.Context;

public class ComponentContext {
    private static Context appContext;

    private ComponentContext() {

    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

}

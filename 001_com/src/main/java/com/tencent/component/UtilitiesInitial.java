package com.tencent.component;

import android.content.Context;

/**
 * 工具类初始化：保存应用 Context，供 ComponentContext 的使用者取用
 */
public class UtilitiesInitial {

    private UtilitiesInitial() {
    }

    public static void init(Context context) {
        ComponentContext.setAppContext(context);
    }
}

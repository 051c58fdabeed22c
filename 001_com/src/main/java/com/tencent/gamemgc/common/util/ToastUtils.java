package com.tencent.gamemgc.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时显示一条提示
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

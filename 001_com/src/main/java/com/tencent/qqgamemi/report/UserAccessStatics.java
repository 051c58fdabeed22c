package com.tencent.qqgamemi.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.utils.log.LogUtil;

/**
 * QMi 用户操作统计：按操作 id 累计次数，存到 SharedPreferences，等待上报
 */
public class UserAccessStatics {

    private static final String TAG = "QmiUserAccessStatics";

    private static final String PREFS = "qmi_user_access";

    /**
     * 记录一次 QMi 操作（如插件里的按钮点击）
     */
    public static void addQMiAction(int actionId, Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = String.valueOf(actionId);
        int count = prefs.getInt(key, 0) + 1;
        prefs.edit().putInt(key, count).commit();
        LogUtil.d(TAG, "addQMiAction " + actionId + " count:" + count);
    }
}

/*
 * Opens private SharedPreferences for each user. The file name joins the package name, the user
 * number or "global", and a preference name with path separators escaped.
 */
package com.tencent.qqgame.chatgame.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class PreferenceUtil
{
    public static SharedPreferences getPreferences(Context context,
            long userUin,
            String preferenceName)
    {
        if (preferenceName == null || preferenceName.length() == 0)
        {
            // A null or empty name falls back to "preference".
            preferenceName = "preference";
        }
        // 构建文件名字
        preferenceName = preferenceName.replaceAll(File.separator, "%2F");

        // 得到用户标识
        String uin;
        // A uin of 0 maps to the shared "global" file; package "p", uin 123 and name "chat" give
        // "p_123_chat".
        if (userUin == 0)
        {
            uin = "global";
        }
        else
        {
            uin = String.valueOf(userUin);
        }
        // 获得偏好设置
        return context.getSharedPreferences(
                context.getPackageName() + "_" + uin + "_" + preferenceName,
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNamedPreferences(Context context,
            String preferenceName)
    {
        // Passes uin 0, so the file is always the global one for that name.
        return getPreferences(context, 0, preferenceName);
    }
}

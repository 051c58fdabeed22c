package com.tencent.wegame.common.utils;

import android.text.TextUtils;

/**
 * 数据转换：字符串按十进制解析，空串或解析失败时给 0。
 */
public class DataUtil {

    public static long optLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int optInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

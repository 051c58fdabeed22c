/*
 * String helpers: a null-to-default substitute, compact count formatting in units of 万 (ten
 * thousand), and lenient long parsing that returns 0 instead of throwing.
 */
package com.tencent.wegame.common.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String safeStr(String str, String nullDefault) {
        return str != null ? str : nullDefault;
    }

    public static String safeStr(String str) {
        return safeStr(str, "");
    }

    /**
     * Below 10000 the number is returned as it is, and exact multiples print as whole 万. Anything
     * else is rounded to tenths: 12345 gives round(12.345) = 12, so "1.2万", while 19990 rounds to
     * 20 and prints "2万".
     */
    public static String processUpNum(int num) {
        if (num < 10000) {
            return num + "";
        } else if (num % 10000 == 0) {
            return (num / 10000) + "万";
        } else {
            long tmp = Math.round(num / 10000.0 * 10);
            if (tmp % 10 == 0) {
                return (tmp / 10) + "万";
            } else {
                return String.format("%.1f万", tmp * 0.1f);
            }
        }
    }

    /**
     * Works like processUpNum but rounds to hundredths: 12345 gives 123 and prints "1.23万".
     */
    public static String processUpNum2(int num) {
        if (num < 10000) {
            return num + "";
        } else if (num % 10000 == 0) {
            return (num / 10000) + "万";
        } else {
            long tmp = Math.round(num / 10000.0 * 100);
            if (tmp % 100 == 0) {
                return (tmp / 100) + "万";
            } else {
                return String.format("%.2f万", tmp * 0.01f);
            }
        }
    }

    /**
     * Only non-empty, all-digit strings are parsed, so "-5" yields 0. A digit string too long for
     * a long throws inside and also yields 0.
     */
    public static long parseLong(String str) {
        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
            try {
                return Long.valueOf(str);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}

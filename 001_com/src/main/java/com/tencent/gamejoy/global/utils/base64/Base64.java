package com.tencent.gamejoy.global.utils.base64;

/**
 * Base64 编码（不换行，可放进 User-Agent）
 */
public class Base64 {

    public static String encode(String s) {
        return android.util.Base64.encodeToString(s.getBytes(), android.util.Base64.NO_WRAP);
    }
}

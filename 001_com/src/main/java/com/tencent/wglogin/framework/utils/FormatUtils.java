package com.tencent.wglogin.framework.utils;

public class FormatUtils {

    /**
     * An error code in decimal and hex, e.g. "-14(0xfffffff2)".
     */
    public static String formatCode(int code) {
        return code + "(0x" + Integer.toHexString(code) + ")";
    }
}

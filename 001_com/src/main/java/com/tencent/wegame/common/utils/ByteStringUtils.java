package com.tencent.wegame.common.utils;

import okio.ByteString;

public class ByteStringUtils {

    /**
     * null for null.
     */
    public static String safeDecodeUtf8(ByteString byteString) {
        return safeDecodeUtf8(byteString, null);
    }

    public static String safeDecodeUtf8(ByteString byteString, String defaultValue) {
        return byteString == null ? defaultValue : byteString.utf8();
    }

    /**
     * null for null.
     */
    public static ByteString safeEncodeUtf8(String value) {
        return value == null ? null : ByteString.encodeUtf8(value);
    }
}

package com.tencent.component.utils;

import java.io.Closeable;

public class IOUtils {

    private IOUtils() {
    }

    /** 关闭并忽略异常；null 时什么也不做 */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}

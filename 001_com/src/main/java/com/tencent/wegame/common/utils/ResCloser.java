package com.tencent.wegame.common.utils;

import java.io.Closeable;

/**
 * Closes resources quietly: a null resource is skipped and an error while closing is dropped.
 */
public class ResCloser {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

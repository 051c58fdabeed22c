/*
 * Returns the MD5 digest bytes of a file via the component MD5 helper, closing its stream in
 * finally.
 */
package com.tencent.gamemgc.common.picuploader.common;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    public static byte[] computeFileMd5(File file) throws IOException {
        BufferedInputStream input = null;
        try {
            // Opening the stream first makes a missing file fail with an IOException.
            input = new BufferedInputStream(new FileInputStream(file));
            return com.tencent.component.utils.MD5.digest(file);
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }
}

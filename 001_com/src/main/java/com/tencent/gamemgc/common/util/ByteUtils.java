/*
 * Reads whole files into byte arrays and writes byte arrays to files, closing each stream in a
 * finally block and passing IOExceptions on to the caller.
 */
package com.tencent.gamemgc.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteUtils {

    /**
     * Replaces any existing content of the file.
     */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bytes);
        } finally {
            fos.close();
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int i;
            // Copies chunks of up to 1024 bytes until read returns -1; a 2500-byte file takes
            // reads of 1024, 1024 and 452 bytes.
            while ((i = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, i);
            }
            return byteArrayOutputStream.toByteArray();
        } finally {
            inputStream.close();
        }
    }
}

/*
 * Converts between a string and its gzip-compressed bytes in memory. Both methods catch any
 * exception, print its stack trace and return null, so callers must check for null rather than
 * expect an exception.
 */
package com.tencent.wegame.gamehelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ZipUtil {
    public static byte[] compress(final String str) {
        byte[] result = null;
        try {
            // The string length is only the buffer's starting size; ByteArrayOutputStream grows as
            // needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes());
            // The gzip stream must be closed before toByteArray, because closing flushes the
            // remaining compressed data and writes the gzip trailer.
            gzip.close();
            result = out.toByteArray();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decompress(byte[] str) {
        String result = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(str);
            GZIPInputStream gunzip = new GZIPInputStream(in);
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    gunzip, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[1024];
            int read;
            // Reads the decoded text in chunks of up to 1024 chars until end of stream, appending
            // only the chars actually read.
            while ((read = br.read(buf)) != -1) {
                sb.append(buf, 0, read);
            }
            br.close();
            gunzip.close();
            in.close();
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

package com.tencent.wegame.opensdk.audio.common;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 语音协议的读写工具：short/int 写两字节，long 写四字节（网络字节序），
 * 字节数组前带两字节长度；读取不够时抛出 EOFException
 */
public class IOUtils {

    public static void writeUnsigned(OutputStream out, long value, int size, boolean bigEndian) throws IOException {
        for (int i = 0; i < size; i++) {
            int shift = bigEndian ? (size - 1 - i) * 8 : i * 8;
            out.write((int) (value >>> shift) & 0xFF);
        }
    }

    public static void writeShort(OutputStream out, int value, boolean bigEndian) throws IOException {
        writeUnsigned(out, value, 2, bigEndian);
    }

    public static void writeInt(OutputStream out, int value) throws IOException {
        writeUnsigned(out, value, 2, true);
    }

    public static void writeLong(OutputStream out, long value) throws IOException {
        writeUnsigned(out, value, 4, true);
    }

    public static void writeBytes(OutputStream out, byte[] data, boolean bigEndian) throws IOException {
        writeShort(out, data.length, bigEndian);
        out.write(data);
    }

    public static long readLong(InputStream in, int size, boolean bigEndian) throws IOException {
        long value = 0;
        for (int i = 0; i < size; i++) {
            long b = readByte(in);
            int shift = bigEndian ? (size - 1 - i) * 8 : i * 8;
            value |= b << shift;
        }
        return value;
    }

    public static int readUnsignedShort(InputStream in) throws IOException {
        return (int) readLong(in, 2, true);
    }

    public static long readUnsignedInt(InputStream in) throws IOException {
        return readLong(in, 4, true);
    }

    /**
     * 读取两字节长度加数据；数据不足时返回 null
     */
    public static byte[] readBytes(InputStream in, boolean bigEndian) throws IOException {
        int len = (int) readLong(in, 2, bigEndian);
        byte[] data = new byte[len];
        int read = 0;
        while (read < len) {
            int n = in.read(data, read, len - read);
            if (n < 0) {
                return null;
            }
            read += n;
        }
        return data;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes == null || bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 只看前 len 个字节
     */
    public static boolean endsWith(byte[] bytes, int len, byte[] suffix) {
        if (bytes == null || len > bytes.length || len < suffix.length) {
            return false;
        }
        for (int i = 0; i < suffix.length; i++) {
            if (bytes[len - suffix.length + i] != suffix[i]) {
                return false;
            }
        }
        return true;
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }
}

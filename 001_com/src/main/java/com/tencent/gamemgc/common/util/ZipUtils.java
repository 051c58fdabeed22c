package com.tencent.gamemgc.common.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * 解压服务器下发的 zlib 压缩数据
 */
public class ZipUtils {

    /**
     * 解压 data 中从 offset 起 length 个字节；数据不是 zlib 格式时返回 null
     */
    public static byte[] decompress(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream(length * 2);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    public static byte[] unzip(byte[] data, int offset, int length) {
        return decompress(data, offset, length);
    }
}

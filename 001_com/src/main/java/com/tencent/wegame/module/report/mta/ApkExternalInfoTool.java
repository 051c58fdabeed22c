/*
 * Reads one key from a properties block kept in an APK's ZIP archive comment. readApkProperty
 * opens the file read-only, readZipComment finds the end-of-central-directory record and returns
 * its comment bytes, and ApkExternalInfo.parse checks a two-byte marker, reads a two-byte
 * little-endian length and loads that many bytes as Properties. The file handle is closed in the
 * finally block even when parsing throws.
 */
package com.tencent.wegame.module.report.mta;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Properties;
import java.util.zip.ZipException;

public final class ApkExternalInfoTool {
    protected static final ZipLong endOfCentralDirSignature = new ZipLong(0x06054b50L);
    private static ZipShort protocolMarker = new ZipShort(38650);

    public static String readApkProperty(File apk, String key) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apk, "r");
            byte[] otherData = readZipComment(raf);
            // A zero-length comment returns null here, and a missing key also returns null from
            // getProperty.
            if (otherData == null) return null;
            ApkExternalInfo info = new ApkExternalInfo();
            info.parse(otherData);
            return info.properties.getProperty(key);
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }

    // 从文件尾部向前查找中央目录结束记录，返回其中的zip注释
    private static byte[] readZipComment(RandomAccessFile raf) throws IOException {
        boolean found = false;
        // The end record is at least 22 bytes, so the scan starts 22 bytes before the end and
        // moves back one byte per miss; re-seeking each time discards any bytes a partial match
        // consumed.
        long off = raf.length() - 22;
        raf.seek(off);
        int curr = raf.read();
        byte[] sig = endOfCentralDirSignature.toBytes();

        while (curr != -1) {
            if (curr == sig[0] && raf.read() == sig[1] && raf.read() == sig[2] && raf.read() == sig[3]) {
                found = true;
                break;
            }
            off--;
            raf.seek(off);
            curr = raf.read();
        }
        if (!found) throw new ZipException("archive is not a ZIP archive");
        // The comment length sits 20 bytes into the record; with the record at offset 1000 it is
        // read from bytes 1020 and 1021, and the comment follows at 1022.
        raf.seek(off + 16 + 4);
        byte[] len = new byte[2];
        raf.readFully(len);
        int commentLen = new ZipShort(len).getValue();

        byte[] comment;
        if (commentLen == 0) {
            comment = null;
        } else {
            comment = new byte[commentLen];
            raf.read(comment);
        }
        return comment;
    }

    // 扩展信息是一个key-value的属性数据集
    // 格式：
    // |--- 2字节( 协议标记 ) --- 2字节( 信息长度 ) ----- n 字节（信息数据）------ n 字节（其它数据）---|
    private static class ApkExternalInfo {
        Properties properties = new Properties();
        byte[] otherData;

        void parse(byte[] data) throws IOException {
            if (data == null) return;
            ByteBuffer bf = ByteBuffer.wrap(data);
            int pos = 0;
            byte[] marker = new byte[protocolMarker.toBytes().length];
            bf.get(marker);
            pos += marker.length;
            if (!protocolMarker.equals(new ZipShort(marker))) {
                throw new ProtocolException("unknow protocl [" + Arrays.toString(data) + "]");
            }
            // Two or fewer bytes left after the marker leave properties empty.
            if (data.length - pos <= 2) return;
            byte[] propertyLenBytes = new byte[2];
            bf.get(propertyLenBytes);
            pos += propertyLenBytes.length;
            int propertyLen = new ZipShort(propertyLenBytes).getValue();
            // A declared length larger than what remains also leaves properties empty: with 10
            // data bytes pos is 4 here, so a length of 8 exceeds the 6 left.
            if (data.length - pos < propertyLen) return;
            byte[] propertyBytes = new byte[propertyLen];
            bf.get(propertyBytes);
            pos += propertyBytes.length;

            // Properties.load on a byte stream decodes the block as ISO 8859-1.
            properties.load(new ByteArrayInputStream(propertyBytes));

            int otherDataLen = data.length - pos;
            if(otherDataLen > 0 ) {
                otherData = new byte[otherDataLen];
                bf.get(otherData);
            }
        }

        @Override
        public String toString() {
            return "ApkExternalInfo [p="+properties + ", otherData=" + Arrays.toString(otherData) +"]";
        }
    }
}

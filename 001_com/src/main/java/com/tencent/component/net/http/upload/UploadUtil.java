/*
 * Helpers that read files for upload: a file fingerprint, a streamed SHA-1 and a chunk reader. The
 * fingerprint is a full MD5 below 200 KB and hex of sampled bytes above it. Both fingerprint paths
 * share toHex, and their private helpers turn failures into an empty string, which getFileMd5 maps
 * to null. retrieveSendData reports problems through error codes in a result object rather than by
 * throwing.
 */
package com.tencent.component.net.http.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 上传用的文件工具方法
 */
public class UploadUtil {
    /**
     * Lowercase table from a nibble value, 0 to 15, to its hex character, used by toHex.
     */
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 获取文件的md5校验码
     * 
     * @param file
     * @return 返回结果为null代表无法获取md5
     */
    public static String getFileMd5(File file) {
        if (file == null) {
            return null;
        }

        long len = file.length();
        String md5 = null;
        // Files under 204,800 bytes are hashed in full; files of that size or larger go to the
        // sampling path.
        if (len < (200 * 1024)) {
            md5 = computeFullFileMd5(file);
        } else {
            md5 = computeSampledFileMd5(file);
        }
        // Both helpers signal failure with an empty string, which callers receive as null.
        if("".equals(md5)){
        	md5 = null;
        }
        return md5;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two characters, high nibble first; masking with 0xF0 before the
            // unsigned shift keeps negative bytes in range, so 0xAB gives "ab".
            sb.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    private static String computeFullFileMd5(File file) {
        MessageDigest digest;
        String result;
        FileInputStream is = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            is = new FileInputStream(file);
            // The whole file is memory-mapped read-only and fed to the digest in one update; any
            // failure along the way gives an empty string.
            digest.update(is.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                file.length()));
            result = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            result = "";
        } catch (FileNotFoundException e) {
            result = "";
        } catch (IOException e) {
            result = "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    private static String computeSampledFileMd5(File file) {
        String result = "";
        MessageDigest digest;
        if (file == null || !file.exists()) {
            return result;
        }
        FileInputStream is = null;
        final int subLength = 8;
        final int total = 100;
        long len = file.length();
        // Above 100 bytes the result is not a digest: it is the hex of 32 bytes read from four
        // evenly spaced points, 64 characters long.
        if (len > total) {
            // One fifth of the length is the spacing. For a 1,000,000-byte file the 8-byte reads
            // start at 200,000, 400,000, 600,000 and 800,000, because each pass reads 8 bytes and
            // then skips the spacing minus 8.
            len = len / 5;
            byte[] data = new byte[subLength * 4];
            // 从文件的4个位置各读出8个字节
            try {
                is = new FileInputStream(file);
                is.skip(len);
                for (int i = 0; i < 4; i++) {
                    is.read(data, i * subLength, subLength);
                    is.skip(len - subLength);
                }
                result = toHex(data);
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            try {
                digest = MessageDigest.getInstance("MD5");
                digest.reset();
                is = new FileInputStream(file);
                digest.update(is.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                        file.length()));
                result = toHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Streams the file through SHA-1 in 1024-byte chunks and returns 40 lowercase hex characters,
     * or null if opening or reading throws anything.
     */
    public static String getFileSha1(String path) {
        InputStream in = null;
        String result = null;
        try {
            in = new FileInputStream(path);

            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int length = 0;
            // The loop ends when read returns -1; a zero-length read is not fed to the digest.
            while (length != -1) {
                length = in.read(buffer);

                if (length > 0) {
                    digest.update(buffer, 0, length);
                }
            }

            result = bytesToHexString(digest.digest());

        } catch (Exception e) {

        } finally {

            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {

            }

        }

        return result;
    }

    private static String bytesToHexString(final byte mdbytes[]) {

        String result = "";
        for (int i = 0; i < mdbytes.length; i++) {
            // Adding 0x100 forces three hex digits so that substring(1) keeps a zero-padded pair:
            // byte 0x0F gives "10f", then "0f".
            result += Integer.toString((mdbytes[i] & 0xff) + 0x100, 16)
                .substring(1);
        }

        return result.toLowerCase();
    }

    /**
     * 读取文件的一块
     * 
     * @param task
     * @param startOffset
     * @param dataSize
     * @return task无效时返回null; returnCode: 返回码 0：正常 -701：表示文件大小为0 -702:FileNotFoundException or IOException
     *         -703: 返回数据大小错误
     */
    public static RetrieveSendDataResult retrieveSendData(UploadTask task, int startOffset,
        int dataSize) {
        // Null means there is no usable task. Every other outcome, errors included, comes back as
        // a result whose errorCode is 0 only on success.
        if (task == null || !task.haslegalFile()) {
            return null;
        }
        RetrieveSendDataResult ret = new RetrieveSendDataResult();

        File sendFileTmp = new File(task.uploadFilePath);
        if (sendFileTmp.length() == 0) {
            ret.errorCode = -701;
            ret.errorMessage = "doRetrieveSendData, file.length() == 0, FileNotFoundException ";
            return ret;
        }

        // A request that runs past the end is clipped: with length 1000, offset 900 and size 200,
        // the size becomes 100.
        if (sendFileTmp.length() < startOffset + dataSize) {
            dataSize = (int) (sendFileTmp.length() - startOffset);
        }

        // An offset beyond the end makes the clipped size negative; offset 1200 on 1000 bytes
        // gives -200, reported as -703.
        if (dataSize < 0) {
            ret.errorCode = -703;
            ret.errorMessage = "doRetrieveSendData, ActionRequest file send size is illegel, 2 ";
            return ret;
        }

        byte[] tmpSendData = new byte[dataSize];

        FileInputStream fis = null;
        int size = 0;
        long skipped = 0;
        try {
            fis = new FileInputStream(sendFileTmp);
            // skip may move less than asked, so this loops until the offset is reached; a
            // non-positive skip stops early and leaves skipped short.
            while (startOffset > 0 && skipped != startOffset) {
                long remaining = startOffset - skipped;
                long skip = fis.skip(remaining);
                if (skip <= 0) {
                    break;
                }
                skipped += skip;
            }
            // Reading happens only once the full offset has been skipped, and it repeats because
            // read may return fewer bytes than requested.
            while (skipped == startOffset && size != dataSize) {
                int length = fis.read(tmpSendData, size, dataSize - size);
                if (length <= 0) {
                    break;
                }
                size += length;
            }
        } catch (FileNotFoundException e) {
            UploadLog.warn("UploadUtil", e.toString());
            ret.errorCode = -702;
            ret.errorMessage = "doRetrieveSendData, FileNotFoundException "
                + (sendFileTmp != null ? sendFileTmp.toString() : "");
            return ret;
        } catch (IOException e) {
            UploadLog.warn("UploadUtil", e.toString());
            ret.errorCode = -702;
            ret.errorMessage = "doRetrieveSendData, IOException ";

            return ret;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    UploadLog.warn("UploadUtil", e.toString());
                }
            }
        }
        // A short skip or read leaves size below dataSize and gives -703 with the counts in the
        // message. An offset equal to the file length gives dataSize 0 and succeeds with an empty
        // array.
        if (size != dataSize) {
            ret.errorCode = -703;
            ret.errorMessage = "doRetrieveSendData, readSize:" + size + " nsDataSize:" + dataSize
                + " skipped: " + skipped + " offset:" + startOffset;
        } else {
            ret.dataSize = dataSize;
            ret.errorCode = 0;
            ret.data = tmpSendData;
        }
        return ret;
    }

    /**
     * Outcome of retrieveSendData; data and dataSize hold real values only when errorCode is 0.
     */
    public final static class RetrieveSendDataResult {
        public int errorCode = 0;
        public String errorMessage = "";
        public byte[] data = null;
        public int dataSize = 0;
    }
}

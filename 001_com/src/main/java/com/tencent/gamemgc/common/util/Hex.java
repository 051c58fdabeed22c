package com.tencent.gamemgc.common.util;

/**
 * 字节与十六进制文本（小写，每字节两位）互转
 */
public class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(out);
    }

    /**
     * 长度为奇数或含非十六进制字符时抛出 IllegalArgumentException
     */
    public static byte[] decode(String hex) {
        if (hex == null) return null; // nothing stored (GameIdentityProxy.loadGameInfo)
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex.length());
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    public static String encodeHex(byte[] data) {
        return encode(data);
    }

    public static byte[] decodeHex(String hex) {
        return decode(hex);
    }
}

/*
 * Converts between bytes and hexadecimal text: bytes become upper-case pairs, and parsing accepts
 * either case.
 */
package com.tencent.gamemgc.common.picuploader.common;

public class StringUtils {

    /**
     * Indices 0 to 15 are the upper-case digits used for output; 16 onward hold the lower-case
     * letters that hexCharToInt compares against.
     */
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'a', 'b', 'c', 'd',
        'e', 'f' };

    public static String byteToHex(byte b) {
        int v = b;
        // Maps a negative byte to its unsigned value, so -1 becomes 255 and prints as FF.
        if (v < 0) {
            v += 256;
        }
        int d0 = v / 16;
        int d1 = v % 16;
        return new StringBuilder().append(HEX_DIGITS[d0])
                .append(HEX_DIGITS[d1]).toString();
    }

    public static String bytesToHex(byte[] bytes) {
        String result = null;
        // Null or empty input returns null, not an empty string.
        if (bytes != null && bytes.length != 0) {
            StringBuffer buff = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                buff.append(byteToHex(bytes[i]));
            }
            result = buff.toString();
        }
        return result;
    }

    public static int hexCharToInt(char c) {
        // Checks 'a' before 'A' before '0', so 'c' and 'C' both give 12 and '7' gives 7.
        if (c >= HEX_DIGITS[16]) {
            return c - HEX_DIGITS[16] + 10;
        }
        if (c >= HEX_DIGITS[10]) {
            return c - HEX_DIGITS[10] + 10;
        }
        return c - HEX_DIGITS[0];
    }

    public static byte[] hexStringToBytes(String s) {
        byte[] result = null;
        if (s != null && s.length() != 0) {
            int loop = 0;
            int l = s.length();
            // An odd length pads the last byte with a low zero nibble: "ABC" gives 0xAB, 0xC0.
            int len = (l + 1) / 2;
            result = new byte[len];
            while (loop < len) {
                int index = loop * 2;
                int t = hexCharToInt(s.charAt(index)) * 16;
                index++;
                if (index < l) {
                    t += hexCharToInt(s.charAt(index));
                }
                result[loop] = (byte) (t & 0xFF);
                loop++;
            }
        }
        return result;
    }

    public interface CharSpeller {

    }

    private static CharSpeller speller = null;

}

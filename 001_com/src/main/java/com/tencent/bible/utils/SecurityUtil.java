/*
 * Hashes strings or bytes with a named MessageDigest algorithm and returns lowercase hex. md5 goes
 * through digest, which encodes the string as UTF-8 for digestBytes, which hashes the bytes and
 * hands the result to toHexString.
 */
package com.tencent.bible.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtil {

    private static long[] crcTable = new long[256];
    static {
        for (int i=0; i<256; i++)
        {
            long v = i;
            for (int j=0; j<8; j++)
            {
                v = (v >> 1) ^ (((v & 1) != 0) ? -7661587058870466123L : 0L);
            }
            crcTable[i] = v;
        }
    }

    public static String md5(String input) {
        return digest(input, "MD5");
    }

    public static String digest(String input, String jcea) {
        return input == null ? null : digestBytes(input.getBytes(Charset.forName("UTF-8")), jcea);
    }

    public static String digestBytes(byte[] input, String jcea) {
        // Null or empty input and an unknown algorithm name all give null; an unknown name also
        // prints a stack trace.
        if (input == null || input.length == 0) return null;

        String retStr = null;

        try {
            MessageDigest md = MessageDigest.getInstance(jcea);

            md.update(input);

            byte[] byteDigest = md.digest();

            retStr = toHexString(byteDigest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return retStr;
    }

    private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static String toHexString(byte[] digest) {
        if (digest == null || digest.length == 0) return null;

        char[] resultCharArray = new char[digest.length * 2];

        for (int index = 0; index < digest.length; index++) {
            byte b = digest[index];

            resultCharArray[index * 2 + 1] = hexDigits[b & 0xf];
            // Masking after the shift drops sign extension: byte 0xA5 (-91) gives 'a' then '5', so
            // a 16-byte MD5 digest becomes 32 characters.
            resultCharArray[index * 2] = hexDigits[b >>> 4 & 0xf];
        }
        
        return new String(resultCharArray);
    }

    private SecurityUtil() {
    }

}

/*
 * Hashes a byte array with a named MessageDigest algorithm, with md5 as a shorthand.
 */
package com.tencent.wglogin.framework.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ChecksumUtils {
    public static byte[] md5(byte[] input) {
        // Because empty input is returned as is, md5 of a zero-length array yields that empty
        // array, not a 16-byte digest.
        return digest(input, "MD5");
    }

    public static byte[] digest(byte[] input, String algorithm) {
        // null or empty input is handed back unchanged
        if (null == input || 0 == input.length) {
            return input;
        }

        // Stays null when the algorithm is not available, so callers get null after the stack
        // trace is printed.
        byte[] result = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.reset();

            messageDigest.update(input);
            result = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }
}

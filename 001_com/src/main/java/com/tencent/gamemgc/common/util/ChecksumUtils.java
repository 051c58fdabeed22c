/*
 * Computes a message digest of a byte array with a named algorithm, with MD5 as a shortcut.
 */
package com.tencent.gamemgc.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ChecksumUtils {

    /**
     * Yields the 16-byte MD5 digest.
     */
    public static byte[] md5(byte[] data) {
        return digest(data, "MD5");
    }

    public static byte[] digest(byte[] data, String algorithm) {
        // Null comes back instead of an exception when the runtime lacks the algorithm.
        byte[] result = null;
        try {

            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.reset();
            md.update(data);
            result = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }
}

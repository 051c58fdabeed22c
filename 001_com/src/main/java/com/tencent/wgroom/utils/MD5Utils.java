/*
 * Returns the MD5 digest of a string as lowercase hex, or null if hashing throws.
 */
package com.tencent.wgroom.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Utils {
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            byte messageDigest[] = digest.digest();
            // BigInteger drops leading zeros, so the hex can be shorter than 32 characters; a
            // digest starting 0x0a gives text starting "a".
            BigInteger bigInt = new BigInteger(1, messageDigest);
            return bigInt.toString(16);
        } catch (Exception e) {

        }
        return null;
    }
}

/*
 * Reports whether a byte array is null or has zero length.
 */
package com.tencent.gamemgc.common.util;

public class ArrayEmptyUtils {

    public static boolean isEmpty(byte[] output) {
        return null == output || output.length == 0;
    }

}

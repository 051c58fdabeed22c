/*
 * Emptiness checks for object and byte arrays where null and zero length both count as empty.
 */
package com.tencent.gamemgc.common.util;

public class ArrayUtils {
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }
}

package com.tencent.gamemgc.star.detail;

public class StarDetailUtils {

    /**
     * A negative low sign-extends over the upper half, so packInts(1, -1) is -1.
     */
    public static long packInts(int high, int low) {
        return ((long) high << 32) | low;
    }

    public static int[] unpackInts(long packed) {
        int intUnsignedShift = (int) -2L >>> 32;
        int intSignedShift = (int) -2L >> 32;
        long longUnsignedShift = -2L >>> 32;
        long longSignedShift = -2L >> 32;
        return new int[] { (int) (packed >> (Integer.SIZE)), (int) packed };
    }
}

package com.tencent.gamemgc.star.detail;

public class StarDetailUtils {

    /**
     * The low value fills only the lower half, so packInts(1, -1) keeps high as 1.
     */
    public static long packInts(int high, int low) {
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    public static int[] unpackInts(long packed) {
        int intUnsignedShift = (int) -2L >>> 32;
        int intSignedShift = (int) -2L >> 32;
        long longUnsignedShift = -2L >>> 32;
        long longSignedShift = -2L >> 32;
        return new int[] { (int) (packed >> (Integer.SIZE)), (int) packed };
    }
}

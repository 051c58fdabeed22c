package com.tencent.bible.utils;

public class TEA {

    private int[] key = new int[4];

    /**
     * Only the first 16 bytes are used, read little-endian: bytes 01 02 03 04 give key word
     * 0x04030201.
     */
    public TEA(byte[] keyBytes)
    {
        if (keyBytes == null) throw new RuntimeException("Invalid key: Key was null");
        if (keyBytes.length < 16) throw new RuntimeException("Invalid key: Length was less than 16 bytes");
        int off = 0;
        for (int i=0; i<4; i++) {
            key[i] = (keyBytes[off++]&0xFF) |
                    ((keyBytes[off++]&0xFF)<<8) |
                    ((keyBytes[off++]&0xFF)<<16) |
                    ((keyBytes[off++]&0xFF)<<24);
        }
    }

    public TEA(int[] keyInts)
    {
        // Keeps the given array itself, so later changes to it change the key.
        key = keyInts;
    }

}

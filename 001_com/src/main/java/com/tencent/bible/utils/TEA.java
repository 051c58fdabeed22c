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

    /**
     * Encrypts with TEA (32 rounds) block by block. The input is padded to a multiple of 8 bytes
     * with n bytes of value n (1 to 8); each block is read as two little-endian words, like the key.
     * Returns null for null input.
     */
    public byte[] encrypt(byte[] input)
    {
        if (input == null) return null;
        int pad = 8 - input.length % 8;
        byte[] out = new byte[input.length + pad];
        System.arraycopy(input, 0, out, 0, input.length);
        for (int i = input.length; i < out.length; i++) out[i] = (byte) pad;
        for (int off = 0; off < out.length; off += 8) {
            int v0 = readInt(out, off), v1 = readInt(out, off + 4), sum = 0;
            for (int round = 0; round < 32; round++) {
                sum += 0x9E3779B9;
                v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
                v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
            }
            writeInt(out, off, v0);
            writeInt(out, off + 4, v1);
        }
        return out;
    }

    private static int readInt(byte[] b, int off)
    {
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) | ((b[off + 2] & 0xFF) << 16) | ((b[off + 3] & 0xFF) << 24);
    }

    private static void writeInt(byte[] b, int off, int v)
    {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >>> 8);
        b[off + 2] = (byte) (v >>> 16);
        b[off + 3] = (byte) (v >>> 24);
    }

}

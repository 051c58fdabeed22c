/*
 * Computes MD5 digests of byte arrays or strings in plain Java, holding each 32-bit word in a
 * long. Each digest call resets the chaining state, update feeds bytes, keeping a partial 64-byte
 * block in buffer and running processBlock on every full one, and finish pads the message, appends
 * its bit length and writes the state into the 16-byte digest. An instance is reusable, but digest
 * returns its internal array, so the next call on the same instance overwrites an earlier result.
 * The static md5 helpers use a fresh instance per call, and toHexString turns a digest into 32
 * uppercase hex characters.
 */
package com.tencent.gamejoy.global.utils;

import java.io.UnsupportedEncodingException;

/**
 * 
 * MD5计算
 *
 */
public final class MD5
{

    /**
     * The four chaining words; only the low 32 bits matter, because steps truncate to int and
     * encodeLE keeps only the low 32 bits.
     */
    private long state[];

    /**
     * Message length in bits, written low word first by encodeLE; bits 3 to 8 of count[0] also
     * give the byte position inside buffer.
     */
    private long count[];

    /**
     * Holds the bytes of an incomplete block between update calls, up to 63 of them.
     */
    private byte buffer[];

    /**
     * Returned directly by both digest methods, so callers holding it see it change on the next
     * digest call.
     */
    private byte digest[];

    public MD5()
    {
        state = new long[4];
        count = new long[2];
        buffer = new byte[64];
        digest = new byte[16];
        reset();
    }

    public byte[] digest(String inStr)
    {
        reset();
        try
        {
            // ISO8859_1 turns each char below 256 into exactly one byte.
            byte stringBytes[] = inStr.getBytes("ISO8859_1");
            update(stringBytes, stringBytes.length);
        }
        catch (UnsupportedEncodingException uee)
        {
            update(inStr.getBytes(), inStr.length());
        }
        finish();
        return digest;
    }

    public byte[] digest(byte inBytes[])
    {
        reset();
        update(inBytes, inBytes.length);
        finish();
        return digest;
    }

    private void reset()
    {
        count[0] = 0L;
        count[1] = 0L;
        // The fixed MD5 starting values; every digest begins from them, so reset must run before
        // each message.
        state[0] = 0x67452301L;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476L;
    }

    private long auxF(long x, long y, long z)
    {
        return (x & y) | (~x & z);
    }

    private long auxG(long x, long y, long z)
    {
        return (x & z) | (y & ~z);
    }

    private long auxH(long x, long y, long z)
    {
        return (x ^ y ^ z);
    }

    private long auxI(long x, long y, long z)
    {
        return (y ^ (x | ~z));
    }

    /**
     * One round step: rotates the 32-bit sum left by s and adds b.
     */
    private long stepF(long a, long b, long c, long d, long x, long s, long t)
    {
        long aux = auxF(b, c, d) + x + t + a;
        // The int casts truncate the sum to 32 bits before rotating: for s = 7 the low 25 bits
        // move up 7 places and the top 7 bits come back in at the bottom via >>> 25. Adding b in
        // long arithmetic can leave stray high bits, which only reach bits that are later ignored.
        return ((((int) aux << (int) s) | ((int) aux >>> (int) (32 - s))) + b);
    }

    private long stepG(long a, long b, long c, long d, long x, long s, long t)
    {
        long aux = auxG(b, c, d) + x + t + a;
        return ((((int) aux << (int) s) | ((int) aux >>> (int) (32 - s))) + b);
    }

    private long stepH(long a, long b, long c, long d, long x, long s, long t)
    {
        long aux = auxH(b, c, d) + x + t + a;
        return ((((int) aux << (int) s) | ((int) aux >>> (int) (32 - s))) + b);
    }

    private long stepI(long a, long b, long c, long d, long x, long s, long t)
    {
        long aux = auxI(b, c, d) + x + t + a;
        return ((((int) aux << (int) s) | ((int) aux >>> (int) (32 - s))) + b);
    }

    /**
     * Feeds input bytes, processing each complete 64-byte block.
     */
    private void update(byte buffer[], int length)
    {
        // Bytes already waiting in buffer, that is the byte count mod 64; after 70 earlier bytes
        // count[0] is 560, 560 >>> 3 is 70, and 70 & 0x3f is 6.
        int index = (int) (count[0] >>> 3) & 0x3f;
        // Adds the new bit count; a result below the addend means the low word wrapped, so a carry
        // goes into the high word.
        if ((count[0] += length << 3) < (length << 3))
        {
            count[1]++;
        }
        // Adds the part of length * 8 that lies above 32 bits.
        count[1] += length >>> 29;
        // Room left in the pending block. Example: index 6 gives partLen 58; with 130 new bytes,
        // 58 complete the block, bytes 58 to 121 form a second block, and the last 8 are saved at
        // index 0.
        int partLen = 64 - index;
        int i = 0;
        if (length >= partLen)
        {
            copyBytes(this.buffer, buffer, index, 0, partLen);
            processBlock(this.buffer);
            for (i = partLen; i + 63 < length; i += 64)
            {
                byte block[] = new byte[64];
                copyBytes(block, buffer, 0, i, 64);
                processBlock(block);
            }
            index = 0;
        }
        else
        {
            i = 0;
        }
        // Saves the leftover tail; when no block was completed, it is appended after the bytes
        // already waiting.
        copyBytes(this.buffer, buffer, index, i, length - i);
    }

    /**
     * Appends padding and the bit length, then writes the digest.
     */
    private void finish()
    {
        byte bits[] = new byte[8];
        // The bit count is taken before padding, so the encoded length covers only the message
        // itself.
        encodeLE(bits, count, 8);
        int index = (int) (count[0] >>> 3) & 0x3f;
        // Pads so 56 bytes sit in the last block and the 8 length bytes fill it: index 10 gives
        // 46, while index 60 gives 60, reaching 120, which is 56 + 64.
        int padLen = index >= 56 ? 120 - index : 56 - index;
        // The first padding byte, -128, is 0x80: one 1 bit followed by zero bits.
        update(PADDING, padLen);
        update(bits, 8);
        // The digest is the four state words, each written as 4 little-endian bytes.
        encodeLE(digest, state, 16);
    }

    private void copyBytes(byte block[], byte buffer[], int blockOffset, int inOffset, int lembuffers)
    {
        for (int i = 0; i < lembuffers; i++)
        {
            block[blockOffset + i] = buffer[inOffset + i];
        }
    }

    private void processBlock(byte buffer[])
    {
        long a = state[0];
        long b = state[1];
        long c = state[2];
        long d = state[3];
        long x[] = new long[16];
        // The 64 bytes become 16 little-endian words, used below in a different order in each
        // round.
        decodeLE(x, buffer, 64);
        // 64 steps in four rounds of 16, each using its mixing function, a word order, the row of
        // ROUND_SHIFTS for that round and its own constant; the roles of a, b, c and d rotate
        // every step.
        a = stepF(a, b, c, d, x[0], ROUND_SHIFTS[0][0], 0xd76aa478L);
        d = stepF(d, a, b, c, x[1], ROUND_SHIFTS[0][1], 0xe8c7b756L);
        c = stepF(c, d, a, b, x[2], ROUND_SHIFTS[0][2], 0x242070dbL);
        b = stepF(b, c, d, a, x[3], ROUND_SHIFTS[0][3], 0xc1bdceeeL);
        a = stepF(a, b, c, d, x[4], ROUND_SHIFTS[0][0], 0xf57c0fafL);
        d = stepF(d, a, b, c, x[5], ROUND_SHIFTS[0][1], 0x4787c62aL);
        c = stepF(c, d, a, b, x[6], ROUND_SHIFTS[0][2], 0xa8304613L);
        b = stepF(b, c, d, a, x[7], ROUND_SHIFTS[0][3], 0xfd469501L);
        a = stepF(a, b, c, d, x[8], ROUND_SHIFTS[0][0], 0x698098d8L);
        d = stepF(d, a, b, c, x[9], ROUND_SHIFTS[0][1], 0x8b44f7afL);
        c = stepF(c, d, a, b, x[10], ROUND_SHIFTS[0][2], 0xffff5bb1L);
        b = stepF(b, c, d, a, x[11], ROUND_SHIFTS[0][3], 0x895cd7beL);
        a = stepF(a, b, c, d, x[12], ROUND_SHIFTS[0][0], 0x6b901122L);
        d = stepF(d, a, b, c, x[13], ROUND_SHIFTS[0][1], 0xfd987193L);
        c = stepF(c, d, a, b, x[14], ROUND_SHIFTS[0][2], 0xa679438eL);
        b = stepF(b, c, d, a, x[15], ROUND_SHIFTS[0][3], 0x49b40821L);
        a = stepG(a, b, c, d, x[1], ROUND_SHIFTS[1][0], 0xf61e2562L);
        d = stepG(d, a, b, c, x[6], ROUND_SHIFTS[1][1], 0xc040b340L);
        c = stepG(c, d, a, b, x[11], ROUND_SHIFTS[1][2], 0x265e5a51L);
        b = stepG(b, c, d, a, x[0], ROUND_SHIFTS[1][3], 0xe9b6c7aaL);
        a = stepG(a, b, c, d, x[5], ROUND_SHIFTS[1][0], 0xd62f105dL);
        d = stepG(d, a, b, c, x[10], ROUND_SHIFTS[1][1], 0x2441453L);
        c = stepG(c, d, a, b, x[15], ROUND_SHIFTS[1][2], 0xd8a1e681L);
        b = stepG(b, c, d, a, x[4], ROUND_SHIFTS[1][3], 0xe7d3fbc8L);
        a = stepG(a, b, c, d, x[9], ROUND_SHIFTS[1][0], 0x21e1cde6L);
        d = stepG(d, a, b, c, x[14], ROUND_SHIFTS[1][1], 0xc33707d6L);
        c = stepG(c, d, a, b, x[3], ROUND_SHIFTS[1][2], 0xf4d50d87L);
        b = stepG(b, c, d, a, x[8], ROUND_SHIFTS[1][3], 0x455a14edL);
        a = stepG(a, b, c, d, x[13], ROUND_SHIFTS[1][0], 0xa9e3e905L);
        d = stepG(d, a, b, c, x[2], ROUND_SHIFTS[1][1], 0xfcefa3f8L);
        c = stepG(c, d, a, b, x[7], ROUND_SHIFTS[1][2], 0x676f02d9L);
        b = stepG(b, c, d, a, x[12], ROUND_SHIFTS[1][3], 0x8d2a4c8aL);
        a = stepH(a, b, c, d, x[5], ROUND_SHIFTS[2][0], 0xfffa3942L);
        d = stepH(d, a, b, c, x[8], ROUND_SHIFTS[2][1], 0x8771f681L);
        c = stepH(c, d, a, b, x[11], ROUND_SHIFTS[2][2], 0x6d9d6122L);
        b = stepH(b, c, d, a, x[14], ROUND_SHIFTS[2][3], 0xfde5380cL);
        a = stepH(a, b, c, d, x[1], ROUND_SHIFTS[2][0], 0xa4beea44L);
        d = stepH(d, a, b, c, x[4], ROUND_SHIFTS[2][1], 0x4bdecfa9L);
        c = stepH(c, d, a, b, x[7], ROUND_SHIFTS[2][2], 0xf6bb4b60L);
        b = stepH(b, c, d, a, x[10], ROUND_SHIFTS[2][3], 0xbebfbc70L);
        a = stepH(a, b, c, d, x[13], ROUND_SHIFTS[2][0], 0x289b7ec6L);
        d = stepH(d, a, b, c, x[0], ROUND_SHIFTS[2][1], 0xeaa127faL);
        c = stepH(c, d, a, b, x[3], ROUND_SHIFTS[2][2], 0xd4ef3085L);
        b = stepH(b, c, d, a, x[6], ROUND_SHIFTS[2][3], 0x4881d05L);
        a = stepH(a, b, c, d, x[9], ROUND_SHIFTS[2][0], 0xd9d4d039L);
        d = stepH(d, a, b, c, x[12], ROUND_SHIFTS[2][1], 0xe6db99e5L);
        c = stepH(c, d, a, b, x[15], ROUND_SHIFTS[2][2], 0x1fa27cf8L);
        b = stepH(b, c, d, a, x[2], ROUND_SHIFTS[2][3], 0xc4ac5665L);
        a = stepI(a, b, c, d, x[0], ROUND_SHIFTS[3][0], 0xf4292244L);
        d = stepI(d, a, b, c, x[7], ROUND_SHIFTS[3][1], 0x432aff97L);
        c = stepI(c, d, a, b, x[14], ROUND_SHIFTS[3][2], 0xab9423a7L);
        b = stepI(b, c, d, a, x[5], ROUND_SHIFTS[3][3], 0xfc93a039L);
        a = stepI(a, b, c, d, x[12], ROUND_SHIFTS[3][0], 0x655b59c3L);
        d = stepI(d, a, b, c, x[3], ROUND_SHIFTS[3][1], 0x8f0ccc92L);
        c = stepI(c, d, a, b, x[10], ROUND_SHIFTS[3][2], 0xffeff47dL);
        b = stepI(b, c, d, a, x[1], ROUND_SHIFTS[3][3], 0x85845dd1L);
        a = stepI(a, b, c, d, x[8], ROUND_SHIFTS[3][0], 0x6fa87e4fL);
        d = stepI(d, a, b, c, x[15], ROUND_SHIFTS[3][1], 0xfe2ce6e0L);
        c = stepI(c, d, a, b, x[6], ROUND_SHIFTS[3][2], 0xa3014314L);
        b = stepI(b, c, d, a, x[13], ROUND_SHIFTS[3][3], 0x4e0811a1L);
        a = stepI(a, b, c, d, x[4], ROUND_SHIFTS[3][0], 0xf7537e82L);
        d = stepI(d, a, b, c, x[11], ROUND_SHIFTS[3][1], 0xbd3af235L);
        c = stepI(c, d, a, b, x[2], ROUND_SHIFTS[3][2], 0x2ad7d2bbL);
        b = stepI(b, c, d, a, x[9], ROUND_SHIFTS[3][3], 0xeb86d391L);
        // The block's result is added onto the state from before the block, which carries into the
        // next block.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }

    /**
     * Writes the low 32 bits of each value as little-endian bytes.
     */
    private void encodeLE(byte buffer[], long input[], int lembuffers)
    {
        // lembuffers is a byte count and must be a multiple of 4, with input holding lembuffers /
        // 4 words; 0x67452301 becomes the bytes 01 23 45 67.
        int i = 0;
        for (int j = 0; j < lembuffers; j += 4)
        {
            buffer[j] = (byte) (input[i] & 0xffL);
            buffer[j + 1] = (byte) ((input[i] >>> 8) & 0xffL);
            buffer[j + 2] = (byte) ((input[i] >>> 16) & 0xffL);
            buffer[j + 3] = (byte) ((input[i] >>> 24) & 0xffL);
            i++;
        }
    }

    /**
     * Reads little-endian 32-bit words from bytes.
     */
    private void decodeLE(long output[], byte buffer[], int lembuffers)
    {
        int i = 0;
        for (int j = 0; j < lembuffers; j += 4)
        {
            // Each byte is widened without sign before shifting, so a negative byte cannot spill 1
            // bits into the higher bytes.
            output[i] = toUnsignedLong(buffer[j]) | (toUnsignedLong(buffer[j + 1]) << 8) | (toUnsignedLong(buffer[j + 2]) << 16)
                    | (toUnsignedLong(buffer[j + 3]) << 24);
            i++;
        }

    }

    public static long toUnsignedLong(byte a)
    {
        // Masks negative bytes to their unsigned value, so -1 becomes 255; non-negative bytes are
        // returned as they are.
        if (a < 0)
        {
            return a & 0xFFL;
        }
        else
        {
            return a;
        }
    }

    public static String toHex(byte b)
    {
        char s[] = new char[2];
        char hexChars[] =
        { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        // >>> on a byte first widens it to an int with the sign, so the mask keeps only the high
        // nibble: (byte) 0xAB gives 'A', then 'B'.
        s[0] = hexChars[(b >>> 4) & 0x0F];
        s[1] = hexChars[(b) & 0x0F];
        return new String(s);
    }

    /**
     * One row per round; a step uses the column for its position within each group of four.
     */
    static final int[][] ROUND_SHIFTS =
    {
            { 7, 12, 17, 22 }, { 5, 9, 14, 20 }, { 4, 11, 16, 23 }, { 6, 10, 15, 21 }
    };

    static final byte[] PADDING =
    {
            -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Converts the first 16 bytes to an uppercase hexadecimal string; returns "" for null or shorter input.
     */
    public static String toHexString(byte[] data)
    {
        String result = "";
        if (data == null || data.length < 16)
        {
            return "";
        }

        // Only the first 16 bytes are formatted, so the result is always 32 uppercase characters.
        for (int i = 0; i < 16; i++)
        {
            // each byte becomes two hexadecimal characters
            result += toHex(data[i]);

        }
        return result;
    }

    public static byte[] md5(byte[] data)
    {
        // A new instance per call, so the returned array is not shared with any other result.
        return new MD5().digest(data);
    }

    public static byte[] md5(String data)
    {
        return new MD5().digest(data);
    }
}

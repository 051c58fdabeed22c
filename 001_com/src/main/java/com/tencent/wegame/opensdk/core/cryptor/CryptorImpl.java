/*
 * Encrypts and decrypts byte arrays with a 16-round block cipher on 8-byte blocks and a 16-byte
 * key, chaining blocks so each ciphertext block depends on earlier ones. encrypt lays out a random
 * header byte whose low 3 bits give the count of random fill bytes that follow, then two more
 * random bytes, the data and seven zero bytes, passing each full block to processBlock. decrypt
 * undoes this, using checkPadding to step to and decipher each next block, and returns null when
 * the length, header or trailing zeros don't fit. All working state lives in instance fields reset
 * at the start of each call.
 */
package com.tencent.wegame.opensdk.core.cryptor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

class CryptorImpl {
    /**
     * feedback holds the previous pre-encipher block while encrypting and the current deciphered
     * block while decrypting; output receives the result.
     */
    private byte[] key, block, feedback, output;
    /**
     * outPos and prevPos index whole blocks in the ciphertext, blockPos is the byte within the
     * current block, and dataPos counts ciphertext bytes consumed while decrypting.
     */
    private int prevPos, outPos, blockPos, round, dataPos;
    private boolean firstBlock = true;
    private Random random;

    CryptorImpl() {
        random = new SecureRandom();
    }

    /**
     * Reads bytes big-endian; with the 4-byte reads used here the value stays below 2^32, so the
     * fold leaves it as is, e.g. bytes 01 02 03 04 give 0x01020304.
     */
    private static long bytesToLong(byte[] bytes, int offset, int len) {
        long rv = 0;
        int end = (len > 8) ? offset + 8 : offset + len;
        for (int i = offset; i < end; i++) {
            int b = bytes[i];
            rv = (rv << 8) | (b & 0xff);
        }
        rv = (rv & 0xffffffffL) | (rv >>> 32);
        return rv;
    }

    /**
     * 解密一段数据
     *
     * @param in     密文数据
     * @param off    数据开始处偏移量
     * @param len    密文的长度
     * @param inKey 密钥，长度必须为16
     * @return 成功返回原文的字符数组，失败返回null
     */
    protected byte[] decrypt(byte[] in, int off, int len, byte[] inKey) {
        prevPos = outPos = 0;
        key = inKey;

        // 准备一个加了8个空byte,主要防止读取数据时越界
        byte[] realIn = new byte[off + 8];

        // basic length validation
        if (len % 8 != 0 || len < 16)
            return null;
        // The first block is deciphered alone because its header byte says how many fill bytes
        // precede the data.
        byte[] m = decipherBlock(in, off);
        feedback = m;

        // 第1个数据包中原始数据（经过加密）的前3bit有用，表明了真正数据的起始偏移量
        blockPos = m[0] & 0x7;

        // Example: len 16 with one fill byte gives 16 - 1 - 10 = 5 data bytes; a negative result
        // means the header does not fit the length.
        int outLen = len - blockPos - 10;
        if (outLen < 0)
            return null;

        for (int i = off; i < realIn.length; i++) {
            realIn[i] = 0;
        }

        output = new byte[outLen];
        prevPos = 0;
        outPos = 8;
        dataPos = 8;

        // Steps past the header byte and fill bytes; the loop then skips the two random bytes so
        // blockPos lands on the first data byte.
        blockPos++;
        for (round = 1; round <= 2; ) {
            if (blockPos < 8) {
                blockPos++;
                round++;
            }
            if (blockPos == 8) {
                if (!checkPadding(in, off, len))
                    return null;
                realIn = in;
            }
        }

        int i = 0;
        while (outLen != 0) {
            if (blockPos < 8) {
                // Each data byte is the deciphered byte XOR the previous ciphertext byte; for the
                // first block realIn is the zero-filled buffer, matching the all-zero feedback
                // encryption starts from.
                output[i] = (byte) (realIn[prevPos + off + blockPos] ^ feedback[blockPos]);
                i++;
                outLen--;
                blockPos++;
            }

            if (blockPos == 8) {
                // Keeps prevPos on the ciphertext block just used, since checkPadding moves outPos
                // to the next one.
                prevPos = outPos - 8;

                if (!checkPadding(in, off, len))
                    return null;
                realIn = in;
            }
        }

        // 判断所有填充字符是否都是0
        for (round = 1; round < 8; ) {
            if (blockPos < 8) {
                if (((realIn[prevPos + off + blockPos]) ^ (feedback[blockPos])) != 0) {
                    // Any nonzero trailing byte rejects the whole result, so a wrong key or
                    // altered ciphertext that changes these bytes yields null.
                    return null;
                }

                blockPos++;
            }
            if (blockPos == 8) {
                prevPos = outPos;
                if (!checkPadding(in, off, len))
                    return null;
                realIn = in;
            }
            round++;
        }

        return output;
    }

    /**
     * 解密一段数据
     *
     * @param in     密文数据
     * @param inKey 密钥，长度必须为16
     * @return 成功返回原文的字符数组，失败返回null
     */
    protected byte[] decrypt(byte[] in, byte[] inKey) {
        return decrypt(in, 0, in.length, inKey);
    }

    /**
     * 加密一段数据
     *
     * @param in     原文数据
     * @param off    原文数据开始处偏移量
     * @param len    原文的字符数组的长度
     * @param inKey 密钥，长度必须为16
     * @return 成功返回加密密文的字符数组，失败返回null
     */
    private byte[] encrypt(byte[] in, int off, int len, byte[] inKey) {
        block = new byte[8];
        feedback = new byte[8];
        blockPos = 1;
        round = prevPos = outPos = 0;
        key = inKey;
        firstBlock = true;

        // 计算头部需要填充的字符数
        blockPos = (len + 10) % 8;
        if (blockPos != 0)
            blockPos = 8 - blockPos;
        output = new byte[blockPos + len + 10];
        // Random high 5 bits, fill count in the low 3 bits, which decrypt reads back.
        block[0] = (byte) ((nextRandomInt() & 0xf8) | blockPos);
        for (int i = 1; i <= blockPos; i++)
            block[i] = (byte) (nextRandomInt() & 0xff);
        blockPos++;

        for (int i = 0; i < 8; i++)
            feedback[i] = 0;

        for (round = 1; round <= 2; ) {
            if (blockPos < 8) {
                block[blockPos++] = (byte) (nextRandomInt() & 0xff);
                round++;
            }
            if (blockPos == 8)
                processBlock();
        }

        while (len > 0) {
            if (blockPos < 8) {
                block[blockPos++] = in[off++];
                len--;
            }
            if (blockPos == 8)
                processBlock();
        }

        // These seven zeros are what decrypt checks to accept a result.
        for (round = 1; round <= 7; ) {
            if (blockPos < 8) {
                block[blockPos++] = 0;
                round++;
            }
            if (blockPos == 8)
                processBlock();
        }

        return output;
    }

    /**
     * given the key data, encryptData in[] to output
     *
     * @param in     输入: 输入待加密的clear-text
     * @param inKey 输入: key data
     * @return 返回: 返回加密后的cipher-text 失败: 返回null
     */
    protected byte[] encrypt(byte[] in, byte[] inKey) {
        return encrypt(in, 0, in.length, inKey);
    }

    private byte[] encipherBlock(byte[] in) {

        long e = 0x9E3779B9;
        long sum;
        byte[] rv = null;
        try {
            long y = bytesToLong(in, 0, 4);
            long z = bytesToLong(in, 4, 4);
            long k1 = bytesToLong(key, 0, 4);
            long k2 = bytesToLong(key, 4, 4);
            long k3 = bytesToLong(key, 8, 4);
            long k4 = bytesToLong(key, 12, 4);
            sum = 0;
            // Each round updates y from z and then z from y using two key words each, masking to
            // 32 bits because the long arithmetic would otherwise carry beyond them.
            int n = 16;
            while (n-- > 0) {
                sum += e;
                sum &= 0xffffffffL;
                y += ((z << 4) + k1) ^ (z + sum) ^ ((z >>> 5) + k2);
                y &= 0xffffffffL;
                z += ((y << 4) + k3) ^ (y + sum) ^ ((y >>> 5) + k4);
                z &= 0xffffffffL;
            }
            // The two halves are written big-endian as 8 bytes; the catch leaves the result null.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(8);
            DataOutputStream dos = new DataOutputStream(bytes);
            dos.writeInt((int) y);
            dos.writeInt((int) z);
            dos.close();
            rv = bytes.toByteArray();
        } catch (IOException wt) {
        }
        return rv;
    }

    private byte[] decipherBlock(byte[] in, int off) {
        long z, sum, e = 0x9E3779B9;
        byte[] rv = null;
        try {
            long y = bytesToLong(in, off, 4);
            z = bytesToLong(in, off + 4, 4);
            long k1 = bytesToLong(key, 0, 4);
            long k2 = bytesToLong(key, 4, 4);
            long k3 = bytesToLong(key, 8, 4);
            long k4 = bytesToLong(key, 12, 4);
            // sum starts at 16 times the step and the rounds run backwards, undoing z before y, so
            // this inverts encipherBlock.
            sum = (e << 4) & 0xffffffffL;
            int n = 16;
            while (n-- > 0) {
                z -= ((y << 4) + k3) ^ (y + sum) ^ ((y >>> 5) + k4);
                z &= 0xffffffffL;
                y -= ((z << 4) + k1) ^ (z + sum) ^ ((z >>> 5) + k2);
                y &= 0xffffffffL;
                sum -= e;
                sum &= 0xffffffffL;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(8);
            DataOutputStream dos = new DataOutputStream(bytes);
            dos.writeInt((int) y);
            dos.writeInt((int) z);
            dos.close();
            rv = bytes.toByteArray();
        } catch (IOException wt) {
        }
        return rv;
    }

    private byte[] decipherFirstBlock(byte[] in) {
        return decipherBlock(in, 0);
    }

    /**
     * XORs the block with the previous ciphertext block, or with zero feedback for the first,
     * enciphers it, XORs the result with the previous pre-encipher block, then keeps this block as
     * feedback and moves outPos on by 8.
     */
    private void processBlock() {
        for (blockPos = 0; blockPos < 8; blockPos++)
            if (firstBlock)
                block[blockPos] ^= feedback[blockPos];
            else
                block[blockPos] ^= output[prevPos + blockPos];

        System.arraycopy(encipherBlock(block), 0, output, outPos, 8);

        for (blockPos = 0; blockPos < 8; blockPos++)
            output[outPos + blockPos] ^= feedback[blockPos];
        System.arraycopy(block, 0, feedback, 0, 8);

        prevPos = outPos;
        outPos += 8;
        blockPos = 0;
        firstBlock = false;
    }

    /**
     * Advances decryption to the next ciphertext block by XORing it into feedback and deciphering;
     * once dataPos reaches len there is no block left and it returns true without change, and
     * false only when deciphering yields null.
     */
    private boolean checkPadding(byte[] in, int off, int len) {
        for (blockPos = 0; blockPos < 8; blockPos++) {
            if (dataPos + blockPos >= len)
                return true;
            feedback[blockPos] ^= in[outPos + off + blockPos];
        }

        feedback = decipherFirstBlock(feedback);
        if (feedback == null)
            return false;

        dataPos += 8;
        outPos += 8;
        blockPos = 0;
        return true;
    }

    private int nextRandomInt() {
        return random.nextInt();
    }
}

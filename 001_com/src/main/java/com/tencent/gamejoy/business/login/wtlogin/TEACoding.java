/*
 * Encrypts byte arrays with a 16-round TEA block cipher under a 16-byte key, chaining 8-byte
 * blocks and adding random bytes so equal inputs give different outputs. encryptBytes resets the
 * working fields and fills the 8-byte block buffer with a header byte, random fill, two random
 * bytes, the data and seven zeros. Each time the buffer fills, processBlock chains it with earlier
 * blocks, runs encipherBlock and appends the result to output. bytesToLong reads the big-endian
 * words the cipher works on.
 */
package com.tencent.gamejoy.business.login.wtlogin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * TEA加密(16轮,带随机填充的分组链接模式)
 */
public class TEACoding
{
    /**
     * One SecureRandom is shared by all instances for header and padding bytes.
     */
    private static Random rnd = new SecureRandom();
    private byte[] key;
    private byte[] output;
    private byte[] block;
    private byte[] prevBlock;
    private int counter;
    /**
     * Write index into block; reaching 8 means the block is full and must be processed.
     */
    private int pos;
    private int prevOff; // 1st byte of previous 8-byte block
    private int outOffset; // end of ciphertext
    private boolean contextStart;

    public TEACoding(byte[] key)
    {
        // Rejects null or any key not exactly 16 bytes, since encipherBlock reads four 4-byte key
        // words.
        if ((key == null) || (key.length != 16))
        {
            throw new IllegalArgumentException("Key length must be 16!");
        }
        this.contextStart = true;
        this.key = key;
    }

    /**
     * 加密
     * 
     * @param data
     *            源数据数址
     * @return 加密后的数据数址
     */
    public byte[] encrypt(byte[] data)
    {
        return encryptBytes(data, 0, data.length);
    }

    /**
     * 加密TEA
     * 
     * @param data
     *            源数据
     * @param offset
     *            数据偏移量
     * @param length
     *            数据长度
     * @return 返回加密后的数据
     */
    private byte[] encryptBytes(byte[] data, int offset, int length)
    {
        this.block = new byte[8];
        this.prevBlock = new byte[8];

        this.pos = 1;
        this.counter = 0;
        this.prevOff = 0;
        this.outOffset = 0;
        this.contextStart = true;

        // Picks the fill count so all parts total a multiple of 8: for 5 data bytes (5+10)%8=7,
        // fill is 1 and output is 16 bytes; for 6 bytes the fill is 0.
        this.pos = ((length + 10) % 8);
        if (this.pos != 0)
        {
            this.pos = (8 - this.pos);
        }

        this.output = new byte[length + this.pos + 10];
        // The low three bits carry the fill count (0 to 7) and the upper five bits are random, so
        // the count can be read back from the first byte.
        this.block[0] = ((byte)(this.pos | nextRandomInt() & 0xF8));
        int j;
        for (int i = 1; i <= this.pos; i++)
        {
            j = nextRandomInt() & 0xFF;
            this.block[i] = ((byte)j);
        }
        // Moves past the header and fill bytes.
        this.pos += 1;

        j = 0;
        while (j < 8)
        {
            this.prevBlock[j] = 0;
            j++;
        }

        // Two more random bytes follow the fill; whenever the block reaches 8 bytes it is
        // processed and pos restarts at 0.
        this.counter = 1;
        while (this.counter <= 2)
        {
            if (this.pos < 8)
            {
                this.block[(this.pos++)] = ((byte)(nextRandomInt() & 0xFF));
                this.counter += 1;
            }
            if (this.pos == 8)
            {
                processBlock();
            }
        }
        while (length > 0)
        {
            if (this.pos < 8)
            {
                this.block[(this.pos++)] = data[offset];
                offset++;
                length--;
            }
            if (this.pos == 8)
            {
                processBlock();
            }
        }
        // Seven trailing zeros complete the data, and the length formula makes this end exactly on
        // a block boundary.
        this.counter = 1;
        while (this.counter <= 7)
        {
            if (this.pos < 8)
            {
                this.block[(this.pos++)] = 0;
                this.counter += 1;
            }
            if (this.pos == 8)
            {
                processBlock();
            }
        }
        return this.output;
    }

    /**
     * 加密运算
     * 
     * @param data
     *            模块数据
     */
    private byte[] encipherBlock(byte[] data)
    {
        int i = 16;
        long y = bytesToLong(data, 0, 4);
        long z = bytesToLong(data, 4, 4);
        long k0 = bytesToLong(this.key, 0, 4);
        long k1 = bytesToLong(this.key, 4, 4);
        long k2 = bytesToLong(this.key, 8, 4);
        long k3 = bytesToLong(this.key, 12, 4);
        long sum = 0L;
        long delta = 0xFFFFFFFFL & 0x9E3779B9L;
        while (i-- > 0)
        {
            sum = sum + delta & 0xFFFFFFFFL;
            // By precedence each half-round is ((z<<4)+k0) ^ (z+sum) ^ ((z>>>5)+k1); masking with
            // 0xFFFFFFFF keeps the longs acting as unsigned 32-bit words.
            y = y + (((z << 4) + k0 ^ z + sum ^ (z >>> 5) + k1) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            z = z + (((y << 4) + k2 ^ y + sum ^ (y >>> 5) + k3) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(8);
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try
        {
            // The casts keep the low 32 bits and writeInt emits them big-endian, giving the 8-byte
            // cipher block.
            dataStream.writeInt((int)y);
            dataStream.writeInt((int)z);
            dataStream.close();
            return byteStream.toByteArray();
        }
        catch (IOException e)
        {
        }
        return null;
    }

    /**
     * 块处理
     */
    private void processBlock()
    {
        this.pos = 0;
        while (this.pos < 8)
        {
            if (this.contextStart)
            {
                // The first block is XORed with prevBlock, all zeros at that point; later blocks
                // use the previous ciphertext block at prevOff.
                this.block[this.pos] = ((byte)(this.block[this.pos] ^ this.prevBlock[this.pos]));
            }
            else
            {
                this.block[this.pos] = ((byte)(this.block[this.pos] ^ this.output[(this.prevOff + this.pos)]));
            }
            this.pos += 1;
        }
        System.arraycopy(encipherBlock(this.block), 0, this.output, this.outOffset, 8);

        this.pos = 0;
        while (this.pos < 8)
        {
            // The cipher output is XORed with the previous chained input block before being kept
            // as ciphertext.
            this.output[(this.outOffset + this.pos)] = ((byte)(this.output[(this.outOffset + this.pos)] ^ this.prevBlock[this.pos]));
            this.pos += 1;
        }
        // prevBlock keeps this block's pre-cipher value for the next output XOR, and prevOff
        // points at this ciphertext for the next input XOR.
        System.arraycopy(this.block, 0, this.prevBlock, 0, 8);
        this.prevOff = this.outOffset;
        this.outOffset += 8;

        this.pos = 0;
        this.contextStart = false;
    }

    /**
     * 产生随机数
     */
    private int nextRandomInt()
    {
        return rnd.nextInt();
    }

    /**
     * 二进制转换长整型
     * 
     * @param data
     *            数据
     * @param offset
     *            偏移量
     * @param length
     *            数据长度
     */
    public static long bytesToLong(byte[] data, int offset, int length)
    {
        // Caps the read at 8 bytes and turns length into an end index.
        length = length > 8 ? offset + 8 : offset + length;
        long l = 0L;
        for (int i = offset; i < length; i++)
        {
            l <<= 8;
            // Masking with 0xFF stops negative bytes from sign-extending into the upper bits.
            l |= data[i] & 0xFF;
        }
        // For reads of four bytes or fewer the upper half is zero and the value is unchanged, e.g.
        // bytes 01 02 03 04 give 0x01020304.
        l = l >>> 32 | 0xFFFFFFFFL & l;

        return l;
    }
}

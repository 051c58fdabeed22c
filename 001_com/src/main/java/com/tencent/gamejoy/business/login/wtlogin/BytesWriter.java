/*
 * Collects bytes in a growable array. Shorts and ints are written big-endian, each through
 * successive single-byte writes, and toByteArray returns the bytes written so far. Capacity starts
 * at 100 and at least doubles whenever a write would overflow it.
 */
package com.tencent.gamejoy.business.login.wtlogin;

public final class BytesWriter {
    /**
     * Number of valid bytes in buf; positions from count onward are spare capacity.
     */
    protected int count;
    protected byte[] buf = new byte[100];

    public void writeByte(int i) {
        int i2 = this.count + 1;
        if (i2 > this.buf.length) {
            // The new size is the larger of double the capacity and the size needed, e.g. a full
            // 100-byte buffer plus one byte grows to 200.
            byte[] bytes = new byte[Math.max(this.buf.length << 1, i2)];
            System.arraycopy(this.buf, 0, bytes, 0, this.count);
            this.buf = bytes;
        }
        // The cast keeps only the low 8 bits of i.
        this.buf[this.count] = (byte) i;
        this.count = i2;
    }

    public void writeBytes(byte[] bytes) {
        writeBytes(bytes, 0, bytes.length);
    }

    public void writeBytes(byte[] bytes, int off, int len) {
        // The off + len < 0 test catches int overflow of the sum, which the other bounds would
        // miss.
        if (off < 0 || off > bytes.length || len < 0 || off + len > bytes.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len != 0) {
            int i = this.count + len;
            if (i > this.buf.length) {
                byte[] bytes2 = new byte[Math.max(this.buf.length << 1, i)];
                System.arraycopy(this.buf, 0, bytes2, 0, this.count);
                this.buf = bytes2;
            }
            System.arraycopy(bytes, off, this.buf, this.count, len);
            this.count = i;
        }
    }

    public final void writeShort(int s) {
        // Only the low 16 bits of s are written, high byte first: 0x1234 gives 0x12 then 0x34.
        writeByte((s >>> 8) & 255);
        writeByte((s >>> 0) & 255);
    }

    public final void writeInt(int v) {
        writeByte((v >>> 24) & 255);
        writeByte((v >>> 16) & 255);
        writeByte((v >>> 8) & 255);
        writeByte((v >>> 0) & 255);
    }

    public byte[] toByteArray() {
        byte[] buf;
        // When the buffer is exactly full, the internal array itself is returned rather than a
        // copy.
        if (this.buf.length == this.count) {
            buf = this.buf;
        } else {
            buf = new byte[this.count];
            System.arraycopy(this.buf, 0, buf, 0, count);
        }
        return buf;
    }
}

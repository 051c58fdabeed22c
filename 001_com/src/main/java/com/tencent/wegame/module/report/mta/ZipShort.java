/*
 * Wraps an unsigned 16-bit value in little-endian byte order: the byte constructors combine two
 * bytes, toBytes splits the value back, and equals and hashCode use the int value.
 */
package com.tencent.wegame.module.report.mta;

public final class ZipShort implements Cloneable {
    /**
     * Stored in Intel byte order
     */
    private int value;

    /**
     * Constructor for a ZipShort from two bytes
     */
    public ZipShort(byte[] bytes) {
        this(bytes, 0);
    }

    public ZipShort(byte[] bytes, int offset) {
        // Masking each byte drops sign extension, so bytes {0x34, 0x12} give 0x1234 (4660) and the
        // value stays within 0 to 65535.
        value = ((bytes[offset + 1] << 8) & 0xFF00) + (bytes[offset] & 0xFF);
    }

    public ZipShort(int value) {
        this.value = value;
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof ZipShort)) {
            return false;
        }
        return value == ((ZipShort) o).getValue();
    }

    public byte[] toBytes() {
        byte[] result = new byte[2];
        result[0] = (byte) (value & 0xFF);
        result[1] = (byte) ((value & 0xFF00) >> 8);
        return result;
    }

    public int getValue() {
        return value;
    }

    public int hashCode() {
        return value;
    }

    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

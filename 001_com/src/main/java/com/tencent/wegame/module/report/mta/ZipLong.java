package com.tencent.wegame.module.report.mta;

/**
 * Unsigned 32-bit value held the way ZIP stores it, low byte first.
 */
public final class ZipLong implements Cloneable {
    /**
     * Stored in Intel byte order
     */
    private long value;

    public ZipLong(byte bytes[]) {
        this(bytes, 0);
    }

    /**
     * Constructor for a ZipLong from four bytes starting at the given offset
     */
    public ZipLong(byte bytes[], int offset) {
        // Needs four bytes from offset. The long cast and masks keep the result within
        // 0..0xFFFFFFFF; bytes 50 4B 05 06 give 0x06054B50.
        value = (((long) bytes[offset + 3] << 24) & 0xFF000000L)
                + ((bytes[offset + 2] << 16) & 0xFF0000) + ((bytes[offset + 1] << 8) & 0xFF00)
                + (bytes[offset] & 0xFF);
    }

    /**
     * Constructor for a ZipLong from a long
     */
    public ZipLong(long value) {
        this.value = value;
    }

    /**
     * Overrides Object.equals
     *
     * @see java.lang.Object#equals
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ZipLong)) {
            return false;
        }
        return value == ((ZipLong) o).getValue();
    }

    /**
     * Get the bytes from this long.
     *
     * @return bytes[4] The bytes that represent this long
     */
    public byte[] toBytes() {
        byte[] result = new byte[4];
        // Only the low 32 bits are written, so higher bits of a value built from a long are
        // dropped.
        result[0] = (byte) ((value & 0xFF));
        result[1] = (byte) ((value & 0xFF00) >> 8);
        result[2] = (byte) ((value & 0xFF0000) >> 16);
        result[3] = (byte) ((value & 0xFF000000L) >> 24);
        return result;
    }

    /**
     * Get value as long.
     *
     * @return value as long
     */
    public long getValue() {
        return value;
    }

    /**
     * Overrides Object.hashCode()
     * Instances of equal ZipLong objects will have equal hashCodes.
     *
     * @see java.lang.Object#hashCode
     */
    public int hashCode() {
        // Truncates to int; equal values still give equal hashes.
        return (int) value;
    }

    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

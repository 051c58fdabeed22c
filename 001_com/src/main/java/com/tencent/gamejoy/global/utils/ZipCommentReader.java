/*
 * Provides little-endian 4-byte and 2-byte value types for reading ZIP structures, plus the
 * end-of-central-directory signature as a ZipLong. Both types compare and hash by their numeric
 * value.
 */
package com.tencent.gamejoy.global.utils;

public class ZipCommentReader {

	/**
	 * getBytes on this constant gives the signature bytes in the order they are stored in a ZIP
	 * file.
	 */
	protected static final ZipLong endOfCentralDirSignature = new ZipLong(0x06054b50L);

	public static final class ZipLong implements Cloneable {

		private long value;

		public ZipLong(long value) {
			this.value = value;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@SuppressWarnings("eqclone")
		public boolean equals(Object o) {
			if (o == null || !(o instanceof ZipLong)) {
				return false;
			}
			return value == ((ZipLong) o).getValue();
		}

		public byte[] getBytes() {
			// Lowest byte first, and bits above 32 are dropped; for example 0x12345678 gives 78 56
			// 34 12.
			byte[] result = new byte[4];
			result[0] = (byte) ((value & 0xFF));
			result[1] = (byte) ((value & 0xFF00) >> 8);
			result[2] = (byte) ((value & 0xFF0000) >> 16);
			result[3] = (byte) ((value & 0xFF000000L) >> 24);
			return result;
		}

		public long getValue() {
			return value;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// Truncates to the low 32 bits, so equal values always hash alike, as equals requires.
			return (int) value;
		}
	}

	public static final class ZipShort implements Cloneable {

		private int value;

		public ZipShort(byte[] bytes) {
			this(bytes, 0);
		}

		public ZipShort(byte[] bytes, int offset) {
			// Reads two bytes little-endian and masks each one so it stays unsigned; bytes 0x34,
			// 0x12 give 0x1234. offset + 1 must lie inside the array.
			value = (bytes[offset + 1] << 8) & 0xFF00;
			value += (bytes[offset] & 0xFF);
		}

		public ZipShort(int value) {
			this.value = value;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@SuppressWarnings("eqclone")
		public boolean equals(Object o) {
			if (o == null || !(o instanceof ZipShort)) {
				return false;
			}
			return value == ((ZipShort) o).getValue();
		}

		public byte[] getBytes() {
			byte[] result = new byte[2];
			// Inverse of the byte-array constructor: low byte first.
			result[0] = (byte) (value & 0xFF);
			result[1] = (byte) ((value & 0xFF00) >> 8);
			return result;
		}

		public int getValue() {
			return value;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			return value;
		}
	}


}

/*
 * Converts between integers and big-endian byte arrays, with index 0 holding the most significant
 * byte.
 */
package com.tencent.gamejoy.global.upload;

public class ByteConvert {
	public static int bytesToInt(byte[] b) {
		// Needs at least four bytes; {0xFF,0,0,1} yields -16777215 because the top bit becomes the
		// sign.
		return b[3] & 0xFF | (b[2] & 0xFF) << 8 | (b[1] & 0xFF) << 16
				| (b[0] & 0xFF) << 24;
	}

	public static byte[] longToBytes(long number) {
		byte[] bytes = new byte[4];
		bytes[3] = (byte) (int) (number & 0xFF);
		bytes[2] = (byte) (int) (number >> 8 & 0xFF);
		bytes[1] = (byte) (int) (number >> 16 & 0xFF);
		bytes[0] = (byte) (int) (number >> 24 & 0xFF);
		return bytes;
	}

	public static long bytesToLong(byte[] bytes) {
		// Reads the same four bytes as unsigned: {0xFF,0,0,1} gives 4278190081.
		return bytes[3] & 0xFF | (long) (bytes[2] & 0xFF) << 8
				| (long) (bytes[1] & 0xFF) << 16 | (long) (bytes[0] & 0xFF) << 24;
	}

	public static byte[] intToBytes(int i) {
		// Keeps only the low 16 bits: 0x12345 becomes {0x23,0x45}.
		byte[] bytes = new byte[2];
		bytes[1] = (byte) (i & 0xFF);
		bytes[0] = (byte) (i >> 8 & 0xFF);
		return bytes;
	}
}

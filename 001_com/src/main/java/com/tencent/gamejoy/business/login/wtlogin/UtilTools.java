package com.tencent.gamejoy.business.login.wtlogin;

/**
 * Small helpers of the login code: bytes kept as hex text in preferences, digit checks and
 * lookups by value.
 */
public class UtilTools {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * Hex text of the bytes, two characters per byte; null gives "".
	 */
	public static String bytesToString(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
		}
		return sb.toString();
	}

	/**
	 * Reverse of bytesToString; null or text that is no hex gives an empty array.
	 */
	public static byte[] stringToBytes(String str) {
		if (str == null || str.length() % 2 != 0) {
			return new byte[0];
		}
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(str.charAt(i * 2), 16);
			int low = Character.digit(str.charAt(i * 2 + 1), 16);
			if (high < 0 || low < 0) {
				return new byte[0];
			}
			bytes[i] = (byte) ((high << 4) | low);
		}
		return bytes;
	}

	/**
	 * The number in str, or 0 when str is null or no number.
	 */
	public static long toLong(String str) {
		if (str == null) {
			return 0;
		}
		try {
			return Long.parseLong(str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * True when str is not empty and holds digits only.
	 */
	public static boolean isDigits(String str) {
		if (str == null || str.length() == 0) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Index of the first entry equal to value, or -1 when there is none.
	 */
	public static int indexOf(String value, String[] values) {
		if (value == null || values == null) {
			return -1;
		}
		for (int i = 0; i < values.length; i++) {
			if (value.equals(values[i])) {
				return i;
			}
		}
		return -1;
	}
}

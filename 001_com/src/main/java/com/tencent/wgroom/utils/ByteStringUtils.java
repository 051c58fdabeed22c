/*
 * Converts between okio ByteString and String as UTF-8; null decodes to a default or empty string,
 * and null encodes to null.
 */
package com.tencent.wgroom.utils;

import okio.ByteString;

public class ByteStringUtils {

	public static String utf8OrDefault(ByteString byteString, String defaultVal) {
		return (byteString != null) ? byteString.utf8() : defaultVal;
	}

	public static String utf8OrEmpty(ByteString byteString) {
		return utf8OrDefault(byteString, "");
	}

	public static ByteString toByteString(String value) {
		if (value == null) {
			return null;
		} else {
			return ByteString.encodeUtf8(value);
		}
	}

}

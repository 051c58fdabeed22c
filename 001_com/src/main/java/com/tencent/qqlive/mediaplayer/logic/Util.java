package com.tencent.qqlive.mediaplayer.logic;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

public class Util {
	
	/**
	 * @return true if input string is null or has zero length
	 */
	public static boolean isNullOrEmpty(String input) {
		return input == null || input.length() <= 0;
	}

	/**
	 * Null or empty input gives defaultValue without parsing. Non-numeric input is logged and also
	 * gives defaultValue, so "12" gives 12 and "1x" gives the default.
	 */
	public static int parseIntOrDefault(String input, int defaultValue) {
		int result = defaultValue;
		try {
			if (!isNullOrEmpty(input)) {
				result = Integer.parseInt(input);
			}
		} catch (NumberFormatException e) {
			logError("Util", e);
		}
		
		return result;
	}

	public static boolean isSdCardMounted() {
		// Both conditions must hold: a read-only mount or an unwritable root returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
	       Environment.getExternalStorageDirectory().canWrite();
	}
	
	public static int getCurrentLineNumber() {
		// The frame index is fixed at 2. Calling this through another helper shifts which frame is
		// reported.
		return Thread.currentThread().getStackTrace()[2].getLineNumber();
	}
	
	public static String getCurrentFileName() {
		return Thread.currentThread().getStackTrace()[2].getFileName();
	}
	
	/**
	 * Logs the stack trace of tr under tag.
	 */
	public static int logError(String tag, Throwable tr) {
		return logErrorWithMessage(tag, tr, "");
	}
	
	/**
	 * Logs msg followed by the stack trace of tr under tag.
	 */
	public static int logErrorWithMessage(String tag, Throwable tr, String msg) {
		String logString = "";
		if (!TextUtils.isEmpty(msg)) {
			logString = msg + "\n";
		}

		// A null throwable logs only the message. The result is always 0.
		pi.Log.printTag(null, 0, 10, tag, tr != null ? logString + Log.getStackTraceString(tr) : logString);
		return 0;
	}
}

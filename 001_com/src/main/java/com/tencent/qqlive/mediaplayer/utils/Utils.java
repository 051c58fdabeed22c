/*
 * Collects small helpers: string emptiness checks and integer parsing, SD card state, caller line
 * and file lookup from the stack, error logging with stack traces, and SharedPreferences access.
 * The preference getters and setters all go through getPreferences, which adds a mode chosen once
 * from the SDK level.
 */
package com.tencent.qqlive.mediaplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

public class Utils {
	public static boolean isEmpty(String text) {
		return text == null || text.length() <= 0;
	}
	
	private static String dotSplitRegex = "\\.";
	private static String emptyDefault = "";
	private static int unsetValue = -1;
	
	/**
	 * Null or empty text returns defValue without logging; unparseable text such as "abc" or " 12"
	 * logs the NumberFormatException and returns defValue; "12" returns 12.
	 */
	public static int parseIntOrDefault(String integer, int defValue) {
		int result = defValue;
		try {
			if (!isEmpty(integer))
				result = Integer.parseInt(integer);
		}  catch (NumberFormatException e) {
			Utils.logError("Utils", e);
		}
		
		return result;
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite();
	}

	public static int getCurrentLineNumber() {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		// Reads the frame at index 2, which is the direct caller when the top two frames are
		// getStackTrace and this method; calling through another helper shifts it.
		return ste[2].getLineNumber();
	}

	public static String getCurrentFileName() {
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		return ste[2].getFileName();
	}

	public static int logError(String tag, Throwable t) {
		return logErrorWithMessage(tag, t, "");
	}

	/**
	 * Empty txt stays empty, otherwise it gains a newline, and the stack trace follows when t is
	 * set, so "boom" with no Throwable gives "boom\n"; the return is always 0.
	 */
	public static int logErrorWithMessage(String tag, Throwable t, String txt) {
		if (TextUtils.isEmpty(txt))
			txt = "";
		else {
			txt += "\n";
		}

		if (t != null)
			txt += Log.getStackTraceString(t);

		pi.Log.printTag(null, 0, 20, tag, txt);
		return 0;
	}
	
	private static String preferencesName;

	/**
	 * SDK 10 and below use MODE_PRIVATE alone, while later versions add flag 4; any mode passed to
	 * getPreferences is OR-ed on top.
	 */
	private static final int preferenceMode = Build.VERSION.SDK_INT <= 10 ? Context.MODE_PRIVATE 
					: Context.MODE_PRIVATE | 4 /*Context.MODE_MULTI_PROCESS*/;

	public static SharedPreferences getPreferences(Context context,
			String name, int mode) {
		return context.getSharedPreferences(name, preferenceMode | mode);
	}

	public static SharedPreferences getDefaultPreferences(Context context) {
		// The name is computed from the first context seen and then kept, so later calls reuse it
		// whatever context they pass.
		if (null == preferencesName) {
			preferencesName = context.getPackageName() + "_preferences";
		}
		return getPreferences(context, preferencesName, 0);
	}

	/**
	 * get down proxy config.
	 * 
	 * @return down proxy config.
	 */
	public static String getDownProxyConfig(Context context) {
		final SharedPreferences preferences = Utils.getDefaultPreferences(context);
		return preferences.getString("DOWNPROXY_CONFIG", null);
	}

	/**
	 * set down proxy config.
	 * 
	 * @param flag flag of down proxy.
	 */
	public static void setDownProxyConfig(Context context, String flag) {
		final SharedPreferences preferences = Utils.getDefaultPreferences(context);
		// commit writes synchronously, so this call blocks until the value is stored.
		preferences.edit().putString("DOWNPROXY_CONFIG", flag).commit();
	}


	/**
	 * get download config.
	 * 
	 * @return download config.
	 */
	public static String getDownloadConfig(Context context) {
		final SharedPreferences preferences = 
			Utils.getPreferences(context, context.getPackageName() + "_DownCfg", Context.MODE_PRIVATE);
		String downcfg = null;
		downcfg = preferences.getString("DOWBLOAD_CONFIG", null);
		
		return downcfg;
	}

	/**
	 * set download config.
	 * 
	 * @param flag download config value.
	 */
	public static void setDownloadConfig(Context context, String flag) {
		final SharedPreferences preferences =
			Utils.getPreferences(
					context, context.getPackageName() + "_DownCfg",
					Context.MODE_PRIVATE);
		preferences.edit().putString("DOWBLOAD_CONFIG", flag).commit();
	}
}

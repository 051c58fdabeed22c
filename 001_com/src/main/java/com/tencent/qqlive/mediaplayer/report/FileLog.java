/*
 * Keeps a log path, sta.log at the external storage root, and a default-locale Formatter that
 * appends into one static StringBuilder.
 */
package com.tencent.qqlive.mediaplayer.report;

import android.os.Environment;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

public class FileLog {

	protected static final String logFilePath = Environment
			.getExternalStorageDirectory() + File.separator + "sta.log";

	private static StringBuilder logBuilder = new StringBuilder();
	private static Formatter logFormatter = new Formatter(logBuilder,
			Locale.getDefault());

}

/*
 * Application-wide entry point that normalizes upload arguments and starts a LogUploadTask. That
 * task zips and uploads the logs on a pool thread and reports through OnUploadLogListener.
 * Separately, onTaskFinished removes a report id from the pending list and records a success in
 * cached preferences.
 */
package com.tencent.bible.biz.reporterlog.upload;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bible.utils.PreferenceUtil;

import java.util.Vector;

public class LogReporter {

	private static volatile LogReporter instance = null;
	private static boolean initialized = false;

	private Context context;


	private Vector<Integer> pendingReportIds = new Vector<Integer>();

	public static LogReporter getInstance(Context context) {
		if (instance == null) {
			synchronized (LogReporter.class) {
				if (instance == null) {
					instance = new LogReporter(context);
				}
			}
		}
		return instance;
	}

	private LogReporter(Context context) {
		// Only the first caller's context is kept, as its application context, so the singleton
		// never holds a passed-in Activity.
		this.context = context.getApplicationContext();
	}

	final void onTaskFinished(boolean success, int reportId) {
		// The Integer cast makes this remove the matching element, not the element at index
		// reportId.
		pendingReportIds.remove((Integer) reportId);
		if (success) {
			// A success is stored as the key lg_rptid_<id> set to true. apply writes it
			// asynchronously.
			PreferenceUtil.getCachePreferences(context).edit()
					.putBoolean(String.format("lg_rptid_%d", reportId), true).apply();
		}
	}

	/**
	 * An empty message becomes "log" and a null or empty token becomes "". extras becomes the zip
	 * name suffix, and startTime and endTime are in seconds.
	 */
	public void uploadLog(
			final String userId, final String token, final long gameId, final String extras, final String message,
			final String dirPath, final long startTime, final long endTime, final OnUploadLogListener listener
	) {
		String tmpMessage = message;
		if (TextUtils.isEmpty(message)) {
			tmpMessage = "log";
		}
		String tmpToken = token;
		if (TextUtils.isEmpty(token)) {
			tmpToken = "";
		}
		startUpload(context, userId, tmpToken, gameId, extras, tmpMessage, dirPath, startTime, endTime, listener);
	}

	private static void startUpload(
			Context context, String userId, String token, long gameId, String extras,
			String message, String dirPath, long startTime, long endTime, final OnUploadLogListener listener
	) {
		String uploadMessage = message;
		if (TextUtils.isEmpty(message)) {
			uploadMessage = "log";
		}
		LogUploadTask task = new LogUploadTask(context, userId, token, gameId, dirPath, startTime, endTime, extras, uploadMessage);
		// The callback only relays results, and they are discarded when the listener is null.
		task.setCallback(new ILogTaskCallback() {

			@Override
			public void onSuccess(String responseMessage) {
				if (listener != null) {
					listener.onSuccess(responseMessage);
				}
			}

			@Override
			public void onFailed(int errorCode, String responseMsg) {
				if (listener != null) {
					listener.onFailed(errorCode, responseMsg);
				}
			}
		});
		task.startUpload();
	}

	public interface OnUploadLogListener {

		/**
		 * 上传成功时回调
		 *
		 * @param responseMsg Json串
		 */
		public void onSuccess(String responseMsg);

		/**
		 * 上传失败时回调
		 *
		 * @param errorCode   错误码
		 * @param responseMsg Json串
		 */
		public void onFailed(int errorCode, String responseMsg);
	}
}

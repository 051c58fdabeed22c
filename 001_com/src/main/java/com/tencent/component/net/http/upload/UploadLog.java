/*
 * Wraps LogUtil debug and warning output so that messages appear only when the app context reports
 * a debuggable build. That check runs once and is then cached.
 */
package com.tencent.component.net.http.upload;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.log.LogUtil;

/**
 * 上传模块的log封装,只在debug版本打印
 */
public class UploadLog {

	private static Boolean debugEnabled = null;

	/** 是否为debug版本 */
	private static boolean isDebugEnabled() {
		// Null means the build has not been checked yet; the first call stores the answer for
		// every later call.
		if (debugEnabled == null) {
			debugEnabled = DebugUtil.isDebuggable(ComponentContext.getContext());
		}
		return debugEnabled;
	}

	/**
	 * 只在debug版本打印
	 */
	public static void debug(String tag, String msg) {
		if (isDebugEnabled()) {
			LogUtil.d(tag, msg);
		}
	}

	/**
	 * 只在debug版本打印
	 */
	public static void warn(String tag, String msg) {
		if (isDebugEnabled()) {
			LogUtil.w(tag, msg);
		}
	}
}

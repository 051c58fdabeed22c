// Stand-in for the TVK player SDK's app key check (its licence server is not here: it always refuses).
package com.tencent.qqlive.sdk.internal;

/**
 * The SDK's app key check: the key given to TVKSdkManager.init is checked by the
 * SDK's licence server, which is not here, so the check always finds it invalid and the SDK's
 * players refuse to open (error 105) and its video requests fail with 1300.
 * State 0: not checked, 1: valid, 2: invalid.
 */
public final class AppKeyState {
	public static final int STATE_UNCHECKED = 0;
	public static final int STATE_VALID = 1;
	public static final int STATE_INVALID = 2;

	private static final AppKeyState instance = new AppKeyState();

	private int state = STATE_UNCHECKED;
	private int errCode = 0;
	private String errMsg = "";

	private AppKeyState() {
	}

	public static AppKeyState getInstance() {
		return instance;
	}

	/**
	 * Checks the app key: no licence server answers, so it is invalid.
	 */
	public synchronized void checkState(int flag) {
		state = STATE_INVALID;
		errCode = 1300;
		errMsg = "app key not confirmed by the licence server";
	}

	public synchronized int getState() {
		return state;
	}

	/**
	 * Whether a result with this status may be handed on: not while the key is invalid.
	 */
	public synchronized boolean isStateValid(int status) {
		return state != STATE_INVALID;
	}

	public synchronized int getErrCode() {
		return errCode;
	}

	public synchronized String getErrMsg() {
		return errMsg;
	}

	/**
	 * The JSON object inside a CGI answer, which may come wrapped in a callback
	 * ("QZOutputJson={...};"); text without one is returned as it is.
	 */
	public static String encode(String text) {
		if (text == null) {
			return null;
		}
		int start = text.indexOf('{');
		int end = text.lastIndexOf('}');
		if (start < 0 || end < start) {
			return text;
		}
		return text.substring(start, end + 1);
	}
}

package com.tencent.qqlive.sdk.internal;

import com.tencent.qqlive.sdk.TVKSdkManager;

/**
 * The SDK's app key check. The key is the one given to TVKSdkManager.init (empty before one has
 * been applied for); a player may ask for video only once the SDK has been initialised with one.
 * State 0: not checked, 1: valid, 2: invalid (requests fail with 1300, results with 1301).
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
	 * Checks the key held by TVKSdkManager. flag 0 keeps a valid result; any other value checks
	 * again.
	 */
	public synchronized void checkState(int flag) {
		if (flag == 0 && state == STATE_VALID) {
			return;
		}
		if (TVKSdkManager.getAppKey() == null) {
			state = STATE_INVALID;
			errCode = 1300;
			errMsg = "app key not set: TVKSdkManager.init has not been called";
		} else {
			state = STATE_VALID;
			errCode = 0;
			errMsg = "";
		}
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

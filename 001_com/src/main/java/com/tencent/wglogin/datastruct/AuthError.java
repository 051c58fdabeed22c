/*
 * Enumerates authorization result codes, with zero for success and negative values for failures,
 * and lets each constant also carry a reason and a message. from maps a numeric error type to a
 * constant and stores the reason and message on it. Enum constants are single shared instances, so
 * those values stay on the constant until the next from or setter call replaces them.
 */
package com.tencent.wglogin.datastruct;

/**
 * 授权错误码
 * 
 */
public enum AuthError {

	/*
	 * ---------------------------------------------------------------- 成功
	 * ----------------------------------------------------------------
	 */
	SUCCESS(0),

	/*
	 * ---------------------------------------------------------------- 通用异常
	 * ----------------------------------------------------------------
	 */
	UNKNOWN(-1), TIME_OUT(-2), REENTER(-3), SDK_ERROR(-4), EXPIRED(-5), UNINSTALL(
			-6), CANCELED(-7), NET_ERROR(-8), SESSION_ERROR(-9), BUSINESS_ERROR(
			-10), RESPONSE_FORMAT_INVALID(-11), REQUEST_CANCEL(-12), HTTP_CHANNEL_ERROR(
			6),
	USER_NOT_MATCH(-13), SSO_TOKEN_INVALID(-14), WG_TOKEN_INVALID(-15), CALL_BEFORE_AUTH(
			-16), CALL_NATIVE_FAIL(-17), LICENSE_INVALID(-18), NO_WT_EXTRACT_TICKET(
			-19);

	private int code;
	private int reason;
	private String message;

	private AuthError(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	// -----------------------------------------------------------------

	public static AuthError from(int type, int reason, String message) {
		AuthError err;

		// The type values are not the codes: type 1 yields NET_ERROR, whose getCode is -8. Any
		// type outside 1 to 6, such as 0 or 7, falls to UNKNOWN.
		switch (type) {
		case 1:
			err = NET_ERROR;
			break;

		case 2:
			err = SESSION_ERROR;
			break;

		case 3:
			err = BUSINESS_ERROR;
			break;

		case 4:
			err = RESPONSE_FORMAT_INVALID;
			break;

		case 5:
			err = REQUEST_CANCEL;
			break;

		case 6:
			err = HTTP_CHANNEL_ERROR;
			break;

		default:
			err = UNKNOWN;
		}

		err.setReason(reason);
		err.setMessage(message);

		return err;
	}
}

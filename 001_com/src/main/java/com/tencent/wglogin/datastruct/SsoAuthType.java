/*
 * Lists the sign-in channels with their numeric codes and maps a code back to its constant.
 */
package com.tencent.wglogin.datastruct;

public enum SsoAuthType {
	WT(0),

	WX(1),

	GOOGLE(2),

	FACEBOOK(3),

	OPEN_QQ(4),

	QQGAME(5),

	TELEPHONE(7),

	WEIBO(8),

	/**
	 * 游客登录
	 */
	TOURIST(255);

	private int code;

	private SsoAuthType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns null for any code without a constant, such as 6 or 9, so callers must check the
	 * result.
	 */
	public static SsoAuthType fromCode(int code) {
		SsoAuthType type = null;

		switch (code) {
		case 0:
			type = WT;
			break;

		case 1:
			type = WX;
			break;

		case 4:
			type = OPEN_QQ;
			break;

		case 5:
			type = QQGAME;
			break;

		case 7:
			type = TELEPHONE;
			break;

		case 8:
			type = WEIBO;
			break;

		case 255:
			type = TOURIST;
			break;
		
		case 2:
			type = GOOGLE;
			break;
			
		case 3:
			type = FACEBOOK;
			break;
		}

		return type;
	}
}

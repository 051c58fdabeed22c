/*
 * Holds a live return code and its message, and maps codes to fixed message texts.
 */
package com.tencent.qqlive.mediaplayer.logic;

public class TvRetCode {
	/**
	 * An entry's index is its return code, 0 through 12.
	 */
	public static String[] MESSAGES = {
		"支持flash播放",
		"该频道暂时没有可播放的视频流",
		"非无地用户限制用flash观看特殊节目",
		"服务器带宽超过50%以上非无地用户限制用flash观看",
		"服务器达人数上限，不能用flash播放",
		"无版权",
		"当前节目无信号",
		"当前节目信号未开始",
		"当前节目信号已结束",
		"当前节目在线人数太多",
		"指定地区强制使用flash",
		"指定地区强制使用p2p",
		"无版权"	
	};
	
	private int code;
	private String message;
	private String extra;
	
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	/**
	 * Returns the entry for 0 to 12 and an empty string otherwise; 13 or -1, for example, give an
	 * empty string.
	 */
	public static String messageForCode(int rescode) {
		
		if (rescode >= 0 && rescode < MESSAGES.length) {
			return MESSAGES[rescode];
		}
		
		return "";
	}
	
}

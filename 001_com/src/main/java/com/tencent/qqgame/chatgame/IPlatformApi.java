/*
 * Gives callers a uin, a login type, an open id and an open token.
 */
package com.tencent.qqgame.chatgame;

public interface IPlatformApi {

	public long getUin();

	public int getLoginType();

	public String getOpenId();

	public String getOpenToken();
	
}

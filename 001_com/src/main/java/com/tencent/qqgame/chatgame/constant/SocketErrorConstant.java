/*
 * Groups socket error constants; the nested NetErrorCode interface declares no members.
 */
package com.tencent.qqgame.chatgame.constant;

public interface SocketErrorConstant
{
	public interface NetErrorCode
	{
	}
}

/*
 * Abstract QQGameProtocolRequest whose n() is pinned to true by a final override, so subclasses
 * cannot change it.
 */
package com.tencent.gamejoy.protocol;

import android.os.Handler;

/**
 * 强制通过http发送的request
 */
public abstract class ForceHttpProtocolRequest extends QQGameProtocolRequest
{
	/** 创建一个强制通过http发送的请求 **/
	public ForceHttpProtocolRequest(int cmd, Handler handler, Object... param)
	{
		super(cmd, handler, param);
	}

	@Override
	public final boolean n()
	{
		return true; // 强制走Http
	}
}

package com.tencent.gamemgc.model.broadcast;

/**
 * For each message, acceptsBusinessType is asked before onMessage is called for that type.
 */
public interface MsgBroadcastHandle {
	/**
	 * 是否接收类型
	 * @param businessType
	 */
	public boolean acceptsBusinessType(int businessType);
	/**
	 * 接收到新的广播
	 * @param businessType
	 * @param msgContent
	 */
	public void onMessage(int businessType, byte[] msgContent);
}

/*
 * Pairs a message with a timestamp and an optional extra data object.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

public class MessageRecorder
{
	public long timestamp;
	public MessageInfo message;
	public Object data;	// 额外数据

}

/*
 * Shared fields for one chat message; msgType selects its row kind and sendState its delivery
 * display.
 */
package com.tencent.gamejoy.ui.video.qtlive;

public abstract class BaseChatMsg{
	
    public int msgType = 0;
	public int seq;
	public long timestamp = 0;
	public long senderUin;
	public String senderNick;
	public long userType;
	public String content;
	public Object payload;

    /*消息发送状态: 1、发送中 2、发送成功 3、发送失败 */
    public int sendState = 1;
}

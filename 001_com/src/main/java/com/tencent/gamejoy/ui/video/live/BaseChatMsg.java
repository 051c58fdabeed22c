package com.tencent.gamejoy.ui.video.live;

/**
 * Shared chat row fields. type selects the row layout in ChatMsgAdapter.
 */
public abstract class BaseChatMsg {
    public String msgId; // 消息Id
    public long senderUin; // 发言者Uin
    public String senderNick; // 发言者昵称

    public int type = 0; // 消息类型：1接收的文本 2发送的文本 3~5提示

    public long timestamp = 0;

    public String text; // 文本消息内容

    public int sendState = 1; // 本地消息发送状态：1发送中 2成功 3出错

}

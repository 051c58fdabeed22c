package com.tencent.gamejoy.ui.video.live;

/**
 * 对应中间聊天窗口的文本消息或者提示
 * type的取值有：
 * 1、接收到的文本消息
 * 2、发送的文本消息
 * 3、提示类消息
 * 
 */

public class TextChatMsg extends BaseChatMsg {

}

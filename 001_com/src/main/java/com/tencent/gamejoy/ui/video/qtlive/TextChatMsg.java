package com.tencent.gamejoy.ui.video.qtlive;

/**
 * Marks a chat message as text, adding nothing to BaseChatMsg.
 */
public class TextChatMsg extends BaseChatMsg {

}

// Stand-in for the Zego audio room SDK: a conversation message.
package com.zego.zegoliveroom.entity;

public class ZegoConversationMessage {
}

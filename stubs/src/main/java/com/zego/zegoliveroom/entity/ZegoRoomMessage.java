// Stand-in for the Zego audio room SDK: a room message.
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
}

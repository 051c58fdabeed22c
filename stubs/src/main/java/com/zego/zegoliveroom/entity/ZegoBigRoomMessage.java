// Stand-in for the Zego audio room SDK: a message to a large room.
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
}

// Stand-in for the Zego audio room SDK: a user who entered or left the room (updateFlag 1: entered).
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userName;
    public int updateFlag;
}

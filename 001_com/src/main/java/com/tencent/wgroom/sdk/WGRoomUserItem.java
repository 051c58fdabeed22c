package com.tencent.wgroom.sdk;

/**
 * A user of a voice room as the room helpers report it (speaking users, room user lists).
 * userId is the business user id; uid, streamId and memberId are the id the voice engine knows
 * the user by (Agora uid, Zego stream id, GVoice member id).
 */
public class WGRoomUserItem {
    public String userId;
    public String userName;
    public String userTag;
    public String uid;
    public String streamId;
    public String memberId;
}

// Stand-in for the Zego audio room SDK: an audio stream in the room.
package com.zego.zegoaudioroom;

public class ZegoAudioStream {
    private String streamId;
    private String userId;
    private String userName;

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

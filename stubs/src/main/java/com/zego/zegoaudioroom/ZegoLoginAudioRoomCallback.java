// Stand-in for the Zego audio room SDK: the receiver of a login's result (0 is success).
package com.zego.zegoaudioroom;

public interface ZegoLoginAudioRoomCallback {
    void onLoginCompletion(int state);
}

// Stand-in for the Zego audio room SDK: the receiver of audio device events.
package com.zego.zegoaudioroom;

public interface ZegoAudioDeviceEventDelegate {
    void onAudioDevice(String deviceName, int errorCode);
}

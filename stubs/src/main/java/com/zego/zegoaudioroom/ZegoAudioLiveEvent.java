// Stand-in for the Zego audio room SDK: the kinds of live events (none is raised by the stand-in).
package com.zego.zegoaudioroom;

public enum ZegoAudioLiveEvent {
}

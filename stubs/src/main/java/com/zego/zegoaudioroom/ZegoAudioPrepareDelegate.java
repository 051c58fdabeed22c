// Stand-in for the Zego audio room SDK: the receiver of captured audio before it is sent (only ever cleared by the callers).
package com.zego.zegoaudioroom;

public interface ZegoAudioPrepareDelegate {
}

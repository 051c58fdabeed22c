// Stand-in for the Zego audio room SDK: the receiver of the engine's start and stop (only ever cleared by the callers).
package com.zego.zegoaudioroom;

public interface ZegoAudioAVEngineDelegate {
}

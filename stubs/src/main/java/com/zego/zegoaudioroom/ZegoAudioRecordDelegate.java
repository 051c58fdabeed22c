// Stand-in for the Zego audio room SDK: the receiver of recorded audio (only ever cleared by the callers).
package com.zego.zegoaudioroom;

public interface ZegoAudioRecordDelegate {
}

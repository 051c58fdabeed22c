package com.tencent.chatgame.audio;

/**
 * Hears the microphone level while AudioRecordManager records, about ten times a second.
 */
public interface IAmplitudeCallback {
    void onVoiceAmplitudeChange(int value);
}

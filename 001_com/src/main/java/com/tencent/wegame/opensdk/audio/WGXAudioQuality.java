package com.tencent.wegame.opensdk.audio;

public enum WGXAudioQuality {
    WGX_AUDIO_QUALITY_LOW   (8000,  1),     //sample rate, mono
    WGX_AUDIO_QUALITY_NORMAL(16000, 1),     //sample rate, mono
    /**
     * HIGH carries 96000 samples per second in total: 48000 times two channels.
     */
    WGX_AUDIO_QUALITY_HIGH  (48000, 2);     //sample rate, stereo

    public int sampleRate;
    public int channels;

    WGXAudioQuality(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }
}

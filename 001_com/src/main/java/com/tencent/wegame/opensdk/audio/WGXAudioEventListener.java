package com.tencent.wegame.opensdk.audio;

/**
 * Set through WGXAudioApi.setAudioEventListener; it has one abstract method.
 */
public interface WGXAudioEventListener {
    /**
     * Notify external object for some events
     *
     * @param eventCode  - Event code
     * @param eventInfo  - Event parameter (optional)
     * @return           - None
     */
    public void onEvent2(int eventCode, Object eventInfo);
}

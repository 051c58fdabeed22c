/*
 * Carries the voice app id, key and audio settings from the join response.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class ZegoAppInfo implements NonProguard, Serializable {
    public String app_id;
    public String app_key;
    public int latency_mode;
    public int audio_bit_rate;

    /**
     * Parses app_id as a number and returns 0 when it is null or non-numeric, for example "abc".
     */
    public long getAppID() {
        long id = 0;
        try {
            id = Long.valueOf(app_id);
        } catch (Exception e) {
        }
        return id;
    }
}

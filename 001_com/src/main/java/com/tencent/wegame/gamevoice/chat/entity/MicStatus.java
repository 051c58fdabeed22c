/*
 * Classifies a user's mic seat position.
 */
package com.tencent.wegame.gamevoice.chat.entity;

import com.tencent.wegame.bean.ChannelBean;

import java.io.Serializable;

public enum MicStatus implements Serializable {
    CPOSITION,
    ONMIC,
    OFFMIC;

    /**
     * Position 1 is the C position, 2 up to ChannelBean.MicMode.maxMicNum() is on mic, and 0,
     * negatives or larger values are off mic.
     */
    public static MicStatus micPos2MicStatus(int micPos) {
        if (micPos == 1) {
            return CPOSITION;
        } else if (micPos >= 2 && micPos <= ChannelBean.MicMode.maxMicNum()) {
            return ONMIC;
        }
        return OFFMIC;
    }
}

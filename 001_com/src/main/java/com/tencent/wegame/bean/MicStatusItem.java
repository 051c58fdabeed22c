/*
 * Wraps a mic position and its status code, and classifies the code as mute (2), forbidden (3) or
 * common, with 0 given as the recover code.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class MicStatusItem implements NonProguard, Serializable {

    public int mic_status;
    public int mic_pos;

    public boolean isMute() {
        return mic_status == getMuteType();
    }

    public boolean isForbiden() {
        return mic_status == getForbidenType();
    }

    /**
     * Any code besides 2 and 3 counts as common, including 0 and unlisted values such as 1.
     */
    public boolean isCommon() {
        return !isMute() && !isForbiden();
    }

    public static int getMuteType() {
        return 2;
    }

    public static int getForbidenType() {
        return 3;
    }

    public static int getRecoverType() {
        return 0;
    }
}

/*
 * Serializable pair of sign and sk strings, carried in JoinChannelBean as qt_voice_sign_info.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class WGXAudioSignBean implements NonProguard, Serializable {
    public String sign;
    public String sk;
}

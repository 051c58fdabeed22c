package com.tencent.wegame.opensdk.audio;

/**
 * 进房票据：语音服务器鉴权用的sk和签名
 */
public class WGXAudioTicket {

    public final String sk;
    public final String sign;

    public WGXAudioTicket(String sk, String sign) {
        this.sk = sk;
        this.sign = sign;
    }
}

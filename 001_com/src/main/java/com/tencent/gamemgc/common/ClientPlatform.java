/*
 * Maps client platforms to the integers used in the protocol, with fromValue as the reverse
 * lookup.
 */
package com.tencent.gamemgc.common;

/**
 * 客户端平台及其协议取值
 */
public enum ClientPlatform {
    ANDROID(1),
    IOS(0);

    private int value;

    private ClientPlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any value other than 0 or 1 returns null, so callers must handle an unknown platform.
     */
    public static ClientPlatform fromValue(int value) {
        ClientPlatform result = null;
        switch (value) {
            case 0:
                result = IOS;
                break;
            case 1:
                result = ANDROID;
                break;

            default:
                break;
        }

        return result;
    }
}

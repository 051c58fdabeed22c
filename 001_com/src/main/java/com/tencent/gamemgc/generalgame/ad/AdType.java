/*
 * Names six ad slots, each paired with a numeric type code.
 */
package com.tencent.gamemgc.generalgame.ad;

public enum AdType {
    HOME_AD1(1), HOME_AD2(2), STRATEGY_AD(3), ENTERTAINMENT_AD(4), VIDEO_AD1(5), VIDEO_AD2(6);

    private int value;
    private AdType(int value) {
        this.value = value;
    }
}

/*
 * Declares two public integer constants and no behaviour.
 */
package com.tencent.wegame.gamecenter;

public class BR {

    public static final int valueSix = 6;
    public static final int valueNine = 9;
}

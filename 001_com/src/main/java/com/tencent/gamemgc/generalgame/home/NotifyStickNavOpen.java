/*
 * Single-method callback interface. onOpen takes no arguments and returns nothing.
 */
package com.tencent.gamemgc.generalgame.home;

public interface NotifyStickNavOpen {
    void onOpen();
}

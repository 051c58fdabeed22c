/*
 * Direction of scroll reported when a touch ends.
 */
package com.tencent.gamemgc.common.ui.component.observablescrollview;

public enum ScrollState {
    STOP,
    UP,
    DOWN
}

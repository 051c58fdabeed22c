/*
 * Static helper holder whose private constructor prevents instantiation.
 */
package com.tencent.gamemgc.common.ui.component.observablescrollview;

public final class ScrollUtils {

    private ScrollUtils() {
    }
}

/*
 * Holds only a logging tag taken from the class's simple name.
 */
package com.tencent.gamejoy.ui.somegame.module.ad;

public class ADToast {
    static final String tag = ADToast.class.getSimpleName();
}

/*
 * Holds two private static offsets, 16 and -13.
 */
package com.tencent.gamejoy.ui.message;

public class MyAnimations {

    private static int offsetA = 16;
    private static int offsetB = -13;

}

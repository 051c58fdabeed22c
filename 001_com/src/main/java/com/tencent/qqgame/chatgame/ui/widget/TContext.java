/*
 * Holds two public static int flags, both starting at zero.
 */
package com.tencent.qqgame.chatgame.ui.widget;

public class TContext {
	private static final String TAG = TContext.class.getSimpleName();
    public static int sFlagA = 0;
    public static int sFlagB = 0;
}

/*
 * Holds process-wide static switches and numbers for the message UI package, all starting at false
 * or zero; the constructor sets nothing.
 */
package com.tencent.gamejoy.ui.message;

public class Configure {
	public static boolean flagA = false;
	public static boolean flagB = false;
	public static boolean flagC = false;
	public static int valueD = 0;
	public static int valueE = 0;
	public static float valueF = 0.0f;
	public static int valueG = 0;
	public static int valueH = 0;
	public static int valueI = 0;

	public Configure() {

	}

};

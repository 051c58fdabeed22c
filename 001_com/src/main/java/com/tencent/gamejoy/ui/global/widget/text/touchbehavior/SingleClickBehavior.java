/*
 * TouchBehavior subclass holding only a click delay, copied from TouchAnalizer.clickDelay once at
 * class load.
 */
package com.tencent.gamejoy.ui.global.widget.text.touchbehavior;

public class SingleClickBehavior extends TouchBehavior{

	private static final int clickDelay = TouchAnalizer.clickDelay;
	
}

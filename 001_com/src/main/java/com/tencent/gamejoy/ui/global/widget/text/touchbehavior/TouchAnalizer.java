package com.tencent.gamejoy.ui.global.widget.text.touchbehavior;

/**
 * 触屏事件的解析类，通过 TouchBehavior 来解析..
 *
 */
public class TouchAnalizer {

	/**
	 * These are public and mutable. SingleClickBehavior copies clickDelay when it loads.
	 */
	public static int clickDelay = 400;
	public static int longPressDelay = 900;

	/**
	 * Squared distance in px a touch may move and still count as a click.
	 */
	public static int clickInterval = 400;
	
	/**
	 * Each array holds up to eight entries.
	 */
	private TouchBehaviorListener[] listeners = new TouchBehaviorListener[8];
	
	private TouchBehavior[] behaviors = new TouchBehavior[8];
	
	public static class BehaviorType{
	}
	
	
}

/*
 * Abstract base for touch behaviours; it declares only the empty nested TouchBehaviorEventJudger
 * interface.
 */
package com.tencent.gamejoy.ui.global.widget.text.touchbehavior;

public abstract class TouchBehavior {
	
	public interface TouchBehaviorEventJudger {
		
	}


}

/*
 * Empty listener interface; TouchAnalizer keeps an array of eight slots of this type.
 */
package com.tencent.gamejoy.ui.global.widget.text.touchbehavior;

public interface TouchBehaviorListener {
	
}

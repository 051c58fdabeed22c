/*
 * Declares a touch behavior that inherits everything from TouchBehavior unchanged.
 */
package com.tencent.gamejoy.ui.global.widget.text.touchbehavior;

public class SlashBehavior extends TouchBehavior
{
}

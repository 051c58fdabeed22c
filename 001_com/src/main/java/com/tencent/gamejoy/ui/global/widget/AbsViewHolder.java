/*
 * Base for view holders, with one public slot for the item they show.
 */
package com.tencent.gamejoy.ui.global.widget;

public abstract class AbsViewHolder {
	public Object data;
}

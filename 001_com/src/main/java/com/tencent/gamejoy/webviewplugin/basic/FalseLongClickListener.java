/*
 * Long-click listener that declines every long click by returning false, so the view's default
 * long-click handling can still run.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.view.View;

class FalseLongClickListener implements android.view.View.OnLongClickListener
{

	final UIPlugin plugin;

	FalseLongClickListener(UIPlugin plugin)
	{
		super();
		this.plugin = plugin;
	}

	public boolean onLongClick(View view)
	{
		return false;
	}

}

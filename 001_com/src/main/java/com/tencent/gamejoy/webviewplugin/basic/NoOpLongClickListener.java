package com.tencent.gamejoy.webviewplugin.basic;

import android.view.View;

/**
 * This long-click handler only swallows the event.
 */
class  NoOpLongClickListener implements android.view.View.OnLongClickListener
{

	final UIPlugin plugin;

	NoOpLongClickListener(UIPlugin plugin)
	{
		super();
		this.plugin = plugin;
	}

	// Consumes the long click so nothing else handles it
	public boolean onLongClick(View view)
	{
		return true;
	}

}

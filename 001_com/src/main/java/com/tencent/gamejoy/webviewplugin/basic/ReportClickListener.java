package com.tencent.gamejoy.webviewplugin.basic;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class ReportClickListener implements android.view.View.OnClickListener
{

	final UIPlugin plugin;

	ReportClickListener(final UIPlugin plugin)
	{
		super();
		this.plugin = plugin;
	}

	public void onClick(View view)
	{
		// Opens or closes the slide menu. While no menu exists, the click does nothing, not even the report.
		if (plugin.rightSlideMenu != null)
		{
			plugin.rightSlideMenu.toggle();
			MainLogicCtrl.statics.reportEventFull("1030", "1067", 1, "", "200", "14");
		}
	}

}

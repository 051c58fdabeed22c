/*
 * Radio-button listener that, when checked, clears one sibling button, passes the fixed payload
 * with Tag 0 and result 0 to the plugin callback under the stored tag, calls c(true) on the slide
 * menu and reports an event.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class TagZeroResultZeroCheckListener implements CompoundButton.OnCheckedChangeListener
{

	final UIPlugin plugin;
	final RadioButton button;
	final String tag;

	TagZeroResultZeroCheckListener( final UIPlugin plugin, final RadioButton radiobutton, final String s )
	{
		super();
		this.plugin = plugin;
		button = radiobutton;
		tag = s;
	}

	public void onCheckedChanged( CompoundButton compoundbutton, boolean flag )
	{
		// Acting only on the checked transition means the false event from clearing a sibling does
		// nothing here.
		if (flag)
		{
			button.setChecked(false);
			plugin.callback(tag, "'{\"Tag\":\"0\",\"result\":\"0\"}'");
			plugin.rightSlideMenu.c(true);
			MainLogicCtrl.statics.reportEventFull("1030", "1067", 1, "", "200", "15");
		}
	}

}

/*
 * Click listener for the title bar menu. It first reports an event when the clicked view's tag is
 * 1 or 2 and the host is a TActivity, then builds a popup from the stored menu items and shows it
 * anchored to the title bar. The two steps sit in separate try blocks, so a failed report never
 * blocks the popup.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.PopupUIPlugin;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.webview.IWebViewContainer;

import java.util.List;

class TitlebarMenuClickListener implements android.view.View.OnClickListener
{

	final UIPlugin plugin;
	final List menuItems;
	final QQGameTitlebar titlebar;

	TitlebarMenuClickListener( final UIPlugin plugin, final QQGameTitlebar qqgametitlebar, final List list )
	{
		super();
		this.plugin = plugin;
		titlebar = qqgametitlebar;
		menuItems = list;
	}

	public void onClick(View view)
	{
		try
		{
			// A missing or non-Integer tag throws here and is caught below, which skips only the
			// report.
			Integer id=(Integer)view.getTag();
			if (id.intValue() == 1 || id.intValue() == 2)
			{
				if(plugin.runtime.getHost() instanceof TActivity)
    			{
					TActivity activity = ((TActivity)plugin.runtime.getHost());
					// The tag becomes the event's string argument, so a tag of 2 is sent as "2".
					MainLogicCtrl.statics.reportActivityEventFull(activity, 1, id + "" , "200", new String[] { "03" });
    			}
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}

		try
		{
			PopupUIPlugin popuiplugin = new PopupUIPlugin(titlebar);
			popuiplugin.setItems(menuItems);
			IWebViewContainer iwebviewcontainer = plugin.runtime.getHost();
			// The horizontal offset is the title bar width minus 166 dp in pixels. If the host is
			// not a SubWebViewActivity, the cast throws and no popup appears.
			popuiplugin.showLikePopDownMenu(titlebar.getWidth() - Tools.getPixFromDip(166F, (SubWebViewActivity)iwebviewcontainer), 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}

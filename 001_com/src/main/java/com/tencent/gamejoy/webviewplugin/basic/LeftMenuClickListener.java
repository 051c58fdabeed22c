package com.tencent.gamejoy.webviewplugin.basic;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.PopupUIPlugin;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;

import java.util.List;

/**
 * Opens the left menu's buttons as a popup under the titlebar's left title.
 */
class LeftMenuClickListener implements android.view.View.OnClickListener
{

	final UIPlugin plugin;
	final List menuItems;
	final QQGameTitlebar titlebar;

	LeftMenuClickListener( final UIPlugin plugin, final QQGameTitlebar qqgametitlebar, final List list )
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
			PopupUIPlugin popuiplugin = new PopupUIPlugin(titlebar);
			popuiplugin.setItems(menuItems);
			popuiplugin.showLikePopDownMenu(titlebar.getWebViewLeftLayouut().getLeft(), 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}

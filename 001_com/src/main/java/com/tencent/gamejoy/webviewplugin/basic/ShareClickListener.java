/*
 * Click listener that packs fixed share details into a TInfomation record and opens the share
 * screen with it, started from the application context.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import TelreZo.TInfomation;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.share.ShareActivity;

class ShareClickListener implements android.view.View.OnClickListener
{

	final UIPlugin plugin;
	final String summary;
	final String title;
	final String url;
	final String imageUrl;

	/**
	 * Arguments map in order to title, summary, url and image URL, which differs from the order
	 * the fields are declared in.
	 */
	ShareClickListener(final UIPlugin plugin,final String str1, final String str2, final String str3, final String str4)
	{
		super();
		this.plugin = plugin;
		title = str1;
		summary = str2;
		url = str3;
		imageUrl = str4;
	}

	public void onClick(View view)
	{
		// Numeric fields that have no source in this listener are passed as zero.
		TInfomation tinfomation = new TInfomation(0L, title, 0, summary, 0, url, imageUrl, 0, 0L);
		ShareActivity.startShareInfomation(DLApp.getAppContext(), tinfomation);
	}

}

/*
 * Click listener that hands a click to the holder's own click listener, but only while the holder
 * has no callback set.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements android.view.View.OnClickListener
{

	final UIPlugin plugin;
	final ImageView imageView;
	final UIPlugin.ViewJSHolder holder;

	ImageClickListener( final UIPlugin plugin, final UIPlugin.ViewJSHolder viewjsholder, final ImageView imageview)
	{
		super();
		this.plugin = plugin;
		holder = viewjsholder;
		imageView = imageview;
	}

	public void onClick(View view)
	{
		if(TextUtils.isEmpty(holder.callback)){
			// The stored image view is passed on, not the view that received the click.
			holder.clickListener.onClick(imageView);
		}
	}

}

/*
 * Click listener that reads the ViewJSHolder stored as the clicked view's tag, may run that
 * holder's action, and then notifies the holder's callback.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.text.TextUtils;
import android.view.View;

class ViewJSHolderClickListener implements android.view.View.OnClickListener
{

	final UIPlugin plugin;
	final int viewType;

	ViewJSHolderClickListener(final UIPlugin plugin, final int i)
	{
		super();
		this.plugin = plugin;
		viewType = i;
	}

	public void onClick(View view)
	{
		UIPlugin.ViewJSHolder viewjsholder = (UIPlugin.ViewJSHolder)view.getTag();
		if (viewjsholder != null)
		{
			// The action runs only when this listener was built with type 1 and the holder's type
			// is also 1.
			if (viewType == 1)
				if (1 == viewjsholder.type)
					plugin.performAction(viewjsholder.actionValue);
			// The callback does not depend on the action; a holder tag of 3 yields the payload
			// '{"Tag":"3"}'.
			if (!TextUtils.isEmpty(viewjsholder.callback))
				plugin.callback(viewjsholder.callback, (new StringBuilder()).append("'{\"Tag\":\"").append(viewjsholder.tag).append("\"}'").toString());
		}
	}

}

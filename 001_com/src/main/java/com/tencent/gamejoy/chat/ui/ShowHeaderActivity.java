/*
 * Opens a chat activity showing a HeaderLayout built from a url and an extra bundle, both passed
 * through the launch intent.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.HeaderLayout;

public class ShowHeaderActivity extends BaseChatActivity{
	public static void start(Context context,String url,Bundle extendBundle)
	{
		Intent intent = new Intent(context, ShowHeaderActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("bundle", extendBundle);
		context.startActivity(intent);		
	}
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		HeaderLayout headerLayout = null;
		if(getIntent() != null){
			String url=getIntent().getStringExtra("url");
			// Missing extras reach HeaderLayout as null; with no intent at all the panel itself is
			// null.
			Bundle person = getIntent().getBundleExtra("bundle");
			headerLayout = new HeaderLayout(this, url,person);
		}
		return headerLayout;
	}
	
}

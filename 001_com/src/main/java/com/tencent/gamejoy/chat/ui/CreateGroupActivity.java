/*
 * Opens a chat activity whose float panel is a CreateGroupLayout; start builds the explicit intent
 * from the given context.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.CreateGroupLayout;

public class CreateGroupActivity extends BaseChatActivity{
	public static void start(Context context)
	{
		Intent intent = new Intent(context, CreateGroupActivity.class);
		context.startActivity(intent);
	}
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		// The layout is built from this activity; the context argument goes unused.
		return new CreateGroupLayout(this);
	}
}

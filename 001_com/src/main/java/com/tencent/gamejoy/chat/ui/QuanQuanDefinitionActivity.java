/*
 * Opens a panel built from QuanQuanDefinitionLayout. It takes no arguments, so createPanel ignores
 * the saved state and start() only needs a Context.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.QuanQuanDefinitionLayout;

public class QuanQuanDefinitionActivity extends BaseChatActivity
{
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState)
	{
		return new QuanQuanDefinitionLayout(this);
	}
	
	public static void start(Context context)
	{
		context.startActivity(new Intent(context, QuanQuanDefinitionActivity.class));
	}
}

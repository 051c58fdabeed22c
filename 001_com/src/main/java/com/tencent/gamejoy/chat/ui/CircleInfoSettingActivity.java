/*
 * Shows the CircleInfoSetting panel for one gang id. The id is read from saved state when the
 * activity is recreated, or from the launch extras otherwise. It is saved again so that recreation
 * keeps the same id.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting;

public class CircleInfoSettingActivity extends BaseChatActivity
{
	private long gangId;
	
	@Override
	protected BaseFloatPanel createPanel(Context context,
			Bundle savedInstanceState)
	{
		if (savedInstanceState != null)
		{
			restoreState(savedInstanceState);
		} else {
			restoreState(getIntent().getExtras());
		}
		return new CircleInfoSetting(this, gangId);
	}

	private void restoreState(Bundle savedInstanceState)
	{
		// getLong gives 0 when the key is absent, and the panel is then built for gang id 0.
		gangId = savedInstanceState.getLong("gangId");
	}
	
	private void saveState(Bundle savedInstanceState)
	{
		savedInstanceState.putLong("gangId", gangId);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	public static void start(Context context, long gangId)
	{
		Intent starter = new Intent(context, CircleInfoSettingActivity.class);
		// Stored under the same "gangId" key that restoreState reads on first launch.
		starter.putExtra("gangId", gangId);
		context.startActivity(starter);
	}

}

package com.tencent.gamejoy.ui.channel.mine.module;

import android.view.View;

import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;

/**
 * A created channel that passed review: opens its home page.
 */
class CreatedChannelItemClickListener implements View.OnClickListener
{
	final CreatedChannelUIModuleAdapter adapter;
	final int position;

	CreatedChannelItemClickListener(CreatedChannelUIModuleAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		PindaoBaseInfo info = adapter.getPindaoInfo(position);
		if (info != null && info.gettPindaoBaseInfo() != null)
		{
			ChannelHomeActivity.startChannelHome(adapter.context, info.gettPindaoBaseInfo().lPindaoId);
		}
	}
}

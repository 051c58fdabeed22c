package com.tencent.gamejoy.ui.channel.detail.activitys;

import android.view.View;

import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

/**
 * Avatar of a user who sent a heart: opens that user's personal page. The avatar's tag carries
 * the user (UserData).
 */
class SendHeartAvatarClickListener implements View.OnClickListener
{
	final ChannelSendHeartListAdapter adapter;

	SendHeartAvatarClickListener(ChannelSendHeartListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		Object tag = v.getTag();
		if (tag instanceof ChannelSendHeartListAdapter.UserData)
		{
			ChannelSendHeartListAdapter.UserData data = (ChannelSendHeartListAdapter.UserData) tag;
			if (data.userInfo != null)
			{
				PersonCenterActivity.start(v.getContext(), data.userInfo.uid);
			}
		}
	}
}

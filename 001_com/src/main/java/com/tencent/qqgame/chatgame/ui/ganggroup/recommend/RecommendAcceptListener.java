/*
 * Click handler for a recommended group's accept button. It shows a waiting prompt with the text
 * "正在发送请求，请稍候" (sending request, please wait), then calls DataModel's updateGangGroup with the
 * group's id, false, an empty string and 1003.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.recommend;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class RecommendAcceptListener implements View.OnClickListener
{
	final RecommendLayout layout;
	
	final GangGroup group;
	
	RecommendAcceptListener(RecommendLayout layout, GangGroup group)
	{
		this.layout = layout;
		this.group = group;
	}

	@Override
	public void onClick(View v)
	{
		DataModel.getPlatformFactory().openWithFlag(layout.context, "正在发送请求，请稍候", "", true);
		DataModel.getInstance(layout.context).updateGangGroup(group.gangGroupId, false, "", 1003);
	}

}

/*
 * Click handler for a whole recommended group item. It opens the group page through the platform
 * factory and, when the layout has a page interface, reports action "05" with the one-based item
 * position and the group id.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.recommend;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangroupPageInterface;

class RecommendItemClickListener implements View.OnClickListener
{
	final RecommendLayout layout;
	
	final GangGroup group;
	
	final int index;
	
	RecommendItemClickListener(RecommendLayout layout, GangGroup group, int index)
	{
		this.layout = layout;
		this.group = group;
		this.index = index;
	}

	@Override
	public void onClick(View v)
	{
		//跳转
		DataModel.getPlatformFactory().openGangGroup(layout.getContext(), group.gangGroupId, -1, group, null);

        // pageInterface is set only by RecommendLayout's constructor that takes a
        // GangroupPageInterface; layouts built with the other two constructors skip the report.
        if(layout.pageInterface != null){
    		GangroupPageInterface pageInterface = layout.pageInterface;
		
        	// The first report argument is the value returned by registerLifecycleCallbacks, and
        	// the second is the page title.
        	ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks()
					, pageInterface.getPageTitle(), "05",
					index + 1, "200", String.valueOf(group.gangGroupId));
        }

	}

}

/*
 * Click handler that opens the URL of one forum item through the owning GangforumPanel's
 * openForumUrl.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.basedata.ForumItem;

class GangforumClickListener implements View.OnClickListener
{
	final GangforumPanel forumPanel;
	
	final ForumItem item;
	
	GangforumClickListener(GangforumPanel panel, ForumItem item)
	{
		this.forumPanel = panel;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		forumPanel.openForumUrl(item.url);
	}

}

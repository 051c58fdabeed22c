/*
 * Runnable that reloads the message list from the layout's DataModel, then removes itself from the
 * layout's pendingTasks and updates the empty state, branching on the layout's loaded flag.
 */
package com.tencent.qqgame.chatgame.ui.chat;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.List;

class MessageListRefresher implements Runnable {
	final MessageListLayout layout;
	
	MessageListRefresher(MessageListLayout l) {
		layout = l;
	}
	
	@Override
	public void run() {
		 List datas = layout.dataModel.getChatInfos();
		LogUtil.d("MessageListLayout", 
				"update:" + (datas == null));
		layout.adapter.setItems(datas);
		layout.adapter.notifyDataSetChanged();

		layout.pendingTasks.remove(this);
		if (!layout.loaded) {
			DataModel.getPlatformFactory().pause(layout.getContext());
			if (layout.adapter.getCount() != 0) {
				layout.updateEmptyState(false);
			} else {
				layout.updateEmptyState(true);
			}
		} else {
			// A set loaded flag is consumed here, so only this run takes this branch.
			layout.loaded = false;
			layout.updateEmptyState(true);
			if (layout.adapter.getCount() != 0) {
				DataModel.getPlatformFactory().pause(layout.getContext());
			}
		}
	}
}

/*
 * Reacts to the pull-to-refresh gestures of the message list: starting a refresh pauses messages
 * in the shared DataModel, and finishing one pauses the platform view, sets the empty-list text
 * and enables the empty view only while the adapter has no items.
 */
package com.tencent.qqgame.chatgame.ui.chat;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

class MessageListRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final MessageListLayout layout;
	
	MessageListRefreshListener(MessageListLayout l) {
		layout = l;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		DataModel.getInstance(layout.context).pauseMessages();
	}

	@Override
	public void onRefreshComplete(PullToRefreshBase refreshView) {
		// 上拉刷新，请求消息数据
		DataModel dm = layout.dataModel;
		DataModel.getPlatformFactory().pause(
				layout.getContext());
		layout.listView.setDefaultEmptyMessage(
				layout.getContext().getString(
						R.string.chatplug_message_list_empty_text));
		layout.listView.setEmptyEnabled(layout.adapter.isEmpty());
	}
}

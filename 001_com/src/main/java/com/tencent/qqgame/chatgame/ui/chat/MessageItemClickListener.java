/*
 * Handles a tap on a chat list row by reading the ChatInfo stored in the row view's Holder tag,
 * handing the position and info to the layout's chatMainInterface if set, then reporting a code
 * picked by chat type.
 */
package com.tencent.qqgame.chatgame.ui.chat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

class MessageItemClickListener implements OnItemClickListener {
	final MessageListLayout layout;
	
	MessageItemClickListener(MessageListLayout l) {
		layout = l;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int location,
			long id) {
		LogUtil.d("MessageListLayout", "onItemClick");
		MessageListAdapter.Holder h = (MessageListAdapter.Holder) view.getTag();
		if (h != null && h.chatInfo != null) {
			ChatInfo info = h.chatInfo;
			if (layout.chatMainInterface != null) {
				layout.chatMainInterface.onInfoUpdate(location, info);
			}
			// Types 1, 2 and 0 each report a different code; any other type reports nothing.
			if (info.chatType == 1) {
				ReportAgent.init(
						1024,
						layout.context);
			} else if (info.chatType == 2) {
				ReportAgent.init(
						1135,
						layout.context);
			} else if (info.chatType == 0) {
				ReportAgent.init(
						1300,
						layout.context);
			}
		}
	}
}

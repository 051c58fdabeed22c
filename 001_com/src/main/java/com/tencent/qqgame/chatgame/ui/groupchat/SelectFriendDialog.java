/*
 * Hosts a SelectFriendLayout in a floating panel for picking friends to add to a chat. The chat
 * type, group id and already selected friends are passed on to the layout. endPanel unregisters
 * the layout's observers after the base panel has ended. getGroupId returns the same fixed report
 * id "2003".
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.msg.ChatPageInterface;

import java.util.ArrayList;

public class SelectFriendDialog extends BaseFloatPanel implements ChatPageInterface{

	private SelectFriendLayout layout;

	public SelectFriendDialog(Context context, ArrayList selectedFriends,
			int chatType, String groupId) {
		super(context);
		setupLayout(context, selectedFriends, chatType, groupId);
	}

	private void setupLayout(Context context, ArrayList selectedFriends,
			int chatType, String groupId) {
		setTitleMode(2);
		setSoftInputAdjust(true);
		// This panel is passed in twice, once as the host panel and once as the ChatPageInterface
		// the layout reports through.
		layout = new SelectFriendLayout(this.getContext(), this,
				selectedFriends, chatType, groupId,this);
		setContentView(layout);
	}

	@Override
	public void endPanel() {
		super.endPanel();
		layout.unregisterObservers();
	}

	@Override
	public String getReportId() {
		return "2003";
	}

	@Override
	public String getGroupId() {
		return getReportId();
	}

	@Override
	public String registerLifecycleCallbacks() {
		return title;
	}
}

/*
 * A float panel that hosts an AddFriendLayout and gives itself to that layout as its
 * ChatPageInterface. It sets title mode 2, soft input adjustment and the add-friend title. Ending
 * the panel also refreshes the layout, and the report and group ids both return "2004".
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.msg.ChatPageInterface;

/**
 * add friend dialog
 * 
 */
public class AddFriendDialog extends BaseFloatPanel implements
		ChatPageInterface {
	AddFriendLayout addFriendLayout;

	public AddFriendDialog(Context context) {
		super(context);
		initView(context);
	}

	private void initView(final Context context) {
		setTitleMode(2);
		setSoftInputAdjust(true);

		addFriendLayout = new AddFriendLayout(getContext());
		addFriendLayout.setChatPageInterface(this);
		setContentView(addFriendLayout);
		setTitleRes(R.string.chatplug_friend_addtriend_page_title);
	}

	@Override
	public void endPanel() {
		super.endPanel();
		// The layout is refreshed only after the base panel has finished its own end handling.
		addFriendLayout.refresh();
	}

	@Override
	public String getReportId() {
		return "2004";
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

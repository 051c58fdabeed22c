/*
 * Floating panel that hosts a SearchQQLinearLayout and acts as that layout's ChatPageInterface, so
 * search clicks inside it report with this panel's ids. Closing the panel calls endPanel, which
 * then releases the layout.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.msg.ChatPageInterface;

public class SearchFriendDialog extends BaseFloatPanel implements ChatPageInterface{
	
	SearchQQLinearLayout searchLayout;
	public SearchFriendDialog(Context ctx) {
		super(ctx);
		initView(ctx);
	}
	
	private void initView(Context ctx)
	{
		// The panel is put in title mode 2 and set to adjust for the soft keyboard before the
		// search layout becomes its content.
		setTitleMode(2);
		setSoftInputAdjust(true);
		searchLayout = new SearchQQLinearLayout(getContext());	
		// Registering this panel is what turns on the layout's search report; without it,
		// reportNewDopAction is skipped.
		searchLayout.setChatPageInterface(this);
		setContentView(searchLayout);
		setTitleRes(R.string.chatplug_friend_addtriend_page_item_search);
	}
	
	@Override
	public void endPanel() {
		super.endPanel();
		// The superclass teardown runs first, then the hosted layout is released.
		searchLayout.release();
	}

	@Override
	public String getReportId() {
		return "2035";
	}

	@Override
	public String getGroupId() {
		// The group id is the same value as the report id, "2035".
		return getReportId();
	}

	@Override
	public String registerLifecycleCallbacks() {
		// This returns the panel's title field, which the search layout passes as the first
		// argument to reportNewDopAction.
		return title;
	}
}

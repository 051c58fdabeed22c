/*
 * A float panel listing friend groups. It hosts a GroupListLayout and takes its title from a
 * string resource. It reports an open action under id 2036 once, during construction, and ending
 * the panel refreshes the layout.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

/**
 * dialog listing the friend groups
 * 
 */
public class GroupListDialog extends BaseFloatPanel {
	GroupListLayout layout;

	public GroupListDialog(Context context) {
		super(context);
		initView(context);
	}

	private void initView(final Context context) {
		setTitleMode(2);
		setSoftInputAdjust(true);

		layout = new GroupListLayout(getContext());
		setContentView(layout);
		setTitleRes(R.string.chatplug_friend_group_list_title);

		// This runs after setTitleRes, so the report carries the title field as that call left it.
		ReportAgent.reportNewDopAction(title,getReportId(), "01", 1, "100", "");

	}

	@Override
	public void endPanel() {
		super.endPanel();
		layout.refresh();
	}

	@Override
	public String getReportId(){
		return "2036";
	}
}

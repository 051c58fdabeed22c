/*
 * Handles the add-member click on a group member view by passing the view's context, group id and
 * cached member list to the platform invite flow. It then files a usage report tagged with the
 * view's title and report id.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class AddMemberClickListener implements View.OnClickListener {
	final GoupMemberBaseView view;

	AddMemberClickListener(GoupMemberBaseView view) {
		this.view = view;
	}

	@Override
	public void onClick(final View v) {
		LogUtil.d("GroupMenberBaseView", "add memeber");
		// The member list is cast to a raw ArrayList, so getGangMembers must return an ArrayList
		// at runtime.
		DataModel.getPlatformFactory().inviteMembers(
				view.getContext(),
				view.groupId,
				(java.util.ArrayList) DataModel.getInstance(PluginConstant.context).getGangMembers(view.groupId),
				10);
		ReportAgent.reportNewDopAction(view.title, view.getReportId(), "03", 1,
				"200", "");
	}
}

/*
 * Removes one member from the group. The member comes from the clicked view's tag, and its uin
 * goes in a one-item list to setGangGroupMembers. A progress prompt then opens, and the delete
 * dialog, if any, is dismissed and dropped.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

import java.util.ArrayList;

class RemoveMemberClickListener implements
View.OnClickListener {
	final GoupMemberBaseView view;

	RemoveMemberClickListener(GoupMemberBaseView view) {
		this.view = view;
	}

	@Override
	public void onClick(final View v) {
		GangUserInfo info = (GangUserInfo) v
				.getTag();
		// A view with no tag makes the click do nothing.
		if (info != null) {
			ArrayList<Long> moved = new ArrayList<Long>();
			moved.add(info.uin);
			DataModel.getInstance(
					view.getContext()).setGangGroupMembers(view.groupId, moved);
			DataModel.getPlatformFactory().openWithFlag(view.getContext(),
					"正在移除参与人...", null, true);
			ReportAgent.init(1116,
					PluginConstant.context);
			// Nulling the builder after dismissing means a later click will not dismiss the same
			// dialog again.
			if (view.deleteDialogBuilder != null) {
				view.deleteDialogBuilder
						.dismissDialog();
				view.deleteDialogBuilder = null;
			}
		}
	}
}

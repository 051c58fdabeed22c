/*
 * Opens the sort menu popup anchored at the clicked view and reports the click. It attaches a
 * dismiss listener that reloads the list if a new sort mode was picked.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;

class MemberMenuClickListener implements View.OnClickListener {
	final GoupMemberBaseView view;

	MemberMenuClickListener(GoupMemberBaseView view) {
		this.view = view;
	}

    @Override
	public void onClick(final View v) {
		LogUtil.d("GroupMenberBaseView", "pop group main menu");
		GoupMemberBaseView.MemberMenuPopup menu = view.new MemberMenuPopup(v,
				null);
		menu.show();
		ReportAgent.reportNewDopAction(view.title, view.getReportId(), "04", 1,
				"200", "");
		menu.setOnDismissListener(new MemberMenuDismissListener(this));
	}
}

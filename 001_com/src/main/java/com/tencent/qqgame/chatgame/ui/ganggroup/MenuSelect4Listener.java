/*
 * Selects sort mode 4 from the member menu. It marks sortChanged only when the mode really
 * changes, closes the popup and reports action 6.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;

class MenuSelect4Listener implements View.OnClickListener {
	final GoupMemberBaseView.MemberMenuPopup menu;
	MenuSelect4Listener(GoupMemberBaseView.MemberMenuPopup menu) {
		this.menu = menu;
	}
	@Override
	public void onClick(final View v) {
		LogUtil.d("GoupMemberBaseView.GroupMemberListMenu", "share gang group");
		// Mode and flag are set before dismiss() because the dismiss listener reads them. Picking
		// the current mode again does not set the flag, so no reload happens.
		if (menu.owner.sortMode != 4) {
			menu.owner.sortChanged = true;
		}
		menu.owner.sortMode = 4;
		menu.dismiss();
		ReportAgent.reportNewDopAction(menu.owner.title,
				menu.owner.getReportId(), "04", 6, "200", "");
	}
}

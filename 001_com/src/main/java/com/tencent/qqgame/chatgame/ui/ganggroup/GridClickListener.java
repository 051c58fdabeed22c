/*
 * Handles the grid cell kinds that GridItemClickDispatcher sorts taps into. The add cell starts
 * member adding. A member tap calls setGroupMuted for that user. Other cells call
 * registerLifecycleCallbacks, and edit taps do nothing. Add and member taps also send a report
 * tagged with the screen title and report id.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.ui.widget.OnGridItemClickListener;

class GridClickListener implements OnGridItemClickListener {
	
    GridClickListener(CircleInfoSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onEditItemClick(AdapterView parent, View view, int position, long id) {
	}

	@Override
	public void onAddItemClick(AdapterView parent, View view, int position, long id) {
		this.setting.addMember();
		ReportAgent.reportNewDopAction(this.setting.title, this.setting.getReportId(), "10", 1, "200", "");
	}

	@Override
	public void onMemberItemClick(AdapterView parent, View view, int position, long id) {
		GangUserInfo member = ((GangUserInfo) this.setting.memberAdapter.getItem(position));
		boolean isOther;
		// isOther is false only when the tapped member is the current user.
		if (member.uin == PluginConstant.getUin()) {
			isOther = false;
		} else {
			isOther = true;
		}

		DataModel.getPlatformFactory().setGroupMuted(member.uin, isOther, this.setting.getContext());
		String reportId = this.setting.getReportId();
		// The reported position is one-based, so the first cell is reported as 1, together with
		// the member's uin as text.
		int itemIndex = position + 1;
		StringBuilder builder = new StringBuilder();
		// Appending an empty string only serves to turn the uin into a String.
		String uinText = builder.append(member.uin).append("").toString();
		ReportAgent.reportNewDopAction(this.setting.title, reportId, "09", itemIndex, "1217", uinText);
	}

	@Override
	public void onOtherItemClick(AdapterView parent, View view, int position, long id) {
		this.setting.registerLifecycleCallbacks();
	}

	final CircleInfoSetting setting;
}

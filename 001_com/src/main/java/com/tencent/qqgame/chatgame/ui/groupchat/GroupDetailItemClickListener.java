/*
 * Sorts a click on the group detail grid into exactly one case and forwards it to the detail's
 * itemClickListener; nothing happens while that listener is null.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.ReportAgent;

class GroupDetailItemClickListener implements AdapterView.OnItemClickListener {
	final GroupDetail detail;

	GroupDetailItemClickListener(GroupDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (this.detail.itemClickListener != null) {
			// The checks run in this order, so an add cell or a selected cell never reaches the
			// edit or member branches; a checked cell goes to edit in select mode and to member
			// otherwise.
			if (this.detail.isItemAdded(position)) {
				this.detail.itemClickListener.onAddItemClick(parent, view, position, id);
			} else if (this.detail.isItemSelected(position)) {
				if (this.detail.selectable && this.detail.memberAdapter != null) {
					this.detail.memberAdapter.exitSelectMode();
				}
				// Report 1029 is sent on every click of a selected cell, even when select mode is
				// not exited.
				ReportAgent.init(1029, this.detail.context);
			} else if (this.detail.isInSelectMode() && this.detail.isItemChecked(position)) {
					this.detail.itemClickListener.onEditItemClick(parent, view, position, id);
			} else if (!this.detail.isInSelectMode() && this.detail.isItemChecked(position)) {
					this.detail.itemClickListener.onMemberItemClick(parent, view, position, id);
					ReportAgent.init(1004, this.detail.context);
			}else{
				this.detail.itemClickListener.onOtherItemClick(parent, view, position, id);
			}
		}
	}
}

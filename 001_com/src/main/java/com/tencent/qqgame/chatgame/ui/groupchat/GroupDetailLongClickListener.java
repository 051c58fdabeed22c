/*
 * Long-click listener for the group detail grid that always returns true, which consumes the press
 * so no ordinary item click follows it.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.view.View;
import android.widget.AdapterView;

class GroupDetailLongClickListener implements AdapterView.OnItemLongClickListener {
	final GroupDetail detail;

	GroupDetailLongClickListener(GroupDetail detail) {
		this.detail = detail;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		if (!this.detail.selectable || this.detail.isItemSelectable(position)) {
		}
		return true;
	}
}

/*
 * When the sort popup closes, this reloads the member list with a loading prompt if the sort mode
 * changed. It then resets the flag and allows selection only in sort mode 0.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.widget.PopupWindow;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class MemberMenuDismissListener implements PopupWindow.OnDismissListener {
	final MemberMenuClickListener menu;
	MemberMenuDismissListener(MemberMenuClickListener menu) {
		this.menu = menu;
	}
	@Override
	public void onDismiss() {
		if (menu.view.sortChanged) {
			menu.view.setNextPageBatch("");
			menu.view.refreshMemberList();
			DataModel.getPlatformFactory().openWithFlag(menu.view.getContext(), "正在加载",
					"加载中", false);
		}
		// sortChanged is cleared on every dismiss, so the next time the menu opens it starts from
		// false.
		menu.view.sortChanged = false;
		menu.view.setSelectable(menu.view.sortMode == 0 ? true : false);
	}
}

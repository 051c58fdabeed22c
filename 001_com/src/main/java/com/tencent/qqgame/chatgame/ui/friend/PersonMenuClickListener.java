/*
 * Click listener for the person center's more menu. It shows a PersonMenuPopWindow anchored at the
 * clicked view, given the panel's nicknameHandler and the static friend record.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.view.View;

import com.tencent.qqgame.chatgame.ui.widget.PersonMenuPopWindow;

class PersonMenuClickListener implements View.OnClickListener {

	final PersonCenterLayout personCenter;

	PersonMenuClickListener(PersonCenterLayout layout) {
		personCenter = layout;
	}

	@Override
	public void onClick(View v) {
		(new PersonMenuPopWindow(v, personCenter.nicknameHandler, PersonCenterLayout.friendInfo)).show();
	}
}

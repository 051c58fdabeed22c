/*
 * Click listener that holds a FriendInGroupAdapter reference; its click handler does nothing.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;

class FriendInGroupNoOpClickListener implements View.OnClickListener {
	final FriendInGroupAdapter adapter;
	FriendInGroupNoOpClickListener(FriendInGroupAdapter fa) {
		adapter = fa;
	}

	@Override
	public void onClick(View arg0) {
	}

}

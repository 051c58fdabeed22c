/*
 * Click listener that deletes the friend request stored as the clicked view's tag, then closes the
 * layout's open action panel.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.AddFriendRequestRecord;

class FriendValidateClickListener implements View.OnClickListener {
	final FriendValidateLayout layout;

	FriendValidateClickListener(FriendValidateLayout paramFriendValidateLayout) {
		this.layout = paramFriendValidateLayout;
	}

	@Override
	public void onClick(View paramView) {
		AddFriendRequestRecord localAddFriendRequestRecord = (AddFriendRequestRecord) paramView
				.getTag();

		// A view without a tag does nothing; a tag of any other type makes the cast above throw.
		if (localAddFriendRequestRecord != null) {
			DataModel.getInstance(this.layout.getContext()).removeFriendRequest(
					localAddFriendRequestRecord.uin);
			if (this.layout.actionPanel != null) {
				this.layout.actionPanel.hide();
				// Clearing the field after hiding means a later click will not hide the same panel
				// again.
				this.layout.actionPanel = null;
			}
		}

	}
}

/*
 * On each friend-verify data update, reads the pending request count from the DataModel singleton
 * and shows it on the dialog's friendDot badge.
 */
package com.tencent.qqgame.chatgame.ui;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;

class FriendVerifyCountObserver extends FriendVerifyDataObserver{
	final ChatMainDialog dialog;
		FriendVerifyCountObserver(ChatMainDialog dialog)
		{
			this.dialog = dialog;
		}

		
		@Override
		public void onDataUpdate(Object arg) {
			int reqNum = DataModel.getInstance(dialog.context).getPendingRequestCount();
			dialog.friendDot.setCount(reqNum);
		}
	
}

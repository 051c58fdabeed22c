/*
 * Observer of friend-verification data that reloads the friend requests into the validate layout's
 * adapter on each update. It also refreshes the verification notification and shows the empty view
 * when no requests remain. A Message with code 1003, nonzero arg1 and a String obj first opens
 * that name through the platform factory.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.os.Message;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;

class FriendValidateObserver extends FriendVerifyDataObserver {
	final FriendValidateLayout layout;

	FriendValidateObserver(FriendValidateLayout friendValidateLayout) {
		this.layout = friendValidateLayout;
	}

	@Override
	public void onDataUpdate(Object paramObject) {
		if (paramObject != null && (paramObject instanceof Message)) {
			Message msg = (Message) paramObject;
			if (msg.what == 1003) {
				if ((msg.arg1 != 0) && (msg.obj != null)
						&& ((msg.obj instanceof String))) {
					DataModel.getPlatformFactory()
							.openByName(msg.obj.toString(), this.layout.getContext());
				}
			}
		}

		// Reloaded from DataModel whatever the payload, so a null or unknown update still brings
		// the list up to date.
		this.layout.adapter.setDatas(DataModel.getInstance(this.layout.getContext()).getFriendRequests());
		this.layout.adapter.notifyDataSetChanged();
		DataModel.getPlatformFactory().updateVerifyNotification(this.layout.getContext());

		// Checked after the reload, so the count is the new one: zero shows the empty view, and
		// one or more hides it.
		if (this.layout.adapter.getCount() == 0)
			this.layout.emptyView.setVisibility(View.VISIBLE);
		else
			this.layout.emptyView.setVisibility(View.GONE);
	}
}

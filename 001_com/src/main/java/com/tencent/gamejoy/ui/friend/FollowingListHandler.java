/*
 * Takes the following-list result on the handler's thread and hides the host's loading indicator.
 * It puts the list into the fragment's adapter for 8500 and shows the result code from arg1 for
 * 8501. Then it switches the fragment to its empty state if no rows remain.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.ArrayList;

class FollowingListHandler extends Handler {
	final MyFollowingListFragment fragment;

	FollowingListHandler(MyFollowingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Loading is hidden for every message, whatever its code. The checks skip this when the
		// fragment is detached or the host is not a TActivity.
		if (fragment.getActivity() != null
				&& fragment.getActivity() instanceof TActivity) {
			((TActivity) fragment.getActivity()).hideLoading();
		}
		switch (msg.what) {
		case 8500:
			ArrayList UserFollowingArray = (ArrayList) msg.obj;

			fragment.adapter.setFollows(UserFollowingArray);
			fragment.adapter.notifyDataSetChanged();

			break;
		case 8501:
			UITools.showLongToast("Error: Result Code " + msg.arg1);
			DLog.debug("MyFollowingListFragment", "MSG_GET_USER_FOLLOWING_LIST_ERROR " + msg.arg1);
			break;
		}

		// This check runs after either case. An error with no earlier data and a successful empty
		// list both end here and show the fixed text and the button.
		if (fragment.adapter.getCount() == 0) {
			fragment.updateEmptyView();
			fragment.emptyMessageView.setText("\u73b0\u5728\u8fd8\u6ca1\u6709\u5173\u6ce8\u7684\u4eba\u54e6~");
			fragment.emptyButton.setVisibility(View.VISIBLE);
		}
	}
}

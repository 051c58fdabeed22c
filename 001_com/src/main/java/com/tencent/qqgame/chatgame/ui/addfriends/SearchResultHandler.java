/*
 * Handles search replies for a SearchQQLinearLayout. It re-enables the search button, then either
 * shows the self-search message when arg1 is 403 or passes the response's user list to
 * showSearchResult.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import IxneTia.TBodySearchUserInfoResp;
import IxneTia.TSimpleUserInfo;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

class SearchResultHandler extends Handler {
	final SearchQQLinearLayout layout;
	SearchResultHandler(SearchQQLinearLayout l) {
		layout = l;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what)
		{
		case 0:
			// The button is re-enabled before the branch, so both outcomes end the wait that
			// onClick started.
			layout.searchButton.setEnabled(true);
			if (msg.arg1 == 403)
			{
				// This shows the same string the layout uses when someone searches for their own
				// uin or platform key.
				DataModel.getPlatformFactory().showPanel(R.string.chatplug_add_friend_selft, layout.getContext());
			}
			else
			{
				TBodySearchUserInfoResp sResp = (TBodySearchUserInfoResp) msg.obj;
				ArrayList<TSimpleUserInfo> sFriendLists = null;
				// A null response object gives a null list, which showSearchResult treats as no
				// results.
				if (sResp != null)
				{
					sFriendLists = sResp.userInfos;
				}
				layout.showSearchResult(sFriendLists);
			}
			break;
		}
	}
}

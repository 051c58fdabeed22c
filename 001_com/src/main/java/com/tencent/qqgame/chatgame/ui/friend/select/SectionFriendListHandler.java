/*
 * Handler bound to a Looper chosen by the caller, holding the SectionFriendListAdapter it serves.
 */
package com.tencent.qqgame.chatgame.ui.friend.select;

import android.os.Handler;
import android.os.Looper;

class SectionFriendListHandler extends Handler {
	final SectionFriendListAdapter adapter;

	SectionFriendListHandler(SectionFriendListAdapter sectionFriendListAdapter, Looper paramLooper) {
		super(paramLooper);
		this.adapter = sectionFriendListAdapter;
	}
}

/*
 * A Handler tied to the supplied looper that keeps a reference to its SectionFriendListAdapter.
 */
package com.tencent.qqgame.chatgame.ui.friend.select;

import android.os.Handler;
import android.os.Looper;

class AdapterHandler extends Handler {
		final SectionFriendListAdapter adapter;
		AdapterHandler(SectionFriendListAdapter adapter, Looper looper) {
			super(looper);
			this.adapter = adapter;
		}
	}

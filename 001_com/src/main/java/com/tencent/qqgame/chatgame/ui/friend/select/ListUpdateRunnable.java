/*
 * When run, replaces an adapter's section list with a new one and refreshes the view.
 */
package com.tencent.qqgame.chatgame.ui.friend.select;

import java.util.List;

class ListUpdateRunnable implements Runnable {
		final SectionFriendListAdapter adapter;
		final List list;
		ListUpdateRunnable(SectionFriendListAdapter adapter, List list) {
			this.adapter = adapter;
			this.list = list;
		}

		@Override
		public void run() {
			// Clearing first means a null list leaves the adapter empty rather than stale.
			adapter.sections.clear();
			if (list == null) {
				adapter.notifyDataSetChanged();
			} else {
				adapter.sections.addAll(list);
				adapter.notifyDataSetChanged();
			}
		}
	}

/*
 * Marks a bottom tab's state as 1 in the database, then reloads every tab state into the shared
 * context.
 */
package com.tencent.gamejoy.ui.global.widget;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.TContext;

class TabStateSaveRunnable implements Runnable {

	TabStateSaveRunnable(BottomTabHost.TabItem tabItem) {
		this.tabHolder = tabItem;
	}
	@Override
	public void run() {
		SqlAdapter.getInstance().updateTabState(tabHolder.id, 1);
		// The reload follows the update, so the cached states include this tab's change.
		TContext.setTabStates(SqlAdapter.getInstance().getTabStates());
	}
	final BottomTabHost.TabItem tabHolder;
}

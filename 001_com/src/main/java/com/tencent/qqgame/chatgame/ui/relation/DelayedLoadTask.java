package com.tencent.qqgame.chatgame.ui.relation;

/**
 * Asks for the first page of the list set up by RelationLayout.setup.
 */
class DelayedLoadTask implements Runnable {
	final RelationLayout layout;

	DelayedLoadTask(RelationLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.onRefreshPrepare(layout.listView);
	}
}

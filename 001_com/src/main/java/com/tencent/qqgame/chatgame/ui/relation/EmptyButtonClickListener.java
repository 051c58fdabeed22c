package com.tencent.qqgame.chatgame.ui.relation;

import android.view.View;

/**
 * The button under the empty message of one's own list: loads the list again.
 */
class EmptyButtonClickListener implements View.OnClickListener {
	final RelationLayout layout;

	EmptyButtonClickListener(RelationLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.onRefreshPrepare(layout.listView);
	}
}

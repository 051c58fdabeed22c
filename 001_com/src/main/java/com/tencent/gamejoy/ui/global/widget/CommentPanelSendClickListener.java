/*
 * Handles a tap by toggling the comment panel's face panel and recording a usage statistics event.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class CommentPanelSendClickListener implements View.OnClickListener {

	CommentPanelSendClickListener(GameJoyCommentPanel gameJoyCommentPanel) {
		this.panel = gameJoyCommentPanel;
	}

	@Override
	public void onClick(View v) {
		panel.toggleFacePanel();
		// The event needs a TActivity, so the report is skipped when the panel sits in any other
		// context.
		if (panel.getContext() instanceof TActivity) {
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) panel.getContext(), 1, "", "1206", new String[] {"03"});
		}
	}

	final GameJoyCommentPanel panel;
}

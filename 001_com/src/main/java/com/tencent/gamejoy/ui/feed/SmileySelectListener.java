/*
 * Smiley grid listener for the comment input: type 0 inserts the chosen smiley from this
 * listener's panel, type 4 sends a delete key, and other types do nothing.
 */
package com.tencent.gamejoy.ui.feed;

import android.view.KeyEvent;

import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

class SmileySelectListener implements SmileyGrid.OnSmileySelectedListener {
	final int panelIndex;
	final FeedCommentPanelActivity activity;

	SmileySelectListener(FeedCommentPanelActivity activity, int panelIndex) {
		this.activity = activity;
		this.panelIndex = panelIndex;
	}

	@Override
	public void onSmileySelected(int type, int index, String name) {
		switch (type) {
		case 0:
			try {
				// Insertion failures are printed and swallowed, so a bad smiley index does not
				// crash the activity.
				activity.inputEditText.insertSmiley(index, panelIndex);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4:
			// A full key press is sent as a down then an up event; with no input connection
			// nothing is deleted.
			if (activity.inputEditText.getInputConnection() != null) {
				activity.inputEditText.getInputConnection().sendKeyEvent(
						new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
				activity.inputEditText.getInputConnection().sendKeyEvent(
						new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			}
			break;
		}
	}
}

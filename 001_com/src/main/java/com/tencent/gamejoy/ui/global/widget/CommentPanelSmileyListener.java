/*
 * Applies a smiley grid pick to the comment input: type 0 inserts the chosen smiley, type 4
 * deletes one character as a backspace would, and other types are ignored.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.KeyEvent;

import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

class CommentPanelSmileyListener implements SmileyGrid.OnSmileySelectedListener {
	CommentPanelSmileyListener(CommentPanelLayout commentPanelLayout, int index) {
		this.panel = commentPanelLayout;
		this.itemIndex = index;
	}
	@Override
	public void onSmileySelected(int type, int index, String emojiText) {
		switch (type) {
			case 0:
				// A failed insert is printed and swallowed, so the grid stays usable.
				try {
					panel.inputEditText.insertSmiley(index, itemIndex);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 4: {
				// With no input connection there is nowhere to send the key, so the delete is
				// skipped.
				if (panel.inputEditText.getInputConnection() != null) {
					// Down and up are both sent so the key is seen as one full press.
					panel.inputEditText.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					panel.inputEditText.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
				}
			}
			break;
		}
	}
	final CommentPanelLayout panel;
	final int itemIndex;
}

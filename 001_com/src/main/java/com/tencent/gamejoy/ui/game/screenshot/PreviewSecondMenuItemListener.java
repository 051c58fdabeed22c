/*
 * Drop-down menu handler that opens the preview activity's delete dialog through showDeleteDialog,
 * whichever item is clicked.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import com.tencent.gamejoy.ui.global.widget.DropDownMenu;

class PreviewSecondMenuItemListener implements
		DropDownMenu.OnMenuItemClickListener {
	final PreviewScreenshotActivity activity;
	PreviewSecondMenuItemListener(PreviewScreenshotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(DropDownMenu.DropdownMenuItem item) {
		activity.showDeleteDialog();
	}
}

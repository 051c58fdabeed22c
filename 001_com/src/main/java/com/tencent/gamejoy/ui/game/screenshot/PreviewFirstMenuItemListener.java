/*
 * Drop-down menu handler that calls the preview activity's saveImage for any item clicked; the
 * item argument is never read.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import com.tencent.gamejoy.ui.global.widget.DropDownMenu;

class PreviewFirstMenuItemListener implements
		DropDownMenu.OnMenuItemClickListener {
	final PreviewScreenshotActivity activity;
	PreviewFirstMenuItemListener(PreviewScreenshotActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onMenuItemClick(DropDownMenu.DropdownMenuItem item) {
		activity.saveImage();
	}
}

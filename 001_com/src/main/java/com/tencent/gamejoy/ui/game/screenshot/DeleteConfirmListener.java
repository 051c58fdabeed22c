/*
 * Confirms deleting the picture shown in the pager: it closes the dialog, removes that entry from
 * the activity's list and sets the deleted flag, then finishes or rebuilds the pager.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DeleteConfirmListener implements View.OnClickListener {
	final DeleteUploadListAcitivty activity;
	final AlertDialogCustom dialog;

	DeleteConfirmListener(DeleteUploadListAcitivty activity,
			AlertDialogCustom dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.pictures.remove(activity.viewPager.getCurrentItem());
		activity.deleted = true;
		// With no pictures left there is nothing to page, so the activity closes.
		if (activity.pictures.isEmpty()) {
			activity.finish();
			return;
		}
		int position = activity.viewPager.getCurrentItem();
		// Setting the adapter again rebuilds the pages from the shorter list; the saved index then
		// shows the next picture, e.g. removing index 2 of 5 shows old index 3.
		activity.viewPager.setAdapter(activity.pictureAdapter);
		activity.viewPager.setCurrentItem(position);
		activity.viewPager.computeScroll();
		activity.updateTitle();
	}
}

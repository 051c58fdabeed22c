/*
 * Rebuilds the header layout of UserVideosActivity from the upload adapter, adding one row per
 * upload task, each requested with no convert view.
 */
package com.tencent.gamejoy.ui.video;

class UserVideosRefreshRunnable implements Runnable {
	final UserVideosActivity owner;

	UserVideosRefreshRunnable(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void run() {
		owner.headerLayout.removeAllViews();
		int count = owner.uploadListAdapter.getCount();
		for (int i = 0; i < count; i++) {
			// -1 and -2 give MATCH_PARENT width and WRAP_CONTENT height.
			owner.headerLayout.addView(owner.uploadListAdapter.getView(i,
					null, owner.headerLayout), -1, -2);
		}
	}
}

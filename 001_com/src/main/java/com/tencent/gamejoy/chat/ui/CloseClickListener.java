/*
 * On any click, finishes the lock-screen notice activity passed to its constructor.
 */
package com.tencent.gamejoy.chat.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final LockScreenNoticeActivity activity;

	CloseClickListener(LockScreenNoticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

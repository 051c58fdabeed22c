package com.tencent.gamejoy.recorder.miui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the transparent screen around the notice closes MiuiNotifyActivity.
 */
class NotifyTouchListener implements View.OnTouchListener {
	final MiuiNotifyActivity activity;

	NotifyTouchListener(MiuiNotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finish();
		}
		return true;
	}
}

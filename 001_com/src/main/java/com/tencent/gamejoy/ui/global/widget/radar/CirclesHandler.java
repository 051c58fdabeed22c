package com.tencent.gamejoy.ui.global.widget.radar;

import android.os.Handler;
import android.os.Message;

/**
 * Bound to the creating thread's looper. It adds no handling of its own.
 */
class CirclesHandler extends Handler {

	CirclesHandler(CirclesView view) {
		super();
		this.circlesView = view;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
	}

	final CirclesView circlesView;
}

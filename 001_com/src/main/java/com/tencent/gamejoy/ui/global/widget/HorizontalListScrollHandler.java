/*
 * Drives a horizontal list's automatic scrolling with a repeating message, advancing 3 pixels
 * every 70 ms, about 43 pixels a second.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.os.Handler;
import android.os.Message;

class HorizontalListScrollHandler extends Handler {

	HorizontalListScrollHandler(HorizontalListView horizontalListView) {
		this.listView = horizontalListView;
	}

	@Override
	public void handleMessage(Message msg) {
		// Once auto scroll is off, pending messages are dropped and the loop ends.
		if (!listView.autoScroll) {
			listView.handler.removeMessages(1);
			return;
		}
		int w = listView.scroller.getCurrX() + 3;
		listView.smoothScrollTo(w);
		// The next step is queued only after this one, so one message keeps the loop going.
		sendEmptyMessageDelayed(1, 70L);
	}
	
	final HorizontalListView listView;
}

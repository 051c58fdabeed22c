package com.tencent.gamejoy.ui.global.widget.text;

import android.os.Handler;
import android.os.Message;

/**
 * 按下 600 毫秒后收到消息 0 (arg1, arg2 为按下的位置): 记下长按已触发, 再以动作 6 做一次长按.
 */
class CellTextLongPressHandler extends Handler {

	final CellTextView view;

	CellTextLongPressHandler(CellTextView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message m) {
		view.longPressTriggered = true;
		view.performAction(6, m.arg1, m.arg2, 0);
		view.clearPressed();
	}
}

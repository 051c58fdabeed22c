/*
 * Handler whose delivered message marks its CellTextView long-pressed and reports event 6 with the
 * message's arg1 and arg2. It then resets the view's touch state but keeps the touched cell.
 */
package com.tencent.gamejoy.ui.global.widget.text;

import android.os.Handler;
import android.os.Message;

class CellTextHandler extends Handler{
	
	final CellTextView view;
	
	CellTextHandler(CellTextView view) {
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message m) {
		view.longPressed = true;
		view.notifyEvent(6, m.arg1, m.arg2, 0);
		TextCell c = view.touchedCell;
		
		//重置CellTextView中的触摸状态
		view.resetTouchState();
		//但是当前的TextCell还必须保留
		view.touchedCell = c;
	}

}

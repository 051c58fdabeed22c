package com.tencent.qqgame.chatgame.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * <pre>
 * When a touch event happened outside,
 * dismissed the pop up window.
 * </pre> 
 */
class DismissOnTouchListener implements View.OnTouchListener{
	
	final BetterPopupWindow popupWindow;

	DismissOnTouchListener(BetterPopupWindow betterPopupWindow) {
		popupWindow = betterPopupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only touches outside the window dismiss it and are consumed; all others return false so
		// normal handling continues.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popupWindow.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}

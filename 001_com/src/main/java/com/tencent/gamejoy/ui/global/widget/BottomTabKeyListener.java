/*
 * Routes keys pressed on the bottom tab bar: arrow, centre and enter keys stay with the tab bar,
 * and every other key is handed to the tab content.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.KeyEvent;
import android.view.View;

class BottomTabKeyListener implements View.OnKeyListener {
	
	BottomTabKeyListener(BottomTabHost bottomTabHost) {
		this.tabHost = bottomTabHost;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_CENTER : 
			case KeyEvent.KEYCODE_ENTER : 
			case KeyEvent.KEYCODE_DPAD_LEFT : 
			case KeyEvent.KEYCODE_DPAD_RIGHT :
			case KeyEvent.KEYCODE_DPAD_UP :
			case KeyEvent.KEYCODE_DPAD_DOWN :
				// False lets the default focus navigation move between tabs.
				return false;
		}
		// Focus moves into the content first so the key is dispatched to a focused view there.
		tabHost.tabContentView.requestFocus(View.FOCUS_FORWARD);
		return tabHost.tabContentView.dispatchKeyEvent(event);
	}
	final BottomTabHost tabHost;
}

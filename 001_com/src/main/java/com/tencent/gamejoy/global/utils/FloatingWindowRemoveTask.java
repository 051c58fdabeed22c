/*
 * Removes the night overlay view from the window manager when one is attached, then clears the
 * static reference so a second run does nothing.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.view.WindowManager;

import com.tencent.gamejoy.app.DLApp;

final class FloatingWindowRemoveTask implements Runnable {
	public void run() {
		if (UIToolsAssitant.nightOverlayView != null) {
			WindowManager windowManager = (WindowManager) DLApp.getAppContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(UIToolsAssitant.nightOverlayView);
			UIToolsAssitant.nightOverlayView = null;
		}
	}
}

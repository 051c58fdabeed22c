/*
 * A Handler bound to the given Looper that holds a panel reference and overrides no message
 * handling.
 */
package com.tencent.qqgame.chatgame.ui;

import android.os.Handler;
import android.os.Looper;

class PanelHandler extends Handler {
	final BaseFloatPanel panel;

	PanelHandler(BaseFloatPanel panel, Looper loop) {
		super(loop);
		this.panel = panel;
	}
}

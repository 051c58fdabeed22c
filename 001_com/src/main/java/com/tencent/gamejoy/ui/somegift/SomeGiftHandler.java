/*
 * A Handler that holds the gift web module and adds no message handling of its own.
 */
package com.tencent.gamejoy.ui.somegift;

import android.os.Handler;

class SomeGiftHandler extends Handler {
	
	final SomeGiftWebViewUIModule module;

	SomeGiftHandler(SomeGiftWebViewUIModule module) {
		this.module = module;
	}
	
}

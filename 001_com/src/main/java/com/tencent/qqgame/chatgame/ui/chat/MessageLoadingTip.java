/*
 * Runnable that, when Util.isEnabled() is false, asks the platform factory to open the
 * loading-wait message for the layout's context; otherwise it does nothing.
 */
package com.tencent.qqgame.chatgame.ui.chat;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.utils.Util;

class MessageLoadingTip implements Runnable {
	final MessageListLayout layout;
	
	MessageLoadingTip(MessageListLayout l) {
		layout = l;
	}
	
	@Override
	public void run() {
		if (!Util.isEnabled()) {
			DataModel.getPlatformFactory().openWithFlag(layout.getContext(),
					layout.getContext().getString(R.string.chatplug_loading_wait),
					null, 
					false);
		}
	}
}

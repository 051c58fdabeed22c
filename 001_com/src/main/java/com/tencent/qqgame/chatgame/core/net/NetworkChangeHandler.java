/*
 * Runs on the main looper and only reacts to message code 0, passing the Intent carried in msg.obj
 * to the receiver's connectivity handling together with the plugin's shared context; other codes
 * are ignored.
 */
package com.tencent.qqgame.chatgame.core.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

class NetworkChangeHandler extends Handler {
	final NetworkMonitorReceiver mReceiver;

	NetworkChangeHandler(NetworkMonitorReceiver receiver, Looper mainLooper) {
		super(mainLooper);
		mReceiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			LogUtil.d("SocketMonitor", "onNetworkChanged");
			mReceiver.handleConnectivityChange(PluginConstant.context,
					(Intent) msg.obj);
		}
	}
}

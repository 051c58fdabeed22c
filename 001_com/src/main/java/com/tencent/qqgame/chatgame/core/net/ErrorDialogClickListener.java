/*
 * Handles a click on the error dialog by first closing every floating panel of the shared float
 * view manager, when one exists, and then dismissing all dialogs tracked by DialogLifeCycle.
 */
package com.tencent.qqgame.chatgame.core.net;

import android.content.DialogInterface;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.DialogLifeCycle;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	final ProtocolManager manager;

	ErrorDialogClickListener(ProtocolManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// 关闭所有窗口
		if (PluginConstant.floatViewManager != null) {
			PluginConstant.floatViewManager
					.finishAllFloatPanels();
		}

		// 通知插件接口关闭所有窗口
		DialogLifeCycle.dismissAll();

	}
}

package com.tencent.gamejoy.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * ListModuleFragment的主线程Handler：把消息交给fragment的handleMessageLogic
 */
class ListModuleMainHandler extends Handler {
	final ListModuleFragment fragment;

	ListModuleMainHandler(ListModuleFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.handleMessageLogic(msg);
	}
}

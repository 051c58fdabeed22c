package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;

/**
 * Main-thread end of the follow (what 361) and fans (what 363) list requests: each reply goes to
 * the model's FriendInfoDataObserver observers as a copy of its Message (arg1 the result code, obj
 * {request, response}).
 */
class RelationListHandler extends Handler {
	private final DataModel model;

	RelationListHandler(DataModel model) {
		super(Looper.getMainLooper());
		this.model = model;
	}

	@Override
	public void handleMessage(Message msg) {
		model.dataObservable.notifyObserver(FriendInfoDataObserver.simpleName, Message.obtain(msg));
	}
}

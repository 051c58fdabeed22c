package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of DataModel's HandlerDataObserver: a message with what 1 carries the observer
 * name under "content" and the provider's data in obj, and goes to the model's observers of that
 * name.
 */
class DataModelHandler extends Handler {
	private final DataModel model;

	DataModelHandler(DataModel model, Looper looper) {
		super(looper);
		this.model = model;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			model.dataObservable.notifyObserver(msg.getData().getString("content"), msg.obj);
		}
	}
}

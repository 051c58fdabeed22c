/*
 * Forwards every message on its looper to the provider's transfer observers. It passes a copy from
 * Message.obtain, because the looper recycles the original once handleMessage returns.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GroupTransferObserver;

class GroupTransferHandler extends Handler
{
	final GroupTranfserProvider provider;

	GroupTransferHandler(GroupTranfserProvider provider, Looper looper)
	{
		super(looper);
		this.provider = provider;
	}

	@Override
	public void handleMessage(Message msg)
	{
		provider.notifyObserver(GroupTransferObserver.TAG, Message.obtain(msg));
	}
}

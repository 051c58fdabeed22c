/*
 * Schedules and cancels per-message timeouts on a worker-thread handler, using the sequence id as
 * the message code and the sender's timeout as the delay.
 */
package com.tencent.qqgame.chatgame.core.net;

import android.os.Handler;

import com.tencent.component.utils.thread.ThreadPool;

public class MsgTimeoutManager
{
	TcpSocketSender sender = null;
	private Handler handler = new TimeoutHandler(this, ThreadPool.getWorkerThread().getLooper());

	public MsgTimeoutManager(TcpSocketSender sender)
	{
		this.sender = sender;
	}

	public void scheduleTimeout(int seqID)
	{
		handler.sendEmptyMessageDelayed(seqID, sender.getTimeout());
	}

	public void cancelTimeout(int seqID)
	{
		// Removes every pending timeout with this id.
		handler.removeMessages(seqID);
	}

}

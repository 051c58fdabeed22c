/*
 * Singleton that runs a periodic keep-alive clock tied to login events. After registerObserver,
 * event 1 from the "syblogin" source starts the clock and event 2 stops it. Each tick goes through
 * KeepAliveClockListener. Replies arrive on the main-looper handler: success is rebroadcast
 * through EventCenter and failure is logged.
 */
package com.tencent.gamejoy.business.keepalive;

import TelreZo.TStartInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.clock.SimpleClock;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.start.StartInfoCtrl;

public class KeepAliveLogic implements Handler.Callback, Observer {
	/**
	 * Bound to the main looper, so handleMessage runs on the main thread whichever thread sends
	 * the reply.
	 */
	Handler handler = new Handler(Looper.getMainLooper(), this);

	// KeepAlive时钟
	private volatile SimpleClock clock;
	private EventSource eventSource;

	private static KeepAliveLogic instance;

	private KeepAliveLogic() {
	}

	public static KeepAliveLogic getInstance() {
		if (instance == null) {
			// 锁定Class，防止并发请求创建实例
			synchronized (KeepAliveLogic.class) {
				if (instance == null) {
					instance = new KeepAliveLogic();
				}
			}
		}
		return instance;
	}

	public void registerObserver() {
		EventCenter.getInstance().addObserver(this, "syblogin", 1, 2);
	}

	@Override
	public void onNotify(Event event) {
		if (!"syblogin".equals(event.source.name))
			return;
		switch (event.what) {
		case 1:
			startKeepAliveClock2();
			break;
		case 2:
			stopKeepAliveClock();
			break;
		}
	}

	private static long getKeepAliveInterval() {
		long interval = 0;
		TStartInfo startInfo = StartInfoCtrl.getStartInfo();
		if (startInfo != null && startInfo.startExtInfo != null) {
			// The start info holds the interval in seconds; for example, 60 becomes 60000 ms.
			interval = startInfo.startExtInfo.keepAliveInterval * 1000L;
		}
		// Missing start info, or a zero or negative value, falls back to 300000 ms, which is five
		// minutes.
		if (interval <= 0) {
			interval = 300000;
		}
		return interval;
	}

	private synchronized void startKeepAliveClock2() {
		// An already running clock is kept, so repeated login events do not stack clocks.
		if (clock != null) {
			return;
		}
		long interval = getKeepAliveInterval();
		RLog.info("KeepAliveLogic", "startKeepAliveClock(interval:" + interval
				+ ")");
		clock = SimpleClock.set(interval, 0L, new KeepAliveClockListener(this));
	}

	private synchronized void stopKeepAliveClock() {
		// Start and stop both synchronize on this instance, so cancelling and resetting cannot
		// interleave with a start.
		SimpleClock current = clock;
		if (current != null) {
			SimpleClock.cancel(current);
			clock = null;
		}
	}

	private void dispatchKeepAliveResult(Message message) {
		// Created on first use and reused for every later result.
		if (eventSource == null) {
			eventSource = new EventSource("Global");
		}
		EventCenter.getInstance().notify(eventSource, 1,
				Event.EventRank.NORMAL, message.obj);
	}

	@Override
	public boolean handleMessage(Message message) {

		boolean result = false;
		switch (message.what) {
		case 6158:
			dispatchKeepAliveResult(message);
			result = true;
			break;
		case 6159:
			RLog.error("KeepAliveLogic", "KeepAlive failed" + "[" + "code:"
					+ message.arg1 + ",msg:" + message.obj + "]");
			break;
		}
		// Only a successful result (6158) counts as handled; a failure (6159) is logged and
		// returns false.
		return result;
	}
}

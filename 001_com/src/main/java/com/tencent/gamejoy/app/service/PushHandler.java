/*
 * Holds a process-wide singleton that relays a message to every Handler kept in a set of weak
 * references. Null entries and handlers that have already been collected are skipped.
 */
package com.tencent.gamejoy.app.service;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PushHandler {

	private static PushHandler instance = null;
	private Set handlerRefs = new HashSet();

	private PushHandler() {
	};

	public static PushHandler getInstance() {
		// Locking on the class on every call ensures only one instance is ever created.
		synchronized (PushHandler.class) {
			if (null == instance) {
				instance = new PushHandler();
			}
			return instance;
		}
	}

	public void dispatchMessage(Message msg) {
		for (Iterator iterator = handlerRefs.iterator(); iterator.hasNext();) {
			WeakReference refHandler = (WeakReference) iterator.next();
			if (refHandler == null)
				continue;
			Handler handler = (Handler) refHandler.get();
			RLog.debug("Jordan", "[PushHandler notifyMsg] refHandle:" + handler);
			if (handler != null)
				handler.sendMessage(Message.obtain(msg));
		};
	};
}

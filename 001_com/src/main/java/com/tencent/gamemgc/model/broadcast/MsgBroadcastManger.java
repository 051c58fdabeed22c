/*
 * Receives server push notifications from the network engine and fans each contained message out
 * to registered MsgBroadcastHandle objects by business type. Constructing a manager registers an
 * ExpressBroadcastHandler with NetworkEngine.shareEngine(). That handler accepts only service
 * 0x1500, command 0x04 and passes the Message to dispatchPushNotify. There the payload is parsed
 * as a PushNotify, each body item is parsed as an ExpressMsg, and getHandlers picks the handles
 * whose acceptsBusinessType returns true. The handler list is guarded by the instance lock.
 */
package com.tencent.gamemgc.model.broadcast;

import com.tencent.gamemgc.framework.dataaccess.pb.WireHolder;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.expressmsg.ExpressMsg;
import com.tencent.mgcproto.serviceproxy.PushNotify;
import com.tencent.qt.base.net.BroadcastHandler;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.NetworkEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MsgBroadcastManger {

	private static MsgBroadcastManger instance = null;
	public MsgBroadcastManger() {
		registerBroadcastHandler();
	}
	
	/**
	 * Handles are compared with equals, so adding the same one twice leaves a single entry.
	 */
	public synchronized void addHandler(MsgBroadcastHandle handle) {
		if (!handlers.contains(handle)) {
			handlers.add(handle);
		}
	}

	public synchronized void removeHandler(MsgBroadcastHandle handle){
		if (handlers.contains(handle)) {
			handlers.remove(handle);
		}
	}
	
	private void registerBroadcastHandler() {
		if (broadcastHandler == null) {
			broadcastHandler = new ExpressBroadcastHandler();
		}
		NetworkEngine.shareEngine().addBroadcastHandler(broadcastHandler);
	}
	
	/**
	 * The string literal is interned, so every call locks on the same object and this method
	 * creates at most one instance.
	 */
	public static MsgBroadcastManger getInstance() {
		String tag = "MsgBroadcastManger";
		synchronized (tag) {
			if (instance == null) {
				instance = new MsgBroadcastManger();
			}
		}
		return instance;
	}

	
	/**
	 * Copies the list under the lock and filters the copy outside it, so handles can be added or
	 * removed while acceptsBusinessType runs. Returns null, not an empty list, when none are
	 * registered or none accept the type.
	 */
	private List<MsgBroadcastHandle> getHandlers(int businessType) {
		List<MsgBroadcastHandle> handleList = null;
		List<MsgBroadcastHandle> handleListClone = null;
		synchronized (this) {
			if (handlers.size() == 0) {
				return handleList;
			}
			handleListClone = new ArrayList<MsgBroadcastHandle>(handlers);
		}
		
		for(MsgBroadcastHandle handle:handleListClone) {
			if (handle.acceptsBusinessType(businessType)) {
				if (handleList == null) {
					handleList = new ArrayList<MsgBroadcastHandle>();
				}
				handleList.add(handle);
			}
		}
		return handleList;
	}
	
	private void dispatchPushNotify(Message msg) {
		String tag = "MsgBroadcastManger";
		PushNotify pushNotify = null;
		if (msg.payload != null) {
			try {
				pushNotify = WireHolder.getInstance().parseFrom(msg.payload, PushNotify.class);
			}catch(Exception e){
				ALog.e(tag, "[PushNotify]消息体解包异常, exception:" + e.toString());
			}
		}
		if(pushNotify == null) {
			ALog.e(tag, "pushNotify is null");
			return ;
		}
		
		int size = pushNotify.body.size();
		// An IOException while parsing one body item is logged and the loop continues with the
		// next item, so one bad item does not stop the rest from being delivered.
		for(int i=0;i<size;i++) {
			try {
				ExpressMsg expressMsg = WireHolder.getInstance().parseFrom(pushNotify.body.get(i).toByteArray(), ExpressMsg.class);
				if (expressMsg == null) {
					ALog.e(tag, "expressMsg is null");
					continue;
				}
				ALog.info(tag, "Msg Business type: " + expressMsg.business_type);
				List<MsgBroadcastHandle> handles = getHandlers(expressMsg.business_type);
				if (handles == null || handles.size() <= 0) {
					ALog.info(tag, "handles is null or empty");
					continue;
				}
				for (MsgBroadcastHandle handle:handles) {
					ALog.info(tag, "To broadcast Handle");
					handle.onMessage(expressMsg.business_type, expressMsg.content.toByteArray());
				}
			}catch(IOException e) {
				ALog.e(tag, "[ExpressMsg]消息体解包异常, exception:" + e.toString());
			}
		}
	}
	
	List<MsgBroadcastHandle> handlers = new ArrayList<MsgBroadcastHandle>();
	private ExpressBroadcastHandler broadcastHandler = null;
	
	private class ExpressBroadcastHandler implements BroadcastHandler {

		private final String tag = "MsgBroadcastManger";
		
		@Override
		public boolean match(int service, int command, final int seq) {
			// 推送通知: 0x1500, 0x04
			if (service == 0x1500 && command == 0x04) {
				return true;
			}
			return false;
		}

		@Override
		public void onBroadcast(Message msg) {
			if (msg == null) {
				ALog.e(tag, "收到广播, Msg为空");
				return;
			}
			if (msg.command != 0x1500 || msg.subcmd != 0x04) {
				return;
			}
			ALog.info(tag, "服器推送过来新消息通知:0x1500,0x04");
			dispatchPushNotify(msg);
		}
	}
}

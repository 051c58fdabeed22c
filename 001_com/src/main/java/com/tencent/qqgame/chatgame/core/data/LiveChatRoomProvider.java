/*
 * Keeps a client in one live chat room over the socket protocol and reports events to observers
 * registered under LiveChatInfoDataObserver.TAG. enterRoom sends the enter package and starts a
 * heartbeat on the main-looper handler; message 1 on that handler is the heartbeat timer, which
 * sendHello reposts every helloInterval. The first successful hello ack after entering pulls the
 * message list from id 0. Later push notices pull again from maxMsgId, and each list received
 * moves maxMsgId forward. Sent messages wait in sendingMsgs by package sequence until an ack or an
 * error arrives; what 1, 2 and 3 report a send or its result, a failed send, and a list.
 */
package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TBodyChatRoomHelloAck;
import DalbeRio.TBodyGetChatRoomMsgAck;
import DalbeRio.TBodyPushChatRoomNotice;
import DalbeRio.TBodySendChatRoomMsgAck;
import DalbeRio.TChatRoomMsg;
import DalbeRio.TPackage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.component.utils.WupTools;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.LiveChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.core.protocol.ProLiveChatEnterRoom;
import com.tencent.qqgame.chatgame.core.protocol.ProLiveChatExitRoom;
import com.tencent.qqgame.chatgame.core.protocol.ProLiveChatGetMsgList;
import com.tencent.qqgame.chatgame.core.protocol.ProLiveChatHello;
import com.tencent.qqgame.chatgame.core.protocol.ProLiveChatSendMsg;

/**
 * 直播聊天室 Provider
 * 
 */
public class LiveChatRoomProvider extends AbstractProvider {
	/**
	 * Private to this provider: addObserver3 registers here, and every notification in this class
	 * goes to LiveChatInfoDataObserver.TAG on this instance.
	 */
	private final DataObservable observable = new DataObservable();
	private String chatRoomId;
	/**
	 * Id of the last message in the latest list received. 0 means nothing has been loaded yet,
	 * which marks the next list as the top screen.
	 */
	private long maxMsgId = 0;
	/**
	 * Stays true from enterRoom until the first successful hello ack, which then pulls the initial
	 * message list.
	 */
	private boolean needEnterRoom = true;
	/**
	 * Static, so an interval learned from a server ack is shared by every instance and is not
	 * reset by exitRoom or onDestroy. It starts at 10,000 ms.
	 */
	private static int helloInterval = 10 * 1000;
	/**
	 * Outgoing messages keyed by the sequence of the package that carried them. Entries leave on
	 * an error, an ack, exitRoom or onDestroy.
	 */
	private SparseArray<TChatRoomMsg> sendingMsgs = new SparseArray<TChatRoomMsg>();
	private Handler handler = new LiveChatRoomHandler(this, Looper.getMainLooper());

	public LiveChatRoomProvider(Context context, DataModel.DataModelInterface model) {
		super(model);
		// Instance field initializers run before the constructor body, so protocolReceiver is
		// already built when it is registered here.
		ProtocolManager.getInstance().addDispatcher(protocolReceiver);
	}

	private ProtocolReceiverStub protocolReceiver = new LiveChatRoomProtocolReceiver(this);

	/**
	 * 接收错误消息
	 * 
	 * @param seq
	 */
	void handleErrorMsg(int seq) {
		LogUtil.e("LiveChatRoomProvider", "handleErrorMsg seq:" + seq
				+ " sendingList.indexOfKey(seq):" + sendingMsgs.indexOfKey(seq));
		// Only errors whose sequence matches a pending send produce a notification; any other
		// sequence is just logged.
		if (sendingMsgs.indexOfKey(seq) >= 0) {
			TChatRoomMsg msg = sendingMsgs.get(seq);
			sendingMsgs.remove(seq);

			// what 2 tells observers the send failed, with the original TChatRoomMsg as obj.
			Message message = new Message();
			message.what = 2;
			message.obj = msg;
			observable.notifyObserver(LiveChatInfoDataObserver.TAG, message);
		}
	}

	/**
	 * 接收成功应答消息
	 * 
	 * @param pkg
	 */
	void handleReceiveAck(short pkg, Object p, TPackage tp) {
		LogUtil.d("LiveChatRoomProvider", "handleReceiveAck pkgId:" + pkg + " ");
		// Package ids other than these four are ignored.
		switch (pkg) {
		case 56: {// 心跳应答
			TBodyChatRoomHelloAck ack = WupTools.decodeWup(
					TBodyChatRoomHelloAck.class, tp.pkgBody);
			handleHelloAck(tp.resultID, ack);
			break;
		}
		case 54: {// 消息推送
			handleMsgNotice(WupTools.decodeWup(TBodyPushChatRoomNotice.class,
					tp.pkgBody));
			break;
		}
		case 55: {// 获取消息列表
			handleMsgList(WupTools.decodeWup(TBodyGetChatRoomMsgAck.class,
					tp.pkgBody));
			break;
		}
		case 53: {// 发送消息应答
			TBodySendChatRoomMsgAck ack = WupTools.decodeWup(
					TBodySendChatRoomMsgAck.class, tp.pkgBody);
			notifySendResult(ack, tp.resultID, tp.resultDesc);
			// Removal comes after the notification and happens whatever result code the ack
			// carries.
			sendingMsgs.remove(tp.sequence);// 发送成功,移除队列消息
			break;
		}
		}
	}

	private void handleHelloAck(int resultId, final TBodyChatRoomHelloAck ack) {
		LogUtil.d("LiveChatRoomProvider", "receiveHelloMsgAck resultId= "
				+ resultId + " isostiry:" + needEnterRoom + "chatRoomId:"
				+ chatRoomId);
		// A non-zero result leaves needEnterRoom true, so the next successful ack still triggers
		// the first list pull.
		if (resultId == 0) {// 心跳
			if (needEnterRoom) {
				needEnterRoom = false;
				requestMsgList(chatRoomId, 0);
			}
			// An interval of 0 keeps the current value. Otherwise seconds become milliseconds, for
			// example 30 becomes 30000.
			if (ack != null && ack.interval != 0) {
				helloInterval = ack.interval * 1000;
				LogUtil.d("LiveChatRoomProvider",
						"receiveHelloMsgAck  _PKGID_HELLO HELLO_INTEVAL = " + helloInterval);
			}
		}
	}

	/**
	 * 发心跳
	 */
	final void sendHello() {
		LogUtil.d("LiveChatRoomProvider", "sendHelloPro chatRoomId:" + chatRoomId
				+ " HELLO_INTEVAL:" + helloInterval);
		// With no room id, no package is sent and nothing is rescheduled, so the heartbeat chain
		// ends here.
		if (!TextUtils.isEmpty(chatRoomId)) {
			int clientTime = (int) (System.currentTimeMillis() / 1000);
			ProLiveChatHello proReq = new ProLiveChatHello(clientTime,
					chatRoomId);
			ProtocolManager.getInstance().sendPackage(proReq);
			// Removing before reposting leaves at most one pending heartbeat, even when enterRoom
			// or onNetworkConnected has also queued message 1.
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1,
					helloInterval);
		}
	}

	/**
	 * 停止心跳
	 */
	void stopHelloTimer(String chatRoomId) {
		// The room id argument is not used; any pending heartbeat is cancelled whatever room is
		// passed.
		handler.removeMessages(1);
	}

	/**
	 * 消息发送结果
	 * 
	 * @param ack
	 * @param result
	 * @param resultDesc
	 */
	private void notifySendResult(TBodySendChatRoomMsgAck ack, int result,
			String resultDesc) {
		Message message = new Message();
		message.what = 1;
		message.obj = ack;
		Bundle data = message.getData();
		// A result of 0 is reported as 200 and any other code passes through unchanged, for
		// example 0 gives 200 and 7 gives 7.
		data.putInt("result", result == 0 ? 200 : result);
		data.putString("desc", resultDesc);
		data.putString("clientMsgId", ack.clientMsgId);
		message.setData(data);
		observable.notifyObserver(LiveChatInfoDataObserver.TAG, message);

	}

	/**
	 * 收到消息通知
	 * 
	 * @param chatMsgNotice
	 */
	private void handleMsgNotice(TBodyPushChatRoomNotice chatMsgNotice) {
		LogUtil.d("LiveChatRoomProvider", "receiveMsgNotice and chatMsgNotice:"
				+ chatMsgNotice);
		if (chatMsgNotice != null) {
			LogUtil.d("LiveChatRoomProvider",
					"receiveMsgNotice and mMaxMsgId:" + maxMsgId
							+ " noticiMsgId:" + chatMsgNotice.msgId);
			// Notices at or below the known maximum are skipped. With maxMsgId 120, a notice for
			// 118 is ignored and one for 125 pulls the list from 120.
			if (maxMsgId >= chatMsgNotice.msgId) {// 历史消息推送
				LogUtil.d("LiveChatRoomProvider",
						"LiveChat receiveMsgNotice and mMaxMsgId >= chatMsgNotice.msgId mMaxMsgId:"
								+ maxMsgId + " noticiMsgId:"
								+ chatMsgNotice.msgId);
				return;
			}
			// 请求列表
			requestMsgList(chatMsgNotice.chatRoomId, maxMsgId);
		}
	}

	/**
	 * 收到消息列表
	 * 
	 * @param chatMsgs
	 */
	private void handleMsgList(TBodyGetChatRoomMsgAck chatMsgs) {
		LogUtil.d("LiveChatRoomProvider", "receiveMsgList chatMsgs:");
		boolean topScreen = false;
		if (chatMsgs != null && chatMsgs.msgList != null) {
			int size = chatMsgs.msgList.size();
			// topScreen is computed before maxMsgId changes, so it is true only for the first list
			// after entering or after a reset. An empty list leaves maxMsgId as it is.
			topScreen = maxMsgId == 0 ? true : false;
			if (size != 0) {
				// The last element's id becomes the new maximum, which the next pull after a
				// notice starts from.
				maxMsgId = chatMsgs.msgList.get(chatMsgs.msgList.size() - 1).msgId;
			}
		}

		Message message = new Message();
		message.what = 3;
		// A null ack still notifies observers, with a null obj and arg1 0.
		message.obj = chatMsgs != null ? chatMsgs.msgList : null;
		message.arg1 = topScreen ? 1 : 0;
		observable.notifyObserver(LiveChatInfoDataObserver.TAG, message);
	}

	/**
	 * 进入聊天室
	 * 
	 * @param chatRoomId
	 */
	public void enterRoom(String chatRoomId) {
		// enterRoom resets needEnterRoom but not maxMsgId or sendingMsgs; exitRoom clears those.
		needEnterRoom = true;
		LogUtil.d("LiveChatRoomProvider", "sendEnterLiveChatRoom roomid:" + chatRoomId);
		ProLiveChatEnterRoom proReq = new ProLiveChatEnterRoom(chatRoomId);
		ProtocolManager.getInstance().sendPackage(proReq);
		// The room id is stored before message 1 is posted, so the heartbeat that follows finds a
		// non-empty id.
		this.chatRoomId = chatRoomId;
		handler.sendEmptyMessage(1);
	}

	/**
	 * 退出聊天室
	 * 
	 * @param chatRoomId
	 */
	public void exitRoom(String chatRoomId) {
		LogUtil.d("LiveChatRoomProvider", "sendExitLiveChatRoom chatRoomId:"
				+ chatRoomId);
		// Cancelling the timer first, and then clearing chatRoomId below, means a heartbeat
		// already in flight finds no room in sendHello and does not reschedule itself.
		stopHelloTimer(chatRoomId);
		ProLiveChatExitRoom proReq = new ProLiveChatExitRoom(chatRoomId);
		ProtocolManager.getInstance().sendPackage(proReq);
		this.chatRoomId = null;
		this.maxMsgId = 0;
		this.needEnterRoom = true;
		this.sendingMsgs.clear();
	}

	/**
	 * 发送聊天室消息
	 * 
	 * @param chatRoomId
	 * @param chatMsg
	 * @param strUUID
	 */
	public void sendMsg(String chatRoomId, TChatRoomMsg chatMsg, String strUUID) {
		LogUtil.d("LiveChatRoomProvider", "sendLiveChatRoomMsg chatRoomId:" + chatRoomId
				+ ",content:" + chatMsg.msgContent);
		ProLiveChatSendMsg proReq = new ProLiveChatSendMsg(chatRoomId,
				chatMsg.msgContent, strUUID);
		ProtocolManager.getInstance().sendPackage(proReq);
		// The sequence assigned by the package is the key that a later ack or error uses to find
		// this message.
		sendingMsgs.append(proReq.getSequence(), chatMsg);
		// This what 1 notice carries the outgoing TChatRoomMsg and no result bundle. The ack's
		// what 1 carries the ack object with result, desc and clientMsgId.
		Message message = new Message();
		message.what = 1;
		message.obj = chatMsg;
		observable.notifyObserver(LiveChatInfoDataObserver.TAG, message);
	}

	/**
	 * 拉取聊天室消息列表
	 * 
	 * @param chatRoomId
	 * @param maxMsgId
	 */
	public void requestMsgList(String chatRoomId, long maxMsgId) {
		LogUtil.d("LiveChatRoomProvider",
				"sendGetLiveChatMsg chatRoomId:" + chatRoomId + " maxMsgId:"
						+ maxMsgId);
		ProLiveChatGetMsgList proReq = new ProLiveChatGetMsgList(chatRoomId,
				maxMsgId);
		ProtocolManager.getInstance().sendPackage(proReq);
	}

	/**
	 * 添加 Observer
	 * 
	 * @param observer
	 */
	public void addObserver3(DataObserver observer) {
		if (observable != null) {
			observable.addObserver(observer);
		}
	}

	/**
	 * After a reconnect the next heartbeat waits a full interval instead of firing at once.
	 * Without a room nothing is scheduled.
	 */
	public void onNetworkConnected() {
		if (!TextUtils.isEmpty(chatRoomId)) {
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1,
					helloInterval);
		}
		LogUtil.d("LiveChatRoomProvider",
				"onPackageReveiver xxx _PKGID_HELLO onNetworkConnected first start ");
	}

	@Override
	public void onDestroy() {
		LogUtil.d("LiveChatRoomProvider", "Ondestroy method..");
		sendingMsgs.clear();
		this.chatRoomId = null;
		this.maxMsgId = 0;
		this.needEnterRoom = true;
	}
}

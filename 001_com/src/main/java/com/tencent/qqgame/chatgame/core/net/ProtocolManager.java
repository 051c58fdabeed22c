/*
 * Sits between the socket layer and the protocol consumers. sendPackage stores each request by
 * sequence in pendingRequests and then hands its bytes to NetworkService; the send-success
 * callback adds the sequence to sentSequences. onPackageReveiver decodes incoming bytes into a
 * TPackage, removes its sequence from both records, and routes it by pkgId to a notify method on
 * each registered dispatcher. Connection callbacks start the hello heartbeat on the main-thread
 * handler. A socket error with a negative sequence reports every sent but unanswered sequence.
 * register must run before NetworkService.connect so that packages and reconnect events come here.
 */
package com.tencent.qqgame.chatgame.core.net;

import DalbeRio.TBodyCreateDialogAck;
import DalbeRio.TBodyGetDialogInfoAck;
import DalbeRio.TBodyGetHistoryMsgAck;
import DalbeRio.TBodyGetMsgAck;
import DalbeRio.TBodyGetOnlineUserAck;
import DalbeRio.TBodyHelloAck;
import DalbeRio.TBodyPushNotice;
import DalbeRio.TBodySendMsgAck;
import DalbeRio.TBodySpeedTest;
import DalbeRio.TBodyStartAck;
import DalbeRio.TBodySyncReadAck;
import DalbeRio.TDialogBaseInfo;
import DalbeRio.TPackage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.tencent.component.net.socket.INotifyPackageReceiver;
import com.tencent.component.net.socket.IReconnectSocket;
import com.tencent.component.net.socket.IReconnectStrategy;
import com.tencent.component.net.socket.ISocketSenderListener;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.protocol.BaseSendProtocolData;
import com.tencent.qqgame.chatgame.core.data.ProtocolReceiverStub;
import com.tencent.qqgame.chatgame.core.protocol.IProcotolDispatcher;
import com.tencent.qqgame.chatgame.core.protocol.ProSpeedTestAck;
import com.tencent.qqgame.chatgame.ui.PopUpDialog;
import com.tencent.qqgame.chatgame.utils.WupTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the socket's package receiver, its reconnect strategy and the default send listener all
 * at once.
 */
public class ProtocolManager implements INotifyPackageReceiver, IReconnectStrategy,
		ISocketSenderListener {
	/**
	 * Eager singleton; every caller shares its dispatcher list and pending records.
	 */
	private static ProtocolManager instance = new ProtocolManager();
	/**
	 * Hello packet period
	 */
	static int HELLO_INTEVAL = 90 * 1000;

	public static ProtocolManager getInstance() {
		return instance;
	}

	/**
	 * 与回调相关
	 */
	private List dispatchers = new ArrayList();
	/**
	 * Maps a sequence to the request that was sent, so a reply or error can hand the original
	 * request to dispatchers. Entries are removed on reply or error, and the whole map is cleared
	 * on each new connection.
	 */
	private SparseArray pendingRequests = new SparseArray();
	/**
	 * 记录发送序列号
	 */
	private List sentSequences = new ArrayList();
	/**
	 * Zero-length array used only as the lock guarding sentSequences across onSendSuccuess,
	 * onPackageReveiver and onNetworkError.
	 */
	private byte[] sendLock = new byte[0];
	private boolean connected = false;

	/**
	 * Bound to the main looper, so hello sends and error dialogs run on the main thread.
	 */
	private Handler handler = new ProtocolHandler(this, Looper.getMainLooper());

	// 接收
	@Override
	public void onPackageReveiver(byte[] pkg) {
		LogUtil.d("ProtocolManager",
				"onPackageReveiver is null ? =>" + (pkg == null));
		TPackage tPackage = (TPackage) WupTools.decode(TPackage.class, pkg);

		// A package that fails to decode is dropped without touching either pending record.
		if (tPackage == null) {
			LogUtil.d("ProtocolManager", "onPackageReveiver null");
			return;
		} else {
			try {
				synchronized (sendLock) {
					// Only the first matching entry is removed. For example, with [5, 7, 5] and a
					// reply for 5, the list becomes [7, 5].
					for (int i = 0; i < sentSequences.size(); i++) {
						int tempSeq = (Integer) sentSequences.get(i);
						if (tempSeq == tPackage.sequence) {
							sentSequences.remove(i);
							LogUtil.d("ProtocolManager",
									"mSendSusscessMap remove tempSeq = "
											+ tempSeq);
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Fetched before removal, so dispatchers receive the original request, or null when no
		// request with that sequence is pending.
		Object baseSendProtocolData = pendingRequests.get(tPackage.sequence);
		pendingRequests.remove(tPackage.sequence);
		LogUtil.d("ProtocolManager", "onPackageReveiver" + tPackage.pkgId
				+ "result:" + tPackage.resultID + " datalenth"
				+ tPackage.pkgBody.length);
		// dispatch package
		switch (tPackage.pkgId) {
		// On success, nonzero limits from the server overwrite the shared page and list sizes, and
		// a zero keeps the current value. Dispatchers are notified whatever the result code.
		case 1: // _PKGID_START
			if (tPackage.resultID == 0) {
				LogUtil.d("ProtocolManager",
						"onPackageReveiver _PKGID_START dispatchers.size():"
								+ dispatchers.size());

				final TBodyStartAck ack = (TBodyStartAck) WupTools.decode(
						TBodyStartAck.class, tPackage.pkgBody);
				if (ack != null) {
					if (ack.dialogMaxMemNum != 0) {
						PluginConstant.pageSize = ack.dialogMaxMemNum;
					}
					if (ack.msgMaxGetNum != 0) {
						PluginConstant.maxListSize = ack.msgMaxGetNum;
					}

				}
			}
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null) {
					if (tempDispatcher != null) {
						tempDispatcher.notifyStatus(tPackage.resultID, tPackage.sequence,
								baseSendProtocolData);
					}
				}
			}

			break;
		// The server's interval is in seconds: an interval of 30 sets HELLO_INTEVAL to 30000 ms
		// for the next heartbeat tick. Dispatchers hear only successful acks, with time 0 when the
		// body does not decode.
		case 2: // _PKGID_HELLO
			LogUtil.d("ProtocolManager", "onPackageReveiver _PKGID_HELLO");
			if (tPackage.resultID == 0) {
				TBodyHelloAck ack = (TBodyHelloAck) WupTools.decode(
						TBodyHelloAck.class, tPackage.pkgBody);
				if (ack != null && ack.interval != 0) {
					ProtocolManager.HELLO_INTEVAL = ack.interval * 1000;
					LogUtil.d("ProtocolManager",
							"onPackageReveiver xxx _PKGID_HELLO HELLO_INTEVAL = "
									+ ProtocolManager.HELLO_INTEVAL);
				}
				for (int i = 0; i < dispatchers.size(); i++) {
					final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
							.get(i);
					if (tempDispatcher != null) {
						if (tempDispatcher != null) {
							tempDispatcher.notifyResult(tPackage.resultID, ack != null ? ack.time : 0,
									tPackage.sequence, baseSendProtocolData);
						}
					}
				}
			}
			break;
		// Speed test is a request from the server. The reply reuses the package's sequence and
		// echoes sec and usec. An undecodable body gets no reply, and dispatchers are not
		// notified.
		case 3: // _PKGID_SPEED
			LogUtil.d("ProtocolManager", "onPackageReveiver _PKGID_SPEED");
			TBodySpeedTest reqPackage = (TBodySpeedTest) WupTools.decode(TBodySpeedTest.class, tPackage.pkgBody);
			if (reqPackage != null)
				sendPackage(new ProSpeedTestAck(tPackage.sequence, Integer.valueOf(reqPackage.sec), Integer.valueOf(reqPackage.usec)));
			break;
		case 4: // _PKGID_SEND_MSG
			LogUtil.d("ProtocolManager", "onPackageReveiver _PKGID_SEND_MSG");
			// Stays 0 unless the result is 0 and the body decodes. The full TPackage is passed
			// along as well.
			long msgSeq = 0;
			if (tPackage.resultID == 0) {
				TBodySendMsgAck ack = (TBodySendMsgAck) WupTools.decode(
						TBodySendMsgAck.class, tPackage.pkgBody);
				if (ack != null) {
					msgSeq = ack.msgSeq;
				}
			}
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null) {
					if (tempDispatcher != null) {
						tempDispatcher.notifyTimedResult(tPackage.resultID, tPackage.sequence,
								baseSendProtocolData, msgSeq, tPackage);
					}
				}
			}
			break;
		case 5: // _PKGID_PUSH_NOTICE
			LogUtil.d("ProtocolManager",
					"onPackageReveiver _PKGID_PUSH_NOTICE");
			// Push notices are handled only when the result is 0 and the body decodes; otherwise
			// nothing is dispatched.
			if (tPackage.resultID == 0) {
				TBodyPushNotice notice = (TBodyPushNotice) WupTools.decode(
						TBodyPushNotice.class, tPackage.pkgBody);
				if (notice == null) {
					break;
				}
				LogUtil.d("Protocol", "_PKGID_PUSH_NOTICE " + notice.noticeType);

				// notice type 1 is shown as an error dialog instead of being dispatched
				if (notice.noticeType == 1) {
					// Posting to the handler instead of calling showErrorDialog directly makes the
					// disconnect and the dialog happen on the main thread. The return skips
					// dispatching this notice.
					Message msg = Message.obtain();
					msg.what = 2;
					msg.obj = notice.noticeMsg;
					handler.sendMessage(msg);
					return;
				}

				for (int i = 0; i < dispatchers.size(); i++) {
					final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
							.get(i);
					if (tempDispatcher != null) {
						if (tempDispatcher != null) {
							LogUtil.d("Socket", "notify push notice");
							tempDispatcher.notifyUpdate(notice.noticeType,
									tPackage.sequence, notice);
						}
					}
				}
			}
			break;
		case 6: // _PKGID_GET_MSG
			LogUtil.d("ProtocolManager", "onPackageReveiver _PKGID_GET_MSG");
			// On success, the message list and continue flag come from the ack, or null and false
			// if it does not decode. A failure result always sends null and false.
			if (tPackage.resultID == 0) {
				TBodyGetMsgAck ack = (TBodyGetMsgAck) WupTools.decode(
						TBodyGetMsgAck.class, tPackage.pkgBody);
				// notify dispatchers
				for (int i = 0; i < dispatchers.size(); i++) {
					final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
							.get(i);
					if (tempDispatcher != null && tempDispatcher != null) {
						tempDispatcher.notifyFlaggedResult(tPackage.resultID, ack != null ? ack.msgList : null,
								tPackage.sequence, ack != null && ack.isContinue, baseSendProtocolData);

					}
				}

			} else {
				// notify dispatchers
				for (int i = 0; i < dispatchers.size(); i++) {
					final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
							.get(i);
					if (tempDispatcher != null && tempDispatcher != null) {
						tempDispatcher.notifyFlaggedResult(tPackage.resultID, null,
								tPackage.sequence, false, baseSendProtocolData);

					}
				}
			}
			break;
		case 7: // _PKGID_GET_HISTORY_MSG
			LogUtil.d("ProtocolManager", "_PKGID_GET_HISTORY_MSG"
					+ tPackage.resultID);

			// Dispatchers are notified for any result code. An undecodable body gives an empty
			// list rather than null.
			TBodyGetHistoryMsgAck ackMsg = (TBodyGetHistoryMsgAck) WupTools
					.decode(TBodyGetHistoryMsgAck.class, tPackage.pkgBody);
			// notify dispatchers
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					if (ackMsg != null) {
						tempDispatcher.notifyPagedFailure(tPackage.resultID, ackMsg.msgList, tPackage.sequence,
								baseSendProtocolData);
					} else {
						tempDispatcher.notifyPagedFailure(tPackage.resultID, new ArrayList(), tPackage.sequence,
								baseSendProtocolData);
					}

				}
			}
			break;
		case 8: { // _PKGID_ONLINE_USER
			LogUtil.d("ProtocolManager",
					"onPackageReveiver _PKGID_ONLINE_USER "
							+ " dispatchers.size:" + dispatchers.size());
			TBodyGetOnlineUserAck ack = null;
			// The body is decoded only on success. Otherwise dispatchers get a total of 0 and an
			// empty list, and the result code itself is not passed.
			if (tPackage.resultID == 0) {
				ack = (TBodyGetOnlineUserAck) WupTools.decode(
						TBodyGetOnlineUserAck.class, tPackage.pkgBody);
			}
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					if (ack != null) {
						tempDispatcher.notifyPagedResult(ack.totalNum, (List) ack.onlineUserList,
								tPackage.sequence, baseSendProtocolData);
					} else {
						tempDispatcher.notifyPagedResult(0, (List) new ArrayList(), tPackage.sequence, baseSendProtocolData);
					}
				}
			}
			break;
			}
		case 9: { // _PKGID_CREATE_DIALOG
			LogUtil.d("ProtocolManager",
					"onPackageReveiver _PKGID_CREATE_DIALOG "
							+ " dispatchers.size:"
							+ (tPackage.pkgBody != null ? tPackage.pkgBody.length : 0));
			TBodyCreateDialogAck ack = null;
			// The body is decoded only when present; otherwise dispatchers get a null dialog info
			// with the result code.
			if (tPackage.pkgBody != null)
				ack = (TBodyCreateDialogAck) WupTools.decode(
						TBodyCreateDialogAck.class, tPackage.pkgBody);
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					if (ack != null) {
						tempDispatcher.notifyDialogResult(tPackage.resultID,
								ack.dialogInfo, tPackage.sequence, baseSendProtocolData);
					} else {
						tempDispatcher.notifyDialogResult(tPackage.resultID,
								(TDialogBaseInfo)null, tPackage.sequence, baseSendProtocolData);
					}

				}
			}
			break;
		}
		case 10: { // _PKGID_ADD_MEMBER
			LogUtil.d("ProtocolManager", "onPackageReveiver _PKGID_ADD_MEMBER");

			// Member changes carry no body; only the result code, sequence and original request
			// are passed.
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					tempDispatcher
							.notifyProgress(tPackage.resultID, tPackage.sequence, baseSendProtocolData);

				}
			}
			break;
		}
		case 11: { // _PKGID_DEL_MEMBER
			LogUtil.d("ProtocolManager", "onPackageReveiver _PKGID_DEL_MEMBER");
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					tempDispatcher
							.notifyDelete(tPackage.resultID, tPackage.sequence, baseSendProtocolData);

				}
			}
			break;
		}
		case 12: { // _PKGID_SET_DIALOG_NAME
			LogUtil.d("ProtocolManager",
					"onPackageReveiver _PKGID_SET_DIALOG_NAME");
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					tempDispatcher
							.notifyCancel(tPackage.resultID, tPackage.sequence, baseSendProtocolData);

				}
			}

			break;
		}
		case 13: { // _PKGID_GET_DIALOG_INFO
			LogUtil.d("ProtocolManager",
					"onPackageReveiver _PKGID_GET_DIALOG_INFO");

			// Decoded whatever the result code; an undecodable body gives a null dialog info.
			TBodyGetDialogInfoAck ack = (TBodyGetDialogInfoAck) WupTools
					.decode(TBodyGetDialogInfoAck.class, tPackage.pkgBody);

			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					if (ack != null) {
						tempDispatcher.notifyDialogFailure(tPackage.resultID,
								ack.dialogInfo, tPackage.sequence, baseSendProtocolData);
					} else {
						tempDispatcher.notifyDialogFailure(tPackage.resultID,
								(TDialogBaseInfo)null, tPackage.sequence, baseSendProtocolData);
					}

				}
			}
			break;
		}
		case 14: // _PKGID_REPORT_DIALOG
			LogUtil.d("ProtocolManager", "_PKGID_REPORT_DIALOG"
					+ tPackage.resultID);
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
						.get(i);
				if (tempDispatcher != null && tempDispatcher != null) {
					tempDispatcher
							.notifyFailure(tPackage.resultID, tPackage.sequence, baseSendProtocolData);

				}
			}
			break;
		case 53: // 直播聊天室：发送消息应答
		case 54: // 直播聊天室：消息推送
		case 55: // 直播聊天室：消息列表
		case 56: // 直播聊天室：心跳应答
			for (int i = 0; i < dispatchers.size(); i++) {
				final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers.get(i);
				// These ids go only to dispatchers that are ProtocolReceiverStub instances, with
				// the raw TPackage; other dispatchers never see them.
				if (tempDispatcher instanceof ProtocolReceiverStub) {
					((ProtocolReceiverStub) tempDispatcher).notifyPackage(tPackage.pkgId,
							baseSendProtocolData, tPackage);
				}
			}
			break;
		case 15: // _PKGID_SYNC_READ
			// Nothing is dispatched on a failure result. On success, an undecodable body gives an
			// empty list.
			if (tPackage.resultID == 0) {
				LogUtil.d("ProtocolManager", "_PKGID_SYNC_READ"
						+ tPackage.resultID);
				TBodySyncReadAck ack = (TBodySyncReadAck) WupTools.decode(
						TBodySyncReadAck.class, tPackage.pkgBody);
				for (int i = 0; i < dispatchers.size(); i++) {
					final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
							.get(i);
					if (tempDispatcher != null && tempDispatcher != null) {
						if (ack != null) {
							tempDispatcher.notifyListResult(tPackage.resultID,
									ack.notReadList, tPackage.sequence, baseSendProtocolData);
						} else {
							tempDispatcher.notifyListResult(tPackage.resultID,
									new ArrayList(), tPackage.sequence, baseSendProtocolData);
						}

					}
				}
			}
			break;
		// Unknown ids are dropped, but their request has already been removed from pendingRequests
		// above.
		default:
			break;
		}
	}

	/**
	 * Disconnects and stops the heartbeat before showing the dialog, so no hello is sent while it
	 * is up. The click listener then closes the floating panels and dialogs.
	 */
	void showErrorDialog(String message) {
		NetworkService.getInstance().disconnect();
		handler.removeMessages(1);

		PopUpDialog toast = new PopUpDialog.Builder(PluginConstant.context).setMessage(message)
				.setLeftButtonMode(1).setClickListener(new ErrorDialogClickListener(this)).create();
		toast.show();
	}

	// 发送
	public int sendPackage(BaseSendProtocolData mData, ISocketSenderListener listeners) {
		// Stored before sending so that a fast reply can still find the request. A reused sequence
		// replaces the earlier entry.
		pendingRequests.put(mData.getSequence(), mData);
		NetworkService.getInstance().send(mData.toBytes(), mData.getSequence(), listeners);
		LogUtil.d("ProtocolManager",
				"sendPackage  " + mData.buildPackage().pkgId);
		return mData.getSequence();
	}

	public int sendPackage(BaseSendProtocolData mData) {
		// Passing this manager as the listener is what adds the sequence to sentSequences on
		// success. A caller-supplied listener bypasses that record, so such sends are not included
		// in a failure report with a negative sequence.
		return sendPackage(mData,this);
	}

	/**
	 * 添加字dispatcher
	 * 
	 * @param ipro
	 */
	public void addDispatcher(IProcotolDispatcher ipro) {
		// Null is ignored. Duplicates are kept, so a dispatcher added twice is notified twice.
		if (ipro != null) {
			dispatchers.add(ipro);
		}
	}

	@Override
	public void onStart(int seq) {

	}

	@Override
	public void onSendSuccuess(int seq) {
		synchronized (this.sendLock) {
			sentSequences.add(Integer.valueOf(seq));
		}
	}

	@Override
	public void onSendFailed(int seq, int networkCode) {

	}

	@Override
	public void onProgressChanged(long progress, long total, int seq) {

	}

	/**
	 * 重连接监口
	 * 
	 * @param socket
	 */
	@Override
	public void onNetworkConnected(IReconnectSocket socket) {
		// Clears pendingRequests on every new connection, so replies to earlier requests reach
		// dispatchers with a null request; sentSequences is left as is. The first hello goes out
		// one interval after connecting.
		connected = true;
		pendingRequests.clear();
		LogUtil.d("ProtocolManager",
				"connect first onNetworkConnected");
		// No earlier code 1 message is removed here. If one is still queued, both stay until the
		// first one fires, and its removeMessages(1) drops the other.
		handler.sendEmptyMessageDelayed(1, HELLO_INTEVAL);
		LogUtil.d("ProtocolManager",
				"onPackageReveiver xxx _PKGID_HELLO onNetworkConnected first start ");

		DataModel.getInstance(PluginConstant.context).onNetConnected();

	}

	@Override
	public void onNetworkDisconnected(IReconnectSocket socket) {
		LogUtil.d("ProtocolManager", "onNetworkDisconnected");
		connected = false;
	}

	@Override
	public void onNetworkError(IReconnectSocket socket, Exception e, int seq) {
		// Every dispatcher hears about the failed sequence with its request, or null if none is
		// pending; the request is then forgotten.
		for (int i = 0; i < dispatchers.size(); i++) {
			final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
					.get(i);
			if (tempDispatcher != null && tempDispatcher != null) {
				tempDispatcher.notifyObject(seq, (BaseSendProtocolData)pendingRequests.get(seq));
			}
		}
		pendingRequests.remove(seq);
		LogUtil.d("ProtocolManager", "onNetworkError seq = " + seq);
		// A negative sequence fails everything sent but unanswered. For example, with
		// sentSequences [3, 4] and seq -1, dispatchers get [3, 4], and both are removed from each
		// record, leaving the list empty.
		if (seq <0) {
			// 全部消息失败
			synchronized (this.sendLock) {
				for (int i = 0; i < dispatchers.size(); i++) {
					final IProcotolDispatcher tempDispatcher = (IProcotolDispatcher) dispatchers
							.get(i);
					if (tempDispatcher != null && tempDispatcher != null) {
						// Each dispatcher gets its own copy, so the list stays intact after
						// sentSequences is emptied below.
						tempDispatcher.notifyAll(new ArrayList(sentSequences));
					}
				}
				while (sentSequences.size() > 0) {
					int sequence = (Integer) sentSequences.remove(0);
					pendingRequests.remove(sequence);
				}
			}
		}
	}

	public void register() {
		// Must run before NetworkService.connect, which reads the reconnect strategy only when it
		// connects.
		NetworkService.getInstance().setPackageReceiver(this);
		NetworkService.getInstance().setReconnectStrategy(this);
	}

	public void removeHelloTimer() {
		// Stops the heartbeat until the next onNetworkConnected schedules it again.
		handler.removeMessages(1);
		LogUtil.d("ProtocolManager",
				"onPackageReveiver xxx _PKGID_HELLO remove hello ");
	}

	public void clearDispatchers() {
		// Afterwards incoming packages are still decoded and pending records still updated, but no
		// one is notified.
		dispatchers.clear();
	}

}

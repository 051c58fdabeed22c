/*
 * Runs a single TCP session for the chat protocol. Callers hand request packets to send(), which
 * records each one under its sequence number and queues it. A background worker thread writes
 * queued packets through the socket factory, retries once and then starts a reply timeout. Replies
 * reach onPackageReveiver, are decoded, and handlerSocketPacket matches them to the pending
 * request by sequence and fans the result out to every registered dispatcher. Send failures take
 * the same path with return code -1. The reply timeout and the delayed handler message are shared
 * state, reset on every handled packet.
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

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.socket.INotifyPackageReceiver;
import com.tencent.component.net.socket.ISocketStatusListener;
import com.tencent.component.net.socket.SocketConfigure;
import com.tencent.component.net.socket.TcpSocketFactory;
import com.tencent.component.utils.WupTools;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.protocol.BaseSendProtocolData;
import com.tencent.qqgame.chatgame.core.protocol.IProcotolDispatcher;
import com.tencent.qqgame.chatgame.core.protocol.ProSpeedTestAck;
import com.tencent.qqgame.chatgame.core.protocol.ProStartData;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TcpSocketSender implements INotifyPackageReceiver,
		ISocketStatusListener {

	private TcpSocketFactory socketFactory = null;
	private SendWorker sendWorker = new SendWorker();
	/**
	 * Outstanding requests keyed by sequence number. An entry is added in send() and removed in
	 * handlerSocketPacket, whether the reply arrived or the send failed.
	 */
	private ConcurrentHashMap<Integer, BaseSendProtocolData> pendingPackets = new ConcurrentHashMap();
	/**
	 * Bounded to 1000 entries; when it is full, send() throws instead of blocking the caller.
	 */
	private LinkedBlockingQueue<BaseSendProtocolData> sendQueue = new LinkedBlockingQueue(
			1000);
	private List<IProcotolDispatcher> dispatchers = new ArrayList();
	/**
	 * Set by onDestroy and cleared by init. While set, the worker drops queued packets and
	 * sendHelloMsg schedules nothing.
	 */
	private AtomicBoolean closed = new AtomicBoolean();
	/**
	 * Counts consecutive failed sends that got the short 5 second reschedule. It is reset to 0 by
	 * any other handled packet, so it caps that fast path at 10 in a row.
	 */
	private int retryCount = 0;

	private MsgTimeoutManager timeoutManager = null;
	/**
	 * Static, so every instance shares it. It serves as the socket send timeout, the delay for the
	 * recurring handler message and, once a hello ack changes it, the factory heartbeat interval.
	 * The value is in milliseconds, default 90000.
	 */
	static int timeoutMillis = 90000;

	/**
	 * Handler messages run on the shared background thread, not on the caller's or the worker's
	 * thread.
	 */
	private Handler handler = new TcpSenderHandler(this, ThreadPool.getBackgroundThread().getLooper());
	/**
	 * Cleared by init and set as soon as any start reply is received, whatever its resultID.
	 */
	AtomicBoolean started = new AtomicBoolean();
	static final int MSG_NOTICE_AFTER_HELLO = 1001;

	/**
	 * Command ids compared against pack.pkgId for replies, or against data.getCmd() for failed
	 * sends.
	 */
	private static final int CMD_START = 1;
	private static final int CMD_HELLO = 2;
	private static final int CMD_SPEED = 3;
	private static final int CMD_SEND_MSG = 4;
	private static final int CMD_PUSH_NOTICE = 5;
	private static final int CMD_GET_MSG = 6;
	private static final int CMD_GET_HISTORY_MSG = 7;
	private static final int CMD_ONLINE_USER = 8;
	private static final int CMD_CREATE_DIALOG = 9;
	private static final int CMD_ADD_MEMBER = 10;
	private static final int CMD_DEL_MEMBER = 11;
	private static final int CMD_SET_DIALOG_NAME = 12;
	private static final int CMD_GET_DIALOG_INFO = 13;
	private static final int CMD_REPORT_DIALOG = 14;
	private static final int CMD_SYNC_READ = 15;

	private static final String SP_NAME_TCP = "tcpsocekt";
	private static final String SP_KEY_TIMEOUT = "sp_tcp_timeout";

	private PowerManager.WakeLock wakeLock;
	private Lock lock = new ReentrantLock();

	/**
	 * Uses the stored timeout only when it is positive. A missing or zero value falls back to
	 * 90000 ms and writes that back, so later loads find it.
	 */
	private void loadTimeout() {
		SharedPreferences sharedPref = PluginConstant.context
				.getSharedPreferences(SP_NAME_TCP, Context.MODE_PRIVATE);
		int time = sharedPref.getInt(SP_KEY_TIMEOUT, 0);
		LogUtil.d("Socket.TcpSocketSender", "loadFile time = " + time);
		if (time > 0) {
			timeoutMillis = time;
		} else {
			timeoutMillis = 90*1000;
			saveTimeout(timeoutMillis);
		}
	}

	/**
	 * Non-positive values are ignored. commit() writes synchronously and its result is only
	 * logged.
	 */
	private void saveTimeout(int time) {
		if (time > 0) {
			boolean isOK = PluginConstant.context
					.getSharedPreferences(SP_NAME_TCP, Context.MODE_PRIVATE)
					.edit().putInt(SP_KEY_TIMEOUT, time).commit();
			LogUtil.d("Socket.TcpSocketSender", "setTimeoutToSP isOK = " + isOK);
		}
	}

	/**
	 * Starts the worker thread at construction, so packets queued before init() are already being
	 * consumed. The worker loop has no exit, so the thread lives as long as the process.
	 */
	public TcpSocketSender() {
		LogUtil.d("Socket.TcpSocketSender", "TcpSocketSender create");
		this.socketFactory = new TcpSocketFactory();
		loadTimeout();
		this.timeoutManager = new MsgTimeoutManager(this);
		// Replaces the name passed to the SendWorker constructor.
		this.sendWorker.setName("TcpSocket_SendMsg_Thread");
		this.sendWorker.start();
	}

	public int getTimeout() {
		return timeoutMillis;
	}

	/**
	 * Resets both flags before wiring this object as the factory's receiver and status listener.
	 * The start packet is queued right after, so its reply comes back through these callbacks.
	 */
	public void init(SocketConfigure config) {
		LogUtil.d("Socket.TcpSocketSender", "TcpSocketSender init");
		this.closed.set(false);
		this.started.set(false);
		this.socketFactory.setConfigure(config);
		this.socketFactory.setPackageReceiver(this);
		this.socketFactory.setStatusListener(this);
		sendStartPacket();
		PowerManager powerManager = (PowerManager) ComponentContext.getContext()
				.getSystemService(Context.POWER_SERVICE);
		// The partial wake lock is created once and reused across init calls. The ReentrantLock
		// guards only its creation; acquire is skipped if the lock is already held.
		try {
			if (wakeLock == null) {
				try {
					lock.lock();
					wakeLock = powerManager.newWakeLock(
							PowerManager.PARTIAL_WAKE_LOCK, "qmichat");
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					lock.unlock();
				}
			}
			if (!wakeLock.isHeld()) {
				wakeLock.acquire();
				LogUtil.d("Socket.TcpSocketSender", "wake lock acquire ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The start time goes out in whole seconds. For example, a startTimeMillis of 5,000,000 is
	 * sent as 5,000.
	 */
	final void sendStartPacket() {
		ProStartData pro = new ProStartData(Integer
				.valueOf((int) (PluginConstant.startTimeMillis / 1000)), PluginConstant
				.getClientInfo());
		send(pro);
	}

	/**
	 * Marks the sender closed first, so the worker discards anything still queued. It then drops
	 * pending requests, dispatchers and the scheduled handler message 1000. It calls connect(-2),
	 * the same call the worker makes after a failed send, and finally releases the wake lock if
	 * held.
	 */
	public void onDestroy() {
		LogUtil.d("Socket.TcpSocketSender", "TcpSocketSender onDestory");
		this.closed.set(true);
		this.pendingPackets.clear();
		this.sendQueue.clear();
		this.dispatchers.clear();
		this.handler.removeMessages(1000);
		this.socketFactory.setStatusListener(null);
		this.socketFactory.setStatusListener(null);
		this.socketFactory.connect(-2);

		try {
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
				LogUtil.d("Socket.TcpSocketSender", "wake lock release ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The packet is registered as pending before it is queued. If the queue is full, the entry is
	 * removed again, so nothing is left behind in pendingPackets. Returns the packet's seq so the
	 * caller can match the reply.
	 */
	public int send(BaseSendProtocolData params) {
		// The request is registered before it is queued. If the order were reversed, the worker
		// could send it and a reply could arrive before the entry exists. A full queue undoes the
		// registration and throws.
		this.pendingPackets.put(Integer.valueOf(params.getSeq()), params);
		if (!this.sendQueue.offer(params)) {
			// The two-argument remove only deletes the entry if it still maps to this same packet,
			// so another packet with the same seq is left alone.
			this.pendingPackets.remove(Integer.valueOf(params.getSeq()), params);
			throw new RuntimeException("send msg queue is full!");
		}
		return params.getSeq();
	}

	/**
	 * Null is ignored. Dispatchers are called in the order they were added, and each handled
	 * packet is reported to all of them.
	 */
	public void addDispatcher(IProcotolDispatcher disptcher) {
		if (disptcher != null) {
			this.dispatchers.add(disptcher);
		}
	}

	@Override
	public void onConnected(Socket socket) {
	}

	@Override
	public void onError(Socket socket, Exception ex, int retryCount) {
	}

	@Override
	public void onDisconnected(Socket socket) {
	}

	/**
	 * Restarts the countdown: any pending message 1000 is removed and a new one is posted after
	 * the given delay. Nothing is scheduled once the sender is closed.
	 */
	private void sendHelloMsg(long timeout) {
		if (this.closed.get()) {
			LogUtil.d("Socket.TcpSocketSender",
					"sendHelloMsg but iscolse = true");
			return;
		}
		LogUtil.d("Socket.TcpSocketSender", "sendHelloMsg");
		this.handler.removeMessages(1000);
		this.handler.sendEmptyMessageDelayed(1000, timeout);
	}

	class SendWorker extends Thread {
		public SendWorker() {
			super("TcpSocketSender:Thread");
		}

		@Override
		public void run() {
			// take() blocks until a packet is queued, so the thread idles without polling. Any
			// exception is logged and the loop keeps going.
			for (;;) {
				try {
					BaseSendProtocolData data = (BaseSendProtocolData) TcpSocketSender.this.sendQueue
							.take();
					if (data == null) {
						continue;
					}
					if (TcpSocketSender.this.closed.get()) {
						LogUtil.d("Socket.TcpSocketSender",
								"worker thread connection is close and continue...");
					} else {
						// At most two attempts are made. After each failure the thread calls
						// connect(-2) and sleeps 500 ms, so a packet that fails twice costs about
						// one second before it is reported.
						boolean sendSuccess = false;
						int count = 0;
						// retry once after closing the connection when sending fails
						do {
							try {
								sendSuccess = TcpSocketSender.this.socketFactory
										.sendDatas(data.getSeq(),
												TcpSocketSender.timeoutMillis,
												data.getBytes());
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							if (!sendSuccess) {
								TcpSocketSender.this.socketFactory
										.connect(-2);
								LogUtil.d("Socket.TcpSocketSender",
										"TcpSocketSender send no success and closeconnet");
								try {
									Thread.sleep(500L);
								} catch (Exception ex) {
									ex.printStackTrace();
								}
								count++;
							}
						} while ((!sendSuccess) && (count < 2));
						LogUtil.d("Socket.TcpSocketSender",
								"TcpSocketSender send count = " + count
										+ "; data.seq  =" + data.getSeq()
										+ "; data.cmd = " + data.getCmd());
						// The reply timeout starts only after the bytes were written. A failed
						// packet is reported at once with return code -1 and a null TPackage.
						if (sendSuccess) {
							TcpSocketSender.this.timeoutManager
									.scheduleTimeout(data.getSeq());
						} else {
							LogUtil.d("Socket.TcpSocketSender",
									"TcpSocketSender send error happen !!!!!");
							TcpSocketSender.this.handlerSocketPacket(-1,
									null, data);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.d("Socket.TcpSocketSender",
							"TcpSocketSender send Exception happen !!!!! e = "
									+ e.getMessage());
				}
			}
		}
	}

	/**
	 * Only looks up the entry; it is removed later, in handlerSocketPacket.
	 */
	public BaseSendProtocolData getPendingPacket(int seq) {
		return (BaseSendProtocolData) this.pendingPackets.get(seq);
	}

	/**
	 * rtnCode 1000 means pack is a received reply and data may be null. Any other code means a
	 * send failure, where pack is null and data must be non-null. The steps before the switch run
	 * for every command, including ids the switch ignores.
	 */
	public void handlerSocketPacket(int rtnCode, TPackage pack,
			BaseSendProtocolData data) {
		LogUtil.d("Socket.TcpSocketSender", "handlerSocketPacket errorcode = "
				+ rtnCode);
		int cmdID = 0;
		BaseSendProtocolData sendData = null;
		int seq = 0;

		// For replies, the command and sequence come from the package itself, and the request is
		// taken out of pendingPackets by that sequence.
		if (1000 == rtnCode) {

			cmdID = pack.pkgId;
			sendData = (BaseSendProtocolData) this.pendingPackets.remove(pack.sequence);
			seq = pack.getSequence();
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver" + pack.pkgId + "result:" + pack.resultID
							+ " datalenth" + pack.pkgBody.length + "; seq = "
							+ seq);
		} else {
			cmdID = data.getCmd();
			sendData = (BaseSendProtocolData) this.pendingPackets.remove(data
					.getSeq());
			// The request may already be gone from the map. In that case the failed packet itself
			// is handed to dispatchers.
			if (sendData == null) {
				sendData = data;
			}
			seq = data.getSeq();
			LogUtil.d("Socket.TcpSocketSender",
					"handlerSocketPacket errorcode = " + rtnCode + ";pkgId = "
							+ cmdID);
		}

		// The timeout is cancelled before dispatch, so a reply never also raises a timeout for the
		// same seq.
		this.timeoutManager.cancelTimeout(seq);
		// The short delay applies only on a send failure, with an empty queue, a network and fewer
		// than 10 prior retries. For example, ten failures in a row get 5 s reschedules, and the
		// eleventh gets the full timeoutMillis with retryCount reset to 0.
		if ((rtnCode == -1) && (this.sendQueue.size() == 0) && (this.retryCount < 10)
				&& NetworkMonitorReceiver.isNetworkAvailable()) {
			this.sendHelloMsg(5000L);
			this.retryCount += 1;
		} else {
			this.retryCount = 0;
			this.sendHelloMsg(timeoutMillis);
		}
		// Each case fills default values (resultID 100, null lists), overwrites them only when a
		// reply arrived, and then calls the matching dispatcher method with the shared seq and
		// sendData.
		switch (cmdID) {
		case CMD_START:
			int i;
			int resultID = 100;
			int sequence = 100;
			// started is set for any received start reply. The server limits are applied only when
			// resultID is 0, and a zero limit leaves the current value in place.
			if (1000 == rtnCode) {
				this.started.set(true);

				if (pack.resultID == 0) {
					LogUtil.d("Socket.TcpSocketSender",
							"onPackageReveiver _PKGID_START " + "dispatchers.size():"
									+ dispatchers.size());
					TBodyStartAck rsp = WupTools.decodeWup(
							TBodyStartAck.class, pack.pkgBody);

					if (rsp != null) {
						if (rsp.dialogMaxMemNum != 0) {
							PluginConstant.maxDialogMemberNum = rsp.dialogMaxMemNum;
						}

						if (rsp.msgMaxGetNum != 0) {
							PluginConstant.maxGetMsgNum = rsp.msgMaxGetNum;
						}

					}
				}
				resultID = pack.resultID;
				sequence = pack.sequence;
			}
			for (i = 0; i < this.dispatchers.size(); ++i) {
				IProcotolDispatcher disptcher = (IProcotolDispatcher) this.dispatchers
						.get(i);
				if ((disptcher == null) || (disptcher == null)) {
					continue;
				}
				// Dispatchers receive seq, taken from the pack or the request, not the local
				// sequence variable.
				disptcher.onStart(rtnCode, resultID, seq, sendData);
			}
			break;
		case CMD_HELLO:
			int resultID2 = 100;
			int time = 0;
			int sequence2 = 0;
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_HELLO");

			if (1000 == rtnCode) {
				resultID2 = pack.resultID;
				sequence2 = pack.sequence;
				if (pack.resultID == 0) {
					TBodyHelloAck rsp = WupTools.decodeWup(
							TBodyHelloAck.class, pack.pkgBody);
					if (rsp != null) {
						// The interval arrives in seconds. For example, an interval of 60 gives
						// 60000 ms; since that differs from 90000, it is stored, saved and applied
						// as the heartbeat. An interval of 0 keeps the current timeout.
						if (rsp.interval != 0) {
							int timeout = rsp.interval * 1000;

							if (TcpSocketSender.timeoutMillis != timeout
									&& timeout > 0) {

								TcpSocketSender.timeoutMillis = timeout;
								saveTimeout(TcpSocketSender.timeoutMillis);
								socketFactory
										.setHeartbeatInterval(TcpSocketSender.timeoutMillis);
							}

							LogUtil.d("Socket.TcpSocketSender",
									"onPackageReveiver xxx _PKGID_HELLO HELLO_INTEVAL = "
											+ TcpSocketSender.timeoutMillis
											+ "; timeout = " + timeout);
						}
						time = rsp.time;
					}
				}

			}

			for (int i2 = 0; i2 < this.dispatchers.size(); ++i2) {
				IProcotolDispatcher disptcher2 = (IProcotolDispatcher) this.dispatchers
						.get(i2);
				if ((disptcher2 != null) && (disptcher2 != null)) {
					disptcher2.onHello(rtnCode, resultID2, time, seq, sendData);
				}
			}
			break;
		case CMD_SPEED:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_SPEED");
			// A speed test from the server is answered right away with an ack carrying its
			// sequence, seconds and microseconds. It goes through send() like any request, and no
			// dispatcher is told.
			if (1000 == rtnCode) {
				TBodySpeedTest rsp = WupTools.decodeWup(
						TBodySpeedTest.class, pack.pkgBody);
				ProSpeedTestAck speedTestAck = new ProSpeedTestAck(
						pack.sequence, Integer.valueOf(rsp.sec), Integer
								.valueOf(rsp.usec));
				this.send(speedTestAck);
			}
			break;
		case CMD_SEND_MSG:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_SEND_MSG");
			long seq2 = 0L;
			int resultID3 = 100;

			if (1000 == rtnCode) {
				if (pack.resultID == 0) {
					TBodySendMsgAck rsp = WupTools.decodeWup(
							TBodySendMsgAck.class, pack.pkgBody);
					seq2 = rsp.msgSeq;
				}

				resultID3 = pack.resultID;
				sequence = pack.sequence;
				LogUtil.d("Socket.TcpSocketSender", "_PKGID_SEND_MSG sequence = "
						+ sequence + "; seq = " + seq2 + "; resultId = "
						+ resultID3);
			}

			for (int i3 = 0; i3 < this.dispatchers.size(); ++i3) {
				IProcotolDispatcher disptcher3 = (IProcotolDispatcher) this.dispatchers
						.get(i3);
				if ((disptcher3 == null) || (disptcher3 == null)) {
					continue;
				}

				disptcher3.onSendMsg(rtnCode, resultID3, seq,
						sendData, seq2, pack);
			}
			break;
		case CMD_PUSH_NOTICE:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_PUSH_NOTICE");

			// Push notices are handled only when received with resultID 0; failures with this id
			// reach no one.
			if (1000 == rtnCode && pack.resultID == 0) {
				TBodyPushNotice rsp = WupTools.decodeWup(
						TBodyPushNotice.class, pack.pkgBody);

				LogUtil.d("Protocol", "_PKGID_PUSH_NOTICE " + rsp.noticeType);
				// Notice type 1 is posted to the background handler with its message body, and the
				// break skips the dispatchers. All other types go to every dispatcher.
				if (rsp.noticeType == 1) {
					Message msg = Message.obtain();
					msg.what = MSG_NOTICE_AFTER_HELLO;
					msg.obj = rsp.noticeMsg;
					handler.sendMessage(msg);
					break;
				}
				for (int i3 = 0; i3 < this.dispatchers.size(); ++i3) {
					IProcotolDispatcher disptcher3 = (IProcotolDispatcher) this.dispatchers
							.get(i3);
					if ((disptcher3 == null) || (disptcher3 == null)) {
						continue;
					}

					LogUtil.d("Socket", "notify push notice");
					disptcher3.onPushNotice(rsp.noticeType, pack.sequence, rsp);
				}
			}
			break;
		case CMD_GET_MSG:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_GET_MSG");
			ArrayList list4 = null;
			boolean isContinue = false;
			int resultID4 = 100;

			// Message lists and the continue flag are decoded only on resultID 0. Otherwise
			// dispatchers get a null list and false, with the server's resultID.
			if (1000 == rtnCode) {
				if (pack.resultID == 0) {
					TBodyGetMsgAck rsp = WupTools.decodeWup(
							TBodyGetMsgAck.class, pack.pkgBody);
					if (rsp != null) {
						list4 = rsp.msgList;
						isContinue = rsp.isContinue;
					}
				}
				resultID4 = pack.resultID;
				sequence = pack.sequence;
			}

			for (int i4 = 0; i4 < this.dispatchers.size(); ++i4) {
				IProcotolDispatcher disptcher4 = (IProcotolDispatcher) this.dispatchers
						.get(i4);
				if ((disptcher4 == null) || (disptcher4 == null)) {
					continue;
				}
				disptcher4.onGetMsg(rtnCode, resultID4, list4,
						seq, isContinue, sendData);
			}
			break;
		case CMD_GET_HISTORY_MSG:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_GET_HISTORY_MSG");
			ArrayList list5 = null;
			int resultID5 = 100;

			// The body is decoded regardless of resultID. A null decode still passes the resultID
			// on, with a null list.
			if (1000 == rtnCode) {
				TBodyGetHistoryMsgAck rsp = WupTools.decodeWup(
						TBodyGetHistoryMsgAck.class, pack.pkgBody);
				if (rsp != null) {
					list5 = rsp.msgList;
				}
				resultID5 = pack.resultID;
				sequence = pack.sequence;
			}

			for (int i5 = 0; i5 < this.dispatchers.size(); ++i5) {
				IProcotolDispatcher disptcher5 = (IProcotolDispatcher) this.dispatchers
						.get(i5);
				if ((disptcher5 == null) || (disptcher5 == null)) {
					continue;
				}
				disptcher5.onGetHistoryMsg(rtnCode, resultID5, list5,
						seq, sendData);
			}
			break;
		case CMD_ONLINE_USER:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_ONLINE_USER");
			ArrayList list6 = null;
			int onlineNum = 0;

			// A reply without resultID 0 leaves the count at 0 and the list null. No resultID is
			// passed to dispatchers for this command.
			if (1000 == rtnCode) {
				TBodyGetOnlineUserAck rsp = null;
				if (pack.resultID == 0) {
					rsp = WupTools.decodeWup(
							TBodyGetOnlineUserAck.class, pack.pkgBody);
				}
				if (rsp != null) {
					onlineNum = rsp.totalNum;
					list6 = rsp.onlineUserList;
				}
				sequence = pack.sequence;
			}
			for (int i6 = 0; i6 < this.dispatchers.size(); ++i6) {
				IProcotolDispatcher disptcher6 = (IProcotolDispatcher) this.dispatchers
						.get(i6);
				if ((disptcher6 == null) || (disptcher6 == null)) {
					continue;
				}
				disptcher6.onGetOnlineUser(rtnCode, onlineNum,
						(List) list6, seq, sendData);
			}
			break;
		case CMD_CREATE_DIALOG:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_CREATE_DIALOG ");
			TDialogBaseInfo baseInfo = null;
			int resultID7 = 100;

			if (1000 == rtnCode) {
				TBodyCreateDialogAck rsp = null;

				// Decoding is skipped when the body is null, so baseInfo stays null and only
				// resultID is passed on.
				if (pack.pkgBody != null) {
					rsp = WupTools.decodeWup(
							TBodyCreateDialogAck.class, pack.pkgBody);
				}

				if (rsp != null) {
					baseInfo = rsp.dialogInfo;
				}
				resultID7 = pack.resultID;
				sequence = pack.sequence;
			}
			for (int i7 = 0; i7 < this.dispatchers.size(); ++i7) {
				IProcotolDispatcher disptcher7 = (IProcotolDispatcher) this.dispatchers
						.get(i7);
				if ((disptcher7 == null) || (disptcher7 == null)) {
					continue;
				}
				disptcher7.onCreateDialog(rtnCode, resultID7,
						baseInfo, seq, sendData);
			}
			break;
		case CMD_SYNC_READ:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_SYNC_READ");
			ArrayList list8 = null;
			int resultID8 = 100;

			if (1000 == rtnCode) {
				TBodySyncReadAck rsp = WupTools.decodeWup(
						TBodySyncReadAck.class, pack.pkgBody);
				if (rsp != null) {
					list8 = rsp.notReadList;
				}
				resultID8 = pack.resultID;
				sequence = pack.sequence;
			}

			for (int i8 = 0; i8 < this.dispatchers.size(); ++i8) {
				IProcotolDispatcher disptcher8 = (IProcotolDispatcher) this.dispatchers
						.get(i8);
				if ((disptcher8 == null) || (disptcher8 == null)) {
					continue;
				}
				disptcher8.onSyncRead(rtnCode, resultID8,
						list8, seq, sendData);
			}

			break;
		case CMD_ADD_MEMBER:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_ADD_MEMBER");
			int pkgId10 = 100;

			// Member and dialog-name commands carry no body. Dispatchers get the server resultID,
			// or 100 on a send failure.
			if (1000 == rtnCode) {
				pkgId10 = pack.resultID;
				sequence = pack.sequence;
			}

			for (int i10 = 0; i10 < this.dispatchers.size(); ++i10) {
				IProcotolDispatcher disptcher10 = (IProcotolDispatcher) this.dispatchers
						.get(i10);
				if ((disptcher10 == null) || (disptcher10 == null)) {
					continue;
				}

				disptcher10.onAddMember(rtnCode, pkgId10, seq,
						sendData);
			}
			break;
		case CMD_DEL_MEMBER:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_DEL_MEMBER");
			int pkgId11 = 100;

			if (1000 == rtnCode) {
				pkgId11 = pack.resultID;
				sequence = pack.sequence;
			}

			for (int i11 = 0; i11 < this.dispatchers.size(); ++i11) {
				IProcotolDispatcher disptcher11 = (IProcotolDispatcher) this.dispatchers
						.get(i11);
				if ((disptcher11 == null) || (disptcher11 == null)) {
					continue;
				}

				disptcher11.onDelMember(rtnCode, pkgId11, seq,
						sendData);
			}
			break;
		case CMD_SET_DIALOG_NAME:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_SET_DIALOG_NAME");
			int pkgId12 = 100;

			if (1000 == rtnCode) {
				pkgId12 = pack.resultID;
				sequence = pack.sequence;
			}

			for (int i12 = 0; i12 < this.dispatchers.size(); ++i12) {
				IProcotolDispatcher disptcher12 = (IProcotolDispatcher) this.dispatchers
						.get(i12);
				if ((disptcher12 == null) || (disptcher12 == null)) {
					continue;
				}

				disptcher12.onSetDialogName(rtnCode, pkgId12, seq,
						sendData);
			}
			break;
		case CMD_GET_DIALOG_INFO:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_GET_DIALOG_INFO");
			TDialogBaseInfo info = null;
			int regionId = 0;
			int resultID13 = 100;

			// groupLevel is passed to dispatchers as the regionId argument. It stays 0 when the
			// body does not decode.
			if (1000 == rtnCode) {
				resultID13 = pack.resultID;
				sequence = pack.sequence;

				TBodyGetDialogInfoAck rsp = WupTools.decodeWup(
						TBodyGetDialogInfoAck.class, pack.pkgBody);
				if (rsp != null) {
					info = rsp.dialogInfo;
					regionId = rsp.groupLevel;
				}
			}

			for (int i13 = 0; i13 < this.dispatchers.size(); ++i13) {
				IProcotolDispatcher disptcher13 = (IProcotolDispatcher) this.dispatchers
						.get(i13);
				if ((disptcher13 == null) || (disptcher13 == null)) {
					continue;
				}

				disptcher13.onGetDialogInfo(rtnCode, resultID13,
						info, regionId, seq, sendData);
			}
			break;
		case CMD_REPORT_DIALOG:
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver _PKGID_REPORT_DIALOG");
			int pkgId14 = 100;

			if (1000 == rtnCode) {
				pkgId14 = pack.resultID;
				sequence = pack.sequence;
			}

			for (int i14 = 0; i14 < this.dispatchers.size(); ++i14) {
				IProcotolDispatcher disptcher14 = (IProcotolDispatcher) this.dispatchers
						.get(i14);
				if ((disptcher14 == null) || (disptcher14 == null)) {
					continue;
				}
				disptcher14.onReportDialog(rtnCode, pkgId14, seq,
						sendData);
			}
			break;
		// live chat acks
		case 53:
		case 54:
		case 55:
		case 56:
			LogUtil.d("Socket.TcpSocketSender",
					"LiveChat ProtocolManager receive ack");
			int resultID16 = 100;
			int sequence16 = 0;
			short pkgId16 = 0;

			// Live chat acks share one dispatcher call. On a send failure the pkgId passed is 0
			// and pack is null, so dispatchers must tolerate a null package.
			if (1000 == rtnCode) {
				resultID16 = pack.resultID;
				sequence16 = pack.sequence;
				pkgId16 = pack.pkgId;
			}

			for (int i16 = 0; i16 < this.dispatchers.size(); ++i16) {
				IProcotolDispatcher disptcher16 = (IProcotolDispatcher) this.dispatchers
						.get(i16);
				if ((disptcher16 != null) && (disptcher16 != null)) {
					disptcher16.onLiveChatAck(rtnCode, pkgId16,
							sendData, pack);
				}
			}
			break;
		// Unknown ids are ignored after the pending entry, the timeout and the handler message
		// have already been handled above.
		default:
			break;

		}

	}

	@Override
	public void onPackageReveiver(byte[] data) {
		LogUtil.d("Socket.TcpSocketSender", "onPackageReveiver is null ? =>"
				+ (data == null));

		// A package that fails to decode, or whose uid is not the current user, is logged and
		// dropped. Its pending request then stays in the map and its timeout keeps running.
		TPackage pack = WupTools.decodeWup(
				TPackage.class, data);
		if (pack == null) {
			LogUtil.d("Socket.TcpSocketSender", "onPackageReveiver null");
		} else if (pack.uid != PluginConstant.getUin()) {
			LogUtil.d("Socket.TcpSocketSender",
					"onPackageReveiver tpackage uid =" + pack.uid
							+ "; PluginConstant.getUin() = "
							+ PluginConstant.getUin());
		} else {
			// The lookup may return null for server-initiated packets such as pushes;
			// handlerSocketPacket then takes the request from the map by sequence itself.
			BaseSendProtocolData sendData = getPendingPacket(pack.sequence);
			handlerSocketPacket(1000, pack, sendData);
		}
	}
}

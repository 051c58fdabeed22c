/*
 * Receives server pushes for a fixed set of business types through one MessageReceiver and hands
 * each payload to the main thread. There it is decoded into a MiddleRoomBroadcastMsg, dropped if
 * its biz_id differs from the configured channel type, and copied into a WGBroadcastMsg. That
 * message goes to every registered listener with a small integer code per type. register() must be
 * called before anything is delivered. destroy() clears the listeners, detaches the receiver and
 * drops the shared instance, so the next getInstance() builds and configures a fresh one.
 */
package com.tencent.wgroom;

import android.os.Handler;
import android.os.Looper;

import com.qt.qq.middle_room_broadcast_msg.MiddleRoomBroadcastMsg;
import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.protocol.expressmsg.ext.BusinessType;
import com.tencent.wglogin.wgaccess.MessageReceiver;
import com.tencent.wglogin.wgaccess.WGAccessInstance;
import com.tencent.wgroom.sdk.WGBroadcastListener;
import com.tencent.wgroom.sdk.WGBroadcastMsg;
import com.tencent.wgroom.utils.ByteStringUtils;

import java.util.ArrayList;
import java.util.List;

public class BroadcastCenter {

	/**
	 * Built eagerly, but destroy() can set it back to null, which is why getInstance() still
	 * checks for null.
	 */
	private static BroadcastCenter instance = new BroadcastCenter();

	private List<WGBroadcastListener> listeners = new ArrayList<>();

	private Handler handler = new Handler(Looper.getMainLooper());

	public BroadcastCenter() {
		// The receiver is subscribed only to these types, so a new branch added to
		// onBroadcastBytes is never reached unless its type is also added here.
		int[] types = new int[]{BusinessType.BUSINESS_TYPE_MIDDLE_WORD_NOTIFY.getValue(), BusinessType.BUSINESS_TYPE_MIDDLE_JOIN_GROUP_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_QUIT_GROUP_NOTIFY.getValue(), BusinessType.BUSINESS_TYPE_MIDDLE_KICK_USER_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_ADMIN_QUIT_GROUP_NOTIFY.getValue(), BusinessType.BUSINESS_TYPE_MIDDLE_DISSOLVE_GROUP_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_SET_ADMIN_NOTIFY.getValue(), BusinessType.BUSINESS_TYPE_WEGMAE_MSG_BOX_NEW_MSG_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_GROUP_SYS_NOTIFY.getValue(), BusinessType.BUSINESS_TYPE_MIDDLE_MIC_CHANGE_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_MIC_STATUS_CHANGE_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_MIC_NUM_CHANGE_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_SYB_CHANNEL_KICK_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_KICK_BLACK_USER_NOTIFY.getValue(),
				BusinessType.BUSINESS_TYPE_MIDDLE_PIC_NOTIFY.getValue()};
		this.receiver = new MessageReceiver(types) {
			@Override
			protected void onMessage(final int type, int i, final byte[] bytes) {
				// Posting to the main looper means decoding, filtering and every listener callback
				// run on the main thread rather than on the thread that delivered the bytes.
				handler.post(new Runnable() {
					@Override
					public void run() {
						onBroadcastBytes(type, bytes);
					}
				});
			}
		};
	}

	/**
	 * The list allows duplicates, so a listener added twice is notified twice per message, and one
	 * removeListener call removes only one occurrence.
	 */
	public void addListener(WGBroadcastListener listener) {
		this.listeners.add(listener);
	}

	public void removeListener(WGBroadcastListener listener) {
		this.listeners.remove(listener);
	}

	private void notifyListeners(int businessType, WGBroadcastMsg msg) {
		// Listeners must not add or remove listeners inside onBroadcast: the for-each iterator
		// would then throw ConcurrentModificationException, which onBroadcastBytes logs, and the
		// remaining listeners are skipped.
		for (WGBroadcastListener listener : this.listeners) {
			listener.onBroadcast(businessType, msg);
		}
	}

	public static BroadcastCenter getInstance() {
		if (instance == null) {
			synchronized (BroadcastCenter.class) {
				if (instance == null) {
					instance = new BroadcastCenter();
				}
			}
		}
		return instance;
	}

	/**
	 * Other code holding the old instance can still call it, but its receiver is no longer
	 * registered with the access layer.
	 */
	public static void destroy() {
		synchronized (BroadcastCenter.class) {
			if (instance != null) {
				instance.listeners.clear();
				WGAccessInstance.getInstance().unregisterMessageReceiver(instance.receiver);
				instance = null;
			}
		}
	}

	private MessageReceiver receiver;

	public void register() {
		try {
			// Unregistering first means repeated register() calls leave the receiver attached once
			// rather than several times; any exception is only logged.
			WGAccessInstance.getInstance().unregisterMessageReceiver(receiver);
			WGAccessInstance.getInstance().registerMessageReceiver(receiver);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
	}

	/**
	 * Can also be called directly with raw bytes; malformed bytes make decode throw, which the
	 * catch below logs and swallows.
	 */
	public void onBroadcastBytes(int businessType, byte[] bytes) {
		try {
			MiddleRoomBroadcastMsg msg = MiddleRoomBroadcastMsg.ADAPTER.decode(bytes);
			// Messages meant for another channel type are logged and discarded before any listener
			// is told.
			if (msg.biz_id.intValue() != RoomProxyV2.getInstance().getAppConfig().getChannelType()) {
				TLog.e("WGRoomV2", "biz_id  is not equal");
				return;
			}
			WGBroadcastMsg wgBroadcastMsg = new WGBroadcastMsg();
			wgBroadcastMsg.roomId = msg.room_id;
			wgBroadcastMsg.roomType = msg.room_type;
			wgBroadcastMsg.content = ByteStringUtils.utf8OrEmpty(msg.content);
			wgBroadcastMsg.extInfo = ByteStringUtils.utf8OrEmpty(msg.ext_info);
			// Wire.get substitutes the declared default when the optional field is absent (null),
			// so these fields always get a value.
			wgBroadcastMsg.onlineNum = Wire.get(msg.online_num, MiddleRoomBroadcastMsg.DEFAULT_ONLINE_NUM);
			wgBroadcastMsg.thirdId = Wire.get(msg.third_id, MiddleRoomBroadcastMsg.DEFAULT_THIRD_ID);
			wgBroadcastMsg.userId = Wire.get(msg.user_id, MiddleRoomBroadcastMsg.DEFAULT_USER_ID);
			wgBroadcastMsg.nickName = ByteStringUtils.utf8OrEmpty(msg.nickname);
			wgBroadcastMsg.time = msg.timestamp;
			// The mask keeps only the low 32 bits as an unsigned value, so a msg_id of -1 becomes
			// 4294967295 instead of a negative long.
			wgBroadcastMsg.msgId = (msg.msg_id & 0xFFFFFFFFL);
			// 文字消息
			if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_WORD_NOTIFY.getValue()) {
				TLog.i("WGRoomV2", "word notify, userId=" + wgBroadcastMsg.userId + "  msgId " + wgBroadcastMsg.msgId);
				// Word notifications whose userId equals the configured user id are dropped; all
				// others go out with code 1.
				if (wgBroadcastMsg.userId == Long.valueOf(RoomProxyV2.getInstance().getAppConfig().getUserId())) {
					// 自己的消息，并不需要通知出去
					return;
				}
				this.notifyListeners(1, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_JOIN_GROUP_NOTIFY.getValue()) {// 进群
				TLog.i("WGRoomV2", "join group notify, userId=" + wgBroadcastMsg.userId + "  msgId " + wgBroadcastMsg.msgId);
				if (wgBroadcastMsg.userId == Long.valueOf(RoomProxyV2.getInstance().getAppConfig().getUserId())) {
					return;
				}
				this.notifyListeners(2, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_QUIT_GROUP_NOTIFY.getValue()) {
				TLog.i("WGRoomV2", "quit group notify, userId=" + wgBroadcastMsg.userId + "  msgId " + wgBroadcastMsg.msgId);
				if (wgBroadcastMsg.userId == Long.valueOf(RoomProxyV2.getInstance().getAppConfig().getUserId())) {
					return;
				}
				this.notifyListeners(3, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_ADMIN_QUIT_GROUP_NOTIFY.getValue()) {
				TLog.i("WGRoomV2", "admin quit group notify, userId=" + wgBroadcastMsg.userId + "  msgId " + wgBroadcastMsg.msgId);
				this.notifyListeners(4, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_KICK_USER_NOTIFY.getValue()) {
				TLog.i("WGRoomV2", "kick user notify, userId=" + wgBroadcastMsg.userId + "  msgId " + wgBroadcastMsg.msgId);
				// The check is the reverse of the others: a kick is delivered with code 5 only
				// when the kicked userId is the current user.
				if (wgBroadcastMsg.userId == Long.valueOf(RoomProxyV2.getInstance().getAppConfig().getUserId())) {
					this.notifyListeners(5, wgBroadcastMsg);
				}
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_DISSOLVE_GROUP_NOTIFY.getValue()) {
				TLog.i("WGRoomV2", "dissolve room notify, userId=" + wgBroadcastMsg.userId + "  msgId " + wgBroadcastMsg.msgId);
				if (wgBroadcastMsg.userId == Long.valueOf(RoomProxyV2.getInstance().getAppConfig().getUserId())) {
					return;
				}
				this.notifyListeners(6, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_SET_ADMIN_NOTIFY.getValue()) {
				TLog.i("WGRoomV2", "set admin notify, userId=" + wgBroadcastMsg.userId + "  msgId " + wgBroadcastMsg.msgId);
				// Set-admin is delivered with code 6, the same code as dissolve, so listeners
				// cannot tell the two apart by code alone.
				this.notifyListeners(6, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_WEGMAE_MSG_BOX_NEW_MSG_NOTIFY.getValue()) {
				this.notifyListeners(8, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_GROUP_SYS_NOTIFY.getValue()) {
				// Only the system notification copies broadcast_subtype; for every other type
				// subType stays unset.
				wgBroadcastMsg.subType = msg.broadcast_subtype;
				this.notifyListeners(9, wgBroadcastMsg);
			}
			// 麦位变更通知(上下麦等)
			else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_MIC_CHANGE_NOTIFY.getValue()
				|| businessType == BusinessType.BUSINESS_TYPE_MIDDLE_MIC_NUM_CHANGE_NOTIFY.getValue()
				|| businessType == BusinessType.BUSINESS_TYPE_MIDDLE_MIC_STATUS_CHANGE_NOTIFY.getValue()) {
				// All three mic notification types are handed to the room interface first, then
				// reach listeners with the shared code 10.
				RoomProxyV2.getInstance().getRoomInterface().sendBroadcast(wgBroadcastMsg);
				this.notifyListeners(10, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_SYB_CHANNEL_KICK_NOTIFY.getValue()) {
				// 子频道踢人通知
				notifyListeners(11, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_KICK_BLACK_USER_NOTIFY.getValue()) {
				// 黑名单用户入房被踢
				notifyListeners(12, wgBroadcastMsg);
			} else if (businessType == BusinessType.BUSINESS_TYPE_MIDDLE_PIC_NOTIFY.getValue()) {
				this.notifyListeners(13, wgBroadcastMsg);
			}
		} catch (Exception e) {
			// Any failure lands here, whether from decoding, a missing config or a throwing
			// listener; it is logged only, and no later listener runs for that message.
			TLog.printStackTrace(e);
		}
	}
}

/*
 * Polls for push messages and turns them into stored records and status-bar notifications. Each
 * start re-arms the repeating service alarm and sends a push request through protocolSend,
 * recording the sequence number against the user uin it was sent for. handleRsp saves each message
 * of a response with that uin. It then signals PushHandler, defers to a 09:00 alarm during rest
 * hours, or shows a notification, and finally stops the service. Settings persist through
 * PushUtil's PushEntity, whose fields are reused: content holds the uuid, startTime the uin and
 * endTime the poll interval.
 */
package com.tencent.gamejoy.app.service;

import TelreZo.TBodySysMsgRsp;
import TelreZo.TSysMsgInfo;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.message.MsgShare;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.table.MsgInfoTable;
import com.tencent.gamejoy.model.message.MsgEntity;
import com.tencent.gamejoy.model.push.PushEntity;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationService extends Service {

	private final static String logTag = NotificationService.class
			.getSimpleName();

	/**
	 * 2 minutes in milliseconds; setPollInterval never lets it go lower.
	 */
	private long pollInterval = 2 * 60 * 1000;
	/**
	 * Maps each request sequence number (a Long) to the uin it was sent for, so a response can be
	 * tied to its user.
	 */
	private Map seqUinMap = new HashMap();
	private long userUin = 0;

	private int notificationId = 101;

	private NotificationService serviceInstance = null;
	private Handler handler = null;

	public NotificationService() {
		super();
		handler = new NotificationHandler(this);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		RLog.verbose(logTag, "onCreate");
		serviceInstance = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		serviceInstance = this;
		RLog.debug("Jordan", "[NotificationService onStartCommond] intent:"
				+ intent);
		if (intent != null) {
			// This extra is set only by startAlarmAt, so only the deferred rest-time alarm shows
			// the generic single notification.
			if (intent.getStringExtra("push_flag") != null
					&& intent.getStringExtra("push_flag").equals(
							"start_from_service"))
				showSingleNotification();
		}
		PushEntity entity = PushUtil.loadPushEntity(serviceInstance);
		// The repeat interval is the stored endTime, which loadPushEntity turns into 120000 ms
		// when missing or non-positive.
		startPollAlarm(this, entity.getEndTime());
		requestMsg();
		return super.onStartCommand(intent, flags, startId);
	}

	void handleRsp(TBodySysMsgRsp rsp, long seqNo) {
		RLog.debug("Jordan", "[solveRsp] seqNo=" + seqNo);
		long uin = 0;
		// A sequence number with no entry leaves uin at 0.
		if (seqUinMap.containsKey(seqNo))
			uin = ((Long) (seqUinMap.get(seqNo))).longValue();
		for (TSysMsgInfo msgInfo : rsp.sysMsgs) {
			boolean isInert = false;
			int type = msgInfo.msgReceiver;
			try {
				long sysTime = System.currentTimeMillis();
				// Receiver type 1 is saved with uin 0 and type 2 under the requesting uin; any
				// other type is neither saved nor flagged.
				if (type == 1) {
					MsgEntity sysItem = new MsgEntity(msgInfo, 0L);
					sysItem.setCreateTime(sysTime);
					sysItem.setFlag(2);
					MsgInfoTable.saveMsgInfo(sysItem, false);
					isInert = true;
				} else if (type == 2) {
					MsgEntity statusEntity = new MsgEntity(msgInfo, uin);
					statusEntity.setCreateTime(sysTime);
					statusEntity.setFlag(2);
					MsgInfoTable.saveMsgInfo(statusEntity, false);
					isInert = true;
				}
				if (isInert) {
					MsgShare.saveFlag(DLApp.getAppContext(), msgInfo.contactUin
							+ "", true);
				}
				RLog.debug("Jordan",
						"[NotificationService solveRsp] 插入数据库success...");

			} catch (Exception e) {
				// A failure on one message is logged and the loop moves on to the next.
				RLog.errorWithThrowable("Jordan", "Push插入数据库异常..", e);
			}

		}
		if (GameJoy.isForcePopReady()) {
			RLog.debug("Jordan",
					"[NotificationService solveRsp] 发送push更新通知..");
			Message msg = Message.obtain();
			msg.what = 256;
			PushHandler.getInstance().dispatchMessage(msg);
		} else if (PushUtil.isRestTime()) {
			RLog.debug("Jordan", "[NotificationService solveRsp]Calendar");
			Calendar calendar = Calendar.getInstance();
			int hours = calendar.get(Calendar.HOUR_OF_DAY);
			// From 21:00 to 23:59 the alarm moves to tomorrow, and before 09:00 it stays today.
			// Minutes are kept, so 22:15 gives 09:15 the next day.
			if (hours >= 21 && hours < 24) {
				calendar.set(Calendar.DAY_OF_YEAR,
						calendar.get(Calendar.DAY_OF_YEAR) + 1);
			}
			calendar.set(Calendar.HOUR_OF_DAY, 9);
			startAlarmAt(this, calendar);
		} else {
			RLog.debug("Jordan",
					"[NotificationService solveRsp]showNotifycation");
			showNotification(rsp.sysMsgs);
		}
		// Runs after every branch, so each poll ends the service until the next alarm.
		stopSelfService();
	}

	private void requestMsg() {
		PushEntity entity = PushUtil.loadPushEntity(serviceInstance);
		userUin = JceCommonData.getUin();
		String uuid = null;
		if (JceCommonData.getUuid() != null
				&& JceCommonData.getUuid().trim().length() != 0) {
			uuid = JceCommonData.getUuid();
		} else {
			uuid = entity.getContent();
		}
		JceCommonData.setScreenRes(PushUtil.getScreenSize(this));
		// A non-zero current uin is persisted; otherwise the last persisted uin is reused.
		if (userUin != 0)
			entity.setStartTime(userUin);
		else
			userUin = entity.getStartTime();// 否则从SP中取
		long gameUin = JceCommonData.getGameUin();

		entity.setContent(uuid);
		PushUtil.savePushEntity(serviceInstance, entity);
		RLog.debug("Jordan", "[NotificationService requestMsg] request uuid:"
				+ uuid + " uin:" + userUin);

		int seq = MainLogicCtrl.protocolSend.sendPushMsg(handler, userUin,
				entity.getType(), gameUin, uuid);

		RLog.debug(logTag, "sendPushMsg.seq=" + seq);
		// The cast makes the key a boxed Long, matching handleRsp's lookup with a long; an int key
		// would box to Integer and never match.
		seqUinMap.put((long) seq, userUin);// 即时更新map
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The first firing is delayed by the stored endTime, and inter is only the repeat period. This
	 * and startAlarmAt use the same component and request code 16, and extras do not tell pending
	 * intents apart, so each replaces the other's alarm.
	 */
	public static void startPollAlarm(Context context, long inter) {
		RLog.debug("Jordan", "startAlarm, inter," + inter);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Service.ALARM_SERVICE);
		Intent intent = new Intent(context, NotificationService.class);
		PendingIntent pi = PendingIntent.getService(context,
				16, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		PushEntity entity = PushUtil.loadPushEntity(context);

		am.setRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + entity.getEndTime(),
				inter, pi);
	}

	public static void startAlarmAt(Context context, Calendar calendar) {
		RLog.debug("Jordan", "[NotificationService startAlarm] para calendar:"
				+ calendar);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Service.ALARM_SERVICE);
		Intent intent = new Intent(context, NotificationService.class);
		intent.putExtra("push_flag",
				"start_from_service");
		PendingIntent pi = PendingIntent.getService(context, 16, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// One-shot and RTC_WAKEUP, so it fires at the given time even while the device sleeps.
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
	}

	private void showNotification(List<TSysMsgInfo> sysMsgs) {
		int msgsize = sysMsgs.size();
		NotificationManager notifyManage = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Intent i = new Intent(NotificationService.this, SplashActivity.class);
		int action = 2;
		i.addFlags(action);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pendingItent = PendingIntent.getActivity(this, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT);

		android.app.Notification n = new android.app.Notification();
		n.icon = R.drawable.icon;
		n.when = System.currentTimeMillis();
		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;
		n.defaults |= Notification.DEFAULT_LIGHTS;
		n.tickerText = "尊敬的用户:您有" + msgsize + "条新消息...";

		n.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
		TSysMsgInfo item = null;
		if (sysMsgs != null && sysMsgs.size() > 0)
			item = sysMsgs.get(0);
		// With exactly one message its pushContent becomes the title; otherwise a generic count
		// line is used.
		if (msgsize == 1) {
			String content = "";
			if (item != null)
				content = getContentText(item, msgsize);
			n.setLatestEventInfo(DLApp.getAppContext(), content, msgsize
					+ "条新消息点击查看", pendingItent);
		} else {
			n.setLatestEventInfo(DLApp.getAppContext(), "尊敬的用户"
					+ ":您有" + msgsize + "条新消息...", msgsize
					+ "条新消息点击查看", pendingItent);
		}
		// The fixed id 101 is shared with showSingleNotification, so each new notification
		// replaces the previous one.
		notifyManage.notify(notificationId, n);
	}

	private void showSingleNotification() {
		NotificationManager nofManag = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Bundle bundle = new Bundle();
		Intent intent = new Intent(NotificationService.this, SplashActivity.class);
		int flag = 2;
		intent.addFlags(flag);

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(bundle);
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		android.app.Notification notification = new android.app.Notification();
		notification.icon = R.drawable.icon;
		notification.when = System.currentTimeMillis();
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.tickerText = "尊敬的用户:您有1条新消息...";
		notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(NotificationService.this,
				"尊敬的用户:您有1条新消息...", "1条新消息点击查看", pi);

		nofManag.notify(notificationId, notification);
	}

	private String getContentText(TSysMsgInfo item, int msgsize) {
		String content;
		content = item.pushContent;
		// A null or blank pushContent falls back to a generic unread-count text.
		if (content == null || content.trim().length() == 0)
			content = "尊敬的用户" + ":您有" + msgsize + "条新消息未读...";
		return content;
	}

	private void stopSelfService() {
		stopSelf();
	}

	/**
	 * Clamps to at least 2 minutes (30000 becomes 120000, 300000 is kept) and persists it as
	 * endTime, which later alarm setup reads.
	 */
	void setPollInterval(long interval) {
		if (interval >= 2 * 60 * 1000)
			pollInterval = interval;
		else
			pollInterval = 2 * 60 * 1000;
		PushEntity entity = PushUtil.loadPushEntity(serviceInstance);
		entity.setEndTime(pollInterval);
		RLog.debug("Jordan", "[NotificationService setInterVel] interVal:"
				+ pollInterval);
		PushUtil.savePushEntity(serviceInstance, entity);
	}
}

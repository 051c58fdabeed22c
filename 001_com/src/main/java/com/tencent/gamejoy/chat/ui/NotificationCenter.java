/*
 * Turns push payloads into system notifications for chat messages, friend and group join requests,
 * and game leaderboards. onPush reads the "SYBPUSH" JSON object and dispatches on action_type.
 * Each branch builds a Notification whose click and delete PendingIntents target
 * NotificationService, posted under id 1 (collapsed chats), 2 upward (per dialog), 101 (friends),
 * 103 upward (per group) or 1001 (leaderboard). The singleton keeps per-dialog and per-request
 * counts and seen message ids, so repeats are dropped and texts can show totals.
 * NotificationService resets those counts when a notification is dismissed and, on a tap, opens
 * the matching screen or launches the app.
 */
package com.tencent.gamejoy.chat.ui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.stat.UserAccessStatics;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationCenter {
	/**
	 * Chat tracking per dialog, keyed by dialogId; its size decides when chat notifications
	 * collapse into one.
	 */
	private HashMap chatNotices = new HashMap();
	/**
	 * Join-request tracking per group id, created lazily by getGroupNotice.
	 */
	private HashMap groupNotices;
	/**
	 * Shared tracker for all friend requests, created on the first one with notification id 101.
	 */
	private FriendRequestNotice friendNotice;
	/**
	 * Request code for the next PendingIntent. It is bumped on each use so that
	 * FLAG_UPDATE_CURRENT does not replace the extras of another notification's intent, since
	 * Android matches PendingIntents by request code and intent but not by extras.
	 */
	private int pendingRequestCode = 1;
	/**
	 * Next id for a per-dialog chat notification; it starts at 2 because id 1 is the collapsed
	 * chat notification.
	 */
	private int chatNoticeId = 2;
	/**
	 * Next id for a per-group request notification; it starts at 103 so these ids stay above the
	 * friend notification at 101.
	 */
	private int groupNoticeId = 103;

	private static NotificationCenter instance;

	/**
	 * Lazily creates the shared instance. NotificationService reaches the counters through the
	 * static instance field and skips resetting while it is still null.
	 */
	public static NotificationCenter getInstance() {
		if (instance == null) {
			instance = new NotificationCenter();
		}
		return instance;
	}

	/**
	 * Builds a notification with the app icon, the current time and default sound, vibration and
	 * lights, which is removed from the shade once tapped.
	 */
	@SuppressLint("NewApi")
	private static Notification buildNotification(Context context, String tag, String title, String text, String ticker) {
		Notification n;
        n = new NotificationCompat.Builder(context)
            .setSmallIcon(context.getApplicationInfo().icon)
            .setContentTitle(title)
            .setContentText(text)
            .setWhen(System.currentTimeMillis())
            .setTicker(ticker)
            .build();
        // DEFAULT_ALL is lowered to lights only by showNotification for repeated items.
        n.defaults = Notification.DEFAULT_ALL;
         n.flags = Notification.FLAG_AUTO_CANCEL;

		return n;
	}

	/**
	 * Returns the tracker for a group, creating one with the next group notification id on first
	 * use; a null groupId works as a HashMap key too.
	 */
	private GroupRequestNotice getGroupNotice(String groupId) {
		if (groupNotices == null) {
			groupNotices = new HashMap();
		}

		GroupRequestNotice notice = (GroupRequestNotice) groupNotices.get(groupId);
		if (notice == null) {
			notice = new GroupRequestNotice();
			notice.notificationId = groupNoticeId++;
			groupNotices.put(groupId, notice);
		}

		return notice;
	}

	/**
	 * Returns the tracker for the chat's dialog, creating one with the next chat id on first use,
	 * so each dialog keeps its own notification until chats are collapsed.
	 */
	private RequestNotice getChatNotice(ChatInfo info) {
		RequestNotice notice;
		if (chatNotices.containsKey(info.dialogId)) {
			notice = (RequestNotice) chatNotices.get(info.dialogId);
		} else {
			notice = new RequestNotice();
			notice.notificationId = chatNoticeId++;
			chatNotices.put(info.dialogId, notice);
		}

		return notice;
	}

	/**
	 * Sums the message counts over all tracked dialogs for the collapsed notification; an
	 * exception during iteration ends the loop and the partial sum is returned.
	 */
	private int getTotalChatCount() {
		int count = 0;
		try {
			Iterator localIterator = chatNotices.values().iterator();
			while (localIterator.hasNext()) {
				count += ((RequestNotice) localIterator.next()).count;
			}
		} catch (Exception localException) {
		}
		return count;
	}

	/**
	 * Builds "name:" from the sender name in the push, falling back to the nickname DataModel
	 * holds for newMessageSentId; returns an empty string if neither is available or the lookup
	 * throws.
	 */
	private String getSenderPrefix(Context context, ChatInfo chat) {
		String prefix = "";
		if (!TextUtils.isEmpty(chat.newMessageSentName)) {
			prefix = chat.newMessageSentName + ":";
		} else {
			try {
				SimpleUserInfo info = DataModel.getInstance(context).getSimpleUserInfo(chat.newMessageSentId, (Handler.Callback) null);
				if (info != null && !TextUtils.isEmpty(info.nickName)) {
					prefix = info.nickName + ":";
				}
			} catch (Exception localException) {
			}
		}
		return prefix;
	}

	/**
	 * Builds the body of a single-dialog notification: a count prefix when more than one message
	 * is pending, the sender for non-zero chat types, then the message. For example count 5 in a
	 * type 1 chat gives "[5条]Name:hello", count 150 gives "[99+条]...", and count 1 adds no prefix.
	 */
	private String buildChatContent(Context context, ChatInfo chat,
			RequestNotice notice) {
		StringBuilder content = new StringBuilder();

		if (notice.count > 1) {
			content.append("[");

			if (notice.count > 99) {
				content.append("99+条");
			} else {
				content.append(notice.count + "条");
			}

			content.append("]");
		}

		if (chat.chatType != 0) {
			content.append(getSenderPrefix(context, chat));
		}

		content.append(chat.lastMessageNotify);

		return content.toString();
	}

	/**
	 * Builds a delete intent whose extras carry the dialog key and action type, which
	 * NotificationService uses to reset the matching tracker. An empty key or a type of zero or
	 * less is left out, and a missing key makes the service clear every chat tracker.
	 */
	private Intent createActionIntent(Context context, String key, int type) {
		Bundle extras = new Bundle();
		if (!TextUtils.isEmpty(key)) {
			extras.putString("key", key);
		}
		if (type > 0) {
			extras.putInt("type", type);
		}
		return buildDeleteIntent(context, extras);
	}

	/**
	 * Posts under the tracker's id; from the second pending item on only lights are kept, so
	 * repeats do not sound or vibrate again.
	 */
	private void showNotification(Context context, Notification n, RequestNotice notice) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notice.count > 1) {
			n.defaults = Notification.DEFAULT_LIGHTS;
		}
		nm.notify(notice.notificationId, n);
	}

	/**
	 * Wraps an intent in a service PendingIntent with a fresh request code, so concurrent
	 * notifications keep their own extras.
	 */
	private PendingIntent createServicePendingIntent(Context context, Intent intent) {
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;

		int tag = this.pendingRequestCode;
		this.pendingRequestCode += 1;
		return PendingIntent.getService(context, tag, intent, flags);
	}

	/**
	 * Wraps the given intent in a service PendingIntent under a fresh request code, in the same
	 * way as createServicePendingIntent.
	 */
	private PendingIntent createDeletePendingIntent(Context context, Intent intent) {
		Intent deleteIntent = new Intent(context, NotificationService.class);
		deleteIntent.fillIn(intent, Intent.FILL_IN_ACTION);
		deleteIntent.putExtras(deleteIntent.getExtras());

		return PendingIntent.getService(context, this.pendingRequestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Chooses the title: chat type 1 with no dialog name gives "未命名会话"; otherwise
	 * getFakeDialogName(true) is preferred, with dialogName as the fallback, also when anything
	 * throws.
	 */
	public static String getDialogTitle(ChatInfo info) {
		try {
			if ((info.chatType != 1) || (!TextUtils.isEmpty(info.dialogName))) {
				String fakeName = info.getFakeDialogName(true);

				if (!TextUtils.isEmpty(fakeName))
					return fakeName;

				return info.dialogName;
			}

			return "未命名会话";
		} catch (Exception localException) {
		}
		return info.dialogName;
	}

	/**
	 * Builds the ticker text: "title:" plus the message for chat type 0, otherwise the sender
	 * prefix plus the message; the colon is skipped when the title is empty.
	 */
	private String buildNotifyText(Context context,
			ChatInfo chat) {
		
		StringBuilder text = new StringBuilder();

		if (chat.chatType == 0) {
			text.append(getDialogTitle(chat));
			if (text.length() > 0) {
				text.append(":");
			}

		} else {
			text.append(getSenderPrefix(context, chat));
		}

		text.append(chat.lastMessageNotify);
		return text.toString();
	}

	/**
	 * Posts or updates the notification for one chat message. Nothing happens in test mode, when
	 * logged out, on null input or when the uuid was already seen; an empty uuid is never treated
	 * as seen. The lock-screen notice is shown before the count grows.
	 */
	public void notifyChatMessage(final Context context, final ChatInfo chat) {
		if (!isNotificationEnabled() || context == null || chat == null
				|| !isLoggedIn())
			return;

		RequestNotice notice = getChatNotice(chat);

		// addIdIfNew returns true when the id was already recorded, so true here means a
		// duplicate.
		if (notice.addIdIfNew(chat.uuid)) {
			// 已经通知过的就不提醒了
			return;
		} else {
			// 锁屏界面需要通知
			if (LockScreenNoticeActivity.isKeyguardLocked() || LockScreenNoticeActivity.isShowing()) {
				LockScreenNoticeActivity.show(chat,null);
			}
			
		}

		notice.count += 1;

		// With three or more dialogs tracked, all chats collapse into one notification under id 1
		// whose text counts dialogs and messages, e.g. "您有3个会话 7条消息".
		if (chatNotices.keySet().size() >= 3) {
			// 折叠
			
			RequestNotice group = new RequestNotice();
			group.notificationId = 1;
			group.count = getTotalChatCount();
			

			Notification notification = buildNotification(context, "" ,"手游宝聊天", "您有"+chatNotices.size()+"个会话 "+group.count+"条消息", buildNotifyText(context,chat));
			Bundle extras = new Bundle();
			// The "chatlist" extra makes handleClickIntent open the chat list instead of a single
			// dialog.
			extras.putBoolean("chatlist", true);
			// No key is set, so dismissing the collapsed notification clears every chat tracker.
			Intent content = createActionIntent(context, "", Type.ACTION_TYPE_CHAT_MESSAGE);
			Intent clickIntent = buildClickIntent(context, extras);
			PendingIntent clickPendingIntent = createServicePendingIntent(context, clickIntent);
			notification.contentIntent = clickPendingIntent;
			PendingIntent contentIntent = createDeletePendingIntent(context, content);
			notification.deleteIntent = contentIntent;
			
			// 先清空原有chat通知
			cancelChatNotifications(context);
			// Cancelling first removes the per-dialog notifications and the previous collapsed one
			// at id 1, which is then reposted; with a total above one it only flashes lights.
			showNotification(context, notification, group);
			
			
		} else {
		
		
			Notification notification = buildNotification(context, "" ,getDialogTitle(chat)
					, buildChatContent(context, chat, notice)
					, buildNotifyText(context, chat));

			

			Intent extras;
			Bundle options = new Bundle();
			// The ChatInfo travels as a Parcelable so a tap opens this dialog.
			options.putParcelable("chat", chat);
			extras = buildClickIntent(context, options);
			PendingIntent clickPendingIntent = createServicePendingIntent(context, extras);
			notification.contentIntent = clickPendingIntent;
			// Dismissing removes only this dialog's tracker, keyed by dialogId.
			Intent actionIntent = createActionIntent(context, chat.dialogId, Type.ACTION_TYPE_CHAT_MESSAGE);
			PendingIntent deletePendingIntent = createDeletePendingIntent(context, actionIntent);
			notification.deleteIntent = deletePendingIntent;

			// Chat type 0 posts directly and keeps the full defaults, so every message there
			// sounds and vibrates; other types go through showNotification.
			if (chat.chatType == 0) {
				((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notice.notificationId,
						notification);
			} else
				showNotification(context, notification, notice);
		
		}

	}

	/**
	 * Cancels every notification of the app and drops all chat, group and friend counters.
	 */
	public void clearAll(Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		nm.cancelAll();
		chatNotices.clear();

		clearRequestNotices();
	}

	/**
	 * Cancels ids from 1 up to one below chatNoticeId, and at least 1 to 8. For example,
	 * chatNoticeId 5 gives the limit max(5, 9) = 9, so ids 1 to 8 are cancelled, covering the
	 * collapsed id and every dialog id handed out.
	 */
	private void cancelChatNotifications(Context context) {
		for (int i = 1; i < Math.max(chatNoticeId, 9); i++) {
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel(i);
		}
	}

	private void clearRequestNotices() {
		if (groupNotices != null) {
			groupNotices.clear();
		}
		if (friendNotice != null)
			friendNotice.reset();
	}

	/**
	 * Clears one category. "gameleaderboard" cancels id 1001; "chat" cancels the chat ids and
	 * forgets the chat counters; "request" cancels ids from 101 up to max(groupNoticeId, 117) - 1
	 * and resets the request counters. Other values do nothing.
	 */
	public void clearNotifications(Context context, String type) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if (Type.NOTIFICATION_TYPE_GAME_LEADERBOARD.equals(type)) {
			nm.cancel(1001);
		} else if (Type.NOTIFICATION_TYPE_NEW_MESSAGE.equals(type)) {
			cancelChatNotifications(context);
			chatNotices.clear();
		} else if (Type.NOTIFICATION_TYPE_REQUEST_FRIEND.equals(type)) {
			for (int i = 101; i < Math.max(groupNoticeId, 117); i++) {
				nm.cancel(i);
			}
			clearRequestNotices();
		}
	}

	/**
	 * optString and optInt give "" and 0 for absent keys, so a payload without dialog_type is
	 * treated as chat type 0.
	 */
	private ChatInfo parseChatInfo(JSONObject payload)
    {
      ChatInfo chat = new ChatInfo();

      chat.dialogId = payload.optString("dialog_id");
      chat.time = payload.optLong("timestamp");
      chat.lastMessageNotify = payload.optString("content");
      chat.uuid = payload.optString("client_msg_id");
      chat.dialogName = payload.optString("header");
      chat.chatType = payload.optInt("dialog_type");

      return chat;
    }

	/**
	 * Shows the lock-screen notice only while the keyguard is locked or that notice is already
	 * showing.
	 */
	private void notifyLockScreen(String dialogId,
			String dialogName, String lastMessage, long time) {
		
		if (LockScreenNoticeActivity.isKeyguardLocked() || LockScreenNoticeActivity.isShowing()) {
			ChatInfo chatInfo = new ChatInfo();
			chatInfo.dialogId = dialogId;
			chatInfo.dialogName = dialogName;
			chatInfo.lastMessageNotify = lastMessage;
			chatInfo.time = time;
			LockScreenNoticeActivity.show(chatInfo,null);
		}
	
	}

	/**
	 * Posts the friend or group join-request notification. The payload's client_msg_id is the
	 * deduplication id, and both branches share the same click and delete wiring below.
	 */
	private void notifyRequest(Context context, JSONObject payload, int actionType) {
		
		if (PluginConstant.offlineMode)
		{
			// 离线模式不支持
			return;
		}
		
		String dialogId = payload.optString("client_msg_id");
		// sendName
		final String sendName = payload.optString("header");

		final String sendMessage = payload.optString("content");

		// The action type lets NotificationService reset the matching tracker on dismissal; group
		// requests also carry group_id.
		Intent deleteIntent = buildDeleteIntent(context, null).putExtra("type", actionType);
		String groupId;
		RequestNotice notice;
		Notification n;
		int lockscreenTabIdx;
		if (actionType == Type.ACTION_TYPE_GROUP_REQUESTS) {
			groupId = payload.optString("group_id");
			GroupRequestNotice groupNotice = getGroupNotice(groupId);
			if (groupNotice.addIdIfNew(dialogId)) {
				return;
			}

			groupNotice.groupId = groupId;
			groupNotice.groupName = payload.optString("group_name");

			deleteIntent.putExtra("group_id", groupNotice.groupId);
			groupNotice.lastContent = sendMessage;
			// Post-increment: the first request shows its own message, and later ones summarise,
			// e.g. the second gives "Name等2人申请加入GroupName".
			if (groupNotice.count++ == 0) {
				groupNotice.content = sendMessage;
			} else {
				groupNotice.content = sendName + "等" + groupNotice.count + "人申请加入" + groupNotice.groupName;
			}

			notice = (RequestNotice) groupNotice;
			n = buildNotification(context, "",groupNotice.title, groupNotice.content, sendMessage);
			notifyLockScreen("ACTION_TYPE_GROUP_REQUESTS_ID", groupNotice.title, groupNotice.content, payload.optLong("timestamp"));
			lockscreenTabIdx = 1;

		} else {
			if (friendNotice == null) {
				friendNotice = new FriendRequestNotice();
				friendNotice.notificationId = 101;
			}

			if (friendNotice.addIdIfNew(dialogId))
				return;

			// The name and message are joined with no separator.
			friendNotice.lastContent = (sendName + sendMessage);
			if (friendNotice.count++ == 0) {
				friendNotice.content = friendNotice.lastContent;
				
			} else {
				friendNotice.content = sendName + "等" + friendNotice.count + "人申请加你为好友";
			}

			notice = (RequestNotice) friendNotice;
			n = buildNotification(context, "" ,friendNotice.title, friendNotice.content, friendNotice.lastContent);
			notifyLockScreen("ACTION_TYPE_FRIEND_REQUESTS_ID", friendNotice.title, friendNotice.content, payload.optLong("timestamp"));
			lockscreenTabIdx = 0;

		}
		PendingIntent contentIntent = createDeletePendingIntent(context, deleteIntent);
		n.deleteIntent = contentIntent;
		Bundle options = new Bundle();
		// handleClickIntent passes "tabidx" to GangGroupValidateListActivity: 0 for friend
		// requests, 1 for group requests.
		options.putInt("tabidx", lockscreenTabIdx);
		Intent extras = buildClickIntent(context, options);
		PendingIntent clickPendingIntent = createServicePendingIntent(context, extras);
		n.contentIntent = clickPendingIntent;
		showNotification(context, n, notice);
	}

	/**
	 * Posts the leaderboard notification at fixed id 1001, so a newer one replaces the previous.
	 * The click extras describe the chart and its sub-chart modes, and the same bundle goes to the
	 * lock-screen notice.
	 */
	private void notifyGameChart(Context context, JSONObject payload) {
		final String header = payload.optString("header");
		final String content = payload.optString("title");

		Notification n = buildNotification(context, "", header, content,content);

		// 点击事件
		JSONArray array = payload.optJSONArray("sub_chart_id_list");
		ArrayList<GameModelBean> modelList = new ArrayList<GameModelBean>();
		
		if (array != null){
			for (int i=0;i<array.length();i++){
				JSONObject object = array.optJSONObject(i);
			    GameModelBean model = new GameModelBean(object.optInt("id"), object.optString("modeName"));
			    modelList.add(model);
			}
		}
		
		Bundle options = new Bundle();
		// handleClickIntent recognises this notification by the "game_name" key and opens the
		// first mode in this list.
		options.putParcelableArrayList("mode",modelList);
		options.putString("game_name", payload.optString("game_name"));
		options.putInt("chart_id", payload.optInt("chart_id"));
		options.putString("pkg_name", payload.optString("pkg_name"));
		Intent intent = buildClickIntent(context,options);
		PendingIntent clickPendingIntent = createServicePendingIntent(context, intent);
		n.contentIntent = clickPendingIntent;
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1001,
				n);
		// 锁屏界面需要通知
		if (LockScreenNoticeActivity.isKeyguardLocked() || LockScreenNoticeActivity.isShowing()) {
			ChatInfo chatInfo = new ChatInfo();
			chatInfo.dialogId = payload.optString("pkg_name")+payload.optString("game_name");
			chatInfo.dialogName = header;
			chatInfo.lastMessageNotify = content;
			chatInfo.time = System.currentTimeMillis();
			LockScreenNoticeActivity.show(chatInfo,options);
		}
	}

	/**
	 * Reads isNew of the stored message. Any exception, including a null result from getMessage,
	 * keeps the default true, so the message counts as unread.
	 */
	private boolean isChatUnread(Context context, ChatInfo chat) {
		boolean ret = true;
		try {
			MessageInfo info = DataModel.getInstance(context).getMessage(chat.uuid);
			DLog.info("notifier", "checkMessageIsUnRead()" + info.isNew);
			ret = info.isNew;
		} catch (Exception localException) {

		}
		return ret;
	}

	/**
	 * Entry point for a push: the JSON must hold a "SYBPUSH" object whose action_type selects the
	 * handler (13 chats, 14 and 15 requests, 16 leaderboard). A missing object or malformed JSON
	 * is caught and only printed.
	 */
	public void onPush(Context context, String message) {
		try {
			JSONObject payload = new JSONObject(message).optJSONObject("SYBPUSH");
			int actionType = payload.optInt("action_type", -1);
			if (actionType == Type.ACTION_TYPE_CHAT_MESSAGE) {

				ChatInfo chat = parseChatInfo(payload);
				// Messages already marked read locally are not notified.
				if (isChatUnread(context, chat))
					notifyChatMessage(context,chat);
			} else if ((Type.ACTION_TYPE_FRIEND_REQUESTS == actionType) || (Type.ACTION_TYPE_GROUP_REQUESTS == actionType)) {

				// notifyRequest does not check login itself; chat messages are checked inside
				// notifyChatMessage.
				if (!isLoggedIn())
					return;

				notifyRequest(context, payload, actionType);
			}
			// Leaderboard pushes are posted even when no user is logged in.
			if (Type.ACTION_TYPE_GAME_LEADERBORAD == actionType) {
				notifyGameChart(context, payload);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	
	}

	private boolean isLoggedIn() {
		return MainLogicCtrl.sybLoginManager.getLoginUserInfo() != null;
	}

	private boolean isNotificationEnabled() {
		// Test mode suppresses chat notifications.
		if (PluginConstant.testMode)
			return false;

		return true;
	}

	/**
	 * The int codes match the push field action_type; the strings are the categories accepted by
	 * clearNotifications.
	 */
	private static class Type {
		public static final int ACTION_TYPE_CHAT_MESSAGE = 13;
		public static final int ACTION_TYPE_FRIEND_REQUESTS = 14;
		public static final int ACTION_TYPE_GROUP_REQUESTS = 15;
		public static final int ACTION_TYPE_GAME_LEADERBORAD = 16;
		public static final String NOTIFICATION_TYPE_REQUEST_FRIEND = "request";
		public static final String NOTIFICATION_TYPE_GAME_LEADERBOARD = "gameleaderboard";
		public static final String NOTIFICATION_TYPE_NEW_MESSAGE = "chat";

		public Type() {
		}
	}

    /**
     * Tracks one notification: how many items it stands for, the ids already seen for
     * deduplication, and the texts shown.
     */
    private static class RequestNotice {
        int count = 0;
        int notificationId = -1;
        String title;
        String content;
        String lastContent;
        ArrayList ids = new ArrayList();

        /**
         * Clears the count and seen ids but keeps the notification id and texts, so the next item
         * starts a fresh count under the same id.
         */
        void reset() {
            this.count = 0;
            this.ids.clear();
        }
        
        /**
         * Records the id and returns false when it is new, or returns true when it was already
         * recorded; empty or null ids are never recorded and always count as new.
         */
        boolean addIdIfNew(String id) {
            boolean exist = false;
            
            if (!TextUtils.isEmpty(id)) {
                if (this.ids.contains(id))
                    exist = true;
                else {
                    this.ids.add(id);
                }
            }
            
            return exist;
        }
    }
    
	private static class GroupRequestNotice extends RequestNotice {
		String groupId;
		String groupName;

		public GroupRequestNotice() {
			this.title = "圈子验证";
		}
	}

	private static class FriendRequestNotice extends RequestNotice {
		public FriendRequestNotice() {
			this.title = "新朋友";
		}
	}

	/**
	 * Receives the click and delete PendingIntents of every notification posted by
	 * NotificationCenter.
	 */
	public static class NotificationService extends Service {
		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			handleIntent(this, intent);
			return super.onStartCommand(intent, flags, startId);
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		/**
		 * Delete actions reset counters so the next notification counts from one, and click
		 * actions open the target screen; statistic flag "4" is reported for a delete and "3" for
		 * a click.
		 */
		public void handleIntent(Context context, Intent intent) {
			try {

				if ("com.tencent.gamejoy.Push.NotificationReceiver.Delete".equals(intent.getAction())) {
					NotificationCenter.reportStat("4");
					if (instance != null) {
						int type = intent.getIntExtra("type", -1);
						if (NotificationCenter.Type.ACTION_TYPE_CHAT_MESSAGE == type) {
							if (intent.hasExtra("key")) {
								String key = intent.getStringExtra("key");
								instance.chatNotices.remove(key);
							} else {
								instance.chatNotices.clear();
							}
						} else if ((NotificationCenter.Type.ACTION_TYPE_FRIEND_REQUESTS == type)) {
							if (instance.friendNotice != null)
								instance.friendNotice.reset();
						} else if (NotificationCenter.Type.ACTION_TYPE_GROUP_REQUESTS == type) {
							// getGroupNotice creates a tracker if none exists yet for this group.
							instance.getGroupNotice(intent.getStringExtra("group_id")).reset();
						}


					}

				} else if ("com.tencent.gamejoy.Push.NotificationReceiver.Click".equals(intent.getAction())) {
					
					// When isForcePopReady is true the screen opens directly; otherwise the app's
					// launch intent starts with the notification extras plus the marker that
					// isLaunchedByPush detects.
					if (GameJoy.isForcePopReady())
					{
					
						NotificationCenter.handleClickIntent(context, intent);
					}
					else
					{
						Intent launchIntent = getPackageManager().getLaunchIntentForPackage(context.getPackageName());
						launchIntent.putExtras(intent.getExtras());
						launchIntent.putExtra("com.tencent.gamejoy.XG.LAUNCH.APP", true);
						startActivity(launchIntent);   // 强件拉起
						
					}
					NotificationCenter.reportStat("3");

				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}

	}

	/**
	 * NotificationService dispatches on the Click action, and the bundle's keys choose the screen
	 * in handleClickIntent.
	 */
	public static Intent buildClickIntent(Context context, Bundle options) {
		Intent n = new Intent(context, NotificationService.class);
		if (options != null)
			n.putExtras(options);
		n.setAction("com.tencent.gamejoy.Push.NotificationReceiver.Click");
		return n;
	}

	/**
	 * Delete counterpart; its extras "type", "key" and "group_id" choose which tracker is reset.
	 */
	public static Intent buildDeleteIntent(Context context, Bundle options) {
		Intent n = new Intent(context, NotificationService.class);
		if (options != null)
			n.putExtras(options);
		n.setAction("com.tencent.gamejoy.Push.NotificationReceiver.Delete");
		return n;
	}

	/**
	 * True only for launches that carry the marker extra added by NotificationService.
	 */
	public static boolean isLaunchedByPush(Intent intent) {
		if ((intent != null) && (intent.getExtras() != null)) {
			return intent.getBooleanExtra("com.tencent.gamejoy.XG.LAUNCH.APP", false);
		}
		return false;
	}

	/**
	 * Chooses the screen by extra in a fixed order: "chatlist", then "chat", then "game_name",
	 * else the validation list with "tabidx" defaulting to 0.
	 */
	public static void handleClickIntent(Context context, Intent intent) {
		try {
			if (intent.hasExtra("chatlist")) {
				// 聊天列表
				ChatMainEntryActivity.start(context);
				
			} else if (intent.hasExtra("chat")) {
				// 聊天窗口
				ChatInfo info = (ChatInfo) intent.getParcelableExtra("chat");
				ChatViewActivity.start(context, info);
				// The lock-screen notice is closed once a dialog opens.
				LockScreenNoticeActivity.finishActivity();

			} else if (intent.hasExtra("game_name")) {
				// 游戏排行榜
				ArrayList<GameModelBean> records = intent.getParcelableArrayListExtra("mode");
				// With no modes the chart opens in mode 0; chart_id defaults to 4 when absent.
				int modeId = 0;
				if (records == null || records.isEmpty() == true){
					
				}
				else {
					modeId = records.get(0).modeId;
				}
				int chartId = intent.getIntExtra("chart_id",4); 
				GameGroupChartActivity.start(context,intent.getStringExtra("game_name"), new GroupChartTypeBean(chartId,UtilTool.getGroupChartTitle(chartId, context)),
						intent.getStringExtra("pkg_name"), modeId, records);

			} else {
				// 验证列表
				GangGroupValidateListActivity.start(context, intent.getIntExtra("tabidx", 0));
				
			}

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
	
	 private static void reportStat(String flag)
	  {
	    // Reports a notification event tagged with the given flag.
	    UserAccessStatics.getInstance().report("", "1065", 0, "", "200", new String[] { flag });
	  }
	
}

/*
 * Exposes static entry points through which the zone module reaches the host app: opening the
 * message center, favorites, search, star home and person center screens, saving history,
 * dispatching jump intents, deleting comments, reading the login uin and switching tracking on and
 * off. Most openers log and report first, then return with an error log on a null context,
 * otherwise start the target screen. The class keeps no state besides a shared logger.
 */
package com.tencent.gamemgc.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.favorite.MyFavoriteManager;
import com.tencent.gamejoy.business.notifycenter.NotifyCenterManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordManager;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.favorite.MyFavoriteActivity;
import com.tencent.gamejoy.ui.messagecenter.MessageCenterActivity;
import com.tencent.gamejoy.ui.search.newsearch.SearchHelper;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.model.report.TopicTrackEvent;
import com.tencent.gamemgc.model.report.ZoneTrackEvent;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;

public class InterfaceLayforGameJoy {
	private static ALog.ALogger logger = new ALog.ALogger("InterfaceLayforGameJoy",
			"InterfaceLayforGameJoy");

	public static void openMessageCenter(Activity activity, long gameId) {
		logger.debug("打开专区消息中心," + String.format("GameSource: %d", gameId));
		// The report is sent before the null check, so a null activity is still counted.
		ReportZoneEvt.reportLaunchMsgBoxOpe(ZoneId.toZoneId(gameId));
		if (activity == null){
			logger.error("无效参数");
		}else{
			MessageCenterActivity.startFromActivity(activity, gameId);
		}
	}

	public static void openFavorites(Context context, long gameId) {
		logger.debug("打开收藏夹");
		ReportZoneEvt.reportFavorite(ZoneId.toZoneId(gameId));
		if (context == null){
			logger.error("无效参数");
			return;
		}
		Intent intent = new Intent(context, MyFavoriteActivity.class);
		// Starting an activity from a non-Activity context such as the application context needs
		// FLAG_ACTIVITY_NEW_TASK, or Android throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	// 搜索接口
	public static void openSearch(Context context, long gameId) {
		logger.debug("打开搜索" + String.format("GameSource: %d", gameId));
		// As with the other openers, the report goes out even when context is null.
		ReportZoneEvt.reportSearch(ZoneId.toZoneId(gameId));
		if (context == null){
			logger.error("无效参数");
			return;
		}
		String zoneName = ZoneId.getZoneName(gameId);
		// A null zone name falls back to the generic label, so the search screen never gets a null
		// title.
		if (zoneName == null) {
			zoneName = "专区";
		}
		SearchHelper.getInstance().startGameSearch(context, gameId, zoneName);
	}

	public static void launchStarHome(Context context, String uuid) {
		logger.debug("拉起红人" + String.format("uuid: %s", uuid));
		if (context == null){
			logger.error("无效参数");
			return;
		}
		StarHomeActivity.launch(context, uuid,
				StarHomeActivity.EnterSrc.SYB_PLATFORM);
	}

	public static void openPersonCenter(Context context, String uin) {
		logger.debug("打开手游宝个人中心页,"
				+ (uin == null ? "null" : uin));
		if (context == null){
			logger.error("无效参数");
			return;
		}
		// The uin arrives as a string and is converted with StringUtils.parseLong before the page
		// starts.
		PersonCenterActivity.start(context, StringUtils.parseLong(uin));
	}

	public static void saveHistoryRecord(HistoryRecordDataItem data) {
		// Records are keyed by the currently logged-in uin, the same value getUserId returns.
		HistoryRecordManager.getInstance().saveRecord(
				MainLogicCtrl.sybLoginManager.getUin(), data);
	}

	/**
	 * 通知MGC进行专区及专区详情跳转, jumpMGC接口
	 */
	public static void jumpToZone(Context context, Intent intent) {
		logger.debug("跳转到专区");
		if(context == null || intent == null){
			logger.error("无效参数");
			return;
		}
		// Parsing runs before dispatch for every action; an action matching none of the three
		// strings is parsed but opens nothing.
		JumpMGCMgr.parseJumpIntent(intent);
		if ("com.tencent.gamemgc.common.launch_zone".equals(intent.getAction())) {
			JumpMGC.LaunchZone.launchZone(context, intent);
		} else if ("com.tencent.gamemgc.common.launch_detail".equals(
				intent.getAction())) {
			JumpMGC.LaunchZoneDetail.launchFromIntent(context, intent);
		} else if ("com.tencent.gamemgc.common.launch_normal".equals(
				intent.getAction())) {
			JumpMGC.LaunchNormal.launchNormal(context, intent);
		}
	}

	// 取消收藏接口
	public static void cancelFavorite(String id, int type) {
		logger.debug(String.format("通知手游宝取消收藏,id:%s", id));
		MyFavoriteManager.postFavoriteEvent(id, type);
	}

	public static void initNotifyCenter() {
		// The returned instance is discarded; the call matters only for whatever set-up
		// getInstance performs.
		NotifyCenterManager.getInstance();
	}

	public static Context getAppContext() {
		return DLApp.getAppContext();
	}

	// 删除评论接口
	public static void deleteComment(long queryCommentId, String queryUuid,
			String commentId, String commentUuid) {
		// Nothing waits for the result, because CommentDeleteCallback only logs it. queryCommentId
		// is narrowed to int, so values above Integer.MAX_VALUE wrap, e.g. 2147483648 becomes
		// -2147483648.
		new DelCommentProxyEx().send(
				new CommentDeleteCallback(),
				new DelCommentProxyEx.Param((int) queryCommentId,
						301, commentUuid, queryUuid,
						"",
						NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TOPIC
								.getValue(), commentId,
						""));
	}

	public static long getUserId() {
		return MainLogicCtrl.sybLoginManager.getUin();
	}

	public static void startTracking() {
		// Zone tracking is notified before topic tracking; stopTracking keeps the same order for
		// the background call.
		ZoneTrackEvent.getInstance().onAppForeground();
		TopicTrackEvent.getInstance().onAppForeground();
	}

	public static void stopTracking() {
		ZoneTrackEvent.getInstance().onAppBackground();
		TopicTrackEvent.getInstance().onAppBackground();
	}

	/**
	 * Callback for deleteComment; every outcome is only logged, so callers get no feedback.
	 */
	private static class CommentDeleteCallback implements DelCommentProxyEx.Callback<DelCommentProxyEx.Param> {
		@Override
		public void onSuccess(DelCommentProxyEx.Param result) {
			logger.debug("删除评论成功");
		}

		@Override
		public void onCancel() {
			logger.debug("删除评论取消");
		}

		@Override
		public void onFailure(Integer code, String msg) {
			logger.error("删除评论失败: " + code + ", " + msg);
		}
	}
}

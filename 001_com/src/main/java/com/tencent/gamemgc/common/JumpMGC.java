/*
 * Routes jump requests into zone screens: LaunchZone and LaunchNormal read a launch scheme or game
 * id from an Intent, pick the target activity and start it, while LaunchZoneDetail dispatches on a
 * DETAIL_LAUNCH_FROM code to topic, news, feed or star detail activities. Game identity is
 * resolved asynchronously through GameIdentity.findBySybGameAppIdAsync, and the private listener
 * classes carry the values captured at call time. Once the identity arrives they report the
 * launch, and the detail callbacks also open the page. Screens started directly do not wait for
 * that lookup, so the report may come after the activity starts.
 */
package com.tencent.gamemgc.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.activity.topic.TopicListController;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.gamenormaldetail.GameDetailNormalActivity;
import com.tencent.gamemgc.generalgame.home.GameDetailTemplateActivity;
import com.tencent.gamemgc.generalgame.home.ZoneHomeActivity2;
import com.tencent.gamemgc.generalgame.newgame.NewGameHomeActivity;
import com.tencent.gamemgc.model.msgcenter.OnMsgCenterManager;
import com.tencent.gamemgc.model.msgcenter.ZoneMsgParse;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.star.detail.DetailActivity;
import com.tencent.gamemgc.ttxd.sociaty.FeedDetailActivity;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_MSG_TYPE;

public class JumpMGC {
	/**
	 * Shared by all nested classes and callbacks below.
	 */
	static ALog.ALogger logger = new ALog.ALogger("JumpMGC", "JumpMGC");
	public static class JumpMGCScheme {
		// 检查是否为拉起专区的 scheme（scheme、host、path 均需匹配）
		private static boolean isZoneUri(Uri url) {
            if(url != null) {
                String scheme = url.getScheme();
                if(scheme != null && scheme.equals("sybapp")) {
                    String host = url.getHost();
                    if(host != null && host.equals("game")) {
                        String path = url.getPath();
                        if(path != null && path.equals("/zone")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

		public static void handleScheme(Context context, Uri url) {
            if(url == null || !isZoneUri(url)) {
            	logger.error("invalid url");
                return;
            }
			// The label is passed both parsed, as the lookup key, and raw, so ZoneUriCallback can
			// log and report it.
			String mylabel = url.getQueryParameter("andGameLabel");
			GameIdentity.findBySybGameAppIdAsync(StringUtils.parseLong(mylabel), new ZoneUriCallback(url, context,mylabel));
			return;
		}
	}

	public static class LaunchZone {
		/**
		 * @brief 通知MGC进行专区跳转，sybGameId 和其他参数在intent中获取
		 * */
		public static void launchZone(Context context, Intent intent) {
			if (context == null || intent == null){
				logger.error("context or intent is null");
				return;
			}
			// The launch scheme is required; the game id, tab and jump type are all read from its
			// query, not from the Intent's own extras.
			String url = intent.getStringExtra("LAUNCH_SCHEME");
			logger.info("launchUrl:" + url);
			if (url == null) {		//无效参数
				logger.error("launch url is null");
				return;
			} else {
				Uri parseurl = Uri.parse(url);
				if(!JumpMGCScheme.isZoneUri(parseurl)) {
					logger.error("check url failed.");
					return;
				}
				
				String mylabel = parseurl.getQueryParameter("andGameLabel");
				// The label is stored as a String extra under SYB_GAME_ID_KEY, so the activity
				// started below receives it.
				intent.putExtra("SYB_GAME_ID_KEY", mylabel);
				String tabTagId = parseurl.getQueryParameter("tab_tag_id");
				if (tabTagId != null) {
					// Requires a numeric tab_tag_id, because Integer.parseInt throws
					// NumberFormatException otherwise; the extra is added as an int.
					intent.putExtra("tab_tag_id", Integer.parseInt(tabTagId));
				}
				long asyncId = StringUtils.parseLong(mylabel);
				// Reporting runs through the async lookup and does not hold up the launch below.
				GameIdentity.findBySybGameAppIdAsync(asyncId, new ZoneGameIdCallback(asyncId));
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				// Example: andGameLabel=97 opens NewGameHomeActivity; andGameLabel=1, or
				// jumptype=1 with any other label, goes to handleScheme, which only reports and
				// starts no activity; any other label such as 120 opens ZoneHomeActivity2.
				if(asyncId == 97) {	//启动新游
					logger.info(String.format("启动新游首页,gameId:%s", mylabel));
					intent.setClass(context, NewGameHomeActivity.class);
					context.startActivity(intent);
				}else {
					//jumptype 为 1 或 gameId 为 1 时走 scheme 处理，否则启动专区首页
					String sybAppIdStr = parseurl.getQueryParameter("jumptype");
					// A missing jumptype counts as 0, which never takes the scheme branch.
					long sybAppId = sybAppIdStr != null?StringUtils.parseLong(sybAppIdStr):0;
					if(1 == sybAppId || asyncId == 1) {
						JumpMGCScheme.handleScheme(context, parseurl);
					}else {
						logger.info(String.format("启动专区首页,gameId:%s", mylabel));
						intent.setClass(context, ZoneHomeActivity2.class);
						context.startActivity(intent);
					}
				}
			}
		}
	}

	public static class LaunchNormal {
		/**
		 * @brief 通知MGC进行普通游戏跳转，sybGameId 和其他参数在intent中获取
		 * */
		public static void launchNormal(Context context, Intent info) {
            if (context == null || info == null) {
				logger.error("context or intent is null");
                return;
            }
			String sybGameIdStr = info.getStringExtra("SYB_GAME_ID_KEY");
			// Both booleans default to false when the extras are absent, which selects
			// GameDetailNormalActivity.
			boolean isGameInstalled = info.getBooleanExtra(
					"KEY_IS_GAME_INSTALLED", false);
			boolean autoDownloadGame = info.getBooleanExtra(
					"KEY_AUTO_DOWNLOAD_GAME", false);
			String launchUrl = info.getStringExtra("LAUNCH_SCHEME");
			logger.info(String
					.format("跳普通游戏详细页, SybGameId:%s, installed:%b, autoDownload:%b, launchUrl:%s",
							sybGameIdStr, isGameInstalled, autoDownloadGame,
							launchUrl));
			// The lookup only reports the launch; the detail page is chosen below from
			// isGameInstalled alone.
			GameIdentity.findBySybGameAppIdAsync(StringUtils.parseLong(sybGameIdStr),
					new NormalLaunchCallback(isGameInstalled, sybGameIdStr));
			if (!(context instanceof Activity)) {
                info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Installed games get the template detail page, others the normal one; the same
            // Intent, with all its extras, is reused to start it.
            if (isGameInstalled) {
                info.setClass(context, GameDetailTemplateActivity.class);
            } else {
                info.setClass(context, GameDetailNormalActivity.class);
            }
            context.startActivity(info);
		}
	}

	public static class LaunchZoneDetail {
		/**
		 * Codes expected in the int extra DETAIL_LAUNCH_FROM; they also travel as the from
		 * argument of the launch reports.
		 */
		public static final Integer FROM_FAVORITE = 1;
		public static final Integer FROM_SCHEME_LABEL = 2;
		public static final Integer FROM_MESSAGE = 3;
		public static final Integer FROM_PERSONAL_CENTER = 4;
		public static final Integer FROM_SUB_DETAIL = 5;

		/**
		 * @brief 从收藏夹、订阅、个人中心等跳转
		 * */
		public static void launchFromIntent(Context context, Intent intent) {
			if (context == null || intent == null){
				logger.error("context or intent is null");
				return; // 无效参数
			}

			// A missing extra reads as 0, which matches no code and ends in the unknown-from log.
			Integer from = intent.getIntExtra("DETAIL_LAUNCH_FROM",
					0);
			// Favorite and personal-center launches share one handler, which receives from so the
			// report can tell them apart.
			if (from.equals(FROM_FAVORITE)
					|| from.equals(FROM_PERSONAL_CENTER)) {
				launchFavoriteDetail(context, intent, from);
			} else if (from.equals(FROM_SCHEME_LABEL)) {
				launchSchemeDetail(context, intent);
			} else if (from.equals(FROM_MESSAGE)) {
				launchMessageDetail(context, intent, from);
			} else if (from.equals(FROM_SUB_DETAIL)) {
				launchGameDetail(context, intent, from);
			} else {
				logger.error("LaunchZoneDetail:unknown from");
			}
		}

		private static void launchGameDetail(final Context context, Intent intent,
				final Integer from) {
			// Here the game id is a long extra, defaulting to 0.
			long gameId = intent.getLongExtra("SYB_GAME_ID_KEY",	0L);
			final String detailId = intent.getStringExtra("DETAIL_ID");
			final String title = intent.getStringExtra("DETAIL_TITLE");
			final String iconUrl = intent
					.getStringExtra("DETAIL_ICON_URL");
			final String summary = intent
					.getStringExtra("DETAIL_SUMMARY");
			final Integer type = intent.getIntExtra("DETAIL_TYPE", 0);
			final String subId = intent.getStringExtra("DETAIL_SUB_ID");
			// All values are captured now because the page opens later, inside
			// DetailLaunchCallback, once the game identity is known.
			GameIdentity.findBySybGameAppIdAsync(gameId, new DetailLaunchCallback(from, type, detailId, title, subId, context, summary, iconUrl));
		}

		private static void launchMessageDetail(Context context, Intent intent,
				Integer from) {
			Integer reportZoneId = intent.getIntExtra(
					"DETAIL_ZONE_ID", 0);
			// The report uses the zone id from the Intent and a zero third argument, and is sent
			// even if the payload below fails to parse.
			ReportZoneEvt.reportLaunchZoneDetail(reportZoneId, LaunchZoneDetail.FROM_MESSAGE, 0L);
			byte[] params = intent.getByteArrayExtra(
					"DETAIL_DATA");

			// The DETAIL_DATA bytes are decoded into title, ids, publisher and timestamps; a null
			// result ends the method with nothing opened.
			OnMsgCenterManager.MsgDetailInfo msgInfo = ZoneMsgParse.toMsgDetailInfo(params);
			if (msgInfo == null) {
				return;
			}
			String detailId = msgInfo.id;
			Integer type = msgInfo.type;
			String title = msgInfo.title;
			String iconUrl = msgInfo.iconUrl;
			String summary = msgInfo.summary;
			// DETAIL_TYPE here carries the notify business id that selects the target page;
			// DETAIL_MSG_TYPE only affects topics.
			int bizId = intent.getIntExtra("DETAIL_TYPE", 0);
			int msgType = intent.getIntExtra("DETAIL_MSG_TYPE", 0);
			if (bizId == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TOPIC.getValue()) {
				/**
				 * 话题
				 */
				logger.info(String
						.format("消息中心跳话题, 话题ID:%s, 动态ID:%s, 话题发布者:%s, Sec:%d, Usec:%d",
								detailId, msgInfo.feedId, msgInfo.publisherUuid, msgInfo.sec, msgInfo.usec));
				
				logger.info(String.format(
						"消息中心跳话题,From:%d, ZoneId:%d, Id:%s, Type:%d, Title:%s, IconUrl:%s, Summary:%s",
						from, reportZoneId, detailId, type, title, iconUrl,
						summary));
				logger.info(String.format("消息中心跳话题, DetailURL:%s", msgInfo.detailUrl));
				logger.info(String
						.format("消息中心跳话题, MsgType:%d", msgType));
				ReportZoneEvt.reportTopicJumpFromMsgBox(reportZoneId, msgType);

				String topicId = msgInfo.feedId;
				// For new-reply and new-item notifications the feed id is dropped, so openTopic
				// gets null instead of a specific feed.
				if (msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_TOPIC_NEW_REPLY.getValue() ||
						msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_TOPIC_NEW_ITEM.getValue()){
					topicId = null;
				}
				TopicListController.openTopic(context, reportZoneId, detailId,
						topicId, bizId, title);

			} else if (bizId == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TRICK
					.getValue()
					|| bizId == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_NOTICE
							.getValue()) {
				logger.info("消息中心跳详细页");
				// TRICK and NOTICE ids go through openWebViewFull, passing the message's sec and
				// usec and the legacy type converted from msgInfo.type.
				NewsDetailActivity.openWebViewFull(context, "", detailId,
						Integer.valueOf(NewsEntry.toLegacyType(type)), iconUrl, summary, reportZoneId,
						true, msgInfo.sec,msgInfo.usec, null);
			} else if(bizId == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_WEIBO.getValue()){
				logger.info(String
						.format("消息中心跳公会详情,Id:%s, zoneId:%d", detailId,reportZoneId));
				FeedDetailActivity.startFromEventCenter(context, new FeedItemParcel(detailId,reportZoneId),null);
			} else if (bizId == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_STAR.getValue()) {
				String starUuid = msgInfo.publisherUuid;
				logger.info(String
						.format("消息中心跳红人小窝动态详情,Id:%s, starUuid:%s", detailId, starUuid));
				// Star posts are located by the publisher uuid plus the detail id.
				DetailActivity.startWithIds(context, starUuid, detailId);
			} else {
				logger.error("【消息中心】不支持的业务类型");
			}
		}

		/**
		 * Opens a news page titled with DETAIL_LABEL once the id in SYB_GAME_ID_KEY resolves;
		 * nothing opens if the lookup yields null.
		 */
		private static void launchSchemeDetail(final Context context, Intent intent) {
			final String detailId = intent
					.getStringExtra("DETAIL_ID");
			final String title = intent
					.getStringExtra("DETAIL_TITLE");
			final String iconUrl = intent
					.getStringExtra("DETAIL_ICON_URL");
			final String summary = intent
					.getStringExtra("DETAIL_SUMMARY");
			final String label = intent
					.getStringExtra("DETAIL_LABEL");
			final String asyncStr = intent.getStringExtra("SYB_GAME_ID_KEY");
			GameIdentity.findBySybGameAppIdAsync(StringUtils.parseLong(asyncStr), new SchemeDetailCallback(label, asyncStr, context, detailId, iconUrl, summary));
		}

		private static void launchFavoriteDetail(Context context, Intent intent,
				Integer from) {
			// Unlike launchGameDetail, this path uses the zone id already in the Intent, so it
			// opens the page at once without a lookup.
			Integer reportZoneId = intent.getIntExtra(
					"DETAIL_ZONE_ID", 0);
			String detailId = intent.getStringExtra("DETAIL_ID");
			String title = intent.getStringExtra("DETAIL_TITLE");
			String iconUrl = intent.getStringExtra("DETAIL_ICON_URL");
			String summary = intent.getStringExtra("DETAIL_SUMMARY");
			Integer type = intent.getIntExtra("DETAIL_TYPE", 0);
			String subId = intent.getStringExtra("DETAIL_SUB_ID");
			ReportZoneEvt.reportLaunchZoneDetail(reportZoneId, from, 0L);
			// DETAIL_TYPE holds a notify business id; topics pass DETAIL_SUB_ID as the topic's
			// feed id, while TRICK and NOTICE ids use openWebView.
			if (type == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TOPIC.getValue()) {
				logger.debug(String.format(
						"收藏、个人中心跳话题, GameId:%d, Id:%s, Tittle:%s, SubId:%s", reportZoneId,
						detailId, title, subId));
				TopicListController.openTopic(context, reportZoneId, detailId,
						subId, type, title);
			} else if (type == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TRICK
					.getValue()
					|| type == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_NOTICE
							.getValue()) {
				NewsDetailActivity.openWebView(context, "", detailId,
						Integer.valueOf(NewsEntry.toLegacyType(type)), iconUrl, summary, reportZoneId);
			} else {
				logger.error("不支持的收藏类型,Type:" + type);
			}
		}
	}

	/**
	 * 专区scheme的游戏标识查到后上报启动专区
	 */
	private static class ZoneUriCallback implements GameIdentity.IGameIdentityListener {
		/**
		 * Kept only for logging and reporting; this callback opens nothing.
		 */
		private final Uri url;
		private final Context context;
		private final String label;

		ZoneUriCallback(Uri url, Context context, String label) {
			this.url = url;
			this.context = context;
			this.label = label;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity) {
			// A null identity means the lookup found nothing, and the launch report is then
			// skipped.
			if (gameIdentity == null) {
				logger.error("no game identity for scheme:" + url);
				return;
			}
			logger.info(String.format("scheme专区,gameId:%d, label:%s", gameIdentity.getGameId(), label));
			ReportZoneEvt.reportLaunchZone(gameIdentity.getGameId(), StringUtils.parseLong(label));
		}
	}

	private static class ZoneGameIdCallback implements GameIdentity.IGameIdentityListener {
		/**
		 * The id the lookup was made with, reported next to the resolved game id.
		 */
		private final long sybGameId;

		ZoneGameIdCallback(long sybGameId) {
			this.sybGameId = sybGameId;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity) {
			// Unlike the other callbacks, a failed lookup is ignored without logging.
			if (gameIdentity != null) {
				ReportZoneEvt.reportLaunchZone(gameIdentity.getGameId(), sybGameId);
			}
		}
	}

	private static class NormalLaunchCallback implements GameIdentity.IGameIdentityListener {
		/**
		 * Both values are copied from the Intent at launch time because the report is sent after
		 * the activity may already be open.
		 */
		private final boolean isGameInstalled;
		private final String sybGameIdStr;

		NormalLaunchCallback(boolean isGameInstalled, String sybGameIdStr) {
			this.isGameInstalled = isGameInstalled;
			this.sybGameIdStr = sybGameIdStr;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity) {
			if (gameIdentity != null) {
				ReportZoneEvt.reportLaunchNormalGame(gameIdentity.getGameId(), isGameInstalled, StringUtils.parseLong(sybGameIdStr));
			}
		}
	}

	/**
	 * 游戏标识查到后按详情类型打开话题或资讯详情
	 */
	private static class DetailLaunchCallback implements GameIdentity.IGameIdentityListener {
		/**
		 * Fields mirror the Intent extras read in launchGameDetail, held until the async lookup
		 * returns.
		 */
		private final Integer from;
		private final Integer type;
		private final String detailId;
		private final String title;
		private final String subId;
		private final Context context;
		private final String summary;
		private final String iconUrl;

		DetailLaunchCallback(Integer from, Integer type, String detailId, String title, String subId, Context context, String summary, String iconUrl) {
			this.from = from;
			this.type = type;
			this.detailId = detailId;
			this.title = title;
			this.subId = subId;
			this.context = context;
			this.summary = summary;
			this.iconUrl = iconUrl;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity) {
			if (gameIdentity == null) {
				logger.error("no game identity for detail:" + detailId);
				return;
			}
			int gameId = gameIdentity.getGameId();
			// The report carries the resolved game id and the identity's own syb app id rather
			// than the requested one.
			ReportZoneEvt.reportLaunchZoneDetail(gameId, from, gameIdentity.getSybGameAppId());
			// Same dispatch as launchFavoriteDetail, but keyed by the resolved game id instead of
			// a zone id from the Intent.
			if (type == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TOPIC.getValue()) {
				TopicListController.openTopic(context, gameId, detailId, subId, type, title);
			} else if (type == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TRICK.getValue()
					|| type == NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_NOTICE.getValue()) {
				NewsDetailActivity.openWebView(context, "", detailId,
						Integer.valueOf(NewsEntry.toLegacyType(type)), iconUrl, summary, gameId);
			} else {
				logger.error("不支持的详情类型,Type:" + type);
			}
		}
	}

	/**
	 * scheme详情：游戏标识查到后打开资讯详情
	 */
	private static class SchemeDetailCallback implements GameIdentity.IGameIdentityListener {
		/**
		 * Only the label, detail id, icon and summary reach the page; the syb id string is used
		 * for logging and the report.
		 */
		private final String label;
		private final String sybGameIdStr;
		private final Context context;
		private final String detailId;
		private final String iconUrl;
		private final String summary;

		SchemeDetailCallback(String label, String sybGameIdStr, Context context, String detailId, String iconUrl, String summary) {
			this.label = label;
			this.sybGameIdStr = sybGameIdStr;
			this.context = context;
			this.detailId = detailId;
			this.iconUrl = iconUrl;
			this.summary = summary;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity) {
			if (gameIdentity == null) {
				logger.error("no game identity for scheme detail:" + sybGameIdStr);
				return;
			}
			int gameId = gameIdentity.getGameId();
			ReportZoneEvt.reportLaunchZoneDetail(gameId, LaunchZoneDetail.FROM_SCHEME_LABEL, StringUtils.parseLong(sybGameIdStr));
			// The type argument is always 0 on this path, unlike the other openWebView calls,
			// which convert a DETAIL_TYPE.
			NewsDetailActivity.openWebView(context, label, detailId, 0, iconUrl, summary, gameId);
		}
	}
}

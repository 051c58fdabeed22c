/*
 * Turns launch intents into one asynchronous "zone launched" report, keeping the last parsed
 * target in static fields that the getters expose. parseJumpIntent branches on the action. The
 * zone and normal actions clear the state, read the LAUNCH_SCHEME URL through parseLaunchScheme
 * and look the game up by sybGameId. The detail action takes its ids from extras and clears state
 * only when the id changes. GameIdentity finishes the lookup and calls back into one of the two
 * listener classes, which send the report through ReportZoneEvt. The static fields are shared
 * without locking.
 */
package com.tencent.gamemgc.common;

import android.content.Intent;
import android.net.Uri;

import com.tencent.gamejoy.business.camp.CampGameListManager;
import com.tencent.gamejoy.business.game.CommonSoftDataManager;
import com.tencent.gamejoy.model.game.GameUnitBaseInfo;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.model.report.dau.DauEntry;

public class JumpMGCMgr {
	static ALog.ALogger logger = new ALog.ALogger("JumpMGCMgr", "JumpMGCMgr");
	
	/**
	 * Set only by parseLaunchScheme and cleared by reset.
	 */
	private static boolean isFromSplash = false;
	
	/**
	 * Kept as the raw URL text and turned into a number only in parseJumpIntent.
	 */
	private static String originate = String.valueOf(DauEntry.DEFAULT_DAU_EVENT_SRC);
	
	/**
	 * A value of 0 means no target: reset writes 0, and a detail launch by one kind of id clears
	 * the other.
	 */
	static long sybGameId = 0L;
	static long gameId = 0L;

	/**
	 * 本地跳转逻辑
	 * @param intent
	 */
	public static void parseJumpIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		if (intent.getAction().equals("com.tencent.gamemgc.common.launch_zone") || intent.getAction().equals("com.tencent.gamemgc.common.launch_normal")){

			// Clearing first matters because parseLaunchScheme leaves sybGameId alone when
			// andGameLabel is absent, so an id from an earlier launch would otherwise be reused.
			reset();

			parseLaunchScheme(intent);

			Integer dauEventSource;
			try {
				// Worked example: originate "7" gives 7, while "abc" throws NumberFormatException
				// and falls back to the default source.
				dauEventSource = Integer.parseInt(originate);
			} catch (NumberFormatException e) {
				dauEventSource = DauEntry.DEFAULT_DAU_EVENT_SRC;
			}
			// A normal launch overrides whatever originate the URL carried.
			if(intent.getAction().equals("com.tencent.gamemgc.common.launch_normal")) {
				
				dauEventSource = DauEntry.LAUNCH_NORMAL_EVENT_SRC;
			}
			// This runs even when no valid scheme was found, in which case sybGameId is 0 after
			// the reset.
			launchBySybGameId(sybGameId, dauEventSource);
			
		} else if (intent.getAction().equals("com.tencent.gamemgc.common.launch_detail")) {
			// A missing DETAIL_LAUNCH_FROM extra is read as 0 and then mapped like any other code.
			Integer from = toDauSource(intent.getIntExtra("DETAIL_LAUNCH_FROM",0));
			String strSybgameId = intent
					.getStringExtra("SYB_GAME_ID_KEY");
			// A string SYB_GAME_ID_KEY takes priority, and DETAIL_ZONE_ID is read only when it is
			// absent.
			if(strSybgameId != null){
				long sybgameId = StringUtils.parseLong(strSybgameId);
				// Reopening the same game keeps isFromSplash and originate from the earlier
				// launch. A different id resets everything, which also zeroes gameId.
				if(sybgameId != sybGameId){
					reset();
					sybGameId = sybgameId;
				}
				launchBySybGameId(sybGameId, from);
			}else{
				int gameid = intent.getIntExtra("DETAIL_ZONE_ID",0);
				if(gameid != gameId){
					reset();
					gameId = gameid;
				}
				// gameId is assigned here only from an int, so the cast back loses nothing.
				launchByGameId((int)gameId, from);
			}
			
		}
		// An action matching no branch leaves the state unchanged, and the log shows the previous
		// ids.
		logger.b(String.format("parseJumpIntent,sybGameId:%d, gameId:%d", sybGameId, gameId));
	}

	/**
	 * Intent URL 解析
	 * 
	 * intent URL格式：
	 * 合法格式必须以"sybapp://game/"开头；
	 * 1.sybapp://game/zone?andGameLabel=xxx&originate=xxx&isFromSplash=1
	 * 2.sybapp://game/detail?andGameLabel=xxx
	 * 
	 * 处理逻辑
	 * 1.如果originate存在，则使用originate，否则，使用默认值
	 * 2.如果andGameLabel存在，则sybGameId=andGameLabel，否则，sybGameId不变
	 * 3.如果isFromSplash存在，且值为1，则isFromSplash=true，否则，isFromSplash=false
	 * 
	 * @param intent 启动Intent
	 */
	public static void parseLaunchScheme(Intent intent) {
		if (intent == null) {
			return;
		}
		String launchUrl = intent.getStringExtra("LAUNCH_SCHEME");

		logger.c("[setSybGameIdOrGameId]launchUrl:" + launchUrl);
		if (launchUrl == null) {
			return;
		}

		Uri uri = Uri.parse(launchUrl);
		String scheme = uri.getScheme();
		if (scheme == null || !scheme.equals("sybapp")) {
			return;
		}
		String host = uri.getHost();
		if (host == null || !host.equals("game")) {
			return;
		}
		String path = uri.getPath();
		if (path == null || (!path.equals("/zone") && !path.equals("/detail"))) {
			return;
		}
		
		String andGameLabel = uri.getQueryParameter("andGameLabel");
		if (andGameLabel != null) {
			sybGameId = StringUtils.parseLong(andGameLabel);
		}

		String od = uri.getQueryParameter("originate");
		if(od == null){
			od = String.valueOf(DauEntry.DEFAULT_DAU_EVENT_SRC);
		}
		originate = od;
		
		String isFromSplashStr = uri.getQueryParameter("isFromSplash");
		isFromSplash = (isFromSplashStr != null && isFromSplashStr.equals("1"));
	}

	/**
	 * 通过sybGameId启动专区
	 * @param sybGameId
	 */
	private static void launchBySybGameId(long sybGameId, Integer sybUrlGameOriginate) {
		// The listener captures the source and id now, so later changes to the static fields do
		// not alter this report.
		GameIdentity.findBySybGameAppIdAsync(sybGameId, new SybGameLaunchCallback(sybUrlGameOriginate, sybGameId));
	}

	private static void launchByGameId(int gameId, Integer sybUrlGameOriginate) {
		GameIdentity.findByGameIdAsync(gameId, new ZoneLaunchCallback(sybUrlGameOriginate, gameId));
	}
	
	private static void reset(){
		isFromSplash = false;
		originate = String.valueOf(DauEntry.DEFAULT_DAU_EVENT_SRC);
		sybGameId = 0;
		gameId = 0;
	}
	
	/**
	 * These getters return whatever the most recent parseJumpIntent left, possibly before the
	 * asynchronous report has been sent.
	 */
	public static long getSybGameId(){
		return sybGameId;
	}
	
	public static long getGameId(){
		return gameId;
	}
	
	public static boolean isFromSplash(){
		return isFromSplash;
	}
	
	public static boolean isSoftDataGame(long sybGameId) {
		return CommonSoftDataManager.getInstance().getGameInfoById(sybGameId) != null;
	}
	
	public static boolean isZoneGame(long sybGameId) {
		GameUnitBaseInfo info = CampGameListManager.getInstance().getGameInfo(sybGameId, true);
		// A null info yields false, and only zone types 1 and 3 qualify.
		return info != null && (info.gameZoneType == 1 || info.gameZoneType == 3);
	}
	
	/**
	 * Any code not matched falls through to FROM_SYB_MSG_CENTER. For example, FROM_FAVORITE
	 * becomes FROM_SYB_FAV.
	 */
	private static Integer toDauSource(Integer source){
		Integer dauSource = DauEntry.FROM_SYB_MSG_CENTER;
		if(source.equals(JumpMGC.LaunchZoneDetail.FROM_SUB_DETAIL)) {
			dauSource = DauEntry.FROM_SYB_I_LOOKED;
		} else if(source.equals(JumpMGC.LaunchZoneDetail.FROM_FAVORITE)) {
			dauSource = DauEntry.FROM_SYB_FAV;
		} else if (source.equals(JumpMGC.LaunchZoneDetail.FROM_PERSONAL_CENTER)) {
			dauSource = DauEntry.FROM_SYB_JOIN_TOPIC;
		} else if (source.equals(JumpMGC.LaunchZoneDetail.FROM_SCHEME_LABEL)) {
			dauSource = DauEntry.FROM_SYB_SEARCH;
		}
		return dauSource;		
	}

	/**
	 * 游戏标识查到后上报从该来源启动专区
	 */
	private static class SybGameLaunchCallback implements GameIdentity.IGameIdentityListener {
		private final Integer originate;
		private final long sybGameId;

		SybGameLaunchCallback(Integer originate, long sybGameId) {
			this.originate = originate;
			this.sybGameId = sybGameId;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity) {
			// A null identity sends nothing, so an unresolved sybGameId produces no launch report.
			if (gameIdentity != null) {
				ReportZoneEvt.reportLaunchZoneDetail(gameIdentity.getGameId(), originate, sybGameId);
			}
		}
	}

	private static class ZoneLaunchCallback implements GameIdentity.IGameIdentityListener {
		private final Integer originate;
		private final int gameId;

		ZoneLaunchCallback(Integer originate, int gameId) {
			this.originate = originate;
			this.gameId = gameId;
		}

		@Override
		public void onGameIdentityReady(GameIdentity gameIdentity) {
			// Unlike the sybGameId path, this always reports, using 0 as the sybGameAppId when the
			// lookup yields null.
			ReportZoneEvt.reportLaunchZoneDetail(gameId, originate, gameIdentity == null ? 0L : gameIdentity.getSybGameAppId());
		}
	}
}

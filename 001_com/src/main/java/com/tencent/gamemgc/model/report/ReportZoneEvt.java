/*
 * Builds one analytics event per user action and hands it to MtaHelper.trackEventWithProps as an
 * event name plus a Properties bag of string values. Most reporters store the game id under gameId
 * and put getEventPrefix(gameId) in front of a fixed base name, so one action is logged under a
 * per-game event name for some games and under the bare name for others. The video and star-man
 * reporters keep a fixed event name and put the prefix, minus its trailing underscore, into a
 * game_name property instead. Because Properties rejects null values, any String argument stored
 * as is, with no null check, must not be null.
 */
package com.tencent.gamemgc.model.report;

import android.text.TextUtils;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ZoneId;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.model.msgcenter.OnMsgCenterManager;

import java.util.Properties;

public class ReportZoneEvt 
{
	/**
	 * Base event names. Each is appended to the prefix from getEventPrefix, so for a gameId equal
	 * to ZoneId.ZONE_103 this one is sent as TTKP_MTA_MGC_LAUNCH_MSG_BOX_OPE.
	 */
	private static String msgBoxOpeEvent		= "MTA_MGC_LAUNCH_MSG_BOX_OPE";

	/**
	 * Short bases for reportSearch and reportFavorite; with an empty prefix the event is sent
	 * simply as Search or Favorite.
	 */
	private static String searchSuffix			= "Search";
	private static String favoriteSuffix		= "Favorite";
	
	private static String launchZoneOpeEvent	= "MTA_MGC_LAUNCH_ZONE_OPE";
	private static String launchZoneDetailOpeEvent	= "MTA_MGC_LAUNCH_ZONE_DETAIL_OPE";
	private static String launchNormalGameEvent		= "MTA_MGC_LAUNCH_NORMAL_GAME";
	
	private static String favOpeEvent			= "MTA_MGC_FAV_OPE";
	private static String favResEvent			= "MTA_MGC_FAV_RES";
	
	private static String msgCenterOpeEvent		= "MTA_MGC_MSG_CENTER_OPE";
	private static String msgCenterResEvent		= "MTA_MGC_MSG_CENTER_RES";
	
	private static String newMsgTipEvent		= "New_Msg_Tip";
	
	//视频标签点击
	private static String videoLabelClickEvent	= "MTA_MGC_VIDEO_LABEL_CLICK";
	
	// 下载/更新按钮
	private static String downloadButtonEvent = "MTA_MGC_DOWNLOAD_BUTTON";
	
	/**
	 * //消息中心打开
	 * @param gameId
	 */
	public static void reportLaunchMsgBoxOpe(Integer gameId)
	{
		Properties prop = new Properties();
		// String.format with %d writes a null Integer as the text null instead of throwing, and
		// getEventPrefix returns an empty prefix for null, so a null gameId still produces an
		// event.
		prop.setProperty("gameId", String.format("%d", gameId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + msgBoxOpeEvent, prop);
	}
	
	/**
	 *  //搜索区
	 * @param gameId
	 */
	public static void reportSearch(Integer gameId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + searchSuffix, prop);
	}
	
	/**
	 * //关注区
	 * @param gameId
	 */
	public static void reportFavorite(Integer gameId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + favoriteSuffix, prop);
	}
	
	/**
	 * //进入区域
	 * @param gameId
	 */
	public static void reportLaunchZone(Integer gameId, long gameLongId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
        prop.setProperty("sybGameId", String.valueOf(gameLongId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + launchZoneOpeEvent, prop);
	}
	
	public static void reportLaunchZoneDetail(Integer gameId, Integer source, long gameLongId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		// A null source is written as the text null, because passing null to setProperty would
		// throw.
		prop.setProperty("source", source == null ? "null" : source.toString());
        prop.setProperty("sybGameId", String.valueOf(gameLongId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + launchZoneDetailOpeEvent, prop);
	}
	
	/**
	 * //进入非竞技区的游戏页
	 * @param gameId
	 */
	public static void reportLaunchNormalGame(Integer gameId, Boolean isInstalled, long gameLongId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		// String.valueOf(Object) turns a null Boolean into the text null, so installed reads true,
		// false or null.
		prop.setProperty("installed", String.valueOf(isInstalled));
        prop.setProperty("sybGameId", String.valueOf(gameLongId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + launchNormalGameEvent, prop);
	}
	
	/**
	 * //关注操作
	 * @param operation
	 * @param fid
	 * @param fType
	 */
	public static void reportFavOperation(String operation, String fid, Integer fType, Integer gameId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		// operation is stored unchecked and must be non-null; fid and fType fall back to the text
		// null when absent.
		prop.setProperty("operation", operation);
		prop.setProperty("itemKey", fid == null ? "null" : fid);
		prop.setProperty("type", fType == null ? "null" : fType.toString());
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + favOpeEvent, prop);
	}
	
	/**
	 * //关注操作结果
	 * @param operation
	 * @param result
	 * @param EUserErrorCode
	 */
	public static void reportFavResult(String operation, Integer result, Integer EUserErrorCode, Integer gameId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		prop.setProperty("operation", operation);
		prop.setProperty("result", result == null ? "null" : result.toString());
		prop.setProperty("error", EUserErrorCode == null ? "null" : EUserErrorCode.toString());
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + favResEvent, prop);
	}
	
	/**
	 * //消息中心操作
	 * @param operation
	 */
	public static void reportMsgCenterOperation(String operation, Integer gameId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		prop.setProperty("operation", operation);		
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + msgCenterOpeEvent, prop);
	}
	
	/**
	 * //收到消息中心 tab 结果
	 * @param result
	 * @param EUserErrorCode
	 * @param operation
	 * @param tabIndex
	 */
	public static void reportMsgCenterResult(Integer result, Integer EUserErrorCode, String operation, Integer tabIndex, Integer gameId,
			Boolean sucess)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		prop.setProperty("operation", operation);
		// Unlike reportFavResult, result and EUserErrorCode are dereferenced directly here, so
		// both must be non-null or a NullPointerException is thrown before any event is sent.
		prop.setProperty("result", result.toString());
		prop.setProperty("error", EUserErrorCode.toString());
		// The tabIndex argument is stored under the key msgNum, with null written as the text
		// null.
		prop.setProperty("msgNum", tabIndex == null ? "null" : tabIndex.toString());
		// sucess is unboxed by the conditional, so it must be non-null; true is sent as 1 under
		// the key more, false as 0.
		prop.setProperty("more", sucess ? "1" : "0");
		
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + msgCenterResEvent, prop);
	}
	
	/**
	 * //闪动提醒
	 */
	public static void reportNewMsgTip(Integer gameId)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + newMsgTipEvent, prop);
	}
	
	//游戏id前缀
	public static String getEventPrefix(Integer gameId)
	{
		// Maps a game id to the text placed before event names. It is empty for null, for
		// OnMsgCenterManager.defaultZone or reverseFlag, and for any id outside ZoneId.ZONE_100 to
		// ZONE_103. ZONE_103 gives TTKP_, and other ids in that range give GameIdentity's prefix
		// plus an underscore, or empty if no GameIdentity matches. Every non-empty result ends in
		// an underscore, which the game_name code below relies on when it drops the last
		// character.
		String pre = "";
		if(gameId == null) {
			return pre;
		}
		else if(gameId.equals(OnMsgCenterManager.defaultZone)) {
			return pre;
		}else if(gameId.equals(OnMsgCenterManager.reverseFlag)){
			return pre;
		}
		else if(gameId >= ZoneId.ZONE_100 && gameId <= ZoneId.ZONE_103){
			// ZONE_103 gets a fixed prefix and is never looked up in GameIdentity.
			if(gameId.equals(ZoneId.ZONE_103))
				return "TTKP_";
			else{
				GameIdentity game = GameIdentity.findByGameId(gameId.intValue());
				// For example, a GameIdentity prefix of ABC yields ABC_. An id with no
				// GameIdentity leaves pre empty, and the event goes out under its bare name.
				pre = game == null ? "" : game.getPrefix() + "_";
			}
		}
		return pre;
	}
	
	/**
	 * 视频标签点击事件
	 * @param gameId 游戏id
	 * @param labelName 标签名称
	 */
	public static void reportVideoLabelClick(Integer gameId, String labelName)
	{
		Properties prop = new Properties();
		
		prop.setProperty("gameId", String.format("%d", gameId));
		// A null labelName is written as the text null.
		prop.setProperty("labelName", labelName == null ? "null" : labelName);
		
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + videoLabelClickEvent, prop);
	}
	
	/**
	 * 视频模块－广告点击
	 * @param gameId
	 * @param vid
	 */
	public static void reportVideoAdClick(Integer gameId, int type, String vid, boolean isStarMan)
	{
		Properties prop = new Properties();
		// String.valueOf(Object) also writes a null gameId as the text null.
		prop.setProperty("gameId", String.valueOf(gameId));
		prop.setProperty("type", String.valueOf(type));
		// vid is stored unchecked and must be non-null.
		prop.setProperty("vid", vid);
		prop.setProperty("isStarMan", String.valueOf(isStarMan));
		// The event name here is fixed; the game is identified through game_name instead of a
		// prefix on the name.
		String gameName = getEventPrefix(gameId);
		if(!TextUtils.isEmpty(gameName)) {
			// Drops the trailing underscore that every non-empty prefix carries: TTKP_ becomes
			// TTKP.
			String tmpGameName = gameName.substring(0, gameName.length() - 1);
			prop.setProperty("game_name", tmpGameName);
		}else {
			// With no prefix, game_name falls back to the numeric id, such as 42, or to the text
			// null for a null id.
			prop.setProperty("game_name", String.valueOf(gameId));
		}
		
		MtaHelper.trackEventWithProps("VIDEO_AD_CLICK", prop);
	}
	
	public static void reportVideoLiveClick(Integer gameId, String roomid, String zhiboAuthor, boolean isStarMan)
	{
		// The private helper takes the author before roomid, so the two arguments are swapped here
		// to match it; keep that order in mind when editing either signature.
		reportVideoRoomClick(gameId, zhiboAuthor, roomid, "VIDEO_LIVE_CLICK", isStarMan);
	}
	
	public static void reportVideoTvClick(Integer gameId, String roomid, String zhiboAuthor, boolean isStarMan)
	{
		reportVideoRoomClick(gameId, zhiboAuthor, roomid, "VIDEO_TV_CLICK", isStarMan);
	}
	
	/**
	 *  视频模块－视频点击
	 * @param gameId 
	 * @param vid
	 */
	public static void reportVideoItemClick(Integer gameId, int position, String pageLabel, String vid, boolean isStarMan)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.valueOf(gameId));
		prop.setProperty("index", String.valueOf(position));
		// A null pageLabel becomes an empty string, not the text null used by most other
		// reporters.
		prop.setProperty("pageLabel", pageLabel == null ? "" : pageLabel);
		prop.setProperty("vid", vid);
		prop.setProperty("isStarMan", String.valueOf(isStarMan));
		
		String gameName = getEventPrefix(gameId);
		if(!TextUtils.isEmpty(gameName)) {
			String tmpGameName = gameName.substring(0, gameName.length() - 1);
			prop.setProperty("game_name", tmpGameName);
		}else {
			prop.setProperty("game_name", String.valueOf(gameId));
		}
		
		MtaHelper.trackEventWithProps("VIDEO_ITEM_CLICK", prop);
	}
	
	/**
	 * Shared by the live and TV click reporters, which differ only in the event name passed in.
	 * zhiboAuthor and roomid are stored unchecked and must be non-null.
	 */
	private static void reportVideoRoomClick(Integer gameId, String zhiboAuthor, String roomid, String EvenetName, boolean isStarMan)
	{
		Properties prop = new Properties();
		prop.setProperty("gameId", String.valueOf(gameId));
		prop.setProperty("author", zhiboAuthor);
		prop.setProperty("roomid", roomid);
		prop.setProperty("isStarMan", String.valueOf(isStarMan));
		
		String gameName = getEventPrefix(gameId);
		if(!TextUtils.isEmpty(gameName)) {
			String tmpGameName = gameName.substring(0, gameName.length() - 1);
			prop.setProperty("game_name", tmpGameName);
		}else {
			prop.setProperty("game_name", String.valueOf(gameId));
		}
		
		MtaHelper.trackEventWithProps(EvenetName, prop);
	}

    /**
     * 游戏名埋点
     * @param eventName 事件
     * @param gameId 游戏id
     */
    public static void reportGameNameEvent(String eventName, Integer gameId, boolean isStarMan) {
        // Uses the same game_name rule as the video reporters, except that the last character is
        // dropped only when the prefix contains an underscore. The caller supplies the full event
        // name, and no prefix is added to it.
        Properties prop = new Properties();

        String gameName = getEventPrefix(gameId);
        // An empty prefix makes game_name fall back to the id as text.
        if (gameName == null || "".equals(gameName)) {
            gameName = String.valueOf(gameId);
        } else if (gameName.indexOf("_") > -1) {
            // 去掉后面的字符串
            gameName = gameName.substring(0, gameName.length() - 1);
        }
        prop.setProperty("game_name", gameName);
        prop.setProperty("isStarMan", String.valueOf(isStarMan));

        MtaHelper.trackEventWithProps(eventName, prop);
    }

    /**
     * 点进星玩视频
     */
    public static void reportStarManVideoMore(Integer gameId, boolean isStarMan) {
        // Uses the same game_name rule as reportGameNameEvent, with a fixed event name.
        Properties prop = new Properties();

        String gameName = getEventPrefix(gameId);
        if (gameName == null || "".equals(gameName)) {
            gameName = String.valueOf(gameId);
        } else if (gameName.indexOf("_") > -1) {
            // 去掉后面的字符串
            gameName = gameName.substring(0, gameName.length() - 1);
        }
        prop.setProperty("game_name", gameName);
        prop.setProperty("isStarMan", String.valueOf(isStarMan));

        MtaHelper.trackEventWithProps("STARMAN_VIDEO_MORE_CLICK", prop);
    }
	
	/**
	 * 点击游戏首页上方启动游戏消息
	 * @param gameId 游戏id
	 */
	public static void reportLaunchGame(Integer gameId) {
        Properties prop = new Properties();
        prop.setProperty("gameId", String.format("%d", gameId));
        String prefix = getEventPrefix(gameId);
        // The enum constant's name() is the base event name, so renaming a constant in
        // MGCMTAEvent.ZoneHome changes the event that is sent.
        MtaHelper.trackEventWithProps(prefix + MGCMTAEvent.ZoneHome.TITLE_LAUNCH_GAME.name(), prop);
    }
	 
	/**
	 * 点击游戏首页上方下载游戏消息
	 * @param gameId 游戏id
	 * @param inInstalledGameView 在已安装的游戏区
	 */
	public static void reportDownloadGame(Integer gameId, Boolean inInstalledGameView) {
        Properties prop = new Properties();
        prop.setProperty("gameId", String.format("%d", gameId));
        prop.setProperty("inInstalledGameView", String.valueOf(inInstalledGameView));
        String prefix = getEventPrefix(gameId);
        MtaHelper.trackEventWithProps(prefix + MGCMTAEvent.ZoneHome.TITLE_DOWNLOAD_GAME.name(), prop);
    }

    /**
     * Uses the local downloadButtonEvent base instead of an MGCMTAEvent constant, but is still
     * prefixed per game; state is sent as its decimal text.
     */
    public static void reportDownloadButton(Integer gameId, Boolean inInstalledGameView, int state) {
        Properties prop = new Properties();
        prop.setProperty("gameId", String.format("%d", gameId));
        prop.setProperty("inInstalledGameView", String.valueOf(inInstalledGameView));
        prop.setProperty("state", String.valueOf(state));
        String prefix = getEventPrefix(gameId);
        MtaHelper.trackEventWithProps(prefix + downloadButtonEvent, prop);
    }
	
	/**
	 * 点击游戏首页Title左上角返回图标
	 */
	public static void reportActionBarBack(Integer gameId, Boolean inInstalledGameView) {
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		prop.setProperty("inInstalledGameView", String.valueOf(inInstalledGameView));
		String prefix = getEventPrefix(gameId);
		MtaHelper.trackEventWithProps(prefix + MGCMTAEvent.ZoneHome.ACTION_BAR_BACK.name(), prop);
	}
	
	public static void reportTabSelected(Integer gameId, int tabIndex, int tabId) {
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		prop.setProperty("selectIndex", String.valueOf(tabIndex));
		prop.setProperty("tabId", String.valueOf(tabId));
		String prefix = getEventPrefix(gameId);
		MtaHelper.trackEventWithProps(prefix + MGCMTAEvent.ZoneHome.TAB_SELECTED.name(), prop);
	}
	
	/**
	 * Carries no gameId and no prefix; the only property is the raw long-id string, which must be
	 * non-null.
	 */
	public static void reportGetGameIdFail(String gameIdGameLong) {
		Properties prop = new Properties();
		prop.setProperty("sybGameId", gameIdGameLong);
		MtaHelper.trackEventWithProps("MTA_MGC_GET_GAME_ID_FAIL", prop);
	}
	
	/**
	 * 阅读新手指南
	 */
	public static void reportGuideRead(int gameId) {
		// The int gameId is autoboxed for getEventPrefix, so it can never take the null branch
		// there.
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + MGCMTAEvent.GuideEvent.Guide_Read.name(), prop);
	}
	
	/**
	 * 领取新手指南礼包
	 */
	public static void reportGuideGift(int gameId) {
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		MtaHelper.trackEventWithProps(getEventPrefix(gameId) + MGCMTAEvent.GuideEvent.Guide_Gift.name(), prop);
	}
	
	/**
	 * 点击了切换游戏区
	 */
	public static void reportSwitchGameArea(int gameId) {
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		// Unlike the guide reporters, the switch-area and user-info events get no per-game prefix;
		// the id appears only as a property.
		MtaHelper.trackEventWithProps(MGCMTAEvent.GameAreaEvent.SWITCH_GAME_AREA.name(), prop);
	}
	
	/**
	 * 点击用户信息区
	 * @param gameId
	 */
	public static void reportClickUserInfo(int gameId) {
		Properties prop = new Properties();
		prop.setProperty("gameId", String.format("%d", gameId));
		MtaHelper.trackEventWithProps(MGCMTAEvent.UserInfo.CLICK_USER_INFO.name(), prop);
	}
	
	public static void reportGameIdentityEvent(GameIdentity gameIdentity, String eventName, boolean inInstalledGameView) {
		// A null gameIdentity sends nothing. Otherwise its id feeds both the gameid property and
		// the prefix.
		if(gameIdentity != null)
		{
			Properties prop = new Properties();
			prop.setProperty("gameid", String.valueOf(gameIdentity.getGameId()));
			prop.setProperty("inInstalledGameView", String.valueOf(inInstalledGameView));
			String prefix = getEventPrefix(gameIdentity.getGameId());
			MtaHelper.trackEventWithProps(prefix + eventName, prop);		
		}
	}
	
	public static void reportSetGameInfo(String sybGameId, String sybAreaId, String roleId, String accountType) {
		Properties prop = new Properties();
		// Each null argument is written as the text nul, so the event always carries all four
		// keys.
		prop.setProperty("gameId", sybGameId == null ? "nul" : sybGameId);
		prop.setProperty("areaId", sybAreaId == null ? "nul" : sybAreaId);
		prop.setProperty("roleId", roleId == null ? "nul" : roleId);
		prop.setProperty("accountType", accountType == null ? "nul" : accountType);
		MtaHelper.trackEventWithProps("MTA_MGC_SET_GAME_INFO", prop);
	}
	
	public static void reportJumpToWeb(String gameId, String url) {
		Properties prop = new Properties();
		// Follows the same nul placeholder rule as reportSetGameInfo.
		prop.setProperty("gameId", gameId == null ? "nul" : gameId);
		prop.setProperty("url", url == null ? "nul" : url);
		MtaHelper.trackEventWithProps("MTA_MGC_JUMP_TO_WEB", prop);
	}
	
	public static void reportJumpToNative(String gameId, String url) {
		Properties prop = new Properties();
		prop.setProperty("gameId", gameId == null ? "nul" : gameId);
		prop.setProperty("url", url == null ? "nul" : url);
		MtaHelper.trackEventWithProps("MTA_MGC_JUMP_TO_NATIVE", prop);
	}
	
	public static void reportCaughtException(String exceptionString) {
		Properties prop = new Properties();
		// A null description is sent as the text null, so the event is still recorded.
		prop.setProperty("exception", exceptionString == null ? "null" : exceptionString);
		MtaHelper.trackEventWithProps("MTA_MGC_CAUGHT_EXCEPTION", prop);
	}
	
	 /**
     * 星光汇首页右上角分享图标的点击事件
     */
    public static void reportStarHomeShare(String hostUin) {
        // The star events use fixed enum names with no game prefix. hostUin, and activeId where
        // present, are stored unchecked and must be non-null.
        Properties prop = new Properties();
        prop.setProperty("hostUin", hostUin);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_home_Share.name(), prop);
    }
    
    /**
     * 星光汇话题详情右上角分享图标的点击事件
     */
    public static void reportStarHomeDetailShare(String hostUin, String activeId) {
        Properties prop = new Properties();
        prop.setProperty("hostUin", hostUin);
        prop.setProperty("activeId", activeId);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_home_detail_Share.name(), prop);
    }
    
    /**
     * 星光汇私房菜点击事件
     */
    public static void reportStarPrivateClick(String hostUin) {
        Properties prop = new Properties();
        prop.setProperty("hostUin", hostUin);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_PRIVATE_CLICK.name(), prop);
    }
    
    /**
     * 星光汇私房菜话题点击事件
     */
    public static void reportStarPrivateActive(String hostUin, String activeId) {
        Properties prop = new Properties();
        prop.setProperty("hostUin", hostUin);
        prop.setProperty("activeId", activeId);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_PRIVATE_ACTIVE.name(), prop);
    }
    
    /**
     * 星光汇私房菜点赞事件
     */
    public static void reportStarPrivateLike(String hostUin, String activeId, boolean isAlreadyLikedByMe, boolean inDetail) {
        Properties prop = new Properties();
        prop.setProperty("hostUin", hostUin);
        prop.setProperty("activeId", activeId);
        // These flags are sent as 1 or 0, not as true or false like the flags in the video
        // reporters.
        prop.setProperty("isAlreadyLikedByMe", isAlreadyLikedByMe ? "1" : "0");
        prop.setProperty("inDetail", inDetail ? "1" : "0");
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_PRIVATE_LIKE.name(), prop);
    }
    
    /**
     * 星光汇私房菜评论事件
     */
    public static void reportStarPrivateComment(String hostUin, String activeId) {
        Properties prop = new Properties();
        prop.setProperty("hostUin", hostUin);
        prop.setProperty("activeId", activeId);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_PRIVATE_COMMENT.name(), prop);
    }
    
    /**
     * 星光汇私房菜话题详情点赞头像事件
     * @param hostUin 私房菜的主人uin
     * @param activeId 私房菜的id
     * @param clickUin 点击头像的uin
     */
    public static void reportStarDetailLikeHead(String hostUin, String activeId, String clickUin) {
        Properties prop = new Properties();
        prop.setProperty("hostUin", hostUin);
        prop.setProperty("activeId", activeId);
        // Concatenating with an empty string turns a null clickUin into the text null instead of
        // failing in setProperty; hostUin and activeId get no such treatment.
        prop.setProperty("clickUin", "" + clickUin);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_PRIVATE_DETAIL_LIKE_HEAD.name(), prop);
    }
    
    /**
     * 话题消息盒子消息跳话题
     * @param gameId 游戏id
     * @param msgType 消息类型
     */
    public static void reportTopicJumpFromMsgBox(int gameId, int msgType) {
    	Properties prop = new Properties();
    	// The ints become text by concatenation, and no prefix is applied to this event.
    	prop.setProperty("gameId", "" + gameId);
    	prop.setProperty("msgType", "" + msgType);
    	MtaHelper.trackEventWithProps("TOPIC_JUMP_FROM_MSGBOX", prop);
    }

	/**
	 * 通过游戏id上报event 方便统计不同游戏，不同id之类的数据
	 */
	public static void reportEventWithIds(String EventId, int gameId, long gameLongId) {
		// The caller supplies the whole event id, which gets no prefix; both the int and long game
		// ids go in as properties.
		Properties prop = new Properties();
		prop.setProperty("gameId", String.valueOf(gameId));
		prop.setProperty("sybGameId", String.valueOf(gameLongId));
		MtaHelper.trackEventWithProps(EventId, prop);
	}

	/**
	 * 通过游戏id 和 渠道 上报event 方便统计不同游戏，不同id之类的数据
	 */
	public static void reportEventWithChannel(String EventId, int gameId, long gameLongId, long channelId, int position, String gameListTabName) {
		Properties prop = new Properties();
		prop.setProperty("gameId", String.valueOf(gameId));
		prop.setProperty("sybGameId", String.valueOf(gameLongId));
		prop.setProperty("channelId", String.valueOf(channelId));
		prop.setProperty("position", String.valueOf(position));
		// listType is left out entirely when no tab name is given, rather than being stored as a
		// placeholder.
		if(gameListTabName != null) {
			prop.setProperty("listType", gameListTabName);
		}
		MtaHelper.trackEventWithProps(EventId, prop);
	}

}

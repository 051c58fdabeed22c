/*
 * Sends MTA analytics events for game zones: timed zone stays, timed page stays, page clicks and
 * daily-active reports. Every event id is the game's prefix from ReportZoneEvt.getEventPrefix
 * followed by a ZoneCommonEvent constant. A gameId property is added only when a game is given;
 * with a null game the prefix is empty and the bare constant is used. The page methods that take
 * only a class name first resolve the game from JumpMGCMgr, then call the matching event method
 * with it.
 */
package com.tencent.gamemgc.model.report;

import android.text.TextUtils;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.JumpMGCMgr;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.dau.DauEntry;

import java.util.Properties;

public class MtaReportUtils {

    private static final ALog.ALogger logger = new ALog.ALogger("MGCReport", MtaReportUtils.class.getSimpleName());

    /**
     * Begins the timed zone-stay event. For a null game the id is just "ZONE_TIME" and no gameId
     * property is set.
     */
    public static void startZoneEvent(GameIdentity game) {
        
        String prefixEventId = "";
        if (game != null) {
            prefixEventId = ReportZoneEvt.getEventPrefix(game.getGameId());
        }
        
        Properties props = new Properties();
        if (game != null) {
            props.setProperty("gameId", String.format("%d", game.getGameId()));
        }
        String zoneTimeEventId = prefixEventId + MGCMTAEvent.ZoneCommonEvent.ZONE_TIME.name();
        MtaHelper.beginTimedEvent(zoneTimeEventId, props);
        logger.log("[mtaZoneEventStart] zoneTimeEventId:" + zoneTimeEventId);
    }

    /**
     * Rebuilds the id and properties exactly as startZoneEvent does, so for the same game the end
     * call names the same event as the begin call.
     */
    public static void endZoneEvent(GameIdentity game) {
        
        String prefixEventId = "";
        if (game != null) {
            prefixEventId = ReportZoneEvt.getEventPrefix(game.getGameId());
        }

        Properties props = new Properties();
        if (game != null) {
            props.setProperty("gameId", String.format("%d", game.getGameId()));
        }
        String zoneTimeEventId = prefixEventId + MGCMTAEvent.ZoneCommonEvent.ZONE_TIME.name();
        MtaHelper.endTimedEvent(zoneTimeEventId, props);
        logger.log("[mtaZoneEventEnd] zoneTimeEventId:" + zoneTimeEventId);
    }

    /**
     * A null entry sends nothing. specilZone and isGameInstalled are sent as decimal text, for
     * example 1 becomes "1".
     */
    public static void reportDau(DauEntry entry, GameIdentity game, int specilZone, int isGameInstalled){
        if (entry ==null){
            return;
        }
        
        String prefixEventId = "";
        if (game != null) {
            prefixEventId = ReportZoneEvt.getEventPrefix(game.getGameId());
        }
        
        Properties props = new Properties();
        
        // Optional fields are left out rather than sent empty: TextUtils.isEmpty is true for both
        // null and "", and an account type of -1 is treated as unset.
        if (!TextUtils.isEmpty(entry.getUser_openid())){
            props.setProperty("user_openid", entry.getUser_openid());
        }
        // These four fields are always sent, converted with String.valueOf.
        props.setProperty("dau_event_src", String.valueOf(entry.getDau_event_src()));
        props.setProperty("dau_event_id", String.valueOf(entry.getDau_event_id()));
        props.setProperty("client_type", String.valueOf(entry.getClient_type()));
        props.setProperty("client_ver", String.valueOf(entry.getClient_ver()));
        if (entry.getAccount_type() != -1){
            props.setProperty("account_type", String.valueOf(entry.getAccount_type()));            
        }
        if (!TextUtils.isEmpty(entry.getUser_qq())){
            props.setProperty("user_qq", entry.getUser_qq());
        }
        if (!TextUtils.isEmpty(entry.getUser_wx_openid())){
            props.setProperty("user_wx_openid", entry.getUser_wx_openid());
        }
        if (game != null) {
            props.setProperty("gameId", String.format("%d", game.getGameId()));
        }
        props.setProperty("specil_zone", String.valueOf(specilZone));
        props.setProperty("game_installed", String.valueOf(isGameInstalled));
        // The event id is the game prefix concatenated with the HOME_DAU constant, so a null game
        // reports under the bare constant.
        MtaHelper.trackEventWithProps(prefixEventId + MGCMTAEvent.ZoneCommonEvent.HOME_DAU, props);
        ALog.log("MGCDau", "send mta dau dauEntry:" + entry);
    }
    
    /**
     * A nonzero syb game id takes precedence and is resolved asynchronously, so the event is sent
     * later from StartPageEventCallback. Otherwise a nonzero game id is resolved synchronously,
     * and when both are 0 nothing is reported.
     */
    public static void startPageReport(String pageClassName){
        long sybGameId = JumpMGCMgr.getSybGameId();
        long gameId = JumpMGCMgr.getGameId();
        if (sybGameId != 0) {
			GameIdentity.findBySybGameAppIdAsync(sybGameId, new StartPageEventCallback(pageClassName));
        } else if (gameId != 0) {
            // The long game id is narrowed to int, so only its low 32 bits are passed to the
            // lookup.
            startPageEvent(GameIdentity.findByGameId((int) gameId), pageClassName);
        }
    }
    
    /**
     * pageClassName must not be null, since Properties.setProperty throws NullPointerException on
     * a null value.
     */
    public static void startPageEvent(GameIdentity game, String pageClassName) {
        
        String prefixEventId = "";
        if (game != null) {
            prefixEventId = ReportZoneEvt.getEventPrefix(game.getGameId());
        }
        
        Properties props = new Properties();
        props.setProperty("pageClassName", pageClassName);
        if (game != null) {
            props.setProperty("gameId", String.format("%d", game.getGameId()));
        }
        String zonePageEventId = prefixEventId + MGCMTAEvent.ZoneCommonEvent.PAGE_TIME.name();
        MtaHelper.beginTimedEvent(zonePageEventId, props);
        logger.log("[mtaPageEventStart] zonePageEventId:" + zonePageEventId + " pageClassName:" + pageClassName);
    }

    /**
     * Resolves the game the same way startPageReport does; the begin and end ids match only if
     * both lookups yield the same game prefix.
     */
    public static void endPageReport(String pageClassName){
        long sybGameId = JumpMGCMgr.getSybGameId();
        long gameId = JumpMGCMgr.getGameId();
        if (sybGameId != 0) {
			GameIdentity.findBySybGameAppIdAsync(sybGameId, new EndPageEventCallback(pageClassName));
        } else if (gameId != 0) {
            endPageEvent(GameIdentity.findByGameId((int) gameId), pageClassName);
        }
    }

    /**
     * Builds the same PAGE_TIME id and properties as startPageEvent and ends that timed event.
     * pageClassName must be non-null here as well.
     */
    static void endPageEvent(GameIdentity game, String pageClassName) {
        
        String prefixEventId = "";
        if (game != null) {
            prefixEventId = ReportZoneEvt.getEventPrefix(game.getGameId());
        }

        Properties props = new Properties();
        props.setProperty("pageClassName", pageClassName);
        if (game != null) {
            props.setProperty("gameId", String.format("%d", game.getGameId()));
        }
        String zonePageEventId = prefixEventId + MGCMTAEvent.ZoneCommonEvent.PAGE_TIME.name();
        MtaHelper.endTimedEvent(zonePageEventId, props);
        logger.log("[mtaPageEventEnd] zonePageEventId:" + zonePageEventId + " pageClassName:" + pageClassName);
    }

    /**
     * Uses the same game resolution as the start and end page reports, but sends a single
     * PAGE_CLICK event instead of a timed one.
     */
    public static void reportPageClick(String pageClassName){
        long sybGameId = JumpMGCMgr.getSybGameId();
        long gameId = JumpMGCMgr.getGameId();
        if (sybGameId != 0) {
			GameIdentity.findBySybGameAppIdAsync(sybGameId, new PageClickEventCallback(pageClassName));
        } else if (gameId != 0) {
            pageClickEvent(GameIdentity.findByGameId((int) gameId), pageClassName);
        }
    }

    public static void pageClickEvent(GameIdentity game, String pageClassName){
        String prefixEventId = "";
        if (game != null) {
            prefixEventId = ReportZoneEvt.getEventPrefix(game.getGameId());
        }

        Properties props = new Properties();
        props.setProperty("pageClassName", pageClassName);
        if (game != null) {
            props.setProperty("gameId", String.format("%d", game.getGameId()));
        }
        String zonePageEventId = prefixEventId + MGCMTAEvent.ZoneCommonEvent.PAGE_CLICK.name();
        MtaHelper.trackEventWithProps(zonePageEventId, props);
        logger.log("[mtaPageClickEvent] pageClickEventId:" + zonePageEventId + " pageClassName:" + pageClassName);
    }

    /**
     * Holds the page class name from the time of the request, because the game lookup completes
     * later; when the game is ready it starts the page event.
     */
    private static class StartPageEventCallback implements GameIdentity.IGameIdentityListener {
        private final String pageClassName;

        StartPageEventCallback(String pageClassName) {
            this.pageClassName = pageClassName;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            startPageEvent(gameIdentity, pageClassName);
        }
    }

    /**
     * Same pattern as StartPageEventCallback, but ends the page timed event when the game is
     * ready.
     */
    private static class EndPageEventCallback implements GameIdentity.IGameIdentityListener {
        private final String pageClassName;

        EndPageEventCallback(String pageClassName) {
            this.pageClassName = pageClassName;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            endPageEvent(gameIdentity, pageClassName);
        }
    }

    /**
     * Same pattern again, sending the page-click event once the game is resolved.
     */
    private static class PageClickEventCallback implements GameIdentity.IGameIdentityListener {
        private final String pageClassName;

        PageClickEventCallback(String pageClassName) {
            this.pageClassName = pageClassName;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            pageClickEvent(gameIdentity, pageClassName);
        }
    }
}

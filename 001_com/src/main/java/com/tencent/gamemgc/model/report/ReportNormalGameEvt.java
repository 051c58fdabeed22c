/*
 * Sends MTA events for a normal game page: screenshot and recommended-article clicks, basic-info
 * and article-info request results, and introduction expansion. Each is sent under an id made from
 * ReportZoneEvt.getEventPrefix(gameId) plus a fixed suffix, with a gameId property and
 * event-specific values.
 */
package com.tencent.gamemgc.model.report;

import com.tencent.gamemgc.common.mta.MtaHelper;

import java.util.Properties;

public class ReportNormalGameEvt {
    /**
     * This id and the next are stored in mutable static fields, so a reassignment would change
     * every later click report.
     */
    private static String screenShotEventId = "MTA_MGC_CLICK_SCREEN_SHOT";
    private static String recommendArticleEventId = "MTA_MGC_CLICK_RECOMMEND_ARTICLE";


    public static void reportScreenShot(Integer gameId, int type, int index){
        Properties props = new Properties();
        // String.format with %d writes a null Integer as "null" rather than throwing, so this
        // property does not fail on a null gameId.
        props.setProperty("gameId", String.format("%d", gameId));
        props.setProperty("type", String.format("%d", type));
        props.setProperty("index", String.format("%d", index));
        MtaHelper.trackEventWithProps(ReportZoneEvt.getEventPrefix(gameId) + screenShotEventId, props);
    }

    public static void reportRecommendArticleClick(Integer gameId, String articleId, Integer index){
        Properties props = new Properties();
        props.setProperty("gameId", String.format("%d", gameId));
        // %s writes a null articleId as "null", so this property cannot make setProperty throw.
        props.setProperty("articleId", String.format("%s", articleId));
        props.setProperty("index", String.format("%d", index));

        MtaHelper.trackEventWithProps(ReportZoneEvt.getEventPrefix(gameId) + recommendArticleEventId, props);
    }
    
    /**
     * result and errorCode are sent as decimal text, so result 0 with errorCode -1 becomes "0" and
     * "-1".
     */
    public static void reportGameBasicInfoResult(Integer gameId,int result,int errorCode){
        Properties props = new Properties();
        props.setProperty("gameId", String.format("%d", gameId));
        props.setProperty("result", String.format("%d", result));
        props.setProperty("errorCode", String.format("%d", errorCode));    
        MtaHelper.trackEventWithProps(ReportZoneEvt.getEventPrefix(gameId) + "MTA_MGC_GET_GAME_BASIC_INFO_RESULT", props);
    }
    
    /**
     * Same property layout as reportGameBasicInfoResult, reported under the article-info result
     * id.
     */
    public static void reportRemArticleInfoResult(Integer gameId,int result,int errorCode){
        Properties props = new Properties();
        props.setProperty("gameId", String.format("%d", gameId));
        props.setProperty("result", String.format("%d", result));
        props.setProperty("errorCode", String.format("%d", errorCode));    
        MtaHelper.trackEventWithProps(ReportZoneEvt.getEventPrefix(gameId) + "MTA_MGC_GET_REM_ARTICLE_INFO_RESULT", props);
    }
    
    public static void reportReadAllIntroduction(Integer gameId){
        Properties props = new Properties();
        props.setProperty("gameId", String.format("%d", gameId));
        MtaHelper.trackEventWithProps(ReportZoneEvt.getEventPrefix(gameId) + "MTA_MGC_CLICK_READ_ALL_INTRODUCTION", props);
    }

    /**
     * Sends only the gameId property, under the brief-expand-shown id.
     */
    public static void reportBriefExpandShown(Integer gameId){
        Properties props = new Properties();
        props.setProperty("gameId", String.format("%d", gameId));
        MtaHelper.trackEventWithProps(ReportZoneEvt.getEventPrefix(gameId) + "MTA_MGC_BRIEF_EXPAND_SHOWN", props);
    }
}

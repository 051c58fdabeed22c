/*
 * Reports news, strategy-tab, share, read, ad-click and web-load-failure events to MTA as named
 * events with string properties. Each static report method builds a fresh Properties from its
 * arguments and sends it with MtaHelper.trackEventWithProps. TrackNewsDetail times how long a news
 * detail page stays open. It keeps the game, news id and type given to startTrack so that endTrack
 * can send the same properties under the same timed-event id.
 */
package com.tencent.gamemgc.model.report;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.log.ALog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Properties;

public class NewsDetailEvt {

    public NewsDetailEvt() {
    }

    /**
     * Every String argument must be non-null, because Properties.setProperty throws
     * NullPointerException on a null value. Only the int tab is converted, for example 3 becomes
     * "3".
     */
    public static void reportNewsCheck(String newsId, String type, String index, String gameId, int tab, String module, String starUuid) {
        Properties props = new Properties();
        props.setProperty("newsId", newsId);
        props.setProperty("type", type);
        props.setProperty("index", index);
        props.setProperty("gameid", gameId);
        props.setProperty("tab", tab + "");
        props.setProperty("module", module);
        props.setProperty("starUuid", starUuid);
        MtaHelper.trackEventWithProps("WF_news_check", props);
    }

    /**
     * Same null rule as reportNewsCheck. The event id comes from the News_Operation enum name
     * rather than a literal.
     */
    public static void reportNewsOperation(String source, String name, String index, String type, String gameId, int tab) {
        Properties props = new Properties();
        props.setProperty("source", source);
        props.setProperty("name", name);
        props.setProperty("index", index);
        props.setProperty("type", type);
        props.setProperty("gameid", gameId);
        props.setProperty("tab", tab + "");
        MtaHelper.trackEventWithProps(MGCMTAEvent.NewsEvent.News_Operation.name(), props);
    }

    /**
     * gameId is an Integer, so a null one is concatenated as "null" instead of failing, but tab
     * must be non-null.
     */
    public static void reportStrategyTabClick(String tab, int index, Integer gameId, int tagId) {
        Properties props = new Properties();
        props.setProperty("tab", tab);
        props.setProperty("index", index + "");
        props.setProperty("gameid", gameId + "");
        props.setProperty("tagid", tagId + "");
        MtaHelper.trackEventWithProps("Strategy_tab_Cleck", props);
    }

    /**
     * newsId must be non-null, while the int arguments are turned into decimal text.
     */
    public static void reportNewsUrlShare(String newsId, int newsType, int gameId) {
        Properties props = new Properties();
        props.setProperty("newsId", newsId);
        props.setProperty("newsType", newsType + "");
        props.setProperty("gameid", gameId + "");
        MtaHelper.trackEventWithProps("news_url_share", props);
    }

    /**
     * Same property set as reportNewsUrlShare, sent under a read event id.
     */
    public static void reportNewsRead(String newsId, int newsType, int gameId) {
        Properties props = new Properties();
        props.setProperty("newsId", newsId);
        props.setProperty("newsType", newsType + "");
        props.setProperty("gameid", gameId + "");
        MtaHelper.trackEventWithProps("Establish_NewsRead", props);
    }

    /**
     * url and adName must be non-null: URLDecoder.decode reads the url's length, and setProperty
     * rejects null values. A null game sends an empty name and prefix and game id 0.
     */
    public static void reportAdClick(int adType, int position, String url, String adName, int adId,
            GameIdentity game) {

        Properties props = new Properties();

        // This stays null only if UTF-8 is reported unsupported or the url holds a malformed escape;
        // the raw url is then sent instead.
        String tempUrl = null;
        try {
            // Escapes are decoded and '+' becomes a space, so "a%20b+c" is sent as "a b c".
            tempUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        props.setProperty("ad_type", String.valueOf(adType));
        props.setProperty("position", String.valueOf(position));
        props.setProperty("ad_name", adName);
        props.setProperty("ad_id", String.valueOf(adId));
        props.setProperty("url", tempUrl != null ? tempUrl : url);
        props.setProperty("game_name", game == null ? "" : game.getName());
        props.setProperty("short_gname", game == null ? "" : game.getPrefixOrEmpty());
        props.setProperty("game_id", String.valueOf(game == null ? 0 : game.getGameId()));
        MtaHelper.trackEventWithProps("MTA_MGC_COMMON_SLIDE_CLICK", props);
    }

    /**
     * WebView加载失败
     */
    public static void reportWebLoadFailed(int newsType, String newsId, String url, String failCode) {
        // Unlike the other reporters, this one replaces null strings with "" so no argument can
        // make setProperty throw.
        Properties props = new Properties();
        props.setProperty("newsType", newsType + "");
        props.setProperty("newsId", newsId == null ? "" : newsId);
        props.setProperty("url", url == null ? "" : url);
        props.setProperty("failCode", failCode == null ? "" : failCode);
        MtaHelper.trackEventWithProps("MTA_MGC_WEB_LOAD_FAILED", props);
    }

    /**
     * The caller calls startTrack when the page opens and endTrack when it closes, on the same
     * instance. Before startTrack, endTrack sends gameId "0", newsId "null" and newsType "0".
     */
    public static class TrackNewsDetail {

        private static String TAG = "TrackNewsDetail";
        private ALog.ALogger logger;

        private int gameId;
        private String newsId;
        private int newsType;
        /**
         * Wall-clock time in milliseconds of the last setShowedTime call; it stays 0 until then.
         */
        private long showedTime;

        public TrackNewsDetail() {
            logger = new ALog.ALogger(TAG, "TrackEvent");
        }

        /**
         * Stores the ids so endTrack can repeat them, then begins the stay-time timed event. A
         * second call overwrites the stored ids and begins the event again.
         */
        public void startTrack(int gameId, String newsId, int newsType) {
            logger.log(String.format("StartTrack, gameId:%d, newsId:%s, newsType:%d", gameId, newsId, newsType));
            this.gameId = gameId;
            this.newsId = newsId;
            this.newsType = newsType;

            // trace
            Properties props = new Properties();
            props.setProperty("gameId", String.format("%d", this.gameId));
            // %s writes a null newsId as "null", so unlike the static reporters a null id here
            // does not throw.
            props.setProperty("newsId", String.format("%s", this.newsId));
            props.setProperty("newsType", String.format("%d", this.newsType));

            MtaHelper.beginTimedEvent("MGC_ZONE_NEWS_DETAIL_STAY_TIME", props);
        }

        /**
         * 页面内容展示出来的时刻
         */
        public void setShowedTime() {
            // Uses System.currentTimeMillis, for example 1000 ms after the epoch is stored as
            // 1000.
            showedTime = System.currentTimeMillis();
            logger.log("showedTime:" + showedTime);
        }

        /**
         * Sends the fields stored by the last startTrack under the same timed-event id it began.
         */
        public void endTrack() {
            logger.log("endTrack");
            Properties props = new Properties();
            props.setProperty("gameId", String.format("%d", this.gameId));
            props.setProperty("newsId", String.format("%s", this.newsId));
            props.setProperty("newsType", String.format("%d", this.newsType));

            MtaHelper.endTimedEvent("MGC_ZONE_NEWS_DETAIL_STAY_TIME", props);
        }
    }
}

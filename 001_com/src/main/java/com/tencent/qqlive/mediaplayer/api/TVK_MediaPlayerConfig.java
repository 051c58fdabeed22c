/*
 * Fetches remote player and ad settings over HTTP and parses the JSON into static holders that the
 * whole process reads back. asynGetPlayerConfig and asynGetAdConfig each allow at most one fetch
 * per eight seconds and hand the work to Utils.executor. The synchronous workers download the text
 * and pass it to parsePlayerConfig or parseAdConfig. Player settings go into the static fields of
 * PlayerConfig, and a differing guid in the player response replaces the stored one. Ad list
 * entries are split by cid: an empty cid fills AdPlayerConfig.globalConfig, and any other cid
 * becomes a new AdConfig appended to AdPlayerConfig.singleConfigs.
 */
package com.tencent.qqlive.mediaplayer.api;

import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.config.HttpApi;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.config.Utils;
import com.tencent.qqlive.mediaplayer.logic.Util;
import com.tencent.qqlive.mediaplayer.logic.VcSystemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pi.Log;

/**
 * Holds only static state and static methods, so every caller shares the same parsed settings and
 * the same throttle timestamps.
 */
public class TVK_MediaPlayerConfig {
    /**
     * Passed as the first argument of every Log.printTag call in this file, next to TAG.
     */
    private static final String FILE_NAME = "MediaPlayerConfig.java";
    private static final String TAG = "MediaPlayerMgr";
    /**
     * Time in ms when the last ad config fetch was queued. Starting at 0 makes the first
     * difference far larger than the interval, so the first request always goes out.
     */
    private static long lastGetRemoteConfigTime = 0L;
    /**
     * Same role for the player config. Only asynGetPlayerConfig updates it, so a direct call to
     * synGetPlayerConfig neither reads nor moves it.
     */
    private static long lastGetPlayerConfigTime = 0L;
    /**
     * Minimum gap of 8000 ms between queued ad config fetches, compared with a strict greater-than
     * in asynGetAdConfig.
     */
    private static final long internal = 8 * 1000L;
    /**
     * Separate 8000 ms gap for player config fetches, so the two throttles run independently of
     * each other.
     */
    private static final long playerConfigUpdateInterval = 8 * 1000L;

    /**
     * Copies each optional key of the nested "player_config" object into PlayerConfig's static
     * fields. Absent keys keep their current values, which are either the defaults or those from
     * an earlier fetch. The whole read is one try block, so a value that getBoolean or getInt
     * can't convert stops the remaining keys, while keys already applied stay applied.
     */
    public static void parsePlayerConfig(JSONObject json) {
        Log.printTag(FILE_NAME, 0, 50, TAG, "ParsePlayerConfig ");

        // Checked outside the try, so a response without "player_config" skips parsing entirely
        // and only the current values are logged.
        if (json.has("player_config")) {
            try {
                if (json.getJSONObject("player_config").has("live_fmt")) {
                    PlayerConfig.setLive_fmt(json.getJSONObject("player_config").getString("live_fmt"));
                }
                if (json.getJSONObject("player_config").has("vod_fmt")) {
                    PlayerConfig.setVod_fmt(json.getJSONObject("player_config").getString("vod_fmt"));
                }
                if ((json.getJSONObject("player_config").has("live_hls_useownplayer"))) {
                    PlayerConfig.setLive_hls_useOwnPlayer(json.getJSONObject("player_config").getBoolean("live_hls_useownplayer"));
                }
                if ((json.getJSONObject("player_config").has("live_flv_useownplayer"))) {
                    PlayerConfig.setLive_flv_useOwnPlayer(json.getJSONObject("player_config").getBoolean("live_flv_useownplayer"));
                }
                if ((json.getJSONObject("player_config").has("vod_mp4_useownplayer"))) {
                    PlayerConfig.setVod_mp4_useOwnPlayer(json.getJSONObject("player_config").getBoolean("vod_mp4_useownplayer"));
                }
                if ((json.getJSONObject("player_config").has("vod_hls_useownplayer"))) {
                    PlayerConfig.setVod_hls_useOwnPlayer(json.getJSONObject("player_config").getBoolean("vod_hls_useownplayer"));
                }
                if ((json.getJSONObject("player_config").has("use_c_version"))) {
                    // JSON key "use_c_version" is stored in player_use_C_Version.
                    PlayerConfig.setPlayer_use_C_Version(json.getJSONObject("player_config").getBoolean("use_c_version"));
                }
                if ((json.getJSONObject("player_config").has("vod_device_level"))) {
                    PlayerConfig.setVod_device_level(json.getJSONObject("player_config").getInt("vod_device_level"));
                }
                if ((json.getJSONObject("player_config").has("vod_hls_vid_list"))) {
                    // Stored as one raw string; nothing here splits it into separate ids.
                    PlayerConfig.setVod_hls_vid_list(json.getJSONObject("player_config").getString("vod_hls_vid_list"));
                }
                if ((json.getJSONObject("player_config").has("buffer_pool_avgSize"))) {
                    PlayerConfig.setBuffer_pool_avgSize(json.getJSONObject("player_config").getInt("buffer_pool_avgSize"));
                }
                if ((json.getJSONObject("player_config").has("buffer_pool_higSize"))) {
                    PlayerConfig.setBuffer_pool_higSize(json.getJSONObject("player_config").getInt("buffer_pool_higSize"));
                }
                if ((json.getJSONObject("player_config").has("max_retry_times"))) {
                    PlayerConfig.setMax_retry_times(json.getJSONObject("player_config").getInt("max_retry_times"));
                }
                if ((json.getJSONObject("player_config").has("max_play_timeout"))) {
                    PlayerConfig.setMax_play_timeout(json.getJSONObject("player_config").getInt("max_play_timeout"));
                }
                if ((json.getJSONObject("player_config").has("is_use_hw_dec"))) {
                    PlayerConfig.setIs_use_hw_dec(json.getJSONObject("player_config").getBoolean("is_use_hw_dec"));
                }
                if ((json.getJSONObject("player_config").has("post_seeking_range"))) {
                    // JSON key "post_seeking_range" is stored in the field post_seek_search_range.
                    PlayerConfig.setPostSeekingRange(json.getJSONObject("player_config").getInt("post_seeking_range"));
                }
                if ((json.getJSONObject("player_config").has("is_allow_seek_report"))) {
                    // JSON key "is_allow_seek_report" goes through the setter spelled
                    // setAllowSeekReprot.
                    PlayerConfig.setAllowSeekReprot(json.getJSONObject("player_config").getBoolean("is_allow_seek_report"));
                }
            } catch (Exception e) {
                // Catches any Exception, including a JSONException from a failed conversion. It
                // logs the text and passes the exception to Util.logError, so parsing never throws
                // to the caller.
                Log.printTag(FILE_NAME, 0, 10, TAG, "ParsePlayerConfig exception: "
                        + e.toString());
                Util.logError(TAG, e);
            }
        }

        // Runs after the try, so the log shows the values in effect whether parsing finished,
        // stopped part way or was skipped.
        PlayerConfig.printPlayerConfig();
    }

    /**
     * Replaces the whole ad configuration from one response body. The steps run in this order:
     * validate, strip the "QZOutputJson=" marker, reset globalConfig and empty singleConfigs, then
     * walk "adver_list". An invalid body returns before the reset, so the previous configuration
     * survives. A valid body without "adver_list" returns after the reset, leaving only defaults.
     * Example: {"ret":0,"adver_list":[{"cid":"","gController":{}},{"cid":"x"}]} resets the global
     * config and adds one single config for "x".
     */
    public static void parseAdConfig(String config) {
        Log.printTag(FILE_NAME, 0, 40, TAG, "ParseAdConfig : " + config);

        try {
            // isValidJsonData strips and parses its own local copy of the string. A null config
            // makes it return false through its catch, so this method just logs and returns.
            if (!isValidJsonData(config)) {
                Log.printTag(FILE_NAME, 0, 10, TAG, "ParseAdConfig not valid: ");
                return;
            }

            // String.replace removes every occurrence of the marker, not only a leading one. The
            // constructor below needs the bare JSON text.
            if (config.startsWith("QZOutputJson=")) {
                config = config.replace("QZOutputJson=", "");
            }

            // Parsed a second time here, because the object built inside isValidJsonData is not
            // kept.
            JSONObject json = new JSONObject(config);

            // The reset comes before reading the list, so settings from a previous response never
            // carry over. globalConfig keys missing from this response take AdConfig's field
            // defaults.
            AdPlayerConfig.globalConfig = new AdConfig();//reset before parsing

            // The list stays null until addAdSingleConfig first creates it, hence the guard.
            // clear() keeps the same list object rather than replacing it.
            if (AdPlayerConfig.singleConfigs != null) {
                AdPlayerConfig.singleConfigs.clear();
            }

            if (!json.has("adver_list")) {
                Log.printTag(FILE_NAME, 0, 10, TAG, "ParseAdConfig not adver list ");
                return;
            }

            JSONArray adver_list = json.getJSONArray("adver_list");

            // Entries are processed in array order. Several entries with an empty cid all write
            // into the same globalConfig, so later values override earlier ones and their
            // regexList items accumulate.
            for (int i = 0; i < adver_list.length(); i++) {
                JSONObject obj = (JSONObject) adver_list.opt(i);

                // Entries without a "cid" key are ignored entirely.
                if (obj != null && obj.has("cid")) {

                    // An empty cid string marks the global rules; any non-empty cid yields one
                    // per-cid AdConfig.
                    if (TextUtils.isEmpty(obj.getString("cid"))) {//global ad config
                        addAdGlobalConfig(obj);
                    } else {//single video ad config
                        addAdSingleConfig(obj);
                    }
                }
            }

        } catch (JSONException e) {
            // Only JSONException is caught here, because addAdGlobalConfig and addAdSingleConfig
            // catch their own exceptions.
            Log.printTag(FILE_NAME, 0, 10, TAG, "ParseAdConfig exception: " + e.toString());
            Util.logError(TAG, e);
        }
    }

    /**
     * Queues synGetADConfig on Utils.executor at most once per 8000 ms and returns at once. The
     * timestamp is stored when the task is queued, not when it succeeds, so a failed download
     * still blocks another attempt for the full interval. Example: calls at 100000, 105000 and
     * 108001 ms queue only the first and third. The second fails because 105000 − 100000 = 5000 is
     * not above 8000, while 108001 − 100000 = 8001 is.
     */
    public static void asynGetAdConfig() {
        try {
            long now = System.currentTimeMillis();
            if (now - lastGetRemoteConfigTime > internal) {
                lastGetRemoteConfigTime = now;

                // The fetch runs as a task on the shared executor, so this method never blocks on
                // the network.
                Utils.executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        synGetADConfig();
                    }
                });
            }
        } catch (Throwable e) {
            // Catches anything thrown while queuing. The timestamp has already moved, so the next
            // attempt still waits the full interval.
            Log.printTag(FILE_NAME, 0, 20, TAG, "throw exception while asyn update ad config, " + e.toString());
        }
    }

    /**
     * Blocking fetch-and-parse for the ad config, run on the caller's thread. asynGetAdConfig
     * invokes it from the executor, and a direct call within the package bypasses the throttle.
     * The body goes straight to parseAdConfig, which does the prefix strip and the ret check
     * itself.
     */
    static void synGetADConfig() {
        final String adConfigUrl = TencentVideo.UrlBuilder.buildPlayerConfigUrl();
        Log.printTag(FILE_NAME, 0, 40, TAG, "adConfigUrl = " + adConfigUrl);

        try {
            // The raw body is logged before parsing, so a bad response is visible even when
            // parseAdConfig rejects it.
            String adConfigRes = HttpApi.fetchTextFromUrl(adConfigUrl, 0L);
            Log.printTag(FILE_NAME, 0, 40, TAG, "adConfigUrl result= " + adConfigRes);
            parseAdConfig(adConfigRes);
        } catch (Throwable e) {
            // Catching Throwable keeps network errors and anything escaping parseAdConfig from
            // reaching the executor. Only the URL is logged here, not the cause.
            Log.printTag(FILE_NAME, 0, 20, TAG, "throw exception while update ad config. adConfigUrl = " + adConfigUrl);
        }
    }

    /**
     * Same throttle as asynGetAdConfig, but with its own timestamp and interval, so fetching one
     * config never delays the other.
     */
    public static void asynGetPlayerConfig() {
        try {
            long now = System.currentTimeMillis();
            if (now - lastGetPlayerConfigTime > playerConfigUpdateInterval) {
                lastGetPlayerConfigTime = now;

                // Like the ad path, the timestamp was already updated, so a failing
                // synGetPlayerConfig still suppresses retries for 8000 ms.
                Utils.executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        synGetPlayerConfig();
                    }
                });
            }
        } catch (Throwable e) {
            Log.printTag(FILE_NAME, 0, 20, TAG, "throw exception while asyn update player config, " + e.toString());
        }
    }

    /**
     * Blocking fetch of the player configuration from buildFormatUrl. Unlike the ad path, the body
     * is parsed directly, with no "QZOutputJson=" stripping and no ret check, so it must be a bare
     * JSON object. Any other body throws into the catch below, and no setting changes. The guid
     * step runs before parsePlayerConfig, so a new guid is kept even when "player_config" is
     * missing or partly invalid.
     */
    static void synGetPlayerConfig() {
        final String playerConfigUrl = TencentVideo.UrlBuilder.buildFormatUrl();
        Log.printTag(FILE_NAME, 0, 40, TAG, "playerConfigUrl = " + playerConfigUrl);

        try {
            String playerConfigRes = HttpApi.fetchTextFromUrl(playerConfigUrl, 0L);
            Log.printTag(FILE_NAME, 0, 40, TAG, "playerConfigUrl result= " + playerConfigRes);

            // A body that is not a JSON object throws JSONException here, which the Throwable
            // catch below absorbs.
            JSONObject json = new JSONObject(playerConfigRes);

            // 返回了guid字段且与当前GUID不同时才更新GUID；没有guid字段时仍使用旧值。
            if (json.has("guid")) {
                String guid = json.getString("guid");
                if (!guid.equals(TencentVideo.getSelfGuid())) {
                    // The in-memory guid and the copy saved through VcSystemInfo.saveGuid are
                    // written together, so both hold the same value afterwards.
                    TencentVideo.setSelfGuid(guid);
                    VcSystemInfo.saveGuid(TencentVideo.getContext(), guid);
                    Log.printTag(FILE_NAME, 0, 40, TAG, "[synGetPlayerConfig] guid = " + guid);
                }
            }

            // Receives the whole response; parsePlayerConfig looks for its "player_config" member
            // itself.
            parsePlayerConfig(json);
        } catch (Throwable e) {
            // Logs only the URL; the exception text is not included.
            Log.printTag(FILE_NAME, 0, 20, TAG, "throw exception while update player config. playerConfigUrl = " + playerConfigUrl);
        }
    }

    /**
     * Fills the shared globalConfig from an entry's required "gController" object and optional
     * "gDL" object. When "gController" is missing, the first getJSONObject throws, the catch logs
     * it, and neither block is read, so globalConfig keeps its reset defaults. Fields are set one
     * at a time, so an exception part way keeps the ones already written and skips the rest, "gDL"
     * included.
     */
    private static void addAdGlobalConfig(JSONObject json) {
        try {

            if ((json.getJSONObject("gController").has("use_ad"))) {
                AdPlayerConfig.globalConfig.setUse_ad(json.getJSONObject("gController").getBoolean("use_ad"));
            }

            if ((json.getJSONObject("gController").has("offline_video_use_ad"))) {
                AdPlayerConfig.globalConfig.setOffline_video_use_ad(json.getJSONObject("gController").getBoolean("offline_video_use_ad"));
            }

            if ((json.getJSONObject("gController").has("pause_use_ad"))) {
                AdPlayerConfig.globalConfig.setPause_use_ad(json.getJSONObject("gController").getBoolean("pause_use_ad"));
            }

            if ((json.getJSONObject("gController").has("get_ad_timeout"))) {
                AdPlayerConfig.globalConfig.setGet_ad_timeout(json.getJSONObject("gController").getInt("get_ad_timeout"));
            }

            if ((json.getJSONObject("gController").has("num_of_ad_for_one_video"))) {
                AdPlayerConfig.globalConfig.setNum_of_ad_for_one_video(json.getJSONObject("gController").getInt("num_of_ad_for_one_video"));
            }

            if ((json.getJSONObject("gController").has("ad_times_one_day"))) {
                AdPlayerConfig.globalConfig.setAd_times_one_day(json.getJSONObject("gController").getInt("ad_times_one_day"));
            }

            if ((json.getJSONObject("gController").has("min_interval_ad"))) {
                AdPlayerConfig.globalConfig.setMin_interval_ad(json.getJSONObject("gController").getInt("min_interval_ad"));
            }

            if ((json.getJSONObject("gController").has("min_interval_thesame_ad"))) {
                AdPlayerConfig.globalConfig.setMin_interval_thesame_ad(json.getJSONObject("gController").getInt("min_interval_thesame_ad"));
            }

            // JSON key "min_videosize_for_skip_button" ends up in the field
            // min_videosize_for_show_skip_button.
            if ((json.getJSONObject("gController").has("min_videosize_for_skip_button"))) {
                AdPlayerConfig.globalConfig.setMin_videosize_for_skip_button(json.getJSONObject("gController").getInt("min_videosize_for_skip_button"));
            }

            if ((json.getJSONObject("gController").has("show_skip_button_time"))) {
                AdPlayerConfig.globalConfig.setShow_skip_button_time(json.getJSONObject("gController").getInt("show_skip_button_time"));
            }

            if ((json.getJSONObject("gController").has("is_show_ad_detail"))) {
                AdPlayerConfig.globalConfig.setIs_show_ad_detail(json.getJSONObject("gController").getBoolean("is_show_ad_detail"));
            }

            if ((json.getJSONObject("gController").has("show_ad_detail_time"))) {
                AdPlayerConfig.globalConfig.setShow_ad_detail_time(json.getJSONObject("gController").getInt("show_ad_detail_time"));
            }

            if ((json.getJSONObject("gController").has("show_ad_mode"))) {
                AdPlayerConfig.globalConfig.setShow_ad_mode(json.getJSONObject("gController").getInt("show_ad_mode"));
            }

            if ((json.getJSONObject("gController").has("min_videosize_for_play_ad"))) {
                AdPlayerConfig.globalConfig.setMin_videosize_for_play_ad(json.getJSONObject("gController").getInt("min_videosize_for_play_ad"));
            }

            if ((json.getJSONObject("gController").has("full_screen_can_click"))) {
                AdPlayerConfig.globalConfig.setFull_screen_can_click(json.getJSONObject("gController").getBoolean("full_screen_can_click"));
            }

            if ((json.getJSONObject("gController").has("is_use_mma"))) {
                AdPlayerConfig.globalConfig.setIs_use_mma(json.getJSONObject("gController").getBoolean("is_use_mma"));
            }

            if ((json.getJSONObject("gController").has("isSpecielDealForSkipWarner"))) {
                AdPlayerConfig.globalConfig.setSpecielDealForSkipWarner(json.getJSONObject("gController").getBoolean("isSpecielDealForSkipWarner"));
            }

            if ((json.getJSONObject("gController").has("min_videosize_for_can_skip_video"))) {
                AdPlayerConfig.globalConfig.setMin_videosize_for_can_skip_video(json.getJSONObject("gController").getInt("min_videosize_for_can_skip_video"));
            }

            if ((json.getJSONObject("gController").has("max_adplay_timeout"))) {
                AdPlayerConfig.globalConfig.setMax_adplay_timeout(json.getJSONObject("gController").getInt("max_adplay_timeout"));
            }

            if ((json.getJSONObject("gController").has("max_adretry_times"))) {
                AdPlayerConfig.globalConfig.setMax_adretry_times(json.getJSONObject("gController").getInt("max_adretry_times"));
            }

            if ((json.getJSONObject("gController").has("is_use_download"))) {
                AdPlayerConfig.globalConfig.setIs_use_download(json.getJSONObject("gController").getBoolean("is_use_download"));
            }

            // "gDL" is optional; without it, url_list_type and url_list keep their current values.
            if ((json.has("gDL"))) {
                if ((json.getJSONObject("gDL").has("type"))) {
                    AdPlayerConfig.globalConfig.setUrl_list_type(json.getJSONObject("gDL").getInt("type"));
                }

                if ((json.getJSONObject("gDL").has("regexList"))) {
                    // Items are appended to the existing url_list, not swapped in. parseAdConfig
                    // resets globalConfig first, so the list starts empty for each response. It
                    // grows across several global entries: ["a"] then ["b","c"] leaves three
                    // items.
                    JSONArray regeList = json.getJSONObject("gDL").getJSONArray("regexList");
                    for (int i = 0, m = regeList.length(); i < m; i++) {
                        AdPlayerConfig.globalConfig.getUrl_list().add(regeList.getString(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.printTag(FILE_NAME, 0, 10, TAG, "addAdGlobalConfig exception: " + e.toString());
            Util.logError(TAG, e);
        }
    }

    /**
     * Builds a fresh AdConfig for one cid and appends it to singleConfigs. Unlike the global case,
     * "gController" is optional here, and "gDL" is read only inside the "gController" branch. The
     * append comes after all parsing, so an entry that throws part way is logged and dropped as a
     * whole instead of being added half filled. Duplicate cids are not merged; each entry adds its
     * own AdConfig.
     */
    private static void addAdSingleConfig(JSONObject json) {
        try {
            // Starts from AdConfig's field defaults, not from globalConfig. Keys missing for this
            // cid therefore fall back to those defaults, not to the global values.
            AdConfig adConfig = new AdConfig();

            // Always true when called from parseAdConfig, which only passes entries that have
            // "cid".
            if ((json.has("cid"))) {
                adConfig.setCid(json.getString("cid"));
            }

            if ((json.has("gController"))) {
                if ((json.getJSONObject("gController").has("use_ad"))) {
                    adConfig.setUse_ad(json.getJSONObject("gController").getBoolean("use_ad"));
                }

                if ((json.getJSONObject("gController").has("offline_video_use_ad"))) {
                    adConfig.setOffline_video_use_ad(json.getJSONObject("gController").getBoolean("offline_video_use_ad"));
                }

                if ((json.getJSONObject("gController").has("pause_use_ad"))) {
                    adConfig.setPause_use_ad(json.getJSONObject("gController").getBoolean("pause_use_ad"));
                }

                if ((json.getJSONObject("gController").has("get_ad_timeout"))) {
                    adConfig.setGet_ad_timeout(json.getJSONObject("gController").getInt("get_ad_timeout"));
                }

                if ((json.getJSONObject("gController").has("num_of_ad_for_one_video"))) {
                    adConfig.setNum_of_ad_for_one_video(json.getJSONObject("gController").getInt("num_of_ad_for_one_video"));
                }

                if ((json.getJSONObject("gController").has("ad_times_one_day"))) {
                    adConfig.setAd_times_one_day(json.getJSONObject("gController").getInt("ad_times_one_day"));
                }

                if ((json.getJSONObject("gController").has("min_interval_ad"))) {
                    adConfig.setMin_interval_ad(json.getJSONObject("gController").getInt("min_interval_ad"));
                }

                if ((json.getJSONObject("gController").has("min_interval_thesame_ad"))) {
                    adConfig.setMin_interval_thesame_ad(json.getJSONObject("gController").getInt("min_interval_thesame_ad"));
                }

                if ((json.getJSONObject("gController").has("min_videosize_for_skip_button"))) {
                    adConfig.setMin_videosize_for_skip_button(json.getJSONObject("gController").getInt("min_videosize_for_skip_button"));
                }

                if ((json.getJSONObject("gController").has("show_skip_button_time"))) {
                    adConfig.setShow_skip_button_time(json.getJSONObject("gController").getInt("show_skip_button_time"));
                }

                if ((json.getJSONObject("gController").has("is_show_ad_detail"))) {
                    adConfig.setIs_show_ad_detail(json.getJSONObject("gController").getBoolean("is_show_ad_detail"));
                }

                if ((json.getJSONObject("gController").has("show_ad_detail_time"))) {
                    adConfig.setShow_ad_detail_time(json.getJSONObject("gController").getInt("show_ad_detail_time"));
                }

                if ((json.getJSONObject("gController").has("show_ad_mode"))) {
                    adConfig.setShow_ad_mode(json.getJSONObject("gController").getInt("show_ad_mode"));
                }

                if ((json.getJSONObject("gController").has("min_videosize_for_play_ad"))) {
                    adConfig.setMin_videosize_for_play_ad(json.getJSONObject("gController").getInt("min_videosize_for_play_ad"));
                }

                if ((json.getJSONObject("gController").has("full_screen_can_click"))) {
                    adConfig.setFull_screen_can_click(json.getJSONObject("gController").getBoolean("full_screen_can_click"));
                }

                if ((json.getJSONObject("gController").has("is_use_mma"))) {
                    adConfig.setIs_use_mma(json.getJSONObject("gController").getBoolean("is_use_mma"));
                }

                if ((json.getJSONObject("gController").has("isSpecielDealForSkipWarner"))) {
                    adConfig.setSpecielDealForSkipWarner(json.getJSONObject("gController").getBoolean("isSpecielDealForSkipWarner"));
                }

                if ((json.getJSONObject("gController").has("min_videosize_for_can_skip_video"))) {
                    adConfig.setMin_videosize_for_can_skip_video(json.getJSONObject("gController").getInt("min_videosize_for_can_skip_video"));
                }

                if ((json.getJSONObject("gController").has("max_adplay_timeout"))) {
                    adConfig.setMax_adplay_timeout(json.getJSONObject("gController").getInt("max_adplay_timeout"));
                }

                if ((json.getJSONObject("gController").has("max_adretry_times"))) {
                    adConfig.setMax_adretry_times(json.getJSONObject("gController").getInt("max_adretry_times"));
                }

                if ((json.getJSONObject("gController").has("is_use_download"))) {
                    adConfig.setIs_use_download(json.getJSONObject("gController").getBoolean("is_use_download"));
                }

                // Nested inside the "gController" check, so an entry with "gDL" but no
                // "gController" keeps url_list_type 0 and an empty url_list.
                if ((json.has("gDL"))) {
                    if ((json.getJSONObject("gDL").has("type"))) {
                        adConfig.setUrl_list_type(json.getJSONObject("gDL").getInt("type"));
                    }

                    if ((json.getJSONObject("gDL").has("regexList"))) {
                        JSONArray regeList = json.getJSONObject("gDL").getJSONArray("regexList");
                        for (int i = 0, m = regeList.length(); i < m; i++) {
                            adConfig.getUrl_list().add(regeList.getString(i));
                        }
                    }
                }
            }

            // Created lazily, as a raw ArrayList, on the first per-cid entry. Later parses clear
            // this list instead of recreating it.
            if (AdPlayerConfig.singleConfigs == null)
                AdPlayerConfig.singleConfigs = new ArrayList();

            AdPlayerConfig.singleConfigs.add(adConfig);

        } catch (Exception e) {
            Log.printTag(FILE_NAME, 0, 10, TAG, "addAdSingleConfig exception: " + e.toString());
            Util.logError(TAG, e);
        }
    }

    /**
     * Returns true only when the text, with the "QZOutputJson=" marker removed, parses as a JSON
     * object whose "ret" is absent or 0. Any exception returns false after logging: null input,
     * text that is not an object, or a "ret" that getInt can't convert. Example: {"ret":0} gives
     * true, {"ret":-1} gives false, {} gives true.
     */
    private static boolean isValidJsonData(String data) {
        boolean ret = false;
        try {
            // Strips only this local copy; the caller strips its own string again before parsing.
            if (data.startsWith("QZOutputJson=")) {
                data = data.replace("QZOutputJson=", "");
            }

            JSONObject json = new JSONObject(data);
            // A present nonzero ret returns ret while it is still false.
            if ((json.has("ret")) && json.getInt("ret") != 0) {
                return ret;
            }
            ret = true;
        } catch (Exception e) {
            Log.printTag(FILE_NAME, 0, 10, TAG, "isValidJsonData json exception: " + e.toString());
            Util.logError(TAG, e);
        }

        return ret;
    }

    /**
     * Holder for one set of ad rules, used both for the global entry and for each per-cid entry.
     * Every field starts at the value kept when the response omits that key. The setters have no
     * checks, so any value from the JSON, zero or negative included, is stored as is.
     */
    public static class AdConfig {
        /**
         * Stays null in globalConfig because addAdGlobalConfig never sets it; per-cid configs copy
         * it from the entry.
         */
        private String cid;
        private boolean use_ad = true;

        private boolean offline_video_use_ad = true;

        private boolean pause_use_ad = true;
        /**
         * Kept at 4 whenever "get_ad_timeout" is absent from the entry.
         */
        private int get_ad_timeout = 4;
        private int num_of_ad_for_one_video = -1;
        private int ad_times_one_day = -1;
        private int min_interval_ad = 0;
        private int min_interval_thesame_ad = 0;
        /**
         * 10 * 60 * 60 = 36000. It is filled from JSON key "min_videosize_for_skip_button" and
         * exposed through get/setMin_videosize_for_skip_button, whose names differ from this
         * field's.
         */
        private int min_videosize_for_show_skip_button = 10 * 60 * 60;
        private int show_skip_button_time = 0;
        private boolean is_show_ad_detail = true;
        private int show_ad_detail_time = 0;
        private int show_ad_mode = 1;
        private int min_videosize_for_play_ad = 0;
        private int min_videosize_for_can_skip_video = 0;
        private boolean full_screen_can_click = false;
        private boolean is_use_mma = true;
        private boolean isSpecielDealForSkipWarner = true;
        private int max_adplay_timeout = 3;
        private int max_adretry_times = 1;
        private boolean is_use_download = false;
        private int url_list_type = 0;
        /**
         * Raw List of the "regexList" strings from "gDL". It is created per instance, so each
         * AdConfig owns its own list, and the parsers append to it through getUrl_list.
         */
        private List url_list = new ArrayList();

        public boolean isIs_use_download() {
            return is_use_download;
        }

        public void setIs_use_download(boolean is_use_download) {
            this.is_use_download = is_use_download;
        }

        public int getMax_adplay_timeout() {
            return max_adplay_timeout;
        }

        public void setMax_adplay_timeout(int max_adplay_timeout) {
            this.max_adplay_timeout = max_adplay_timeout;
        }

        public int getMax_adretry_times() {
            return max_adretry_times;
        }

        public void setMax_adretry_times(int max_adretry_times) {
            this.max_adretry_times = max_adretry_times;
        }

        public boolean isSpecielDealForSkipWarner() {
            return isSpecielDealForSkipWarner;
        }

        public void setSpecielDealForSkipWarner(boolean isSpecielDealForSkipWarner) {
            this.isSpecielDealForSkipWarner = isSpecielDealForSkipWarner;
        }

        public int getMin_videosize_for_can_skip_video() {
            return min_videosize_for_can_skip_video;
        }

        public void setMin_videosize_for_can_skip_video(int min_videosize_for_can_skip_video) {
            this.min_videosize_for_can_skip_video = min_videosize_for_can_skip_video;
        }

        public boolean isOffline_video_use_ad() {
            return offline_video_use_ad;
        }

        public void setOffline_video_use_ad(boolean offline_video_use_ad) {
            this.offline_video_use_ad = offline_video_use_ad;
        }

        public boolean isPause_use_ad() {
            return pause_use_ad;
        }

        public void setPause_use_ad(boolean pause_use_ad) {
            this.pause_use_ad = pause_use_ad;
        }

        public boolean isIs_use_mma() {
            return is_use_mma;
        }

        public void setIs_use_mma(boolean is_use_mma) {
            this.is_use_mma = is_use_mma;
        }

        public boolean isFull_screen_can_click() {
            return full_screen_can_click;
        }

        public void setFull_screen_can_click(boolean full_screen_can_click) {
            this.full_screen_can_click = full_screen_can_click;
        }

        /**
         * Returns the live list, not a copy; addAdGlobalConfig and addAdSingleConfig rely on this
         * to append items.
         */
        public List getUrl_list() {
            return url_list;
        }

        /**
         * Replaces the list reference, so later getUrl_list calls and appends use the new list.
         */
        public void setUrl_list(List url_list) {
            this.url_list = url_list;
        }

        public int getUrl_list_type() {
            return url_list_type;
        }

        public void setUrl_list_type(int url_list_type) {
            this.url_list_type = url_list_type;
        }

        public int getMin_videosize_for_play_ad() {
            return min_videosize_for_play_ad;
        }

        public void setMin_videosize_for_play_ad(int min_videosize_for_play_ad) {
            this.min_videosize_for_play_ad = min_videosize_for_play_ad;
        }

        public int getShow_skip_button_time() {
            return show_skip_button_time;
        }

        public void setShow_skip_button_time(int show_skip_button_time) {
            this.show_skip_button_time = show_skip_button_time;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public boolean isUse_ad() {
            return use_ad;
        }

        public void setUse_ad(boolean use_ad) {
            this.use_ad = use_ad;
        }

        public int getGet_ad_timeout() {
            return get_ad_timeout;
        }

        public void setGet_ad_timeout(int get_ad_timeout) {
            this.get_ad_timeout = get_ad_timeout;
        }

        public int getNum_of_ad_for_one_video() {
            return num_of_ad_for_one_video;
        }

        public void setNum_of_ad_for_one_video(int num_of_ad_for_one_video) {
            this.num_of_ad_for_one_video = num_of_ad_for_one_video;
        }

        public int getAd_times_one_day() {
            return ad_times_one_day;
        }

        public void setAd_times_one_day(int ad_times_one_day) {
            this.ad_times_one_day = ad_times_one_day;
        }

        public int getMin_interval_ad() {
            return min_interval_ad;
        }

        public void setMin_interval_ad(int min_interval_ad) {
            this.min_interval_ad = min_interval_ad;
        }

        public int getMin_interval_thesame_ad() {
            return min_interval_thesame_ad;
        }

        public void setMin_interval_thesame_ad(int min_interval_thesame_ad) {
            this.min_interval_thesame_ad = min_interval_thesame_ad;
        }

        /**
         * Reads min_videosize_for_show_skip_button despite the shorter method name.
         */
        public int getMin_videosize_for_skip_button() {
            return min_videosize_for_show_skip_button;
        }

        public void setMin_videosize_for_skip_button(int min_videosize_for_show_skip_button) {
            this.min_videosize_for_show_skip_button = min_videosize_for_show_skip_button;
        }

        public boolean isIs_show_ad_detail() {
            return is_show_ad_detail;
        }

        public void setIs_show_ad_detail(boolean is_show_ad_detail) {
            this.is_show_ad_detail = is_show_ad_detail;
        }

        public int getShow_ad_detail_time() {
            return show_ad_detail_time;
        }

        public void setShow_ad_detail_time(int show_ad_detail_time) {
            this.show_ad_detail_time = show_ad_detail_time;
        }

        public int getShow_ad_mode() {
            return show_ad_mode;
        }

        public void setShow_ad_mode(int show_ad_mode) {
            this.show_ad_mode = show_ad_mode;
        }

        /**
         * Logs every scalar field and the list type, but not the url_list contents.
         */
        public void printAdConfig() {
            Log.printTag(FILE_NAME, 0, 40, TAG,
                    "AdConfig, cid: " + getCid()
                            + "\n use_ad: " + isUse_ad()
                            + "\n offline_video_use_ad: " + isOffline_video_use_ad()
                            + "\n pause_use_ad: " + isPause_use_ad()
                            + "\n get_ad_timeout: " + getGet_ad_timeout()
                            + "\n adTimes_per_day: " + getAd_times_one_day()
                            + "\n Num_of_ad_for_one_video: " + getNum_of_ad_for_one_video()
                            + "\n Min_interval_ad: " + getMin_interval_ad()
                            + "\n Min_interval_thesame_ad: " + getMin_interval_thesame_ad()
                            + "\n Min_videosize_for_skip_button: " + getMin_videosize_for_skip_button()
                            + "\n show_skip_button_time: " + getShow_skip_button_time()
                            + "\n Is_show_ad_detail: " + isIs_show_ad_detail()
                            + "\n Show_ad_detail_time: " + getShow_ad_detail_time()
                            + "\n Show_ad_mode: " + getShow_ad_mode()
                            + "\n Min_videosize_for_play_ad: " + getMin_videosize_for_play_ad()
                            + "\n Min_videosize_for_can_skip_video: " + getMin_videosize_for_can_skip_video()
                            + "\n full_screen_can_click: " + isFull_screen_can_click()
                            + "\n is_use_mma: " + isIs_use_mma()
                            + "\n isSpecielDealForSkipWarner: " + isSpecielDealForSkipWarner()
                            + "\n max_adplay_timeout: " + getMax_adplay_timeout()
                            + "\n max_adretry_times: " + getMax_adretry_times()
                            + "\n is_use_download: " + isIs_use_download()
                            + "\n Url_list_type: " + getUrl_list_type());
        }
    }

    /**
     * Process-wide player settings held in static fields. Each field keeps its default until
     * parsePlayerConfig overwrites it from a fetched response, and the value then lasts until the
     * next overwrite. The setters store whatever they receive, with no range check.
     */
    public static class PlayerConfig {
        private static String live_fmt = "hls";

        private static String vod_fmt = "auto";

        private static boolean live_hls_useOwnPlayer = true;
        private static boolean live_flv_useOwnPlayer = true;
        private static boolean vod_hls_useOwnPlayer = true;
        private static boolean vod_mp4_useOwnPlayer = false;

        private static boolean player_use_C_Version = false;

        private static int vod_device_level = 0;
        /**
         * Empty by default; parsePlayerConfig stores the response value as one unsplit string.
         */
        private static String vod_hls_vid_list = "";

        /**
         * Defaults are 100 for the average size and 300 for the high size; parsePlayerConfig
         * overwrites each independently, so nothing keeps avg below hig.
         */
        private static int buffer_pool_avgSize = 100;
        private static int buffer_pool_higSize = 300;

        private static boolean is_use_hw_dec = false;

        /**
         * Filled from JSON key "post_seeking_range" through setPostSeekingRange, with a default of
         * 12.
         */
        private static int post_seek_search_range = 12;

        /**
         * Read and written only through isAllowSeekReprot and setAllowSeekReprot, spelled that
         * way; the default is false.
         */
        private static boolean is_allow_seek_report = false;

        private static int max_retry_times = 5;

        private static int max_play_timeout = 5;


        public static boolean isIs_use_hw_dec() {
            return is_use_hw_dec;
        }

        public static void setIs_use_hw_dec(boolean is_use_hw_dec) {
            PlayerConfig.is_use_hw_dec = is_use_hw_dec;
        }

        public static String getLive_fmt() {
            return live_fmt;
        }

        public static void setLive_fmt(String live_fmt) {
            PlayerConfig.live_fmt = live_fmt;
        }

        public static String getVod_fmt() {
            return vod_fmt;
        }

        public static void setVod_fmt(String vod_fmt) {
            PlayerConfig.vod_fmt = vod_fmt;
        }

        public static boolean isLive_hls_useOwnPlayer() {
            return live_hls_useOwnPlayer;
        }

        public static void setLive_hls_useOwnPlayer(boolean live_hls_useOwnPlayer) {
            PlayerConfig.live_hls_useOwnPlayer = live_hls_useOwnPlayer;
        }

        public static boolean isLive_flv_useOwnPlayer() {
            return live_flv_useOwnPlayer;
        }

        public static void setLive_flv_useOwnPlayer(boolean live_flv_useOwnPlayer) {
            PlayerConfig.live_flv_useOwnPlayer = live_flv_useOwnPlayer;
        }

        public static boolean isVod_hls_useOwnPlayer() {
            return vod_hls_useOwnPlayer;
        }

        public static void setVod_hls_useOwnPlayer(boolean vod_hls_useOwnPlayer) {
            PlayerConfig.vod_hls_useOwnPlayer = vod_hls_useOwnPlayer;
        }

        public static boolean isVod_mp4_useOwnPlayer() {
            return vod_mp4_useOwnPlayer;
        }

        public static void setVod_mp4_useOwnPlayer(boolean vod_mp4_useOwnPlayer) {
            PlayerConfig.vod_mp4_useOwnPlayer = vod_mp4_useOwnPlayer;
        }

        public static boolean isPlayer_use_C_Version() {
            return player_use_C_Version;
        }

        public static void setPlayer_use_C_Version(boolean player_use_C_Version) {
            PlayerConfig.player_use_C_Version = player_use_C_Version;
        }

        public static int getVod_device_level() {
            return vod_device_level;
        }

        public static void setVod_device_level(int vod_device_level) {
            PlayerConfig.vod_device_level = vod_device_level;
        }

        public static String getVod_hls_vid_list() {
            return vod_hls_vid_list;
        }

        public static void setVod_hls_vid_list(String vod_hls_vid_list) {
            PlayerConfig.vod_hls_vid_list = vod_hls_vid_list;
        }

        public static int getBuffer_pool_avgSize() {
            return buffer_pool_avgSize;
        }

        public static void setBuffer_pool_avgSize(int buffer_pool_avgSize) {
            PlayerConfig.buffer_pool_avgSize = buffer_pool_avgSize;
        }

        public static int getBuffer_pool_higSize() {
            return buffer_pool_higSize;
        }

        public static void setBuffer_pool_higSize(int buffer_pool_higSize) {
            PlayerConfig.buffer_pool_higSize = buffer_pool_higSize;
        }

        public static int getPostSeekingRange() {
            return post_seek_search_range;
        }

        public static void setPostSeekingRange(int post_seek_search_range) {
            PlayerConfig.post_seek_search_range = post_seek_search_range;
        }

        public static int getMax_play_timeout() {
            return max_play_timeout;
        }

        public static void setMax_play_timeout(int max_play_timeout) {
            PlayerConfig.max_play_timeout = max_play_timeout;
        }

        public static int getMax_retry_times() {
            return max_retry_times;
        }

        public static void setMax_retry_times(int max_retry_times) {
            PlayerConfig.max_retry_times = max_retry_times;
        }

        /**
         * Logs all sixteen static fields in one message; parsePlayerConfig calls it at the end of
         * every parse.
         */
        public static void printPlayerConfig() {
            Log.printTag(FILE_NAME, 0, 40, TAG,
                    "PlayerConfig, live_fmt: " + live_fmt
                            + "\n vod_fmt: " + vod_fmt
                            + "\n live_hls_useOwnPlayer: " + live_hls_useOwnPlayer
                            + "\n live_flv_useOwnPlayer: " + live_flv_useOwnPlayer
                            + "\n vod_hls_useOwnPlayer: " + vod_hls_useOwnPlayer
                            + "\n vod_mp4_useOwnPlayer: " + vod_mp4_useOwnPlayer
                            + "\n player_use_C_Version: " + player_use_C_Version
                            + "\n vod_device_level: " + vod_device_level
                            + "\n vod_hls_vid_list: " + vod_hls_vid_list
                            + "\n buffer_pool_avgSize: " + buffer_pool_avgSize
                            + "\n buffer_pool_higSize: " + buffer_pool_higSize
                            + "\n is_use_hw_dec: " + is_use_hw_dec
                            + "\n post_seek_search_range: " + post_seek_search_range
                            + "\n max_retry_times: " + max_retry_times
                            + "\n max_play_timeout: " + max_play_timeout
                            + "\n is_allow_seek_report: " + is_allow_seek_report);
        }

        /**
         * Called by parsePlayerConfig for JSON key "is_allow_seek_report".
         */
        public static void setAllowSeekReprot(boolean flag) {
            is_allow_seek_report = flag;
        }

        public static boolean isAllowSeekReprot() {
            return is_allow_seek_report;
        }
    }

    /**
     * Shared holder for the parsed ad settings. parseAdConfig assigns a new AdConfig to
     * globalConfig on each valid response, so code that kept the old reference keeps the old
     * values.
     */
    public static class AdPlayerConfig {
        /**
         * Starts with AdConfig defaults, so readers get usable values before any fetch completes.
         */
        public static AdConfig globalConfig = new AdConfig();
        /**
         * Null until the first per-cid entry is parsed, and emptied, not nulled, by later parses;
         * readers see null, empty or filled.
         */
        public static List singleConfigs;
    }

}

/*
 * Gathers quality figures for one playback in instance fields as player callbacks arrive, then
 * turns them into string key/value Properties for custom statistics events. A typical play goes
 * through onLoadingUrlStart, recordFirstLoading, the buffering and drag-buffering start/finish
 * pairs, countDrag and the setters. It ends with reportPlaybackSummary, which picks an event by
 * playMode, hands the properties to StatServiceImpl.a and then calls resetState. The ad, snapshot,
 * seek and video-view reports build one-off maps from the current fields plus their arguments and
 * do not clear anything. Every report merges the device-wide fields from fillCommonProperties, and
 * buffering durations are clamped to 30 seconds before they are summed.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.httpproxy.FacadeFactory;
import com.tencent.omg.WDK.WDKConfig;
import com.tencent.omg.WDK.WDKService;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.stat.StatServiceImpl;
import com.tencent.stat.StatSpecifyReportedInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import log.LogReport;

import pi.ITable;
import pi.ITableIterator;
import pi.Log;

public class PlayerQualityReport {
    /**
     * Shared by every instance and never changed in this class, so getMarketId returns -1 unless
     * it is assigned elsewhere; fillCommonProperties sends it as market_id.
     */
    private static int marketId = -1;
    private static String defaultTag = "";
    /**
     * Built once during class initialization and passed with each StatServiceImpl.a call made
     * here, both in the playback summary and in the video-view report.
     */
    private static final StatSpecifyReportedInfo statReportInfo = createStatInfo();
    /**
     * Sum in milliseconds of the clamped ordinary buffering durations added by onFinishBuffering;
     * drag buffering is not added here. Sent as block_time for play modes 1 and 5.
     */
    private long blockTotalTime;
    /**
     * Set by onFinishBuffering and onFinishDragBuffering; each subtracts bufferingStartTime from
     * it to get the length of the buffering that just ended.
     */
    private long bufferingEndTime;
    /**
     * One start time shared by ordinary and drag buffering: onStartBuffering and
     * onStartDragBuffering both overwrite it, so either finish call measures from whichever start
     * ran last.
     */
    private long bufferingStartTime;
    private int bufferEventCount;
    /**
     * Number of ordinary buffering events finished since the last resetState; sent as block_count
     * in play modes 1 and 5.
     */
    private int totalBlockCount;
    /**
     * Battery level taken in onLoadingUrlStart; the summary sends it as battery_start next to a
     * fresh reading sent as battery_stop.
     */
    private int batteryStart;
    private String playUrl;
    /**
     * Baseline for recordFirstLoading; stays 0 until onLoadingUrlStart runs.
     */
    private long loadingUrlStartTime;
    private long playStartTime;
    /**
     * Grows only through addPlayDuration; the summary sends it as play only when it is positive.
     */
    private long playDuration = 0L;
    private int resetCounter;
    private long totalBufferTime;
    private int switchDefinitionNum;
    private int reconnectCount;
    /**
     * Holds a start timestamp after markGetVinfoStart and, after computeVinfoDuration, the elapsed
     * milliseconds; the summary sends it as get_vinfo_t when positive.
     */
    private long vinfoDuration;
    /**
     * Hex hash built by buildReportId; setVid rebuilds it each time the vid changes.
     */
    private String reportId;
    private String sessionId;
    /**
     * Read from Settings.System in the constructor and sent as guid by fillCommonProperties; it
     * also feeds the reportId and sessionId hashes.
     */
    private String androidId;
    private int videoType = 0;
    private boolean useOmx = false;
    /**
     * -1 until setOmxRetCode is called, and restored to -1 by resetState; sent as use_omx_ret.
     */
    private int omxRetCode = -1;
    private String cpu;
    private String staGuid;
    private FetchUrlMode fetchUrlMode;
    private long prepareTime;
    private long currentBufferingDuration;
    /**
     * 0 means the first loading time has not been recorded yet for this play; recordFirstLoading
     * fills it once and resetState clears it.
     */
    private long firstLoadingDuration;
    private int useDlna;
    private int errCode;
    /**
     * Digits for the definitions played, 1 for msd and 2 for mp4, with dashes between changes, for
     * example "1-2"; sent as def_switch_seq when non-empty.
     */
    private String definitionSeq = "";
    /**
     * Length of the last drag buffering, clamped to 30 seconds before it is added to the totals.
     */
    private long dragBufferingDuration;
    private long totalDragBufferTime;
    private int downloadedSize;
    private int dragRecord;
    private int blockingCount;
    /**
     * Starts at 1; setPlayerType stores its argument plus 20, so after the setter this holds
     * values such as 21 or 22, and the reports compare it against playerTypeSelf + 20.
     */
    private int playerType = 1;
    private int playerFlag;
    private String programId;
    private int adCallCount = 0;
    /**
     * Default of 50 is restored by resetState; sent as ad_play_step only by the play mode 1 and 5
     * summary.
     */
    private int adPlayStep = 50;
    private int adTime = 0;
    private int adPlayTime = 0;
    private int skipAdFlag = 0;
    private int adStatusAr = 0;
    private int adStatusAm = 0;
    private int clickAdDetailFlag = 0;
    private int playerInnerError = 0;
    private int bufferRetryCount = 0;
    private int switchRetryCount = 0;
    private int loadRetryCount = 0;
    private int decodeErrorCount = 0;
    private int renderErrorCount = 0;
    private int audioErrorCount = 0;
    private int subtitleErrorCount = 0;
    private int downErrorCount = 0;
    private int downLastError = 0;
    private int getVinfoErrCode;
    private int retryStatus = 0;
    /**
     * When true, reportAdEvent, reportPlaybackSummary and reportVideoView return at once without
     * building anything; resetState turns it off.
     */
    private boolean screenshotOnly = false;
    /**
     * Largest positive speed sample passed to updateMaxSpeed; only the live summary (play mode 2)
     * sends it, as max.
     */
    private long maxSpeed;
    private String qqNumber;
    private int speedSample;
    /**
     * Stored as an int from the long passed to setPlayerClSpeed; sent as down by reportSeek and by
     * the live summary when positive.
     */
    private int playerClSpeed;
    private Context appContext;
    /**
     * When non-empty, every report method here adds upc=1 and upc_desc; TextUtils.isEmpty also
     * treats null as empty.
     */
    private String upcDesc = "";
    /**
     * -1 means unset; source_type is added to the summary and video-view reports only for other
     * values.
     */
    private int sourceType = -1;

    private int skip;

    private int preLoad;

    private boolean pendingReportFlag;

    private boolean hasSdcard;

    private String vid;

    private String albumId;

    /**
     * Chooses the summary event: 1 and 5 build the online on-demand fields, 2 the live fields, 3
     * the offline fields, and any other value skips the statistics event. It also drives the
     * play_source mapping in reportSeek and reportVideoView.
     */
    private int playMode;

    private int playStatus;
    private int payStatus;
    private int reportStatus;

    /**
     * Number of countDrag calls since the last resetState; the offline summary (play mode 3) sends
     * it as seek_time.
     */
    private int totalDragNum;
    /**
     * Set by countDrag and cleared by onFinishDragBuffering only in play mode 1, where it marks
     * the drag buffering as caused by a drag.
     */
    private boolean isDraged;
    private float videoDurationF;
    /**
     * Video length in milliseconds; the reports send it divided by 1000 as vtime, so 125500
     * becomes 125.
     */
    private int videoTime;
    private int progType;
    private int mediaSize;
    private int videoSequence;

    private int netStrength;
    private int netType;
    private int cdnId;
    private int vodFormatId;
    /**
     * Sent as get_vkey_t by the live summary and by reportVideoView, each only when positive.
     */
    private long connectServerTime;
    /**
     * Playback position of the buffering in progress, written by both onStartBuffering and
     * onStartDragBuffering and read by getDragPosition.
     */
    private int bufferingPosition;

    /**
     * Count and total milliseconds of drag buffering that lasted over 800 ms after a drag in play
     * mode 1; sent as seek_count and seek_time in the mode 1 and 5 summary.
     */
    private int dragStallCount;
    private long dragStallTotal;

    /**
     * System player type before the +20 offset that setPlayerType applies; used only in the log
     * line of the player type branch.
     */
    private final int playerTypeSystem = 1;

    /**
     * Self-made player type before the +20 offset; playerType equal to playerTypeSelf + 20, that
     * is 22, selects the self-made log branch in both summary and video-view reports.
     */
    private final int playerTypeSelf = 2;

    /**
     * Second way to mark a drag besides isDraged: markPendingDrag sets it, and
     * onFinishDragBuffering in play mode 1 treats either flag as a drag.
     */
    private boolean pendingDragFlag = false;

    public static enum ReportDefinition {
        MSD,
        SD,
        HD,
        HD540P,
        SHD,
        BD;
    }

    /**
     * The constructor and resetState both put fetchUrlMode back to defaultUrl.
     */
    public static enum FetchUrlMode {
        defaultUrl,
        switchKey,
        switchUrl;
    }

    public static class PlatformForPlayer {
    }

    /**
     * Runs once in the static initializer of statReportInfo, so all instances share the single
     * object it returns.
     */
    private static StatSpecifyReportedInfo createStatInfo() {
        StatSpecifyReportedInfo info = new StatSpecifyReportedInfo();
        info.a("YOUR_MTA_APP_KEY");
        return info;
    }

    /**
     * Sends one ad event with command 32 through WDKService.trackCustomEvent; nothing is sent
     * while screenshotOnly is set or when para is null. para.getReportTime() must lie in 1 to 15,
     * because it indexes the 15-entry log label array before anything is tracked, and any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    public void reportAdEvent(Context ctx, AdReportPara para,
            int reportSequence) {
        if (screenshotOnly) {
            Log.printTag("", 0, 40,
                    "广告事件", "截图直接返回不上报");
            return;
        }
        if(para == null) return;
        // Keys and values are collected here first and copied into Properties later, so null
        // values can be filtered out in one place.
        HashMap statParaMap = new HashMap<String, String>();

        statParaMap.put("video_type", Integer.toString(videoType));
        statParaMap.put("vid", getVid());
        statParaMap.put("cmd", Integer.toString(32));
        statParaMap.put("serial_number", Integer.toString(reportSequence));
        if (!TextUtils.isEmpty(getUpcDesc())) {
            statParaMap.put("upc", Integer.toString(1));
            statParaMap.put("upc_desc", getUpcDesc());
        }
        // 1 when para.isReportEnabled() is true, otherwise 0.
        statParaMap.put("ad_use_p2p",
                Integer.toString((para.isReportEnabled()) ? 1 : 0));
        // Ad index to play_source: 1 stays 1, 2 becomes 3, 3 becomes 2, 4 and 5 stay the same, and
        // any other index keeps the default of 1. Example: an ad index of 3 is sent as
        // play_source=2.
        int playSource = 1;
        switch (para.getAdIndex()) {
        case 1:
            playSource = 1;
            break;
        case 2:
            playSource = 3;
            break;
        case 3:
            playSource = 2;
            break;
        case 4:
            playSource = 4;
            break;
        case 5:
            playSource = 5;
            break;
        }
        statParaMap.put("play_source", Integer.toString(playSource));
        String[] reportType = { "1进入播放器", "2开始获取广告前返回", "3获取广告开始", "4获取广告成功",
                "5获取广告失败", "6获取中返回", "7开始缓冲广告", "8广告缓冲就绪", "9广告缓冲失败",
                "10缓冲中返回", "11缓冲完返回", "12点击开始播放", "13广告播放结束", "14播放中失败",
                "15播放中返回" };
        // Used only for the log label: a report time of 4 picks reportType[3].
        int reporttype = para.getReportTime();
        Log.printTag("",
                0, 30, "广告事件上报(MTA)",
                reportType[reporttype - 1]);
        statParaMap.put("report_type", Integer.toString(para.getReportTime()));
        statParaMap.put("duration", Integer.toString(para.getReportCount()));
        statParaMap.put("serial_number", Integer.toString(reportSequence));
        statParaMap.put("play_url", para.getReportUrl());
        statParaMap.put("ad_time", Integer.toString(para.getReportResult()));
        statParaMap.put("ad_play_time", Integer.toString(para.getReportCode()));
        // 错误码
        statParaMap.put("errcode", Integer.toString(para.getReportStatus()));
        Log.printTag("", 0, 40, "广告事件", "开始上报");
        // Common fields are added first; an event key of the same name would replace a common one,
        // because Properties.put overwrites.
        Properties properties = new Properties();
        fillCommonProperties(properties);
        Set<Map.Entry<String, String>> set = statParaMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> en = iter.next();
            String key = en.getKey();
            String value = en.getValue();
            // Properties is a Hashtable and throws NullPointerException on a null key or value, so
            // entries such as a null vid or play_url are skipped instead.
            if (key != null && value != null) {
                Log.printTag("", 0, 40,
                        "广告事件上报(MTA)",
                        (key + "=" + value));
                properties.put(key, value);
            }
        }
        WDKService.trackCustomEvent(ctx,
                "boss_cmd_adevent", properties);
    }

    /**
     * Sends a snapshot event with command 14 and, unlike the ad, summary and view reports, does
     * not check screenshotOnly. With a null report only video_type, cmd and the upc fields are
     * sent, plus the common fields.
     */
    public void reportSnapshot(Context ctx, SnapshotReport report) {
        HashMap statParaMap = new HashMap<String, String>();
        statParaMap.put("video_type", Integer.toString(videoType));
        statParaMap.put("cmd", Integer.toString(14));
        if (!TextUtils.isEmpty(getUpcDesc())) {
            statParaMap.put("upc", Integer.toString(1));
            statParaMap.put("upc_desc", getUpcDesc());
        }
        if (report != null) {
            statParaMap.put("snap_format", report.getFormat());
            statParaMap.put("snap_width", Integer.toString(report.getWidth()));
            statParaMap.put("snap_height", Integer.toString(report.getHeight()));
            statParaMap.put("snap_errcode", Integer.toString(report.getErrorCode()));
            statParaMap.put("snap_duration", Integer.toString(report.getDuration()));
            statParaMap.put("snap_filesize", Integer.toString(report.getFileSize()));
            statParaMap.put("snap_quality", Integer.toString(report.getQuality()));
            statParaMap.put("snap_source", Integer.toString(report.getCaptureType()));
        }
        Properties properties = new Properties();
        fillCommonProperties(properties);
        Set<Map.Entry<String, String>> set = statParaMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> en = iter.next();
            String key = en.getKey();
            String value = en.getValue();
            if (key != null && value != null) {
                Log.printTag("", 0, 40,
                        "截图质量(MTA)",
                        (key + "=" + value));
                properties.put(key, value);
            }
        }
        WDKService.trackCustomEvent(ctx, "boss_cmd_snapshot", properties);
    }

    /**
     * Sends at most ten drag reports per SeekReportPara and drops a report when seeking reports
     * are disabled in TVK_MediaPlayerConfig, when para is null, when the buffering time is
     * negative, or when it comes less than 100 ms after the previous one. Example: with getCount()
     * at 9 the report goes out and the count becomes 10, so the next call is rejected.
     */
    public void reportSeek(Context ctx, SeekReportPara para, int reportSequence) {
        if (!TVK_MediaPlayerConfig.PlayerConfig.isAllowSeekReprot() || para == null) {
            return;
        }
        if (para.getCount() >= 10) {
            Log.printTag("", 0, 40, "PlayerQualityReport",
                    "一次播放的拖拉上限上报次数超过设定值" + para.getCount());
            return;
        }
        // End minus start time of the seek buffering, cut to int; a negative result means the end
        // came before the start, and the report is dropped below.
        int seekBufferTime = (int) (para.getEndTime() - para.getStartTime());
        if (seekBufferTime < 0) {
            Log.printTag("", 0, 40, "PlayerQualityReport", "拖动缓冲时长" + seekBufferTime);
            return;
        }
        long lastReportTime = para.getLastReportTime();
        long now = System.currentTimeMillis();
        // 两次上报间隔不足100ms时不上报
        if (now - lastReportTime < 100L) {
            Log.printTag("", 0, 40, "PlayerQualityReport",
                    "上报的时间间隔过小" + (now - lastReportTime));
            return;
        }
        // The timestamp and count are updated only after every check has passed, so a rejected
        // call neither uses up one of the ten slots nor moves the 100 ms window.
        para.setLastReportTime(now);
        para.increaseCount();
        HashMap statParaMap = new HashMap<String, String>();
        statParaMap.put("seek_buffer_time", Integer.toString(seekBufferTime));
        statParaMap.put("serial_number", Integer.toString(reportSequence));
        if (!TextUtils.isEmpty(getUpcDesc())) {
            statParaMap.put("upc", Integer.toString(1));
            statParaMap.put("upc_desc", getUpcDesc());
        }
        statParaMap.put("seek_type", Integer.toString(para.getReportType()));
        statParaMap.put("continue_seek_times", Integer.toString(para.getSeekTime()));
        // Same mapping as reportAdEvent, but keyed on playMode: 2 and 3 swap to 3 and 2, 1, 4 and
        // 5 stay the same, and any other mode is sent as 1.
        int playSource;
        switch (getPlayMode()) {
        case 1:
            playSource = 1;
            break;
        case 2:
            playSource = 3;
            break;
        case 3:
            playSource = 2;
            break;
        case 4:
            playSource = 4;
            break;
        case 5:
            playSource = 5;
            break;
        default:
            playSource = 1;
            break;
        }
        statParaMap.put("play_source", Integer.toString(playSource));
        statParaMap.put("vodf", Integer.toString(vodFormatId));
        statParaMap.put("video_type", Integer.toString(videoType));
        // vtime is in whole seconds and left out while videoTime is 0 or negative.
        if (videoTime > 0) {
            statParaMap.put("vtime", Integer.toString(videoTime / 1000));
        }
        if (!TextUtils.isEmpty(getVid())) {
            statParaMap.put("vid", getVid());
        }
        if (!TextUtils.isEmpty(playUrl)) {
            statParaMap.put("play_url", playUrl);
        }
        statParaMap.put("seek_start_position", Integer.toString((int) para.getBeginPosition()));
        statParaMap.put("seek_to_position", Integer.toString((int) para.getEndPosition()));
        if (cdnId > 0) {
            statParaMap.put("cdnid", Integer.toString(cdnId));
        }
        statParaMap.put("net_strength", Integer.toString(netStrength));
        statParaMap.put("net_type", Integer.toString(netType));
        // VcSystemInfo.isNetworkAvailable gives 1 for a network and 2 for none, the same encoding
        // the summary uses.
        statParaMap.put("net_ok", Integer.toString(VcSystemInfo.isNetworkAvailable(ctx) ? 1 : 2));
        statParaMap.put("down", Integer.toString(playerClSpeed));
        // Sends the offset value stored by setPlayerType, such as 22, not the raw player type.
        statParaMap.put("player_type", Integer.toString(getPlayerType()));
        statParaMap.put("proxy_ver", FacadeFactory.getCurrentVersion());
        statParaMap.put("play_status", Integer.toString(playStatus));
        statParaMap.put("seek_player_state", Integer.toString(para.getPlayerState()));
        statParaMap.put("use_omx", Integer.toString(isUseOmx() ? 1 : 0));
        statParaMap.put("use_omx_ret", Integer.toString(getOmxRetCode()));
        Log.printTag("", 0, 40, "拖动事件", "开始上报");
        Properties properties = new Properties();
        fillCommonProperties(properties);
        Set<Map.Entry<String, String>> set = statParaMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> en = iter.next();
            String key = en.getKey();
            String value = en.getValue();
            if (key != null && value != null) {
                Log.printTag("", 0, 40,
                        "拖动事件上报(MTA)",
                        (key + "=" + value));
                properties.put(key, value);
            }
        }
        WDKService.trackCustomEvent(ctx, "boss_cmd_seek", properties);
    }

    /**
     * context must be non-null, since its ContentResolver is used right away for android_id; it is
     * also kept for the app name that fillCommonProperties adds.
     */
    public PlayerQualityReport(Context context) {
        appContext = context;
        androidId = Settings.System.getString(context.getContentResolver(), "android_id");
        staGuid = TencentVideo.getSelfGuid();
        this.fetchUrlMode = FetchUrlMode.defaultUrl;
    }

    public void setPlayStatus(int status) {
        this.playStatus = status;
    }

    public void setReportStatus(int status) {
        this.reportStatus = status;
    }

    public void setPayStatus(int status) {
        this.payStatus = status;
    }

    /**
     * Static and global: it configures WDKService and WDKConfig for every instance. The report
     * URL, an event cap of 1024 and a session interval of 3 are set either way; the flag only
     * chooses debug output with report strategy 1, or smart reporting with strategy 4.
     */
    public static void initWdkConfig(boolean isDevFlag) {
        WDKService.setReportUrl();
        WDKConfig.setMaxEventCount(1024);
        WDKConfig.setSessionInterval(3);
        if (isDevFlag) {
            WDKConfig.setDebugEnabled(isDevFlag);
            WDKConfig.setReportStrategy(1);
        } else {
            WDKConfig.setDebugEnabled(false);
            WDKConfig.setSmartReporting(true);
            WDKConfig.setReportStrategy(4);
        }
    }

    /**
     * Zeroes the per-play counters so the next playback starts fresh; reportPlaybackSummary calls
     * it after each statistics event it sends. Settings such as vid, albumId, playMode, netType,
     * netStrength, cdnId, vodFormatId, videoType, playerType, upcDesc, sourceType, hasSdcard, the
     * status fields, isDraged and pendingDragFlag are kept, so callers must set them again when
     * they change.
     */
    public void resetState() {
        this.dragStallTotal = 0;
        this.dragStallCount = 0;
        this.blockTotalTime = 0;
        this.playUrl = null;
        this.reportId = null;
        maxSpeed = 0;
        loadingUrlStartTime = 0;
        playStartTime = 0;
        playDuration = 0;
        bufferingStartTime = 0;
        bufferEventCount = 0;
        resetCounter = 0;
        totalBufferTime = 0;
        totalDragBufferTime = 0;
        totalDragNum = 0;
        dragRecord = 0;
        totalBlockCount = 0;
        fetchUrlMode = FetchUrlMode.defaultUrl;
        prepareTime = 0;
        firstLoadingDuration = 0;
        useDlna = 0;
        errCode = 0;
        definitionSeq = "";
        switchDefinitionNum = 0;
        downloadedSize = 0;
        playerClSpeed = 0;
        maxSpeed = 0;
        speedSample = 0;
        videoDurationF = 0;
        videoTime = 0;
        reconnectCount = 0;
        blockingCount = 0;
        progType = 0;
        mediaSize = 0;
        skip = 0;
        preLoad = 0;
        pendingReportFlag = false;
        vinfoDuration = 0;
        playerInnerError = 0;
        bufferRetryCount = 0;
        switchRetryCount = 0;
        loadRetryCount = 0;
        decodeErrorCount = 0;
        renderErrorCount = 0;
        audioErrorCount = 0;
        subtitleErrorCount = 0;
        downErrorCount = 0;
        downLastError = 0;
        // Goes through the setter, like setUseOmx below, rather than writing the field directly;
        // both end with the same reset values.
        setRetryStatus(0);
        adCallCount = 0;
        adPlayStep = 50;
        adStatusAm = 0;
        adTime = 0;
        adPlayTime = 0;
        clickAdDetailFlag = 0;
        skipAdFlag = 0;
        adStatusAr = 0;
        playerInnerError = 0;
        // From here on fillCommonProperties omits qq, and a reportId built before the next
        // setQqNumber hashes the text "null".
        qqNumber = null;
        setUseOmx(false);
        omxRetCode = -1;


        // Lets the ad, summary and video-view reports run again for the next playback.
        screenshotOnly = false;
    }

    /**
     * The number is added as qq by fillCommonProperties and mixed into buildReportId; set it
     * before setVid if the reportId should include it.
     */
    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }



    /**
     * Keeps a running maximum of positive samples only: for samples 300, 0, 500 and 200 maxSpeed
     * ends at 500, and zero or negative values are ignored.
     */
    public void updateMaxSpeed(long speed) {
        if (speed > 0)
            if (speed > maxSpeed)
                maxSpeed = speed;
    }

    /**
     * The long is cut to int; resetState sets it back to 0.
     */
    public void setPlayerClSpeed(long speed) {
        this.playerClSpeed = (int) speed;
    }

    public void setPlayMode(int mode) {
        this.playMode = mode;
    }

    public int getPlayMode() {
        return this.playMode;
    }

    /**
     * 获取当前时间
     */
    public static String formatNow() {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between callers; the pattern is precise to milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
        return format.format(new Date());
    }

    /**
     * Concatenates vid, the current time, androidId and qqNumber, with null parts becoming "null",
     * and stores the unsigned hex of the 32-bit String.hashCode, so a hash of -1 gives "ffffffff".
     * Two calls within the same millisecond with the same inputs give the same id.
     */
    public void buildReportId(String vid) {
        reportId = Integer.toHexString((vid + formatNow() +
                androidId + qqNumber).hashCode());
    }

    /**
     * Reads the stored vid, so the id follows the latest setVid.
     */
    private void refreshReportId() {
        buildReportId(getVid());
    }

    /**
     * Same hash as buildReportId but without qqNumber; it also clears the block counters, so a new
     * session starts with fresh buffer counts.
     */
    public void buildSessionId(String vid) {
        sessionId = Integer
                .toHexString((vid + formatNow() + androidId).hashCode());
        resetBlockCounters();
    }

    /**
     * Takes the battery reading for the summary and the start time that recordFirstLoading
     * measures from; call it before the first frame so the first loading time is meaningful.
     */
    public void onLoadingUrlStart(int livaForDownload, int livaForPlay) {
        batteryStart = FacadeFactory.getCurrentBatteryLevel();
        loadingUrlStartTime = System.currentTimeMillis();
        Log.printTag("", 0, 40,
                "PlayerQualityReport", "loadingUrlStartTime:" + loadingUrlStartTime);
    }

    /**
     * A null or empty URL is only logged, and the previous URL is kept.
     */
    public void setPlayUrl(String playUrl) {
        if (!TextUtils.isEmpty(playUrl))
            this.playUrl = playUrl;
        else
            Log.printTag("",
                    0, 40, "PlayerQualityReport",
                    "url is empty,url=" + playUrl);
    }

   

    /**
     * Only sets pendingDragFlag, which the next play-mode-1 onFinishDragBuffering reads and
     * clears.
     */
    public void markPendingDrag() {
        long now = System.currentTimeMillis();
        pendingDragFlag = true;
    }

    /**
     * Clears the drag mark so the next drag buffering is not counted as a drag stall.
     */
    public void clearPendingDrag(boolean hasFrameAfter) {
        pendingDragFlag = false;
    }

    private boolean hasPlaybackError() {
        return false;
    }

    private boolean hasLiveError() {
        return false;
    }

    private boolean hasStallError() {
        return false;
    }

    private boolean hasNetworkError() {
        return false;
    }

    private boolean hasDecodeError() {
        return false;
    }

    private boolean hasSeekError() {
        return false;
    }

    private boolean hasAdError() {
        return false;
    }

    private boolean hasDrmError() {
        return false;
    }

    private boolean hasCdnError() {
        return false;
    }

    private boolean hasTimeoutError() {
        return false;
    }

    private boolean hasUrlError() {
        return false;
    }

    private boolean hasQualityError() {
        return false;
    }

    private boolean hasSourceError() {
        return false;
    }

    private boolean hasDownloadError() {
        return false;
    }

    private boolean hasFormatError() {
        return false;
    }

    /**
     * Records only the first call per play: once firstLoadingDuration is non-zero, later calls
     * change nothing. Values above 30 s or below 0 become 30000 ms. Example: a start at 1000 and
     * now at 46000 gives 45000, stored as 30000; if onLoadingUrlStart never ran, now minus 0 is
     * huge and is clamped the same way.
     */
    public void recordFirstLoading() {
        long now = System.currentTimeMillis();
        if (0 == firstLoadingDuration) {
            firstLoadingDuration = now - loadingUrlStartTime;
            Log.printTag("", 0, 30,
                    "PlayerQualityReport", ("首次缓冲时长fistLoadingDuration="
                            + firstLoadingDuration));
            if ((firstLoadingDuration > (long) (30 * 1000))
                    || (firstLoadingDuration < 0)) {
                firstLoadingDuration = (long) (30 * 1000); // 异常数据改为固定上限
            }
        }
    }

    /**
     * 开始播放事件
     */
    public void onPlayStart(long duration, Context context) {
        // Stores the prepare time it is given and stamps playStartTime; resetState clears both.
        setPrepareTime(duration);
        playStartTime = System.currentTimeMillis();
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    /**
     * Overwrites the shared bufferingStartTime, so a drag buffering still open at this point will
     * be measured from here.
     */
    public void onStartBuffering(int beginPosition) {
        Log.printTag("", 0, 40,
        "PlayerQualityReport", ("开始缓冲时间点(startBuffering)=" + beginPosition));
        setBufferingPosition(beginPosition);
        bufferingStartTime = System.currentTimeMillis();
        Log.printTag("", 0, 30,
                "PlayerQualityReport", "开始缓冲时间bufferingStartTime="
                                + bufferingStartTime);
    }

    /**
     * Measures from the last buffering start, clamps the result to 0..30000 ms and adds it to both
     * totalBufferTime and blockTotalTime. Example: start 10000 and end 12500 add 2500 to each. The
     * five int arguments do not enter the result. The log lines print the value before clamping.
     */
    public void onFinishBuffering(final int arg2, int arg3, int arg4, int arg5,
            int arg6) {
        bufferingEndTime = System.currentTimeMillis();
        currentBufferingDuration = (bufferingEndTime - bufferingStartTime);
        Log.printTag("", 0, 30,
                "PlayerQualityReport", "缓冲结束时间currentBufferingDuration="
                                + currentBufferingDuration);
        totalBlockCount++;
        bufferEventCount++;
        Log.printTag("", 0, 30,
                "PlayerQualityReport", "缓冲耗时finishBuffering="
                                + (currentBufferingDuration));
        // A negative result, such as an end without a matching start after resetState zeroed
        // bufferingStartTime, is also replaced by the 30-second cap.
        if ((currentBufferingDuration > (long) (30 * 1000)
                || (currentBufferingDuration < 0))) {
            currentBufferingDuration = (long) (3 * 10 * 1000); // 异常数据改为固定上限 (3 * 10秒)
        }
        totalBufferTime += currentBufferingDuration;
        blockTotalTime += (currentBufferingDuration);
    }

    /**
     * Shares bufferingStartTime with onStartBuffering, so only one buffering of either kind can be
     * timed at a time.
     */
    public void onStartDragBuffering(int beginPosition) {
        setBufferingPosition(beginPosition);
        bufferingStartTime = System.currentTimeMillis();
        Log.printTag("", 0, 30,
                "PlayerQualityReport", "拖动缓冲开始时间bufferingStartTime="
                                + bufferingStartTime);
    }

    /**
     * Adds the clamped drag buffering time to totalDragBufferTime and totalBufferTime, but not to
     * blockTotalTime or totalBlockCount. Only in play mode 1 can it count a drag stall, and only
     * when isDraged or pendingDragFlag is set.
     */
    public void onFinishDragBuffering(final int arg2, int arg3, int arg4,
            int arg5, int arg6) {
        bufferingEndTime = System.currentTimeMillis();
        Log.printTag("", 0, 30, "统计值",
                "拖动缓冲结束时间bufferingEndTime="
                                + bufferingEndTime);
        dragBufferingDuration = (bufferingEndTime - bufferingStartTime);
        Log.printTag("", 0, 30, "统计值",
                "拖动缓冲耗时finishBufferingAfterDrag="
                                + dragBufferingDuration + " isDraged="
                                + isDraged);
        if ((dragBufferingDuration > (long) (30 * 1000)
                || (dragBufferingDuration < 0))) {
            dragBufferingDuration = (long) (3 * 10 * 1000); // 异常数据改为固定上限
                                                            // (3 * 10秒)
        }
        totalDragBufferTime += dragBufferingDuration;
        totalBufferTime += dragBufferingDuration;
        // In play mode 1 a drag buffering of 1200 ms adds one stall and 1200 ms; one of 600 ms
        // counts nothing. Both flags are cleared in either case. In other modes the flags stay
        // set.
        switch (playMode) {
        case 1:
            if (isDraged || pendingDragFlag) {
                if (dragBufferingDuration > 800) {

                    long now = System.currentTimeMillis();
                    dragStallTotal += dragBufferingDuration;
                    dragStallCount++;
                    Log.printTag("", 0, 30,
                            "@@@-统计值-@@@",
                            "duration="
                                            + dragBufferingDuration
                                            + "ms,拖拽卡的总时长="
                                            + dragStallTotal
                                            + "ms,拖拽造成卡的次数="
                                            + dragStallCount);
                }
                isDraged = false;
                pendingDragFlag = false;
            }
            break;
        default:
            break;
        }
    }

    public void recordTick() {
        long delta = System.currentTimeMillis();
    }

    public void onIdle() {
    }

    /**
     * Sends the end-of-play summary and then clears the per-play state. First it fills an ITable
     * for LogReport and may call LogReport.report once; then it builds a map whose keys depend on
     * playMode, merges the common fields and passes it to StatServiceImpl.a. It returns at once,
     * without any reporting or reset, when screenshotOnly is set.
     */
    public void reportPlaybackSummary(Context ctx, boolean networkAvailable, boolean isOmx) {
    	if (screenshotOnly) {
            Log.printTag("", 0, 40,
                    "播放量上报", "截图直接返回不上报");
            return;
        }

        final ITable wnsTable = ITable.create();
        wnsTable.setI32("errcode", errCode);// 错误码
        wnsTable.setString("sys_version", String.valueOf(Build.VERSION.SDK));

        // errCode takes priority: any non-zero code gives log_type 0; otherwise the checks are
        // tried in order, and 3 is used when none of them matches.
        int iVideoBusinessError = 0;
        if (errCode != 0)
            iVideoBusinessError = 0;
        else if (hasPlaybackError())
            iVideoBusinessError = 1;
        else if (hasLiveError())
            iVideoBusinessError = 2;
        else
            iVideoBusinessError = 3;

        wnsTable.setI32("log_type", iVideoBusinessError);

        wnsTable.setI32("player_type", playerType);

        wnsTable.setI32("play_mode", playMode);
        wnsTable.setI32("video_format", vodFormatId);
        wnsTable.setI32("video_type", videoType);
        wnsTable.setI32("network_type", netType);
        wnsTable.setI32("download_type", (FacadeFactory.getMPreferP2P()) ? 1: 0);
        wnsTable.setI32("omx", (isUseOmx()) ? 1: 0);// 是否使用OMX
        wnsTable.setI32("has_sdcard", (hasSdcard) ? 1: 0);// 是否有SD卡
        // has_ad carries the raw ad call count, not a 0/1 flag.
        wnsTable.setI32("has_ad", (adCallCount));
        // 对外输出日志
        try {
        	final ITableIterator iter = wnsTable.iterator();
			while (!iter.end()) {
				final String key = iter.key();
				// Type codes 2 and 3 are read back with getI32 and code 8 with getString; other
				// types are skipped in the log.
				switch (wnsTable.getType(key)) {
				case 2:
				case 3:
			    	Log.printTag("", 0, 40,
					"PlayerQualityReport", ("report log para,key: " + key + "=" + wnsTable.getI32(key, 0)));
			    	break;
				case 8:
					Log.printTag("", 0, 40,
							"PlayerQualityReport", ("report log para,key: " + key + "=" + wnsTable.getString(key, null)));
					break;
				default:
					break;
				}
	    		// Must run on every pass, including the default case, or iter.end() never becomes
	    		// true and the loop does not end.
	    		iter.moveNext();
	    	}
	        LogReport.setUserData(wnsTable);
		} catch (Exception e) {
        	Log.printTag("", 0, 10,
			"PlayerQualityReport", ("report exception: " + e.toString()));
		}  
        
        // 最多上报一次日志
        boolean logReported = false;
        if (hasPlaybackError()) {
            LogReport.report();
            logReported = true;
        }
        if (hasLiveError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasStallError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasNetworkError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasDecodeError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasSeekError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasAdError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasDrmError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasCdnError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasTimeoutError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasUrlError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasQualityError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasSourceError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasDownloadError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        
        if (hasFormatError()) {
            if (!logReported) {
                LogReport.report();
                logReported = true;
            }
        }
        HashMap VodStatisticItems = new HashMap();
        // 上报每次播放开和关闭时的电量
        VodStatisticItems.put("battery_start", Integer.toString(batteryStart));
        VodStatisticItems.put("battery_stop", Integer.toString(FacadeFactory.getCurrentBatteryLevel()));
        if (!TextUtils.isEmpty(getUpcDesc())) {
            VodStatisticItems.put("upc", Integer.toString(1));
            VodStatisticItems.put("upc_desc", getUpcDesc());
        }
        if(-1 != getSourceType()){
            VodStatisticItems.put("source_type", Integer.toString(getSourceType()));
        }
        
        // Stays empty only on the default path, which returns before it is used.
        String eventName = "";
        switch (playMode) {
        // Modes 1 and 5 share the online on-demand fields with command 8, and play_source is fixed
        // at 1 here for both, whereas reportVideoView passes mode 5 through as 5.
        case 1:
        case 5:
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "上报命令字=8(点播)");
            VodStatisticItems.put("cmd", Integer.toString(8));
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "播放时长=" + playDuration);
            if (0 < playDuration)
                VodStatisticItems.put("play", Integer
                        .toString((int) (playDuration)));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "拖动缓冲次数=" + dragStallCount);
            // seek_count and seek_time carry the drag stall count and total milliseconds gathered
            // in onFinishDragBuffering.
            VodStatisticItems.put("seek_count", Integer
                    .toString(dragStallCount));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "拖动造成卡的总时长=" + dragStallTotal);
            VodStatisticItems.put("seek_time", Integer.toString((int) dragStallTotal));
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "观看模式=在线");
            VodStatisticItems.put("play_source", Integer.toString(1));
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "播放地址 =" + playUrl);
            // Put even when playUrl is null; the null filter before sending drops it in that case.
            VodStatisticItems.put("play_url", playUrl);
            if (!TextUtils.isEmpty(getVid())) {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "vid =" + getVid());
                VodStatisticItems.put("vid", (getVid()));
            } else {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "pid =无此项数据");
            }
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "总缓冲次数 =" + totalBlockCount);
            VodStatisticItems.put("block_count", Integer
                    .toString(totalBlockCount));// 缓冲的次数
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "总缓冲时长 =" + blockTotalTime);
            VodStatisticItems.put("block_time", Integer.toString((int) blockTotalTime));// 总缓冲时长
            // Positive-only fields such as ptick, get_vinfo_t, vtime, vodf, video_type and cdnid
            // are left out when not positive, and only a log line marks them as missing.
            if (firstLoadingDuration > 0) {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "首次缓冲耗时 =" + firstLoadingDuration);
                VodStatisticItems.put("ptick", Integer
                        .toString((int) firstLoadingDuration));
            } else {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "首次缓冲耗时  =无此项数据");
            }
            if (vinfoDuration > 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "getVinfo耗时 =" + vinfoDuration);
                VodStatisticItems.put("get_vinfo_t",
                        Integer.toString((int) vinfoDuration));
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "getVinfo耗时  =无此项数据");
            }
            if (videoTime > 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "视频时长 =" + videoTime / 1000 + "秒");
                VodStatisticItems.put("vtime", Integer.toString(videoTime / 1000));
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "视频时长  =无此项数据");
            }
            if (vodFormatId > 0) {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "视频格式ID(区分多码率) =" + vodFormatId);
                VodStatisticItems.put("vodf", Integer.toString(vodFormatId));
            } else {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "视频格式ID(区分多码率)  =无此项数据");
            }
            if (videoType > 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "视频格式(区分mp4和hls) =" + videoType);
                VodStatisticItems.put("video_type", Integer.toString(videoType));
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "视频格式(区分mp4和hls)  =无此项数据");
            }
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "是否是使用DLNA播放 =" + useDlna);
            VodStatisticItems.put("use_dlna", Integer.toString(useDlna));
            if (cdnId > 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "cdnId =" + cdnId);
                VodStatisticItems.put("cdnid", Integer.toString(cdnId));
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "cdnId  =无此项数据");
            }
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "播放错误码 =" + errCode);
            VodStatisticItems.put("err_code", Integer.toString(errCode));
            if (!TextUtils.isEmpty(definitionSeq)) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "definitionFlag =" + definitionSeq);// 播放中清晰度切换顺序标识
                VodStatisticItems.put("def_switch_seq", definitionSeq);
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "definitionFlag  =无此项数据");
            }
            // def_switch and d_data_size are sent whenever non-negative, so a zero is still
            // reported, unlike the positive-only fields above.
            if (switchDefinitionNum >= 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "switchDefinitionNum =" + switchDefinitionNum);// 清晰度切换次数
                VodStatisticItems.put("def_switch", Integer.toString(
                        switchDefinitionNum));
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "switchDefinitionNum  =无此项数据");
            }
            if (downloadedSize >= 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "该段视频下载的数据量 =" + downloadedSize);
                VodStatisticItems.put("d_data_size", Integer
                        .toString(downloadedSize));
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "downloadedSize  =无此项数据");
            }
            if (progType > 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "progType=" + progType);
                VodStatisticItems.put("vod_type", Integer.toString(progType));
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "progType  =无此项数据");
            }
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "mediaSize=" + mediaSize);// 媒体大小
            VodStatisticItems.put("media_size", Integer.toString(mediaSize));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "vidSeq=" + videoSequence);
            VodStatisticItems.put("playno", Integer.toString(videoSequence));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "singalStrenth=" + netStrength);// 信号强度
            VodStatisticItems.put("net_strength", Integer
                    .toString(netStrength));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "networkType=" + netType);
            VodStatisticItems.put("net_type", Integer.toString(netType));
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "hasSdcard=" + ((hasSdcard) ? 1 : 0));// 是否有SD卡
            VodStatisticItems.put("sd_card", Integer
                    .toString((hasSdcard) ? 1 : 0));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "payStatus=" + payStatus);
            VodStatisticItems.put("pay_status", Integer.toString(payStatus));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "skipStartOrEnd=" + skip);// 是否跳片头片尾
            VodStatisticItems.put("skip", Integer.toString(skip));
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "usePreLoad=" + preLoad);// 是否预加载
            VodStatisticItems.put("pre_load", Integer.toString(preLoad));
            if (!TextUtils.isEmpty(albumId)) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "专辑ID=" + albumId);// 专辑id
                VodStatisticItems.put("ablum", albumId);
            } else {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "专辑ID  =无此项数据");
            }
            // The tail from getvinfo_errcode to down_last_error is repeated in all three branches;
            // ad_play_step appears only in this one.
            VodStatisticItems.put("getvinfo_errcode", Integer
                    .toString(getVinfoErrCode));
            VodStatisticItems.put("play_status", Integer.toString(playStatus));
            VodStatisticItems.put("adcall", Integer.toString(adCallCount));
            VodStatisticItems.put("ad_play_step", Integer.toString(adPlayStep));
            VodStatisticItems.put("ad_time", Integer.toString(adTime));
            VodStatisticItems.put("ad_play_time", Integer
                    .toString(adPlayTime));
            VodStatisticItems.put("skip_ad_flag", Integer
                    .toString(skipAdFlag));
            VodStatisticItems.put("click_ad_detail_flag", Integer
                    .toString(clickAdDetailFlag));
            VodStatisticItems.put("player_inner_error", Integer
                    .toString(playerInnerError));
            VodStatisticItems.put("down_last_error", Integer
                    .toString(downLastError));
            eventName = "boss_cmd_vod";
            break;
        // Live play sends command 9 with the live-only fields max, down, get_vkey_t, prog, recnn
        // and blocking, each only when set, and sends ad as a fixed "0".
        case 2:
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "上报命令字=9(直播)");
            VodStatisticItems.put("cmd", Integer.toString(9));
            if (maxSpeed > 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "maxSpeed =" + maxSpeed);
                VodStatisticItems.put("max", Integer.toString(
                        (int) maxSpeed));
            }
            if (playerClSpeed > 0) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "playerClspeed =" + playerClSpeed);
                VodStatisticItems.put("down", Integer
                        .toString(playerClSpeed));
            }
            if (firstLoadingDuration > 0) {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "首次缓冲耗时 =" + firstLoadingDuration);
                VodStatisticItems.put("ptick", Integer
                        .toString((int) firstLoadingDuration));
            }
            if (0 < connectServerTime) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "连接服务器时间 =" + connectServerTime);
                VodStatisticItems.put("get_vkey_t",
                        Integer.toString((int) connectServerTime));
            }
            if (!TextUtils.isEmpty(programId)) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "programId =" + programId);
                VodStatisticItems.put("prog", programId);
            }
            // 无广告
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "无广告 ");
            VodStatisticItems.put("ad", "0");
            if (0 < reconnectCount) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "重连次数=" + reconnectCount);
                VodStatisticItems.put("recnn", Integer.toString(reconnectCount));
            }
            if (0 < blockingCount) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "重连次数=" + blockingCount);
                VodStatisticItems.put("blocking", Integer
                        .toString(blockingCount));
            }
            // In live and offline play err_code is sent only when non-zero, while the mode 1 and 5
            // branch sends it even when it is 0.
            if (0 != errCode) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "播放错误码 =" + errCode);
                VodStatisticItems.put("err_code", Integer.toString(errCode));
            }
            if (0 < cdnId) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "cdnId =" + cdnId);
                VodStatisticItems.put("cdnid", Integer.toString(cdnId));
            }
            VodStatisticItems.put("getvinfo_errcode", Integer
                    .toString(getVinfoErrCode));
            VodStatisticItems.put("play_status", Integer.toString(playStatus));
            VodStatisticItems.put("adcall", Integer.toString(adCallCount));
            VodStatisticItems.put("ad_time", Integer.toString(adTime));
            VodStatisticItems.put("ad_play_time", Integer
                    .toString(adPlayTime));
            VodStatisticItems.put("skip_ad_flag", Integer
                    .toString(skipAdFlag));
            VodStatisticItems.put("click_ad_detail_flag", Integer
                    .toString(clickAdDetailFlag));
            VodStatisticItems.put("player_inner_error", Integer
                    .toString(playerInnerError));
            VodStatisticItems.put("down_last_error", Integer
                    .toString(downLastError));
            eventName = "boss_cmd_live";
            break;
        // Offline play also uses command 8 but sends play_source 2, and its seek_time is the drag
        // count totalDragNum, not the stall milliseconds sent under that key in modes 1 and 5.
        case 3:
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "上报命令字=8(点播)");
            VodStatisticItems.put("cmd", Integer.toString(8));
            if (0 < playDuration) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "播放总时长=" + playDuration + "ms");// 播放总时长
                VodStatisticItems.put("play", Integer.toString(
                        (int) playDuration));
            }
            if (0 < totalDragNum) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "totalDragNum=" + totalDragNum);
                VodStatisticItems.put("seek_time", Integer.toString(totalDragNum));
            }
            // The float is cut to whole units for vtime.
            if (0 < videoDurationF) {
                VodStatisticItems.put("vtime", Integer.toString((int) videoDurationF));// 视频时长
            }
            if (0 != errCode) {
                Log.printTag("", 0, 40,
                        "@@@-统计值-@@@", "错误码=" + errCode);
                VodStatisticItems.put("err_code", Integer.toString(errCode));
            }
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "观看模式=离线");
            VodStatisticItems.put("play_source", Integer
                    .toString(2));
            if (!TextUtils.isEmpty(playUrl)) {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "播放地址=" + playUrl);
                VodStatisticItems.put("play_url", (playUrl));
            }
            if (vodFormatId > 0) {
                Log.printTag("",
                        0, 40,
                        "@@@-统计值-@@@", "视频格式ID(区分多码率) =" + vodFormatId);
                VodStatisticItems.put("vodf", Integer.toString(vodFormatId));
            }
            VodStatisticItems.put("sd_card", Integer
                    .toString((hasSdcard) ? 1 : 0));
            VodStatisticItems.put("getvinfo_errcode", Integer
                    .toString(getVinfoErrCode));
            VodStatisticItems.put("play_status", Integer.toString(playStatus));
            VodStatisticItems.put("adcall", Integer.toString(adCallCount));
            VodStatisticItems.put("ad_time", Integer.toString(adTime));
            VodStatisticItems.put("ad_play_time", Integer
                    .toString(adPlayTime));
            VodStatisticItems.put("skip_ad_flag", Integer
                    .toString(skipAdFlag));
            VodStatisticItems.put("click_ad_detail_flag", Integer
                    .toString(clickAdDetailFlag));
            VodStatisticItems.put("player_inner_error", Integer
                    .toString(playerInnerError));
            VodStatisticItems.put("down_last_error", Integer
                    .toString(downLastError));
            eventName = "boss_cmd_vod";
            break;
        // An unknown playMode sends no statistics event and also skips resetState, so the counters
        // carry into the next play; the log table work above has already run.
        default:
            return; // 不属于以上状况,就不上报
        }
        Log.printTag("",
                0, 40,
                "@@@-统计值-@@@", "上报时是否有网络=" + networkAvailable);
        // 1 when a network was available at report time, 2 when not.
        VodStatisticItems.put("net_ok", Integer.toString(
                (networkAvailable) ? 1 : 2));
        
        // Both branches send the same player_type value; only the log text differs, and 22 is the
        // only value that takes the first branch.
        if (playerType == playerTypeSelf + 20) {
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "播放器类型=" + playerTypeSelf + "(自研播放器)");
            VodStatisticItems.put("player_type", Integer.toString(playerType));
        } else {
            Log.printTag("",
                    0, 40,
                    "@@@-统计值-@@@", "播放器类型=" + playerTypeSystem + "(系统播放器)");
            VodStatisticItems.put("player_type", Integer.toString(playerType));
        }
        VodStatisticItems.put("use_p2p", Integer.toString(FacadeFactory.getMPreferP2P() ? 1 : 0));
        VodStatisticItems.put("use_omx", Integer.toString((isUseOmx()) ? 1:0));
        VodStatisticItems.put("use_omx_ret", Integer.toString(getOmxRetCode()));
        VodStatisticItems.put("cpu", getCpu());
        VodStatisticItems.put("proxy_ver", FacadeFactory.getCurrentVersion());

        Properties properties = new Properties();
        // Common fields go in first; the event keys are added on top of them.
        fillCommonProperties(properties);
        Log.printTag("", 0, 30,
                "PlayerQualityReport", "点播播放质量上报");
        Set<Map.Entry<String, String>> set = VodStatisticItems.entrySet();
        Iterator<Map.Entry<String, String>> iter = set
                .iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> en = iter.next();
            String key = en.getKey();
            String value = en.getValue();
            // Properties rejects null, so a null play_url, cpu or vid is skipped here instead of
            // throwing.
            if (key != null && value != null) {
                Log.printTag("", 0, 30,
                        "PlayerQualityReport", "mta report:" + key + "=" + value);
                properties.put(key, value);
            }
        }
        // Both the event name chosen by playMode and the shared statReportInfo are passed on.
        StatServiceImpl.a(ctx, eventName ,
                properties, statReportInfo);
        // 上报完成统计数据清零
        resetState();
    }

    /**
     * Fills the device-wide fields every report shares. qq is added only when qqNumber is non-null
     * and sta_guid only when non-empty; guid is skipped with an error log when androidId is null.
     * market_id goes in as an Integer object, since Properties.put accepts any Object.
     */
    private void fillCommonProperties(Properties commParaMap) {
        commParaMap.put("devtype", Integer.toString(2));
        if (qqNumber != null) {
            commParaMap.put("qq", qqNumber);
        }
        if (null != androidId) {
            commParaMap.put("guid", androidId);
        } else {
            Log.printTag("", 0, 10,
                    "@@@-统计值-@@@", "guid为空");
        }
        commParaMap.put("market_id", getMarketId());
        commParaMap.put("th3_app",
                VcSystemInfo.getAppName(appContext));
        commParaMap.put("app_ver", "V2.3.116.0141");
        commParaMap.put("os_ver", android.os.Build.VERSION.RELEASE);
        commParaMap.put("dev_model", android.os.Build.MODEL);// 机型
        if (!TextUtils.isEmpty(staGuid)) {
            commParaMap.put("sta_guid", staGuid);
        }
    }

    /**
     * 清空数值
     */
    private void resetBlockCounters() {
        bufferEventCount = 0;
        resetCounter = 0;
    }

    /**
     * Each call adds one to totalDragNum and sets isDraged, so the next drag buffering in play
     * mode 1 can count as a stall.
     */
    public void countDrag() {
        totalDragNum = totalDragNum + 1;
        Log.printTag("", 0, 40,
                "@@@-P2P统计-@@@", "拖动播放的次数=" + totalDragNum + "次");
        isDraged = true;
    }

    public void setNetType(int type) {
        this.netType = type;
    }

    public void setNetStrength(int netStrength) {
        this.netStrength = netStrength;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public boolean isDraged() {
        return isDraged;
    }

    /**
     * Adds to the running total: 3000 and then 4500 give 7500 ms, sent as play by the summary.
     */
    public void addPlayDuration(long lTaskDuration) {
        this.playDuration += lTaskDuration;
    }
    /**
     * Stores the start time in vinfoDuration itself; computeVinfoDuration turns it into elapsed
     * milliseconds.
     */
    public void markGetVinfoStart() {
    	 vinfoDuration = System.currentTimeMillis();
    }
    /**
     * Only a positive stored value is converted: a start of 5000 and now at 5750 give 750. The
     * arguments do not enter the result, which is also returned to the caller.
     */
    public long computeVinfoDuration(int getVinfoErrCode, int wemediaType,
            int videoSequence, int videoTime, int videoDuration,
            int netStrength) {
        if (vinfoDuration > 0) {
            vinfoDuration = System.currentTimeMillis() - vinfoDuration;
        }
        return vinfoDuration;
    }

    public void setVodFormatId(int vodFormatId) {
        this.vodFormatId = vodFormatId;
    }

    public void setCdnId(int cdnId) {
        this.cdnId = cdnId;
    }

    public void setProgType(int progType) {
        this.progType = progType;
    }

    public void setBufferingPosition(int playTime) {
        this.bufferingPosition = playTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }

    public void setBlockingCount(int blockingCount) {
        this.blockingCount = blockingCount;
    }

    public void setPrepareTime(long prepareTime) {
        this.prepareTime = prepareTime;
    }

    /**
     * Sends the video-view event with command 13 and a serial number; nothing is sent while
     * screenshotOnly is set. It reads the stored vid, albumId, playMode and network fields, takes
     * play status and the error and ad status from its arguments, and leaves all state unchanged.
     */
    public void reportVideoView(Context ctx, String vid, int vinfoErrCode, int reportType,
                                 int adReportStatus, int reportPlayStatus,
                                 int serialNumber, TVK_IMediaPlayer.ExternVideoParams params,
                                 int hotPlayFlag, boolean networkAvailable) {
        if (screenshotOnly) {
            Log.printTag("",
                    0, 40, "播放量上报",
                    "截图直接返回不上报");
            return;
        }
        Map<String, String> statParaMap;
        statParaMap = new HashMap<String, String>();

        if (!TextUtils.isEmpty(getUpcDesc())) {
            statParaMap.put("upc", Integer.toString(1));
            statParaMap.put("upc_desc", getUpcDesc());
        }
        if(-1 != getSourceType()){
            statParaMap.put("source_type", Integer.toString(getSourceType()));
        }
        statParaMap.put("video_type", Integer.toString(videoType));
        if (0 < connectServerTime) {
            Log.printTag("", 0, 40,
                    "@@@-统计值-@@@", "geturl耗时 =" + connectServerTime);
            statParaMap.put("get_vkey_t",
                    Integer.toString((int) connectServerTime));
        }
        if (!TextUtils.isEmpty(playUrl)) {
            statParaMap.put("play_url", playUrl);
        }
        int viewSource;

        // Modes 1, 2 and 3 map to 1, 3 and 2; any other mode is passed through as it is, so mode 5
        // is sent as 5 and mode 0 as 0.
        switch (playMode) {
        case 1:
            viewSource = 1;
            break;
        case 2:
            viewSource = 3;
            break;
        case 3:
            viewSource = 2;
            break;
        default:
            viewSource = playMode;
        }

        statParaMap.put("play_source", Integer.toString((viewSource)));

        if (!TextUtils.isEmpty(getVid())) {
            statParaMap.put("vid", (getVid()));
        }
        if (cdnId > 0) {
            statParaMap.put("cdnid", Integer.toString(cdnId));
        }
        if (progType > 0) {
            statParaMap.put("vod_type", Integer.toString(progType));
        }
        if (!TextUtils.isEmpty(albumId)) {
            statParaMap.put("ablum", (albumId));
        }
        statParaMap.put("report_type",
                Integer.toString(reportType));
        statParaMap.put("getvinfo_errcode", Integer
                .toString(vinfoErrCode));
        statParaMap.put("ad_report_status", Integer
                .toString(adReportStatus));
        // Sends the reportPlayStatus argument, not the playStatus field that the summary and seek
        // reports use.
        statParaMap.put("play_status", Integer
                .toString(reportPlayStatus));
        if (playerType == playerTypeSelf + 20) {
            Log.printTag(Util.getCurrentFileName(),
                    Util.getCurrentLineNumber(), 40,
                    "@@@-统计值-@@@", "播放器类型=" + playerTypeSelf+"(自研播放器)");
            statParaMap.put("player_type", Integer.toString(playerType));
        } else {
            Log.printTag(Util.getCurrentFileName(),
                    Util.getCurrentLineNumber(), 40,
                    "@@@-统计值-@@@", "播放器类型=" + playerTypeSystem+"(系统播放器)");
            statParaMap.put("player_type", Integer.toString(playerType));
        }
        
        statParaMap.put("serial_number",
                Integer.toString(serialNumber));
        statParaMap.put("net_type", Integer.toString(netType));
        statParaMap.put("net_ok", Integer.toString((networkAvailable) ? 1 : 2));
        // Each external id is added only when non-null; a null params object adds none of them.
        if (null != params) {
            if (null != params.getChannelID()) {
                 statParaMap.put("th3_client_id", (params.getChannelID()));
            }
            if (null != params.getNetWorkID()) {
                  statParaMap.put("th3_netid", (params.getNetWorkID()));
            }
            if (null != params.getDeviceID()) {
                statParaMap.put("th3_devid", (params.getDeviceID()));
            }
            if (null != params.getVideoID()) 
            statParaMap.put("th3_vid", (params.getVideoID()));
        }
        statParaMap.put("hot_play_flag", Integer.toString(hotPlayFlag));
        statParaMap.put("cmd", Integer
                .toString(13));
        Set<Map.Entry<String, String>> set;
        // As in the other reports, the common fields are written before the event fields.
        Properties commParaMap = new Properties();
        fillCommonProperties(commParaMap);

        set = statParaMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = set
                .iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> en = iter.next();
            String key = en.getKey();
            String value = en.getValue();
            if (key != null && value != null) {
                Log.printTag("",
                        0, 40,
                        "播放量上报(MTA)", key + "=" + value);
                commParaMap.put(key, value);
            }
        }
        StatServiceImpl
                .a(ctx, "boss_cmd_vv",
                        commParaMap, statReportInfo);
    }

    public void setUseDlna(int useDlna) {
        this.useDlna = useDlna;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    // 与上一个清晰度不同时追加分隔符并返回true
    private boolean appendDefinitionSeparator(int definition) {
        boolean result = true;
        if (!TextUtils.isEmpty(definitionSeq)) {
            try {
                if (definitionSeq.charAt(definitionSeq.length() - 1) != Character.forDigit(definition, 10)) {
                    definitionSeq = definitionSeq + "-";
                    return result;
                }
            } catch (Exception e) {
                return false;
            }
            result = false;
        }
        return result;
    }

    /**
     * Appends the digit with no dash and no check for a repeat, so msd twice gives "11"; only the
     * mp4 branch counts a switch. Any other format string changes nothing.
     */
    public void recordFormatChange(String format) {
        if ("msd".equalsIgnoreCase(format)) {
            definitionSeq += 1;
        } else if ("mp4".equalsIgnoreCase(format)) {
            definitionSeq += 2;
            switchDefinitionNum++;
        }
    }

    /**
     * Appends only when the definition differs from the last one. Example: msd, msd, mp4 give "1",
     * then no change, then "1-2", with switchDefinitionNum at 2, since the first entry counts too.
     * Formats other than msd and mp4 are ignored.
     */
    public void recordFormatChangeIfNew(String format) {
        if ("msd".equalsIgnoreCase(format)) {
            if (appendDefinitionSeparator(1)) {
                definitionSeq += 1;
                switchDefinitionNum++;
            }
        } else if ("mp4".equalsIgnoreCase(format)) {
            if (appendDefinitionSeparator(2)) {
                definitionSeq += 2;
                switchDefinitionNum++;
            }
        }
    }

    public void setHasSdcard(boolean hasSdcard) {
        this.hasSdcard = hasSdcard;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Stores the value plus 20, so setPlayerType(2) leaves 22, which the reports compare with
     * playerTypeSelf + 20; getPlayerType returns the offset value, not the argument.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType + 20;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setGetVinfoErrCode(int errCode) {
        this.getVinfoErrCode = errCode;
    }

    public void setSkipAdFlag(int skipAdFlag) {
        this.skipAdFlag = skipAdFlag;
    }

    public void setDownLastError(int downLastError) {
        this.downLastError = downLastError;
    }

    public void setPlayerInnerError(int playerInnerError) {
        this.playerInnerError = playerInnerError;
    }

    public String getVid() {
        return vid;
    }

    /**
     * Rebuilds reportId from this vid, the current time, androidId and the current qqNumber, so
     * the id changes on every call.
     */
    public void setVid(String vid) {
        this.vid = vid;
        refreshReportId();
    }

    public void setPlayerFlag(int playerFlag) {
        this.playerFlag = playerFlag;
    }

    public boolean isUseOmx() {
        return useOmx;
    }

    public void setUseOmx(boolean omx) {
        this.useOmx = omx;
    }

    public void setOmxRetCode(int omxRetCode) {
        this.omxRetCode = omxRetCode;
    }

    
    public int getOmxRetCode() {
        return omxRetCode;
    }
    
    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }



    public void setRetryStatus(int retryStatus) {
        this.retryStatus = retryStatus;
    }

    /**
     * Setting this to true silences the ad, summary and video-view reports; snapshot and seek
     * reports still go out.
     */
    public void setScreenshotOnly(boolean screenshotOnly) {
    	this.screenshotOnly = screenshotOnly;
    }

    public static int getMarketId() {
        return marketId;
    }
    /**
     * Passing null or "" leaves the upc fields out of every report.
     */
    public void setUpcDesc(String upcDesc) {
        this.upcDesc = upcDesc;
    }

    public String getUpcDesc() {
        return upcDesc;
    }
    
    /**
     * Pass -1 to stop sending source_type.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
    
    public int getSourceType() {
        return sourceType;
    }

    // 本次播放的信息: 播放器版本, 解码方式, 网络, 付费, 窗口
    private String playerVersion = "";
    private int decodeMode;
    private int networkInfo;
    private int formatType;
    private int payType;
    private int paych;
    private int playWindowType;
    private int typeId;
    private boolean skipStartEnd;
    private boolean switchPlaying;
    private boolean switchDefinition;
    private int notStarted;
    private int dragBufferStart;
    private long pauseStartTime;
    private long pauseDuration;

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setDecodeMode(int decodeMode) {
        this.decodeMode = decodeMode;
    }

    public void setNetworkInfo(int networkInfo) {
        this.networkInfo = networkInfo;
    }

    /**
     * The stream format played: 1 whole MP4, 3 HLS, 5 5-minute clips, 6 20-minute clips, 0 unknown,
     * -1 not yet known.
     */
    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaych(int paych) {
        this.paych = paych;
    }

    public void setPlayWindowType(int playWindowType) {
        this.playWindowType = playWindowType;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setSkipStartEnd(boolean skipStartEnd) {
        this.skipStartEnd = skipStartEnd;
    }

    public void setSwitchPlaying(boolean switchPlaying) {
        this.switchPlaying = switchPlaying;
    }

    /** This play is a switch of definition of the one before. */
    public void markSwitchDefinition() {
        this.switchDefinition = true;
    }

    /** 1 when the play ended before it started. */
    public void setNotStarted(int notStarted) {
        this.notStarted = notStarted;
    }

    /** Where the last drag buffering began: the position of the buffering in progress. */
    public int getDragPosition() {
        // Both onStartBuffering and onStartDragBuffering write bufferingPosition, so after an
        // ordinary buffering this returns that buffering's position.
        return bufferingPosition;
    }

    public void setDragBufferStart(int dragBufferStart) {
        this.dragBufferStart = dragBufferStart;
    }

    /**
     * A second onPause before onResume replaces the start, so only the latest pause interval is
     * counted.
     */
    public void onPause() {
        pauseStartTime = System.currentTimeMillis();
    }

    /** Adds the time since onPause to the paused time of this play. */
    public void onResume() {
        // The guard makes a resume without a pause add nothing, and zeroing the start stops a
        // second resume from counting twice. Example: a pause at 10000 and resume at 13000 add
        // 3000 ms; resetState does not clear pauseDuration.
        if (pauseStartTime > 0) {
            pauseDuration += System.currentTimeMillis() - pauseStartTime;
            pauseStartTime = 0;
        }
    }
}

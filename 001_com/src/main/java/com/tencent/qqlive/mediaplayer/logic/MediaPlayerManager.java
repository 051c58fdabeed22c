/*
 * Plays one video at a time behind the TVK_IMediaPlayer interface. An open request, by video id or
 * by direct URL, is resolved to a playable URL: VOD goes through a download facade, live through a
 * live-info request. The manager then creates a system or self-developed player for the chosen
 * format and drives it through PlayerMgrState, while VideoAdState tracks ad playback in parallel
 * and decides whether calls go to the ad or to the main player. Results come back asynchronously:
 * download-facade callbacks arrive through IPlayListener, work is posted to eventHandler, and
 * player events land in EventHandler, which forwards them to client listeners, retries with
 * another player, or ends in callOnError. startStatTimer schedules a PlayerTimerTask every 400 ms,
 * and updateStats and checkBuffering are written around that period. resetState and
 * resetReportState return the shared fields to idle after each stop, completion or error, so a new
 * open must find STATE_IDLE or STATE_STOPPED_CAN_CONTINUE.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.httpproxy.FacadeFactory;
import com.tencent.httpproxy.IDownloadFacade;
import com.tencent.httpproxy.IGetvinfoResult;
import com.tencent.httpproxy.IPlayListener;
import com.tencent.httpproxy.IQualityReport;
import com.tencent.httpproxy.ITimecostReport;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.player.PlayerBaseFactory;
import com.tencent.qqlive.mediaplayer.player.PlayerImageCapture;
import com.tencent.qqlive.mediaplayer.videoad.IVideoAdBase;
import com.tencent.qqlive.mediaplayer.videoad.VideoAdFactory;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import pi.ITable;
import pi.Log;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements IPlayListener, TVK_IMediaPlayer {
	/**
	 * Static, so it is shared by every manager instance. It is incremented on each non-switch
	 * openMediaPlayer and on every URL open, and it is passed to every ad, view, seek and summary
	 * report call made here.
	 */
	private static int playCount = 0;
	/**
	 * Holds an error that happened while an ad was active. isFailedLiveOrVodCgi marks it, and
	 * playAfterAd later hands these exact values to callOnError once the ad is done or skipped.
	 */
	private ErrorInfo errorInfo;
	TVK_IMediaPlayer.ExternVideoParams externParams;
	private TVK_IMediaPlayer.OnVideoPreparedListener onVideoPreparedListener;
	private TVK_IMediaPlayer.OnVideoDefinitionListener onVideoDefinitionListener;
	private TVK_IMediaPlayer.OnCompletionListener onCompletionListener;
	private TVK_IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
	private TVK_IMediaPlayer.OnFreeNewWorkFlowListener onFreeNewWorkFlowListener;
	TVK_IMediaPlayer.OnGetVideoPlayUrlListener onGetVideoPlayUrlListener;
	TVK_IMediaPlayer.OnCaptureImageListener onCaptureImageListener;
	TVK_IMediaPlayer.OnErrorListener onErrorListener;
	private TVK_IMediaPlayer.OnInfoListener onInfoListener;
	private TVK_IMediaPlayer.OnAdSkipClickListener onAdSkipClickListener;
	private TVK_IMediaPlayer.OnAdReturnClickListener onAdReturnClickListener;
	private TVK_IMediaPlayer.OnAdFullScreenClickListener onAdFullScreenClickListener;
	private TVK_IMediaPlayer.OnAdExitFullScreenClickListener onAdExitFullScreenClickListener;
	private TVK_IMediaPlayer.OnGetUserInfoListener onGetUserInfoListener;
	/**
	 * The last download-facade info result. onPlayInfoData stores it before any state or id check.
	 * It is read later by playAfterAd, by the getDuration fallback and by the getVideoPlayUrl
	 * shortcut.
	 */
	IGetvinfoResult getvinfoResult;
	/**
	 * Live CGI result kept so that playAfterAd can start live playback once the ad finishes.
	 */
	TvRetCode liveRetCode;
	/**
	 * Stamp taken when a CGI request is sent. onPlayInfoData and onLivePlayInfoData subtract it
	 * from the current time to see how much of the ad wait is left.
	 */
	private long cgiStartTime;
	private SparseArray<String> playerMsgNames;
	SparseArray<String> internalMsgNames;
	SparseArray<String> formatNames;
	SparseArray<String> playerTypeNames;
	SparseArray<String> playTypeNames;
	private SparseArray<String> errorCodeNames;
	TVK_IMediaPlayer.OnAdPreparingListener onAdPreparingListener;
	private TVK_IMediaPlayer.OnAdPreparedListener onAdPreparedListener;
	TVK_IMediaPlayer.OnVideoPreparingListener onVideoPreparingListener;
	/**
	 * The active player. createPlayer replaces it. stop, callOnError, completion, surface
	 * destruction and network switching set it back to null, so every use must handle null.
	 */
	IPlayerBase mediaPlayer;
	private IVideoAdBase adBase;
	private Timer statTimer;
	private PlayerImageCapture imageCapture;
	/**
	 * These constants are not referenced by name; the literal what values sent to messageHandler
	 * match them: 0 from onPlayInfoData, 1 for a player switch from EventHandler, and 2 from
	 * callOnError.
	 */
	private final int INTERNAL_MSG_REFETCH_URL = 0;
	private final int INTERNAL_MSG_SWITCH_PLAYER = 1;
	private final int INTERNAL_MSG_CALL_ON_ERROR = 2;
	/**
	 * Match the what codes handled in EventHandler for capture results, 100001 and 100002.
	 */
	private final int MSG_CAPTURE_SUCCEED = 100001;
	private final int MSG_CAPTURE_FAILED = 100002;
	/**
	 * EventHandler's hot-point retry check, hotPointRetryCount < 2, uses the same limit written as
	 * a literal.
	 */
	private final int MAX_RETRY_COUNT = 2;
	/**
	 * The main request uses downloadFacade and playId. getVideoPlayUrl uses the Alt pair, so a URL
	 * query does not disturb the request behind the current playback.
	 */
	IDownloadFacade downloadFacade = null;
	IDownloadFacade downloadFacadeAlt = null;
	/**
	 * -1 means no request yet. resetState writes 0 and stop writes -1, and every stopPlay guard
	 * tests playId > 0, so both values count as no active request.
	 */
	int playId = -1;
	int playIdAlt = -1;
	private boolean isDownloadPlay = false;
	TVK_PlayerVideoInfo playerVideoInfo = null;
	private TVK_UserInfo userInfo = null;
	/**
	 * Stream format code, named in formatNames: 5 VOD HLS, 6 whole MP4, 7 and 8 clip MP4, 1 and 2
	 * live. It chooses both the URL source and the player in playVideoWithGetVInfoRet.
	 */
	int mediaFormat = 0;
	/**
	 * Position in ms where the next open starts. It is clamped to zero in openMediaPlayer and
	 * forced to zero for live streams.
	 */
	private long startPosition = 0L;
	/**
	 * Definition requested by the last open. It is reused when playback is resumed or
	 * re-requested.
	 */
	String lastDefinition = "";
	/**
	 * Limits the format re-fetch in onPlayInfoData to once per play; resetState clears it.
	 */
	private boolean isFormatRefetched = false;
	/**
	 * Set when EventHandler replaces a failed player. It stays set until resetState, and case 2 of
	 * EventHandler and callOnError both read it.
	 */
	private boolean isErrorRetrying = false;
	/**
	 * Snapshot taken just before a retry. When the replacement player is prepared, case 2 uses it
	 * to decide whether to start, stay paused or report first load.
	 */
	private PlayerMgrState lastMgrState = PlayerMgrState.STATE_IDLE;
	private IPlayerBase.PlayerState lastPlayerState = IPlayerBase.PlayerState.IDLE;
	/**
	 * Position seen on the previous 400 ms tick in checkBuffering. An unchanged value counts as a
	 * stall tick.
	 */
	private long lastStatPosition = 0L;
	/**
	 * Position saved when the surface is destroyed. continueLastPlay reopens from here, and
	 * getCurrentPostion returns it while isSeekResume is set.
	 */
	private long lastPosition = 0L;
	/**
	 * Cached duration in ms. It is filled by getDuration or onSurfaceDestroyed and cleared by
	 * resetState.
	 */
	private long duration = 0L;
	private boolean isBuffering = false;
	/**
	 * True while a player is reopened after the surface was lost. It stops startVideo from
	 * counting a new view and makes getCurrentPostion report lastPosition.
	 */
	private boolean isSeekResume = false;
	/**
	 * True from seekTo until seek completion (EventHandler case 1). While it is set,
	 * getBufferPercent stops recomputing for non-local videos.
	 */
	private boolean isSeeking = false;
	/**
	 * Passed as 0 or 1 to the view reports, so the same report stage is flagged as already sent
	 * after its first send. resetState zeroes them.
	 */
	private int adReportStep = 0;
	private int prepareReported = 0;
	private int startReported = 0;
	private int cgiEndReported = 0;
	private int playWindowType = 0;
	/**
	 * Video type for the quality report: 1 by default, 2 after a valid info result, 3 when the
	 * info result is null and the MP4 fallback is used.
	 */
	private int mediaType = 1;
	/**
	 * Set when an open had to wait for a surface. onSurfaceCreated opens the player only while
	 * this is true, then clears it.
	 */
	private boolean isWaitingSurface = false;
	/**
	 * Marks that the live or VOD CGI failed while an ad was active; errorInfo holds the pending
	 * error.
	 */
	boolean isFailedLiveOrVodCgi = false;
	private boolean isAdPrepared = false;
	boolean isPlayAdDone = false;
	private boolean isPreparedDownload = false;
	/**
	 * Ensures the next video's ad is preloaded only once per play in checkBuffering.
	 */
	private boolean isNextVidPreloaded = false;
	/**
	 * Set once a local file has been reopened online. It blocks a second local-to-online fallback,
	 * and onNetworkChanged acts only while it is set.
	 */
	private boolean isNetworkSwitched = false;
	private int hotPointRetryCount = 0;
	private boolean isAdPaused = false;
	private int tcpTimeout = 0;
	private int tcpRetry = 0;
	/**
	 * Records whether the current player is the self-developed one, so continueLastPlay can
	 * recreate the same kind.
	 */
	private boolean isSelfPlayer = false;
	/**
	 * View id of the last created player. It is kept after the player is dropped so that surface
	 * callbacks and isSurfaceReady can still be matched.
	 */
	private int viewId = 0;
	private String playUrl = null;
	/**
	 * URL given to the image capture. It is the separate capture URL the facade builds when one
	 * exists, otherwise the play URL.
	 */
	private String captureUrl = null;
	/**
	 * Last computed download percent. getBufferPercent reuses it while a seek is in flight.
	 */
	private int bufferPercent = 0;
	private TVK_IMediaPlayer.OnVideoStAndPayChInfoListener onVideoStAndPayChInfoListener = null;
	private boolean isSwitchDefinition = false;
	private long lastTotalBytes = 0L;
	/**
	 * True once the main video's start report has been sent and its end summary is still owed.
	 * stop and reportPlayEnd rely on it.
	 */
	private boolean isStartReportPending = false;
	/**
	 * Set by checkBuffering once the position has advanced by less than a second between two
	 * ticks. Stall detection only runs after that.
	 */
	private boolean isRealStarted = false;
	/**
	 * Counts consecutive 400 ms ticks with an unchanged position. Six ticks, about 2.4 s, mark
	 * buffering.
	 */
	private int bufferTicks = 0;
	private int bufferCount = 0;
	private int bufferSize = 0;
	private long adCgiStartTime = 0L;
	private long adPrepareStartTime = 0L;
	private long adPlayStartTime = 0L;
	int playFlag = 0;
	private int seekCount = 0;
	/**
	 * Volatile because seek reports can be flushed from seekTo and from EventHandler. It keeps the
	 * two flush paths from reporting the same batch twice.
	 */
	private volatile boolean isSeekReporting = false;
	/**
	 * hasSeeked and seekCount batch seeks that have not been reported yet. They are cleared when a
	 * batch is reported and in resetState.
	 */
	private boolean hasSeeked = false;
	private PlayerTimerTask playerTimerTask = null;
	/**
	 * Adapter objects created once per manager, so the same listener instance is handed to every
	 * ad object and every capture.
	 */
	private IVideoAdBase.VideoAdListener videoAdListener = new VideoAdListenerAdapter(this);
	PlayerImageCapture.CaptureMediaImageListener captureListener = new SnapshotCaptureListener(this);
	/**
	 * Registered only after a local file fails over to online play. resetState unregisters it.
	 */
	private NetworkChangeReceiver networkReceiver = null;
	VideoAdState adState = VideoAdState.AD_STATE_NONE;
	PlayerMgrState mgrState = PlayerMgrState.STATE_IDLE;
	Context context;
	private IVideoViewBase videoView;
	/**
	 * Handler given to every created player; it receives their events. It is also used to post the
	 * runnables of the open flow and the ad timeout checks.
	 */
	EventHandler eventHandler;
	PlayerQualityReport qualityReport;
	AdReportPara adReportPara;
	BufferStats bufferStats;
	SeekReportPara seekReportPara;
	/**
	 * Target for the internal what codes 0, 1 and 2. callOnError uses it to deliver errors from
	 * threads other than the main one.
	 */
	private Handler messageHandler;

	public MediaPlayerManager(Context context, IVideoViewBase videoView) {
		this.context = context;
		this.videoView = videoView;
		this.userInfo = new TVK_UserInfo();

		// The SDK is initialised with an empty key, so the isAppKeyValid checks in the open
		// methods depend on how the SDK is set up elsewhere.
		PlayerSDKUtil.init(context, "");

		initMessageNames();

		if (this.videoView != null) {
			this.videoView.registerMediaPlayer(this);
		}
		// The handler is bound to the creating thread's looper. If that thread has none, a looper
		// is prepared for it, but the handler is bound to the main looper. If even that is
		// missing, eventHandler stays null, and createPlayer repeats this attempt later.
		Looper looper = Looper.myLooper();
		if (looper != null) {
			this.eventHandler = new EventHandler(looper);
		} else {
			Looper mainLooper = Looper.getMainLooper();
			if (mainLooper != null) {
				Looper.prepare();
				this.eventHandler = new EventHandler(mainLooper);
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"MediaPlayerManager, mEventHandler is NULL");
				this.eventHandler = null;
			}
		}
		this.qualityReport = new PlayerQualityReport(this.context);
		this.adReportPara = new AdReportPara();
		this.bufferStats = new BufferStats();
		this.seekReportPara = new SeekReportPara();
		this.messageHandler = new PlayerMessageHandler(this);
	}

	@Override
	public void updatePlayerVideoView(IVideoViewBase videoView) {
		this.videoView = videoView;
		this.videoView.registerMediaPlayer(this);
	}

	@Override
	public void setVideoScaleParam(int arg1, int arg2, float arg3) {
		if (this.mediaPlayer != null) {
			this.mediaPlayer.setVideoScaleParam(arg1, arg2, arg3);
		}
	}

	@Override
	public void openMediaPlayer(Context context, TVK_UserInfo userInfo,
			TVK_PlayerVideoInfo playerVideoInfo, String definition,
			long startPos) {
		this.context = context;
		// A null info is rejected first because every following line reads it. Error type 123 with
		// code 101 is the same pair the other invalid-parameter paths report.
		if (playerVideoInfo == null) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayer fail, because param is invalid!");
			callOnError(123, 101, 0, 0, "");
			return;
		}
		// These settings and the ad report below run before validation, so a rejected call still
		// changes the switch flag, the play flag and the report fields.
		this.isSwitchDefinition = playerVideoInfo.getIfSwitchDefinition();

		this.playFlag = (playerVideoInfo.isHotPointVideo() ? 1 : 0);

		this.qualityReport.setScreenshotOnly(playerVideoInfo.isScreenShotPage());
		this.qualityReport.setUpcDesc(playerVideoInfo.getUpc());
		this.qualityReport.setSourceType(playerVideoInfo.getSourceType());

		this.adReportPara.reset();
		TVK_MediaPlayerConfig.AdConfig adConfig = PlayerStrategy
				.getAdConfigByCid(playerVideoInfo.getCid());
		this.adReportPara.setReportEnabled(adConfig.isIs_use_download());

		this.seekReportPara.reset();
		this.hasSeeked = false;
		this.isSeekReporting = false;

		// Play type 1 maps to ad index 2 and play mode 2, type 2 to 1 and 1, and types 3 and 4 to
		// 3 and 3. Type 5 passes validation but leaves both values from the previous call.
		if (1 == playerVideoInfo.getPlayType()) {
			this.adReportPara.setAdIndex(2);
			this.qualityReport.setPlayMode(2);
		} else if (2 == playerVideoInfo.getPlayType()) {
			this.adReportPara.setAdIndex(1);
			this.qualityReport.setPlayMode(1);
		} else if ((3 == playerVideoInfo.getPlayType())
				|| (4 == playerVideoInfo.getPlayType())) {
			this.adReportPara.setAdIndex(3);
			this.qualityReport.setPlayMode(3);
		}

		// A definition switch is the same viewing session, so playCount and the opening ad report
		// change only for a fresh open.
		if (!this.isSwitchDefinition) {
			playCount += 1;
			this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_1);
			this.qualityReport.reportAdEvent(this.context,
					this.adReportPara, playCount);
		}
		// Checks run in order: parameters, then app key, then state. A state conflict is only
		// logged, and no error listener fires for it.
		if (!isValidInParam(playerVideoInfo, definition, startPos)) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayer fail, because param is invalid!");
			callOnError(123, 101, 0, 0, "");
		} else if (!PlayerSDKUtil.isAppKeyValid()) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayer fail, because unAuthorized or authorized failed!");
			callOnError(123, 105, 0, 0, "");
		} else if (this.mgrState != PlayerMgrState.STATE_IDLE
				&& this.mgrState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayer, state error: " + this.mgrState
							+ " vid: " + playerVideoInfo.getVid()
							+ " lastDef: " + definition
							+ " startpos: " + startPos
							+ ", isHotPointVideo: " + playerVideoInfo.isHotPointVideo()
							+ " name: " + playerVideoInfo.getVideoName());
		} else {
			// Each open re-registers with the view, because updatePlayerVideoView may have swapped
			// it.
			this.videoView.registerMediaPlayer(this);
			this.adState = VideoAdState.AD_STATE_NONE;
			this.mgrState = PlayerMgrState.STATE_CGIING;
			// A negative start position becomes 0. For example, -500 opens at 0.
			this.startPosition = (startPos > 0L ? startPos : 0L);
			this.playerVideoInfo = playerVideoInfo;
			this.userInfo = userInfo;
			this.lastDefinition = definition;
			this.isPlayAdDone = false;
			this.isAdPrepared = false;
			this.isPreparedDownload = false;

			// An empty cid falls back to the vid. The album-id check further down relies on this,
			// because cid == vid then means no album was given.
			if (TextUtils.isEmpty(this.playerVideoInfo.getCid())) {
				this.playerVideoInfo.setCid(this.playerVideoInfo.getVid());
			}

			// A non-DRM video uses facade type 2 and a DRM video uses type 3. Cookie, context and
			// uin are set before the facade is used.
			if (!this.playerVideoInfo.isDrm()) {
				this.downloadFacade = FacadeFactory.getFacade(2);
			} else {
				this.downloadFacade = FacadeFactory.getFacade(3);
			}

			this.downloadFacade.setCookie(this.userInfo.getLoginCookie());
			this.downloadFacade.setContext(this.context);
			this.downloadFacade.setUin(userInfo.getUin());
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"OpenMediaPlayer, vid: " + playerVideoInfo.getVid()
							+ " lastDef: " + definition + " startpos: " + startPos
							+ ", isHotPointVideo: " + playerVideoInfo.isHotPointVideo()
							+ " name: " + playerVideoInfo.getVideoName());

			// Sends the standard music-service pause command, so a music app stops before the
			// video's audio starts.
			Intent intent = new Intent("com.android.music.musicservicecommand");
			intent.putExtra("command", "pause");
			this.context.sendBroadcast(intent);

			this.qualityReport.setHasSdcard(Util.isSdCardMounted());

			this.qualityReport.setSkipStartEnd(playerVideoInfo.getSkipStartEnd());
			if (playerVideoInfo.isPlayUseDLNA()) {
				this.qualityReport.setUseDlna(1);
			} else {
				this.qualityReport.setUseDlna(0);
			}
			this.qualityReport.setQqNumber(this.userInfo.getUin());
			this.qualityReport.setNetType(VcSystemInfo.getNetworkType(this.context));
			this.qualityReport.setNetworkInfo(VcSystemInfo.getNetworkInfo(this.context));
			this.qualityReport.setVid(playerVideoInfo.getVid());
			this.qualityReport.setTypeId(playerVideoInfo.getTypeID());
			if ((!TextUtils.isEmpty(playerVideoInfo.getCid()))
					&& (!playerVideoInfo.getCid().equals(playerVideoInfo.getVid()))) {
				this.qualityReport.setAlbumId(playerVideoInfo.getCid());
			}
			this.qualityReport.setPayType(playerVideoInfo.getPayType());
			// The definition is normalised before it is recorded and before it is sent to the
			// facade. lastDefinition keeps the raw value that was passed in.
			definition = PlayerStrategy.normalizeFormat(this.context, definition);

			if (this.isSwitchDefinition) {
				this.qualityReport.markSwitchDefinition();
				this.qualityReport.recordFormatChangeIfNew(definition);
			} else {
				this.qualityReport.recordFormatChange(definition);
			}

			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Need not play ad");

			this.cgiStartTime = System.currentTimeMillis();
			String vid = playerVideoInfo.getVid();
			// Live playback (type 1) does not use the download facade. PreparingDelayRunnable is
			// posted, and UrlLoadThread does the live request off this thread, then the method
			// returns.
			if (1 == playerVideoInfo.getPlayType()) {
				this.isDownloadPlay = false;
				this.playerVideoInfo.setPlayType(1);

				this.eventHandler.post(new PreparingDelayRunnable(this));

				new UrlLoadThread(this, vid).start();
				return;
			}
			// Every other type is forced to download play type 2. isPlayAdDone was set false
			// above, so PreparingNotifier is always posted on this path.
			this.isDownloadPlay = true;
			this.playerVideoInfo.setPlayType(2);
			if (!this.isPlayAdDone) {
				this.eventHandler.post(new PreparingNotifier(this));
			}

			int downloadFormatType = PlayerStrategy.getVodFormatType(this.playerVideoInfo);

			this.isFailedLiveOrVodCgi = false;

			// The listener is attached before startPlayEx_V5, so the onPlayInfoData or
			// onPlayInfoError callback for this request reaches this manager.
			this.downloadFacade.setPlayListener(this);

			this.downloadFacade.pushEvent(6);

			setDownloadInfo();

			// The returned id identifies this request. Callbacks that carry a different id are
			// ignored as stale.
			this.playId = this.downloadFacade.startPlayEx_V5(downloadFormatType,
					this.playerVideoInfo.getCid(), vid, definition,
					this.playerVideoInfo.isNeedCharge(),
					this.playerVideoInfo.isDrm(),
					this.playerVideoInfo.getUpc());
			// View stage 6 is reported once, at the start of the info request. startReported then
			// becomes 1, so later sends carry the already-sent flag.
			if (!this.isSwitchDefinition) {
				Log.printTag("", 0, 10, "播放量上报",
						"获取正片信息开始上报播放量");
				this.qualityReport.reportVideoView(this.context, null, 0, 6,
						this.startReported, this.playWindowType,
						playCount, this.externParams,
						this.playFlag, VcSystemInfo.isNetworkAvailable(this.context));
				this.startReported = 1;
			}
			this.qualityReport.markGetVinfoStart();

			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"Send out request... | vid=" + vid + " | def=" + definition
							+ " | type=" + nameOf(this.playTypeNames, downloadFormatType)
							+ " playDWID = " + this.playId);
		}
	}

	@Override
	public void openMediaPlayerByUrl(Context context, String url,
			long startPostion) {
		this.context = context;

		// The count and the opening ad report (ad index 4) happen before validation, so even a
		// rejected URL open advances playCount.
		playCount += 1;

		this.adReportPara.reset();
		this.adReportPara.setReportUrl(url);
		this.adReportPara.setAdIndex(4);
		this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_1);
		this.qualityReport.reportAdEvent(this.context,
				this.adReportPara, playCount);

		this.seekReportPara.reset();
		this.hasSeeked = false;
		this.isSeekReporting = false;

		if (TextUtils.isEmpty(url)) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl fail, because param is invalid!");
			callOnError(123, 101, 0, 0, "");
			return;
		}
		if (!PlayerSDKUtil.isAppKeyValid()) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl fail, because unAuthorized or authorized failed!");
			callOnError(123, 105, 0, 0, "");
			return;
		}
		// A URL open needs CPU level 6 or more, whichever player choosePlayerType would pick.
		// Error code 106 is the same one createPlayer throws for the self-developed player.
		if (VcSystemInfo.getCpuLevel() < 6) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl fail, because device chip not support, chip: "
							+ VcSystemInfo.getCpuLevel());
			callOnError(123, 106, 0, 0, "");
			return;
		}
		if (!((mgrState == PlayerMgrState.STATE_IDLE)
				|| (mgrState == PlayerMgrState.STATE_STOPPED_CAN_CONTINUE))) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl, state error: " + mgrState + " url: "
							+ url + " startpos: " + startPostion);
			return;
		}
		adState = VideoAdState.AD_STATE_NONE;
		// A direct URL skips the CGI states and goes straight to PREPARING.
		mgrState = PlayerMgrState.STATE_PREPARING;
		playUrl = url;
		captureUrl = url;
		lastDefinition = "";
		startPosition = startPostion;

		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"OpenMediaPlayerByUrl, url: " + url + " startpos: " + startPostion);

		Intent intent = new Intent("com.android.music.musicservicecommand");
		intent.putExtra("command", "pause");
		this.context.sendBroadcast(intent);

		// A synthetic video info with play type 4 is created. A later reopen from onSurfaceCreated
		// maps any type other than 1 to 2.
		playerVideoInfo = new TVK_PlayerVideoInfo();
		playerVideoInfo.setPlayType(4);
		playerVideoInfo.setURL(url);

		// Download play is off for URL opens, so the error paths here never stop a facade request.
		isDownloadPlay = false;
		isSwitchDefinition = false;

		try {
			// Format 0 is passed because the URL's format is unknown.
			createPlayer(PlayerStrategy.choosePlayerType(this.context,
					this.playerVideoInfo, this.lastDefinition, 0));

			// Without a surface, the open is deferred to onSurfaceCreated. On that path
			// ReadyNotifier is never posted, and the stat timer starts only once the player is
			// opened.
			if (!isSurfaceReady()) {
				isWaitingSurface = true;
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"OpenMediaPlayerByUrl, surface have not create, wait surface create");
				return;
			}

			mediaPlayer.open(url, 4, 0, startPostion,
					this.userInfo.getUin(), false);
		} catch (InternException ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl,open error: " + ex.toString());

			if ((isDownloadPlay) && (playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				downloadFacade.stopPlay(playId);
				downloadFacade.setPlayListener(null);
			}
			callOnError(123, ex.getErrCode(), 0, 0, "");
			return;
		} catch (Exception ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl,open error: " + ex.toString());
			callOnError(123, 102, 0, 0, "");
			return;
		}
		// ReadyNotifier is posted only after open succeeded, and the stat timer starts polling at
		// the same point.
		this.eventHandler.post(new ReadyNotifier(this));
		startStatTimer();
	}

	@Override
	public void openMediaPlayerByUrl(Context context, String url,
			long startPostion, TVK_IMediaPlayer.ExternVideoParams extvideoinfo) {
		// The same flow as the other overload, with three differences: ad index 5, externParams is
		// stored before validation and kept even when the call is rejected, and StartNotifier is
		// posted instead of ReadyNotifier.
		this.context = context;

		playCount += 1;

		this.adReportPara.reset();
		this.adReportPara.setReportUrl(url);
		this.adReportPara.setAdIndex(5);
		this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_1);
		this.qualityReport.reportAdEvent(this.context,
				this.adReportPara, playCount);

		this.seekReportPara.reset();
		this.hasSeeked = false;
		this.isSeekReporting = false;

		this.externParams = extvideoinfo;
		if (TextUtils.isEmpty(url)) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl fail, because param is invalid!");
			callOnError(123, 101, 0, 0, "");
			return;
		}
		if (!PlayerSDKUtil.isAppKeyValid()) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl fail, because unAuthorized or authorized failed!");
			callOnError(123, 105, 0, 0, "");
			return;
		}
		if (VcSystemInfo.getCpuLevel() < 6) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl fail, because device chip not support, chip: "
							+ VcSystemInfo.getCpuLevel());
			callOnError(123, 106, 0, 0, "");
			return;
		}
		if (!((mgrState == PlayerMgrState.STATE_IDLE)
				|| (mgrState == PlayerMgrState.STATE_STOPPED_CAN_CONTINUE))) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl, state error: " + mgrState + " url: "
							+ url + " startpos: " + startPostion);
			return;
		}
		adState = VideoAdState.AD_STATE_NONE;
		mgrState = PlayerMgrState.STATE_PREPARING;
		playUrl = url;
		captureUrl = url;
		lastDefinition = "";
		startPosition = startPostion;

		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"OpenMediaPlayerByUrl, url: " + url + " startpos: " + startPostion);

		Intent intent = new Intent("com.android.music.musicservicecommand");
		intent.putExtra("command", "pause");
		this.context.sendBroadcast(intent);

		playerVideoInfo = new TVK_PlayerVideoInfo();
		playerVideoInfo.setPlayType(4);
		playerVideoInfo.setURL(url);

		isDownloadPlay = false;
		isSwitchDefinition = false;

		try {
			createPlayer(PlayerStrategy.choosePlayerType(this.context,
					this.playerVideoInfo, this.lastDefinition, 0));

			if (!isSurfaceReady()) {
				isWaitingSurface = true;
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"OpenMediaPlayerByUrl, surface have not create, wait surface create");
				return;
			}

			mediaPlayer.open(url, 4, 0, startPostion,
					this.userInfo.getUin(), false);
		} catch (InternException ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl,open error: " + ex.toString());

			if ((isDownloadPlay) && (playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				downloadFacade.stopPlay(playId);
				downloadFacade.setPlayListener(null);
			}
			callOnError(123, ex.getErrCode(), 0, 0, "");
			return;
		} catch (Exception ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayerByUrl,open error: " + ex.toString());
			callOnError(123, 102, 0, 0, "");
			return;
		}
		this.eventHandler.post(new StartNotifier(this));
		startStatTimer();
	}

	public void onSurfaceCreated(int viewID) {
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"onSurfaceCreated, viewID:" + viewID + ", mMgrState:"
						+ this.mgrState + ", mAdState:" + this.adState);
		// While an ad is in any active state, a surface belongs to the ad only when its id equals
		// the ad's view id. Any other surface is logged and ignored.
		if ((this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
			if ((this.adBase != null) && (viewID == this.adBase.getViewId())) {
				if (this.eventHandler == null) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"onSurfaceCreated , mEventHandler is null");
					callOnError(123, 100, 0, 0, "");
					return;
				}

				// The retry flag is cleared so that an error from the ad's new surface is not
				// treated as part of an earlier player switch.
				this.isErrorRetrying = false;
				this.eventHandler.post(new AdPreparingNotifier(this));
				this.adBase.onSurfaceCreated();
				return;
			}

			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onSurfaceCreated, state is error");
			return;
		}

		// A surface returning after onSurfaceDestroyed resumes the saved play through
		// continueLastPlay.
		if (this.mgrState == PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
			continueLastPlay(viewID);
			return;
		}

		// During CGI the surface is not used here. playVideoWithGetVInfoRet or
		// playLiveVideoWithCGIRet check surface readiness themselves when the result arrives.
		if ((this.mgrState == PlayerMgrState.STATE_CGIING)
				|| (this.mgrState == PlayerMgrState.STATE_CGIED)) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"onSurfaceCreated, cgiing ,return");
			return;
		}

		// Acts only when an earlier open deferred because no surface was ready. Otherwise the
		// arrival is ignored.
		if (!this.isWaitingSurface) {
			return;
		}
		this.isErrorRetrying = false;

		if (this.mediaPlayer == null) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"onSurfaceCreated,mIsNeedOpenPlayerOnCreated, mMediaPlayer is null");
			return;
		}
		// The player only opens on the view type it was created for. A different view's surface
		// leaves isWaitingSurface set.
		if (this.mediaPlayer.getViewId() != viewID) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"onSurfaceCreated, but type different");
			return;
		}
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"onSurfaceCreated, open MediaPlayer really, url:" + this.playUrl
						+ "mMediaFormat : " + this.mediaFormat
						+ " mStartPosition:" + this.startPosition);
		try {
			this.isWaitingSurface = false;
			// Play type 1 (live) opens as 1 and every other type as 2, with the stored format and
			// start position.
			this.mediaPlayer.open(this.playUrl, this.playerVideoInfo
					.getPlayType() == 1 ? 1 : 2, this.mediaFormat,
					this.startPosition, this.userInfo.getUin(),
					this.playerVideoInfo.isOnlyAudio());

			startStatTimer();
		} catch (Exception e) {
			Util.logError("MediaPlayerMgr", e);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onSurfaceCreated error: " + e.toString());

			// If the deferred open fails, the download request is stopped and detached before the
			// error is reported, so no facade callback arrives afterwards.
			if ((this.isDownloadPlay) && (this.playId > 0)
					&& (this.downloadFacade != null)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
			}
			callOnError(123, 102, 0, 0, "");
		}
	}

	public void onSurfaceDestroyed(int viewID) {
		// Nothing is playing or already saved, so there is nothing to tear down.
		if ((this.mgrState == PlayerMgrState.STATE_IDLE)
				|| (this.mgrState == PlayerMgrState.STATE_STOPPED_CAN_CONTINUE)) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"OnSurfaceDestory, return,state error: " + this.mgrState);
			return;
		}
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"OnSurfaceDestory, viewID:" + viewID + ", State: "
						+ this.mgrState + ", mAdState: " + this.adState);
		boolean isAdActive = (this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED);
		// Three outcomes. An active ad's own surface goes to adBase. While an ad is active,
		// another view's surface is ignored. Otherwise the main player is stopped and its position
		// saved so it can continue later.
		if (!isAdActive || this.adBase == null || viewID != this.adBase.getViewId()) {
			if (!isAdActive || this.adBase == null || viewID == this.adBase.getViewId()) {
				try {
					// During CGI no player exists yet. Clearing the URLs makes continueLastPlay
					// issue the CGI again instead of reopening.
					if ((this.mgrState == PlayerMgrState.STATE_CGIING)
							|| (this.mgrState == PlayerMgrState.STATE_CGIED)) {
						this.playUrl = "";
						this.captureUrl = "";
						this.mgrState = PlayerMgrState.STATE_STOPPED_CAN_CONTINUE;
					} else if (this.mediaPlayer == null) {
						Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
								"OnSurfaceDestory,Pointer 'mMediaPlayer' is NullPointer!!");
					} else if (this.mediaPlayer.getViewId() != viewID) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"OnSurfaceDestory, type not equal,ignore");
					} else {
						// Choice of resume position: before PREPARED, the requested start
						// position; in PREPARED, the start position plus the now-known duration;
						// once running, the live position. For example, running at 73 000 ms
						// resumes at 73 000.
						if ((this.mgrState == PlayerMgrState.STATE_CGIING)
								|| (this.mgrState == PlayerMgrState.STATE_CGIED)
								|| (this.mgrState == PlayerMgrState.STATE_PREPARING)) {
							this.lastPosition = this.startPosition;
							this.duration = 0L;
						} else if (this.mgrState == PlayerMgrState.STATE_PREPARED) {
							this.lastPosition = this.startPosition;
							this.duration = (int) this.mediaPlayer.getDuration();
						} else {
							this.lastPosition = (int) this.mediaPlayer.getCurrentPosition();
							this.duration = (int) this.mediaPlayer.getDuration();
						}
						// The timer stops before the state change, so checkBuffering does not poll
						// a player that is about to be dropped.
						stopStatTimer();
						this.viewId = this.mediaPlayer.getViewId();
						// STOPPED_CAN_CONTINUE is the state onSurfaceCreated checks to call
						// continueLastPlay, and the open methods also accept it.
						this.mgrState = PlayerMgrState.STATE_STOPPED_CAN_CONTINUE;

						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"OnSurfaceDestory, lastPosition: "
										+ this.lastPosition + " isPaused: "
										+ this.mediaPlayer.isPaused());

						this.isRealStarted = false;

						// The ad is stopped only when the main video is paused, which is the state
						// in which onClickPause brings up an ad.
						if ((this.adBase != null) && (this.mediaPlayer.isPaused())) {
							this.adBase.stopAd();
						}
						if (this.imageCapture != null) {
							this.imageCapture.stopCapture();
						}

						// The player is discarded rather than kept, because continueLastPlay
						// always creates a new one for the returning surface.
						this.mediaPlayer.stop();
						this.mediaPlayer = null;
					}
				} catch (Exception ex) {
					Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
							"OnSurfaceDestory,stop mediaplayer, Exception happened: "
									+ ex.toString());
					Util.logError("MediaPlayerMgr", ex);
				}
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"OnSurfaceDestory, adState: " + this.adState
								+ ", not selfSurface,return");
			}
		} else if (this.adBase == null) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OnSurfaceDestory, pointer is null");
		} else {
			this.adBase.onSurfaceDestroyed();
		}
	}

	private void continueLastPlay(int viewID) {
		// Only a play saved by onSurfaceDestroyed can continue.
		if (this.mgrState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"ContinueLastPlay, state error: " + this.mgrState);
			return;
		}

		if (this.onVideoPreparingListener != null) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"ContinueLastPlay, call onVideoPreparing");
			this.onVideoPreparingListener.onVideoPreparing(this);
		}

		this.isErrorRetrying = false;

		// An empty URL means the surface went away during CGI. The old download is stopped and a
		// new request is issued, using the same live or VOD split as openMediaPlayer.
		if (TextUtils.isEmpty(this.playUrl)) {
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"ContinueLastPlay, url is null, try again cgi ");
			this.mgrState = PlayerMgrState.STATE_CGIING;
			// playId is reset to -1 so the old request's late callbacks fail the id check in
			// onPlayInfoData.
			if ((this.isDownloadPlay) && (this.playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
				this.playId = -1;
			}
			this.cgiStartTime = System.currentTimeMillis();
			if (1 == this.playerVideoInfo.getPlayType()) {
				this.isDownloadPlay = false;
				this.playerVideoInfo.setPlayType(1);

				new VodInfoThread(this).start();
			} else {
				this.isDownloadPlay = true;
				this.playerVideoInfo.setPlayType(2);

				int downloadFormatType = PlayerStrategy.getVodFormatType(this.playerVideoInfo);

				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"ContinueLastPlay, Send out request... | vid="
								+ this.playerVideoInfo.getVid() + " | def="
								+ this.lastDefinition + " | type="
								+ nameOf(this.playTypeNames, downloadFormatType));

				this.isFailedLiveOrVodCgi = false;

				this.downloadFacade.setPlayListener(this);

				this.downloadFacade.pushEvent(6);

				setDownloadInfo();
				this.playId = this.downloadFacade.startPlayEx_V5(
						downloadFormatType, this.playerVideoInfo.getCid(),
						this.playerVideoInfo.getVid(), this.lastDefinition,
						this.playerVideoInfo.isNeedCharge(),
						this.playerVideoInfo.isDrm(),
						this.playerVideoInfo.getUpc());
			}
			return;
		}
		try {
			// A surface of another view type is ignored. The state stays STOPPED_CAN_CONTINUE, so
			// the right surface can still resume the play later.
			if (viewID != this.viewId) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"ContinueLastPlay, surface type not equal,viewID: " + viewID);
				return;
			}
			// isSeekResume keeps startVideo from counting a second view and lets getCurrentPostion
			// report the saved position until playback starts.
			this.isSeekResume = true;
			this.mgrState = PlayerMgrState.STATE_PREPARING;

			Intent intent = new Intent("com.android.music.musicservicecommand");
			intent.putExtra("command", "pause");
			this.context.sendBroadcast(intent);

			// The same kind of player as before is recreated, so the saved URL and format still
			// fit it.
			int playerType;
			if (this.isSelfPlayer)
				playerType = 2;
			else {
				playerType = 1;
			}
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"ContinueLastPlay, url: " + this.playUrl + " startpos: "
							+ this.lastPosition);
			createPlayer(playerType);
			this.mediaPlayer.open(this.playUrl, this.playerVideoInfo
					.getPlayType() == 1 ? 1 : 2, this.mediaFormat,
					this.lastPosition, this.userInfo.getUin(),
					this.playerVideoInfo.isOnlyAudio());
			// startPosition follows the resume point, so a second surface loss before PREPARED
			// resumes from the same spot.
			this.startPosition = this.lastPosition;

			startStatTimer();
		} catch (InternException ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"ContinueLastPlay error: " + ex.getErrDetail());

			// Both catch blocks stop and detach the download request before reporting, so a failed
			// reopen leaves no request running.
			if ((this.isDownloadPlay) && (this.playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
			}
			callOnError(123, ex.getErrCode(), 0, 0, "");
		} catch (Exception ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"ContinueLastPlay error: " + ex.toString());

			if ((this.isDownloadPlay) && (this.playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
			}
			callOnError(123, 102, 0, 0, "");
		}
	}

	@Override
	public void start() {
		// A prepared main video or a prepared ad gets its first start through startVideo. Every
		// other state is a resume from pause.
		if ((PlayerMgrState.STATE_PREPARED == this.mgrState)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
			startVideo();
		} else
			resumeVideo();
		// The seek report is told playback is running after either branch, including when
		// startVideo only logged an error.
		this.seekReportPara.onPlay();
	}

	@Override
	public void pause() {
		// During an active ad, pause goes to the ad and the main player is left alone.
		if ((this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
			if (this.adBase == null) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"Pause, state is error");
			} else {
				this.adBase.pauseAd();
			}
			return;
		}
		try {
			if (this.mediaPlayer == null) {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"Pause, mMediaPlayer is null ");
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Pause");
				this.mediaPlayer.pause();
				this.qualityReport.onPause();
				this.seekReportPara.onPause();
			}
		} catch (Exception ex) {
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"Pause, Exception happened: " + ex.toString());
			Util.logError("MediaPlayerMgr", ex);
		}
	}

	@Override
	public void onClickPause() {
		// A click pause is refused during an ad. It pauses the main video and then deals with the
		// pause ad.
		if ((this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OnClickPause, state is error: " + this.adState);
			return;
		}
		try {
			if (this.mediaPlayer == null) {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"OnClickPause, mMediaPlayer is null ");
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnClickPause");
				this.mediaPlayer.pause();
				this.qualityReport.onPause();
				this.seekReportPara.onPause();

				// The first click only creates the ad object and attaches the listener. Later
				// clicks load ad type 2, except on a screenshot page.
				if (this.adBase == null) {
					this.adBase = VideoAdFactory.createVideoAd(this.context,
							this.videoView);
					this.adBase.setVideoAdListener(this.videoAdListener);
				} else if (!this.playerVideoInfo.isScreenShotPage()) {
					this.adBase.loadAd(this.playerVideoInfo,
							this.lastDefinition, 2, this.userInfo.getUin(),
							this.userInfo.getLoginCookie(),
							this.userInfo.isVipForHollywood());
				}
			}
		} catch (Exception ex) {
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"Pause, Exception happened: " + ex.toString());
			Util.logError("MediaPlayerMgr", ex);
		}
	}

	public void startVideo() {
		// playerVideoInfo's window type 1 becomes report window type 2, and every other value
		// becomes 1.
		if (this.playerVideoInfo.getPlayWindowType() == 1)
			this.playWindowType = 2;
		else {
			this.playWindowType = 1;
		}
		this.qualityReport.setPlayWindowType(this.playWindowType);
		// A prepared ad moves to PLAYING before the null check, so a missing adBase still leaves
		// the state at PLAYING.
		if (this.adState == VideoAdState.AD_STATE_PREPARED) {
			this.adState = VideoAdState.AD_STATE_PLAYING;
			if (this.adBase == null) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"StartVideo, adbase is null");
				return;
			}
			boolean isPauseAd = this.adBase.isPauseAd();
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "StartVideo ad");
			this.adBase.startAd();
			// A definition switch only marks the switch as playing. A pause ad starts without any
			// reports. Only a fresh pre-roll ad sends the ad report, view stage 11 and the
			// play-start stamp.
			if (this.isSwitchDefinition)
				this.qualityReport.setSwitchPlaying(true);
			else if (!isPauseAd) {
				this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_12);
				this.adReportPara.setReportCount(0);
				this.adReportPara.setReportStatus(0);
				this.qualityReport.reportAdEvent(this.context,
						this.adReportPara, playCount);

				this.adPlayStartTime = System.currentTimeMillis();
				this.qualityReport.setFormatType(-1);

				Log.printTag("", 0, 10, "播放量上报",
						"广告缓冲就绪开始播放上报播放量");
				this.qualityReport.reportVideoView(this.context, this.playUrl,
						this.mediaType, 11, this.adReportStep,
						this.playWindowType, playCount, this.externParams,
						this.playFlag, VcSystemInfo.isNetworkAvailable(this.context));
				this.qualityReport.onPlayStart(0L, this.context);
				this.adReportStep = 1;
			}
		} else if ((this.adState != VideoAdState.AD_STATE_NONE)
				&& (this.adState != VideoAdState.AD_STATE_DONE)) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"StartVideo, ad state is error");
		} else
			try {
				if (this.mediaPlayer == null) {
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"StartVideo, mMediaPlayer is null");
					return;
				}
				// Starting the main video hides a pause ad that onClickPause may have brought up.
				if (this.isAdPaused) {
					this.adBase.hidePauseAd();
					this.isAdPaused = false;
				}
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "StartVideo");
				this.mediaPlayer.start();
				this.mgrState = PlayerMgrState.STATE_RUNNING;

				this.qualityReport.setPlayerVersion(this.mediaPlayer.getPlayerVersion());
				this.qualityReport.setDecodeMode(this.mediaPlayer.getDecodeMode());
				this.qualityReport.setNetworkInfo(VcSystemInfo.getNetworkInfo(this.context));

				// View stage 12 and isStartReportPending are set only for a fresh start. A switch
				// only marks playing, and a resume after surface loss only clears isSeekResume, so
				// neither counts a second view.
				if (this.isSwitchDefinition) {
					this.qualityReport.setSwitchPlaying(true);
				} else if (!this.isSeekResume) {
					Log.printTag("", 0, 10, "播放量上报",
							"正片缓冲就绪开始播放上报播放量");
					this.qualityReport.reportVideoView(this.context, this.playUrl,
							this.mediaType, 12, this.adReportStep,
							this.playWindowType, playCount, this.externParams,
							this.playFlag, VcSystemInfo.isNetworkAvailable(this.context));
					this.qualityReport.onPlayStart(0L, this.context);
					this.isStartReportPending = true;
					this.adReportStep = 1;
				} else {
					this.isSeekResume = false;
				}
				if (this.isSeekResume) {
					this.isSeekResume = false;
				}
			} catch (IllegalStateException ex) {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"StartVideo, IllegalStateException happened: " + ex.toString());
				try {
					if (this.imageCapture != null)
						this.imageCapture.stopCapture();
					this.mediaPlayer.stop();
				} catch (Exception stopEx) {
					stopEx.printStackTrace();
				}
				callOnError(123, 100, 0, 0, "");
			} catch (Exception ex) {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"StartVideo, Exception happened: " + ex.toString());
				Util.logError("MediaPlayerMgr", ex);
			}
	}

	public void resumeVideo() {
		// While an ad is active, resume goes to the ad.
		if ((this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
			if (this.adBase == null) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"ResumeVideo, state is error");
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "ResumeVideo ad");
				this.adBase.resumeAd();
			}
			return;
		}
		try {
			if (this.mediaPlayer == null) {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"ResumeVideo, mMediaPlayer is null");
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "ResumeVideo");
				// Resuming the main video always stops any ad object first, because a pause ad may
				// still be showing.
				if (this.adBase != null) {
					this.adBase.stopAd();
				}
				this.mediaPlayer.resume();
				if (this.qualityReport != null)
					this.qualityReport.onResume();
			}
		} catch (Exception ex) {
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"ResumeVideo, Exception happened: " + ex.toString());
			Util.logError("MediaPlayerMgr", ex);
		}
	}

	// Reports how far the ad got before playback was stopped.
	private void reportAdStop(int playedTime) {
		// Each ad state sends its own stop code. Elapsed times are the current time minus the
		// stamp for that stage. For example, stopping while PLAYING with playedTime 0,
		// adPlayStartTime 10 000 and now 25 000 reports a play duration of 15 000.
		switch (this.adState) {
		case AD_STATE_CGIING:
			this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_STOP_CGIING);
			this.adReportPara.setPlayDuration(0);
			this.adReportPara.setReportStatus(0);
			this.qualityReport.reportAdEvent(this.context, this.adReportPara, playCount);
			break;
		case AD_STATE_PREPARING:
			this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_STOP_PREPARING);
			this.adReportPara.setPlayDuration(0);
			this.adReportPara.setReportCount((int) (System.currentTimeMillis() - this.adCgiStartTime));
			this.adReportPara.setReportStatus(0);
			this.qualityReport.reportAdEvent(this.context, this.adReportPara, playCount);
			break;
		case AD_STATE_PREPARED:
			this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_STOP_PREPARED);
			this.adReportPara.setPlayDuration(0);
			this.adReportPara.setReportCount((int) (System.currentTimeMillis() - this.adPrepareStartTime));
			this.adReportPara.setReportStatus(0);
			this.qualityReport.reportAdEvent(this.context, this.adReportPara, playCount);
			break;
		case AD_STATE_PLAYING: {
			// A caller-supplied playedTime wins. Zero means "measure from adPlayStartTime".
			int played = playedTime == 0 ? (int) (System.currentTimeMillis() - this.adPlayStartTime) : playedTime;
			this.adReportPara.setReportTime(AdReportPara.REPORT_CODE_STOP_PLAYING);
			this.adReportPara.setPlayDuration(played);
			this.adReportPara.setReportCount((int) (System.currentTimeMillis() - this.adPlayStartTime));
			this.adReportPara.setReportStatus(0);
			this.qualityReport.reportAdEvent(this.context, this.adReportPara, playCount);
			break;
		}
		default:
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"广告事件,当前状态=" + this.adState);
			break;
		}
	}

	@Override
	public void switchDefinition(String definition) {
		// The position is read before stop, because stop drops the player. stop(true) skips the
		// end summary and keeps the report state, so the switch stays in the same session.
		long position = getCurrentPostion();
		stop(true);
		openMediaPlayer(this.context, this.userInfo, this.playerVideoInfo, definition, position);
	}

	@Override
	public void stop(boolean skipReport) {
		// Idle means there is nothing to stop, and the reports are not repeated.
		if (this.mgrState == PlayerMgrState.STATE_IDLE) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"Stop, state error: " + this.mgrState);
			return;
		}
		try {
			// The end summary is sent only for a play that sent its start report and only when the
			// caller wants reports. The report state is then reset for the next play.
			if (!skipReport && this.isStartReportPending) {
				reportPlayEnd();
			}
			if (!skipReport) {
				resetReportState();
			}
			// The ad stop report is sent on every stop, even when skipReport is set.
			reportAdStop(0);
			if (this.adBase != null) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Stop, stop ad");
				if (this.isAdPaused) {
					this.adBase.closePauseAd();
					this.isAdPaused = false;
				}
				this.adBase.stopAd();
			}
			if (this.mediaPlayer == null) {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"Stop, Pointer 'mMediaPlayer' is NullPointer!!");
				// With no player the download request may still be running, so it is stopped here
				// too. Both branches end in resetState.
				if (this.isDownloadPlay && this.playId > 0 && this.downloadFacade != null) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
					this.downloadFacade.stopPlay(this.playId);
					this.downloadFacade.setPlayListener(null);
					this.playId = -1;
				}
				resetState();
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Stop");
				if (this.imageCapture != null) {
					this.imageCapture.stopCapture();
				}
				this.mediaPlayer.stop();
				this.mediaPlayer = null;
				if (this.isDownloadPlay && this.playId > 0 && this.downloadFacade != null) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
					this.downloadFacade.stopPlay(this.playId);
					this.downloadFacade.setPlayListener(null);
					this.playId = -1;
				}
				resetState();
			}
		} catch (Exception ex) {
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"Stop, Exception happened: " + ex.toString());
			Util.logError("MediaPlayerMgr", ex);
			resetState();
		}
	}

	@Override
	public void seekTo(int position) {
		// Seeking is accepted only in RUNNING; calls in any other state are logged and dropped.
		if (this.mgrState != PlayerMgrState.STATE_RUNNING) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"SeekTo, state error: " + this.mgrState);
			return;
		}
		try {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"SeekTo, position: " + position);
			this.isSeeking = true;

			long curTime = System.currentTimeMillis();
			long timeOffset = curTime - this.seekReportPara.getStartTime();

			// Seeks are batched. Seek completion (EventHandler case 1) normally reports the batch.
			// A batch is flushed here, with report type 2, only when no completion has arrived and
			// the last seek began more than 6 s ago. For example, two seeks at t=0 and t=2 s with
			// no completion, then a third at t=9 s, report a count of 2 before the third seek is
			// counted.
			if ((!this.isSeekReporting) && (this.hasSeeked)
					&& (this.seekCount != 0) && (timeOffset > 6000L)) {
				this.isSeekReporting = true;
				this.seekReportPara.setReportType(2);
				this.seekReportPara.setSeekTime(this.seekCount);
				this.seekReportPara.setEndTime(curTime);
				this.qualityReport.reportSeek(this.context,
						this.seekReportPara, playCount);
				this.seekCount = 0;
				this.isSeekReporting = false;
			}

			// The seek report records the position before the seek, the target, and the start
			// time.
			this.seekReportPara.setBeginPosition(getCurrentPosition());
			this.seekReportPara.setEndPosition((long) position);
			this.seekReportPara.setStartTime(curTime);
			this.hasSeeked = true;
			this.seekCount += 1;

			this.mediaPlayer.seekTo(position, 2);
			this.qualityReport.countDrag();
		} catch (Exception ex) {
			// A failed seek clears isSeeking, so getBufferPercent resumes normal calculation. The
			// report fields set above are kept.
			this.isSeeking = false;
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"SeekTo, Exception happened: " + ex.toString());
			Util.logError("MediaPlayerMgr", ex);
		}
	}

	@Override
	public long getDuration() {
		// The duration is fetched once in PREPARED or RUNNING and then cached until resetState. If
		// the player reports 0, the info result's duration is used, in seconds: 1500 s becomes 1
		// 500 000 ms.
		if ((this.duration == 0L) && (this.mediaPlayer != null)
				&& ((this.mgrState == PlayerMgrState.STATE_PREPARED) || (this.mgrState == PlayerMgrState.STATE_RUNNING))) {
			this.duration = this.mediaPlayer.getDuration();
			if ((this.duration == 0L) && (this.getvinfoResult != null)) {
				this.duration = (this.getvinfoResult.getDuration() * 1000);
			}
		}
		return this.duration;
	}

	@Override
	public long getCurrentPostion() {
		if (this.mediaPlayer == null) {
			return 0L;
		}
		// While isSeekResume is set the new player has not reached the resume point yet, so the
		// saved position is returned instead of the player's.
		return this.isSeekResume ? this.lastPosition : this.mediaPlayer.getCurrentPosition();
	}

	@Override
	public int getVideoWidth() {
		return this.mediaPlayer == null ? 0 : this.mediaPlayer.getVideoWidth();
	}

	@Override
	public int getVideoHeight() {
		return this.mediaPlayer == null ? 0 : this.mediaPlayer.getVideoHeight();
	}

	@Override
	public boolean isPlayingAD() {
		// Any ad state other than NONE and DONE counts as an ad in progress.
		return (this.adState != VideoAdState.AD_STATE_NONE)
				&& (this.adState != VideoAdState.AD_STATE_DONE);
	}

	@Override
	public boolean isPlaying() {
		boolean isPlaying = false;

		if ((this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
			// An ad counts as playing only in PLAYING. In CGI or prepare stages this returns
			// false.
			if (this.adState == VideoAdState.AD_STATE_PLAYING && this.adBase != null) {
				isPlaying = this.adBase.isPlaying();
			}
		} else if (this.mgrState == PlayerMgrState.STATE_RUNNING) {
			// Player exceptions are swallowed and read as not playing.
			try {
				isPlaying = this.mediaPlayer.isPlaying();
			} catch (Exception ex) {
			}
		}
		return isPlaying;
	}

	@Override
	public boolean isPauseing() {
		boolean isPauseing = false;
		if (this.adState == VideoAdState.AD_STATE_PLAYING) {
			if (this.adBase != null)
				isPauseing = this.adBase.isPaused();
		} else if (this.adState == VideoAdState.AD_STATE_PREPARED) {
			// A prepared ad that has not been started counts as paused.
			isPauseing = true;
		} else if ((this.mgrState == PlayerMgrState.STATE_RUNNING)
				&& (this.mediaPlayer != null)) {
			isPauseing = this.mediaPlayer.isPaused();
		}
		return isPauseing;
	}

	@Override
	public boolean isSurfaceReady() {
		// The view id is checked in this order: the ad's view while an ad is active, the saved
		// viewId when no player exists, otherwise the player's own view.
		return (this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED) ? this.videoView
				.isSurfaceReady(this.adBase.getViewId()) : this.mediaPlayer == null ? this.videoView
				.isSurfaceReady(this.viewId) : this.videoView
				.isSurfaceReady(this.mediaPlayer.getViewId());
	}

	@Override
	public boolean isAdMidPagePresent() {
		return this.adBase != null ? this.adBase.isMidPagePresent() : false;
	}

	@Override
	public void removeAdMidPagePresent() {
		if (this.adBase != null)
			this.adBase.removeMidPage();
	}

	@Override
	public int getBufferPercent() {
		int percent = 0;
		// A value is computed only for download plays that are past PREPARING; live, URL and CGI
		// stages return 0.
		if ((this.mgrState != PlayerMgrState.STATE_IDLE)
				&& (this.mgrState != PlayerMgrState.STATE_CGIING)
				&& (this.mgrState != PlayerMgrState.STATE_CGIED)
				&& (this.mgrState != PlayerMgrState.STATE_PREPARING)
				&& (1 != this.playerVideoInfo.getPlayType())
				&& (this.isDownloadPlay)
				&& (this.downloadFacade != null)) {
			// While a non-local seek is in flight, the last value is shown only if it was 99 or
			// 100; otherwise 0. This avoids showing a percent from before the jump.
			if (this.isSeeking && !this.downloadFacade.isLocalVideo(this.playId)) {
				if ((this.bufferPercent >= 99) && (this.bufferPercent <= 100)) {
					percent = this.bufferPercent;
				}
			} else {
				long current = this.downloadFacade.getCurrentOffset(this.playId);
				long total = this.downloadFacade.getTotalOffset(this.playId);

				if (total <= 0L) {
					this.bufferPercent = 0;
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"getBufferPercent, error, current: " + current
									+ " total:" + total);
				} else {
					// The percent is downloaded bytes over total bytes. For example, 3 000 000 of
					// 12 000 000 gives 25. A total of 0 or less gives 0, and results outside
					// 0..100 return 0 while the field keeps the raw value.
					this.bufferPercent = ((int) ((100L * current) / total));
					if ((this.bufferPercent >= 0) && (this.bufferPercent <= 100)) {
						percent = this.bufferPercent;
					}
				}
			}
		}
		return percent;
	}

	@Override
	public void setOnAdPreparingListener(
			TVK_IMediaPlayer.OnAdPreparingListener onAdPreparingListener) {
		this.onAdPreparingListener = onAdPreparingListener;
	}

	@Override
	public void setOnAdPreparedListener(
			TVK_IMediaPlayer.OnAdPreparedListener onAdPreparedListener) {
		this.onAdPreparedListener = onAdPreparedListener;
	}

	@Override
	public void setOnVideoPreparingListener(
			TVK_IMediaPlayer.OnVideoPreparingListener onVideoPreparingListener) {
		this.onVideoPreparingListener = onVideoPreparingListener;
	}

	@Override
	public void setOnVideoPreparedListener(
			TVK_IMediaPlayer.OnVideoPreparedListener onVideoPreparedListener) {
		this.onVideoPreparedListener = onVideoPreparedListener;
	}

	@Override
	public void setOnCompletionListener(
			TVK_IMediaPlayer.OnCompletionListener onCompletionListener) {
		this.onCompletionListener = onCompletionListener;
	}

	@Override
	public void setOnSeekCompleteListener(
			TVK_IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
		this.onSeekCompleteListener = onSeekCompleteListener;
	}

	@Override
	public void setOnErrorListener(
			TVK_IMediaPlayer.OnErrorListener onErrorListener) {
		this.onErrorListener = onErrorListener;
	}

	@Override
	public void setOnInfoListener(
			TVK_IMediaPlayer.OnInfoListener onInfoListener) {
		this.onInfoListener = onInfoListener;
	}

	@Override
	public void setOnAdSkipClickListener(
			TVK_IMediaPlayer.OnAdSkipClickListener onAdSkipClickListener) {
		this.onAdSkipClickListener = onAdSkipClickListener;
	}

	@Override
	public void setOnAdClickReturnListener(
			TVK_IMediaPlayer.OnAdReturnClickListener onAdReturnClickListener) {
		this.onAdReturnClickListener = onAdReturnClickListener;
	}

	@Override
	public void setOnAdFullScreenClickListener(
			TVK_IMediaPlayer.OnAdFullScreenClickListener onAdFullScreenClickListener) {
		this.onAdFullScreenClickListener = onAdFullScreenClickListener;
	}

	@Override
	public void setOnAdExitFullScreenClickListener(
			TVK_IMediaPlayer.OnAdExitFullScreenClickListener onAdExitFullScreenClickListener) {
		this.onAdExitFullScreenClickListener = onAdExitFullScreenClickListener;
	}

	@Override
	public void onPlayProgress(long processSize, long totalSize) {
	}

	@Override
	public void onPlayInfoData(int returnID, IGetvinfoResult result) {
		// The result is stored before the checks, so even a stale or late result replaces
		// getvinfoResult.
		this.getvinfoResult = result;
		if (this.mgrState != PlayerMgrState.STATE_CGIING) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onPlayInfoData, state error: " + this.mgrState
							+ " playId: " + returnID);
			return;
		}
		// The id must match the current request. A callback from a stopped request is dropped.
		if (returnID != this.playId) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onPlayInfoData, id not equal error, returnID: " + returnID);
			return;
		}
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"onPlayInfoData, adState: " + this.adState + " playId: " + returnID);
		this.mgrState = PlayerMgrState.STATE_CGIED;
		this.qualityReport.computeVinfoDuration(0, 0, 0, 0, 0, 0);
		// A null result falls back to whole MP4 (format 6, media type 3). The definition listener
		// then gets a single "mp4" entry as both the current definition and the list.
		if (result == null) {
			this.mediaType = 3;
			this.mediaFormat = 6;

			if (this.onVideoDefinitionListener != null) {
				TVK_IMediaPlayer.VideoDefinition definition = new TVK_IMediaPlayer.VideoDefinition();
				definition.setName("mp4");
				ArrayList<TVK_IMediaPlayer.VideoDefinition> definitions = new ArrayList<TVK_IMediaPlayer.VideoDefinition>();
				TVK_IMediaPlayer.VideoDefinition mp4Definition = new TVK_IMediaPlayer.VideoDefinition();
				mp4Definition.setName("mp4");
				definitions.add(mp4Definition);

				this.onVideoDefinitionListener.onVideoDefinition(this,
						definition, definitions);
			}
		} else {
			// A parse failure is only printed. The play continues without the definition callback.
			try {
				if (this.onVideoDefinitionListener != null) {
					TVK_IMediaPlayer.VideoDefinition definition = parseDefinition(result.getXml());
					ArrayList<TVK_IMediaPlayer.VideoDefinition> definitions = parseDefinitionList(result.getXml());
					this.onVideoDefinitionListener.onVideoDefinition(this,
							definition, definitions);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (this.onVideoStAndPayChInfoListener != null) {
				this.onVideoStAndPayChInfoListener.onVideoStAndPayChInfo(result
						.getSt(), result.getPaych());
			}

			this.qualityReport.setProgType(result.getProgType());
			this.qualityReport.setPaych(result.getPaych());
			this.qualityReport.setVideoTime(result.getDuration());
			this.qualityReport.setMediaSize((int) result.getFileSize());
			this.qualityReport.setVodFormatId(result.getVideoFormat());
			int cdnId = Util.parseIntOrDefault(result.getCDNID(), 0);

			this.qualityReport.setCdnId(cdnId);
			this.qualityReport.setPlayUrl(result.getPlayURL());

			this.mediaType = 2;

			// The format the server offers is compared with what this device prefers. On a
			// mismatch, the format is requested again once with the preferred one: message 0 goes
			// to messageHandler, and the state stays CGIED while the method returns early.
			int svrSupport = PlayerStrategy.mapDownloadType(result);
			int playerFormat = PlayerStrategy.resolvePlayerType(this.context, svrSupport);

			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"onPlayInfoData(playId=%d) format=(Svr=%s, Dev=%s)",
					this.playId, nameOf(this.formatNames, svrSupport),
					nameOf(this.formatNames, playerFormat));

			if ((svrSupport != playerFormat) && (!this.isFormatRefetched)) {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"onPlayInfoData, Different preferred format!! reFetch the format:%s",
						nameOf(this.formatNames, playerFormat));
				this.mediaFormat = playerFormat;
				this.messageHandler.sendEmptyMessage(0);
				this.isFormatRefetched = true;
				return;
			}
			this.mediaFormat = playerFormat;
		}
		this.qualityReport.setVideoType(this.mediaType);
		if (!this.isSwitchDefinition) {
			Log.printTag("", 0, 10, "播放量上报",
					"获取正片信息结束上报播放量");
			this.qualityReport.reportVideoView(this.context, null, this.mediaType, 8,
					this.cgiEndReported, this.playWindowType,
					playCount, this.externParams, this.playFlag,
					VcSystemInfo.isNetworkAvailable(this.context));
			this.cgiEndReported = 1;
		}
		// The ad wait is min(configured timeout in seconds × 1000, 5000). For example, a
		// configured 3 gives 3000 ms; if CGI took 1200 ms, VodTimeoutChecker runs 1800 ms later. A
		// configured 8 is capped at 5000.
		long cgiDuration = System.currentTimeMillis() - this.cgiStartTime;
		if (this.adState == VideoAdState.AD_STATE_CGIING) {
			TVK_MediaPlayerConfig.AdConfig adConfig = PlayerStrategy
					.getAdConfigByCid(this.playerVideoInfo.getCid());
			int timeout;
			if (adConfig.getGet_ad_timeout() * 1000 > 5000) {
				timeout = 5000;
			} else {
				timeout = adConfig.getGet_ad_timeout() * 1000;
			}
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"onPlayInfoData, ad cgiing, timeout: " + timeout
							+ ", use time: " + cgiDuration);
			if (cgiDuration < timeout) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"onPlayInfoData vod cgi reach，need wait:" + (timeout - cgiDuration));
				if (this.eventHandler == null) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"onPlayInfoData , mEventHandler is null");
					callOnError(123, 100, 0, 0, "");
				} else {
					this.eventHandler.postDelayed(new VodTimeoutChecker(this),
							timeout - cgiDuration);
				}
			} else {
				// The ad CGI took longer than the cap, so the ad is abandoned and the main video
				// plays at once.
				this.adState = VideoAdState.AD_STATE_DONE;
				playVideoWithGetVInfoRet(result);
			}
		} else if ((this.adState != VideoAdState.AD_STATE_DONE)
				&& (this.adState != VideoAdState.AD_STATE_NONE)) {
			this.getvinfoResult = result;
			if (this.isAdPrepared) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"onPlayInfoData, start prepared download ,getvinfo cig too late, mIsPreparedDownload: "
								+ this.isPreparedDownload);
				if (!this.isPreparedDownload) {
					if (5 == this.mediaFormat)
						this.downloadFacade.prepareHLS(returnID);
					else {
						this.downloadFacade.prepareMP4(returnID);
					}
					this.isPreparedDownload = true;
				}
			}
		} else {
			// With no ad pending, the main video plays straight away.
			if (this.onVideoPreparingListener != null) {
				this.onVideoPreparingListener.onVideoPreparing(this);
			}
			playVideoWithGetVInfoRet(result);
		}
	}

	@Override
	public void onPlayInfoError(int playId, int error) {
		Log.printTag("", 0, 10, "播放量上报",
				"获取正片信息结束上报播放量");
		// The end-of-info view report is sent before the id check, so a stale request's error is
		// still reported.
		this.qualityReport.reportVideoView(this.context, null, error, 8,
				this.cgiEndReported, this.playWindowType,
				playCount, this.externParams, this.playFlag,
				VcSystemInfo.isNetworkAvailable(this.context));
		this.cgiEndReported = 1;

		this.qualityReport.computeVinfoDuration(0, 0, 0, 0, 0, 0);

		Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
				"onPlayInfoError (playId:" + playId + ", errorCode:"
						+ nameOf(this.errorCodeNames, error) + ")");
		if (playId != this.playId) {
			Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
					"onPlayInfoError() downloadMgr handle differ!! mPlayID="
							+ this.playId + ", playId=" + playId);
			return;
		}

		IGetvinfoResult getinfoResult = this.downloadFacade.getVideoInfo(playId);

		int dwErrorCode = 0;
		// For a download play the facade's own error code is read before the request is stopped
		// and detached.
		if ((this.isDownloadPlay) && (playId > 0)) {
			dwErrorCode = this.downloadFacade.getErrorCode(playId);
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"FacadeFactory.getFacade().stopPlay(playId=%d), err:%d",
					playId, dwErrorCode);
			this.downloadFacade.stopPlay(playId);
			this.downloadFacade.setPlayListener(null);
		}
		// While an ad is active the error is only stored, and playAfterAd reports it when the ad
		// ends. Error 10006 is reported as type 101 with the download code and, when available,
		// the info XML. Any other error is reported as type 230.
		if ((this.adState == VideoAdState.AD_STATE_PLAYING)
				|| (this.adState == VideoAdState.AD_STATE_CGIING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARING)
				|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
			this.isFailedLiveOrVodCgi = true;

			this.errorInfo = new ErrorInfo();
			if (10006 == error) {
				if (getinfoResult == null) {
					this.errorInfo.what = 101;
					this.errorInfo.errorCode = dwErrorCode;
					this.errorInfo.extraCode = dwErrorCode;
					this.errorInfo.extra = 0;
					this.errorInfo.errorMessage = "";
				} else {
					this.errorInfo.what = 101;
					this.errorInfo.errorCode = dwErrorCode;
					this.errorInfo.extraCode = dwErrorCode;
					this.errorInfo.extra = 0;
					this.errorInfo.errorMessage = getinfoResult.getXml();
				}
			} else {
				this.errorInfo.what = 230;
				this.errorInfo.errorCode = error;
				this.errorInfo.extraCode = dwErrorCode;
				this.errorInfo.extra = 0;
				this.errorInfo.errorMessage = "";
			}
		} else if (10006 == error) {
			if (getinfoResult == null) {
				callOnError(101, dwErrorCode, dwErrorCode, 0, "");
			} else {
				callOnError(101, dwErrorCode, dwErrorCode, 0, getinfoResult.getXml());
			}
		} else {
			callOnError(230, error, dwErrorCode, 0, "");
		}
	}

	@Override
	public void onPlayError(int id) {
		Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "onPlayError id:" + id);
	}

	@Override
	public long getCurrentPosition() {
		return getCurrentPostion();
	}

	@Override
	public long getPlayerBufferLength() {
		return this.mediaPlayer != null ? this.mediaPlayer.getBufferLength() : 0L;
	}

	@Override
	public int getCurrentPlayClipNo() {
		return this.mediaPlayer != null ? this.mediaPlayer.getCurrentClipNo() : 0;
	}

	/**
	 * Static bridge so code outside this class body can reach the private method.
	 */
	static void callProcessLivePlayer(MediaPlayerManager manager, String vid) {
		manager.processLivePlayer(vid);
	}

	/**
	 * Runs requestProgramInfo on the calling thread. A non-null result is stored and
	 * VodRetryRunnable is posted to eventHandler. A null result or an exception produces type 123
	 * with code 103, deferred through errorInfo while an ad is active.
	 */
	private void processLivePlayer(String vid) {
		if (this.mgrState != PlayerMgrState.STATE_CGIING) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"processLivePlayer, state error: " + this.mgrState);
			return;
		}
		LiveGetInfo liveGetInfo = new LiveGetInfo();
		try {
			TvRetCode ret = liveGetInfo.requestProgramInfo(vid, "", this.context);
			if (ret != null) {
				this.liveRetCode = ret;
				this.eventHandler.post(new VodRetryRunnable(this));
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"processLivePlayer, getTvStationInfo error");
				if ((this.adState == VideoAdState.AD_STATE_PLAYING)
						|| (this.adState == VideoAdState.AD_STATE_CGIING)
						|| (this.adState == VideoAdState.AD_STATE_PREPARING)
						|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
					this.isFailedLiveOrVodCgi = true;
					this.errorInfo = new ErrorInfo();
					this.errorInfo.what = 123;
					this.errorInfo.errorCode = 103;
					this.errorInfo.extraCode = 0;
					this.errorInfo.extra = 0;
					this.errorInfo.errorMessage = "";
				} else {
					callOnError(123, 103, 0, 0, "");
				}
			}
		} catch (Exception ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"processLivePlayer,cgi error: " + ex.toString());
			if ((this.adState == VideoAdState.AD_STATE_PLAYING)
					|| (this.adState == VideoAdState.AD_STATE_CGIING)
					|| (this.adState == VideoAdState.AD_STATE_PREPARING)
					|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
				this.isFailedLiveOrVodCgi = true;
				this.errorInfo = new ErrorInfo();
				this.errorInfo.what = 123;
				this.errorInfo.errorCode = 103;
				this.errorInfo.extraCode = 0;
				this.errorInfo.extra = 0;
				this.errorInfo.errorMessage = "";
			} else {
				callOnError(123, 103, 0, 0, "");
			}
		}
	}

	static void callOnLivePlayInfoData(MediaPlayerManager manager, TvRetCode ret) {
		manager.onLivePlayInfoData(ret);
	}

	private void onLivePlayInfoData(TvRetCode ret) {
		if (this.mgrState != PlayerMgrState.STATE_CGIING) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onLivePlayInfoData, state error: " + this.mgrState);
			return;
		}
		// Return code 0 means success. Any other code becomes error type 104 carrying that code,
		// deferred while an ad is active.
		this.liveRetCode = ret;
		this.mgrState = PlayerMgrState.STATE_CGIED;
		if (ret.getCode() == 0) {
			// The ad wait is computed as in onPlayInfoData, min(timeout × 1000, 5000) minus the
			// time already spent, but it only matters while the ad is still in CGI.
			long cgiDuration = System.currentTimeMillis() - this.cgiStartTime;
			TVK_MediaPlayerConfig.AdConfig adConfig = PlayerStrategy
					.getAdConfigByCid(this.playerVideoInfo.getCid());
			int timeout;
			if (adConfig.getGet_ad_timeout() * 1000 > 5000) {
				timeout = 5000;
			} else {
				timeout = adConfig.getGet_ad_timeout() * 1000;
			}
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"onLivePlayInfoData, ad cgiing, timeout: " + timeout
							+ ", use time: " + cgiDuration);
			if (this.adState == VideoAdState.AD_STATE_CGIING) {
				if (cgiDuration < timeout) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"onLivePlayInfoData, live cgi reach，need wait:"
									+ (timeout - cgiDuration));
					if (this.eventHandler == null) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"onLivePlayInfoData , mEventHandler is null");
						callOnError(123, 100, 0, 0, "");
					} else {
						this.eventHandler.postDelayed(new LiveTimeoutChecker(this),
								timeout - cgiDuration);
					}
				} else {
					// Once the ad CGI has overrun the cap, the ad is abandoned and
					// PlayTimeoutFallback is posted.
					this.adState = VideoAdState.AD_STATE_DONE;
					this.eventHandler.post(new PlayTimeoutFallback(this));
				}
			} else if ((this.adState == VideoAdState.AD_STATE_DONE)
					|| (this.adState == VideoAdState.AD_STATE_NONE)) {
				this.eventHandler.post(new PlayFallbackNotifier(this));
			}
		} else {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"onLivePlayInfoData live ret code error, retcode: "
							+ ret.getCode() + " Info: "
							+ TvRetCode.messageForCode(ret.getCode()));
			if ((this.adState == VideoAdState.AD_STATE_PLAYING)
					|| (this.adState == VideoAdState.AD_STATE_CGIING)
					|| (this.adState == VideoAdState.AD_STATE_PREPARING)
					|| (this.adState == VideoAdState.AD_STATE_PREPARED)) {
				this.isFailedLiveOrVodCgi = true;
				this.errorInfo = new ErrorInfo();
				this.errorInfo.what = 104;
				this.errorInfo.errorCode = ret.getCode();
				this.errorInfo.extraCode = 0;
				this.errorInfo.extra = 0;
				this.errorInfo.errorMessage = "";
			} else {
				callOnError(104, ret.getCode(), 0, 0, "");
			}
		}
	}

	static void callPlayVideoWithGetVInfoRet(MediaPlayerManager manager, IGetvinfoResult result) {
		manager.playVideoWithGetVInfoRet(result);
	}

	private void playVideoWithGetVInfoRet(IGetvinfoResult getVInfoRet) {
		// Only runs from CGIED. This also protects against a second call after playback has
		// already moved on.
		if (PlayerMgrState.STATE_CGIED != this.mgrState) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"PlayVideoWithGetVInfoRet, state Error, mMgrState: " + this.mgrState);
			return;
		}
		this.mgrState = PlayerMgrState.STATE_PREPARING;
		// With no info result, whole-MP4 URLs are built from the facade directly. Message 80 is
		// passed to onInfo with no XML.
		if (getVInfoRet == null) {
			if (this.onInfoListener != null) {
				this.onInfoListener.onInfo(this, 80, null);
			}
			try {
				int playerType = PlayerStrategy.choosePlayerType(this.context,
						this.playerVideoInfo, this.lastDefinition, 6);

				String url = this.downloadFacade.buildPlayURLMP4(this.playId, false);
				String captureImageUrl = this.downloadFacade
						.buildCaptureImageURLMP4(this.playId, false);
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"PlayVideoWithGetVInfoRet,getvinfo fail, use mp4 url，"
								+ "Open PlayerCore finally... url=" + url
								+ " | format=" + nameOf(this.formatNames, 6)
								+ " | startPos=" + this.startPosition);

				// An empty URL stops the download and reports code 107.
				if (TextUtils.isEmpty(url)) {
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"PlayVideoWithGetVInfoRet data is null, build url is null");

					if ((this.isDownloadPlay) && (this.playId > 0)) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
						this.downloadFacade.stopPlay(this.playId);
						this.downloadFacade.setPlayListener(null);
					}
					callOnError(123, 107, 0, 0, "");
				} else {
					this.playUrl = url;
					this.captureUrl = captureImageUrl;
					this.mediaFormat = 6;

					// Player and format type are recorded only when the facade has timecost data
					// for this request.
					if (this.downloadFacade.getTimecostReport(this.playId) != null) {
						this.qualityReport.setPlayerType(playerType);
						this.qualityReport.setFormatType(1);
					}

					if (!this.isSwitchDefinition) {
						int hasStartPosition = this.startPosition > 0L ? 1 : 0;
						int playMode = this.qualityReport.getPlayMode();
						// The loading-start stamp is skipped for a definition switch and for a
						// resume.
						if (!this.isSeekResume) {
							this.qualityReport.onLoadingUrlStart(hasStartPosition, playMode);
						}
					}

					createPlayer(playerType);

					// If the chosen player's view (id 3) has no surface, a type-2 player is
					// created instead. If that one has no surface either, the open waits for
					// onSurfaceCreated.
					if (!this.videoView.isSurfaceReady(this.mediaPlayer.getViewId())) {
						if (this.mediaPlayer.getViewId() == 3) {
							Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
									"PlayVideoWithGetVInfoRet, 1 textureview surface have not create, switch player");

							createPlayer(2);
							if (!this.videoView.isSurfaceReady(this.mediaPlayer.getViewId())) {
								this.isWaitingSurface = true;
								Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
										"PlayVideoWithGetVInfoRet, self surface have not create, wait surface create");
							} else {
								this.mediaPlayer.open(url, 2, 6,
										this.startPosition, this.userInfo.getUin(),
										this.playerVideoInfo.isOnlyAudio());
								// After a successful open, the facade's timing data goes to the
								// player and the stat timer starts. A deferred open does both
								// later.
								reportTimecost(this.playId);
								startStatTimer();
							}
						} else {
							this.isWaitingSurface = true;
							Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
									"PlayVideoWithGetVInfoRet, surface have not create, wait surface create");
						}
					} else {
						this.mediaPlayer.open(url, 2, 6,
								this.startPosition, this.userInfo.getUin(),
								this.playerVideoInfo.isOnlyAudio());
						reportTimecost(this.playId);
						startStatTimer();
					}
				}
			} catch (InternException ex) {
				Util.logError("MediaPlayerMgr", ex);
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"PlayVideoWithGetVInfoRet,open error: " + ex.toString());

				if ((this.isDownloadPlay) && (this.playId > 0)) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
					this.downloadFacade.stopPlay(this.playId);
					this.downloadFacade.setPlayListener(null);
				}
				callOnError(123, ex.getErrCode(), 0, 0, "");
			} catch (Exception ex) {
				Util.logError("MediaPlayerMgr", ex);
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"PlayVideoWithGetVInfoRet,data is null error: " + ex.toString());
				// On an unexpected failure the download error code is read before the request is
				// stopped, so the report carries it as errCode.
				int dwErrorCode = 0;
				if ((this.isDownloadPlay) && (this.playId > 0)) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
					dwErrorCode = this.downloadFacade.getErrorCode(this.playId);
					this.downloadFacade.stopPlay(this.playId);
					this.downloadFacade.setPlayListener(null);
				}
				callOnError(123, 102, dwErrorCode, 0, "");
			}
		} else {
			String captureImageUrl = "";

			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"PlayVideoWithGetVInfoRet, The final streaming format: "
							+ nameOf(this.formatNames, this.mediaFormat));

			int playerType = PlayerStrategy.choosePlayerType(this.context,
					this.playerVideoInfo, this.lastDefinition, this.mediaFormat);

			String xmlInfo = getVInfoRet.getXml();
			this.qualityReport.setPlayerType(playerType);
			String playUrl;
			// The URL source depends on the format. Format 6 uses the info result's URL for
			// hot-point videos, otherwise facade MP4 and capture URLs. Format 5 uses the facade
			// HLS URL. Formats 7 and 8 pass the clip MP4 XML in place of a URL. Any other value
			// gives an empty URL and error 107.
			if (6 == this.mediaFormat) {
				this.qualityReport.setFormatType(1);
				if (this.playerVideoInfo.isHotPointVideo()) {
					playUrl = getVInfoRet.getPlayURL();
				} else {
					playUrl = this.downloadFacade.buildPlayURLMP4(this.playId, false);
					captureImageUrl = this.downloadFacade
							.buildCaptureImageURLMP4(this.playId, false);
				}
			} else if (5 == this.mediaFormat) {
				this.qualityReport.setFormatType(3);
				playUrl = this.downloadFacade.buildPlayURLHLS(this.playId);
			} else if (7 == this.mediaFormat) {
				this.qualityReport.setFormatType(5);
				playUrl = getVInfoRet.getClipMp4Xml();
			} else if (8 == this.mediaFormat) {
				this.qualityReport.setFormatType(6);
				playUrl = getVInfoRet.getClipMp4Xml();
			} else {
				this.qualityReport.setFormatType(0);
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"Unknown media type:" + this.mediaFormat);
				playUrl = "";
			}

			if (!this.isSwitchDefinition) {
				int hasStartPosition = this.startPosition > 0L ? 1 : 0;
				int playMode = this.qualityReport.getPlayMode();
				this.qualityReport.onLoadingUrlStart(hasStartPosition, playMode);
			}

			// Message 80 carries the raw info XML to onInfo before the player is opened.
			if (this.onInfoListener != null) {
				this.onInfoListener.onInfo(this, 80, xmlInfo);
			}
			try {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"PlayVideoWithGetVInfoRet, Open PlayerCore finally... url="
								+ playUrl
								+ " | format=" + nameOf(this.formatNames, this.mediaFormat)
								+ " | startPos=" + this.startPosition);

				if (TextUtils.isEmpty(playUrl)) {
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"PlayVideoWithGetVInfoRet, url is null");

					if ((this.isDownloadPlay) && (this.playId > 0)) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
						this.downloadFacade.stopPlay(this.playId);
						this.downloadFacade.setPlayListener(null);
					}
					callOnError(123, 107, 0, 0, "");
				} else {
					// The capture URL falls back to the play URL when the facade built no separate
					// capture URL.
					this.playUrl = playUrl;
					if (TextUtils.isEmpty(captureImageUrl))
						this.captureUrl = this.playUrl;
					else {
						this.captureUrl = captureImageUrl;
					}
					createPlayer(playerType);

					// Same view-3 fallback as the null-result branch: recreate as a type-2 player,
					// otherwise wait for the surface.
					if (!this.videoView.isSurfaceReady(this.mediaPlayer.getViewId())) {
						if (this.mediaPlayer.getViewId() == 3) {
							Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
									"PlayVideoWithGetVInfoRet, 2 textureview surface have not create, switch player");
							createPlayer(2);
							if (!this.videoView.isSurfaceReady(this.mediaPlayer.getViewId())) {
								this.isWaitingSurface = true;
								Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
										"PlayVideoWithGetVInfoRet, 2 self surface have not create, wait surface create");
							} else {
								this.mediaPlayer.open(playUrl, 2, this.mediaFormat,
										this.startPosition, this.userInfo.getUin(),
										this.playerVideoInfo.isOnlyAudio());
								reportTimecost(this.playId);
								startStatTimer();
							}
						} else {
							this.isWaitingSurface = true;
							Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
									"PlayVideoWithGetVInfoRet, surface have not create, wait surface create");
						}
					} else {
						this.mediaPlayer.open(playUrl, 2, this.mediaFormat,
								this.startPosition, this.userInfo.getUin(),
								this.playerVideoInfo.isOnlyAudio());
						reportTimecost(this.playId);
						startStatTimer();
					}
				}
			} catch (InternException ex) {
				Util.logError("MediaPlayerMgr", ex);
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"PlayVideoWithGetVInfoRet,open error: " + ex.toString());

				if ((this.isDownloadPlay) && (this.playId > 0)) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
					this.downloadFacade.stopPlay(this.playId);
					this.downloadFacade.setPlayListener(null);
				}
				callOnError(123, ex.getErrCode(), 0, 0, "");
			} catch (Exception ex) {
				Util.logError("MediaPlayerMgr", ex);
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"PlayVideoWithGetVInfoRet,open error: " + ex.toString());

				callOnError(123, 102, 0, 0, "");
			}
		}
	}

	static void callPlayLiveVideoWithCGIRet(MediaPlayerManager manager, TvRetCode ret) {
		manager.playLiveVideoWithCGIRet(ret);
	}

	private void playLiveVideoWithCGIRet(TvRetCode liveRetCode) {
		if (PlayerMgrState.STATE_CGIED != this.mgrState) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"PlayLiveVideoWithCGIRet, mMgrState: " + this.mgrState);
			return;
		}

		// A null live result is reported as type 123 with code 100.
		if (liveRetCode == null) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"PlayLiveVideoWithCGIRet, param is null");

			callOnError(123, 100, 0, 0, "");
		} else {
			this.mgrState = PlayerMgrState.STATE_PREPARING;

			// The live URL asks for HLS when the default player type for this video is 2. The same
			// default type is used as mediaFormat and as the format passed to open.
			boolean isHLS = 2 == PlayerStrategy.getDefaultPlayerType(
					this.context, this.playerVideoInfo);
			String playUrl = LiveGetInfo.buildLiveInfoUrl(
					liveRetCode.getMessage(), this.userInfo.getUin(), isHLS,
					this.playerVideoInfo.isOnlyAudio(),
					this.playerVideoInfo.getUpc(), this.context);

			this.playUrl = playUrl;
			this.captureUrl = this.playUrl;
			this.mediaFormat = PlayerStrategy.getDefaultPlayerType(
					this.context, this.playerVideoInfo);

			if (TextUtils.isEmpty(playUrl)) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"PlayLiveVideoWithCGIRet, url is null");
				callOnError(123, 107, 0, 0, "");
			} else
				try {
					createPlayer(PlayerStrategy.choosePlayerType(this.context,
							this.playerVideoInfo, this.lastDefinition,
							PlayerStrategy.getDefaultPlayerType(this.context,
									this.playerVideoInfo)));

					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"PlayLiveVideoWithCGIRet, cgi return ok, url: " + this.playUrl);

					int playMode = this.qualityReport.getPlayMode();
					if ((!this.isSeekResume) && (!this.isSwitchDefinition)) {
						this.qualityReport.onLoadingUrlStart(0, playMode);
					}

					// Live streams always start at 0, whatever start position was requested.
					this.startPosition = 0L;

					// Unlike the VOD path, live has no view-3 fallback; it waits for
					// onSurfaceCreated.
					if (!this.videoView.isSurfaceReady(this.mediaPlayer.getViewId())) {
						this.isWaitingSurface = true;
						Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
								"PlayLiveVideoWithCGIRet, surface have not create, wait surface create");
						return;
					}
					// Live opens with play type 1.
					this.mediaPlayer.open(playUrl, 1,
							PlayerStrategy.getDefaultPlayerType(this.context,
									this.playerVideoInfo),
							this.startPosition, this.userInfo.getUin(),
							this.playerVideoInfo.isOnlyAudio());

					startStatTimer();
				} catch (InternException ex) {
					Util.logError("MediaPlayerMgr", ex);
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"PlayLiveVideoWithCGIRet error: " + ex.getErrDetail());
					callOnError(123, ex.getErrCode(), 0, 0, "");
				} catch (Exception ex) {
					Util.logError("MediaPlayerMgr", ex);
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"PlayLiveVideoWithCGIRet,open error: " + ex.toString());
					callOnError(123, 102, 0, 0, "");
				}
		}
	}

	/**
	 * Timing data is handed over only for download plays that have a player and a facade. A
	 * request without timecost data is skipped silently.
	 */
	private void reportTimecost(int playId) {
		if ((this.isDownloadPlay) && (this.mediaPlayer != null)
				&& (this.downloadFacade != null)) {
			ITimecostReport timecostReport = this.downloadFacade.getTimecostReport(playId);
			if (timecostReport != null) {
				if (this.mediaPlayer != null) {
					this.mediaPlayer.setTimecostInfo(
							timecostReport.getvinfo(), timecostReport.getkey(),
							timecostReport.syncTime(),
							timecostReport.getTS(0), timecostReport.getM3U8(), 0);
				} else {
					Log.printTag("MediaPlayerManager.java", 1569, 20, "MediaPlayerMgr",
							"mMediaPlayer is NULL");
				}
			}
		}
	}

	private void createPlayer(int playerType) throws Exception {
		// If the constructor left eventHandler null, one more attempt is made here. If there is
		// still no looper, InternException 104 aborts creation.
		if (this.eventHandler == null) {
			Looper looper = Looper.myLooper();
			if (looper != null) {
				this.eventHandler = new EventHandler(looper);
			} else {
				Looper mainLooper = Looper.getMainLooper();
				if (mainLooper == null) {
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"createPlayer, mEventHandler is NULL");
					this.eventHandler = null;
					throw new InternException(104, "event handler is null");
				}
				Looper.prepare();
				this.eventHandler = new EventHandler(mainLooper);
			}
		}

		// Type 1 builds the system player. Any other type builds the self-developed player, which
		// needs CPU level 6 or more, otherwise InternException 106 is thrown. The callers' catch
		// blocks turn that into callOnError(123, code).
		if (1 == playerType) {
			this.isSelfPlayer = false;

			this.mediaPlayer = PlayerBaseFactory.createSystemPlayer(this.context,
					this.eventHandler, this.videoView);
			this.mediaPlayer.reset();
			// The TCP timeout from setTcpTimeOut applies only when the timeout is positive and the
			// retry count is not negative, so the initial zeros leave player defaults.
			if ((this.tcpTimeout > 0) && (this.tcpRetry >= 0)) {
				this.mediaPlayer.setTcpTimeOut(this.tcpTimeout, this.tcpRetry);
			}
			// viewId is recorded so surface callbacks can be matched even after the player is
			// dropped.
			this.viewId = this.mediaPlayer.getViewId();
		} else {
			if (VcSystemInfo.getCpuLevel() < 6) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"createPlayer fail, because device chip not support, chip: "
								+ VcSystemInfo.getCpuLevel());
				throw new InternException(106, "device chip not support, chip: "
						+ VcSystemInfo.getCpuLevel());
			}

			this.isSelfPlayer = true;

			this.mediaPlayer = PlayerBaseFactory.createSelfDevelopedPlayer(this.context,
					this.eventHandler, this.videoView);

			this.mediaPlayer.reset();
			// On a screenshot page the self-developed player is set not to loop.
			if (this.playerVideoInfo.isScreenShotPage()) {
				this.mediaPlayer.setLooping(false);
			}
			if ((this.tcpTimeout > 0) && (this.tcpRetry >= 0)) {
				this.mediaPlayer.setTcpTimeOut(this.tcpTimeout, this.tcpRetry);
			}
			this.viewId = this.mediaPlayer.getViewId();
		}

		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"To create: " + nameOf(this.playerTypeNames, playerType)
						+ " viewID: " + this.viewId);
	}

	/**
	 * Static bridge so code outside this class body can reach the private method.
	 */
	static void callOpenPlayerWithPosition(MediaPlayerManager manager, int playerType, int position) {
		manager.openPlayerWithPosition(playerType, position);
	}

	/**
	 * Recreates a player of the given type on the stored URL and format, opening at the given
	 * position. It shares the view-3 fallback and the surface wait of playVideoWithGetVInfoRet.
	 */
	private void openPlayerWithPosition(int playerType, int position) {
		try {
			this.mgrState = PlayerMgrState.STATE_PREPARING;

			createPlayer(playerType);

			if (!this.videoView.isSurfaceReady(this.mediaPlayer.getViewId())) {
				if (this.mediaPlayer.getViewId() == 3) {
					Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
							"openPlayerWithPosition, textureview surface have not create, must switch player ");
					createPlayer(2);
					if (!this.videoView.isSurfaceReady(this.mediaPlayer.getViewId())) {
						this.isWaitingSurface = true;
						Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
								"openPlayerWithPosition, self surface have not create, wait surface create");
					} else {
						this.mediaPlayer.open(this.playUrl,
								this.playerVideoInfo.getPlayType() == 1 ? 1 : 2, this.mediaFormat,
								position, this.userInfo.getUin(), this.playerVideoInfo.isOnlyAudio());
					}
				} else {
					this.isWaitingSurface = true;
					Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
							"openPlayerWithPosition, surface have not create, wait surface create");
				}
			} else {
				this.mediaPlayer.open(this.playUrl,
						this.playerVideoInfo.getPlayType() == 1 ? 1 : 2, this.mediaFormat,
						position, this.userInfo.getUin(), this.playerVideoInfo.isOnlyAudio());
			}
		} catch (InternException ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"openPlayerWithPosition,open error: " + ex.toString());

			if ((this.isDownloadPlay) && (this.playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
			}
			callOnError(123, ex.getErrCode(), 0, 0, "");
		} catch (Exception ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"openPlayerWithPosition,open error: " + ex.toString());

			// The download error code is read before the request is stopped and is passed on as
			// errCode.
			int errCode = 0;
			if ((this.isDownloadPlay) && (this.playId > 0)
					&& (this.downloadFacade != null)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				errCode = this.downloadFacade.getErrorCode(this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
			}

			callOnError(123, 102, errCode, 0, "");
		}
	}

	private void openLocalVideoByOnline(int playerType, int position) {
		try {
			// The switched flag is set before anything can fail, so EventHandler will not try a
			// second local-to-online fallback for this play.
			this.isNetworkSwitched = true;
			this.mgrState = PlayerMgrState.STATE_PREPARING;

			createPlayer(playerType);

			// This checks readiness through isSurfaceReady, which looks at the ad's view while an
			// ad is active.
			if (!isSurfaceReady()) {
				this.isWaitingSurface = true;
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"openLocalVideoByOnline, surface have not create, wait surface create");
				return;
			}
			// Online reopening only exists for whole MP4. Any other format, or a missing facade,
			// fails with code 100.
			if ((6 != this.mediaFormat) || (this.downloadFacade == null)) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"openLocalVideoByOnline, fmt error: " + this.mediaFormat);

				int dwErrorCode = 0;
				if ((this.isDownloadPlay) && (this.playId > 0)) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
					dwErrorCode = this.downloadFacade.getErrorCode(this.playId);
					this.downloadFacade.stopPlay(this.playId);
					this.downloadFacade.setPlayListener(null);
				}

				callOnError(123, 100, dwErrorCode, 0, "");
				return;
			}

			// The true flag builds the online variant of the MP4 and capture URLs for this
			// request.
			String playUrl = this.downloadFacade.buildPlayURLMP4(this.playId, true);
			String captureImageUrl = this.downloadFacade
					.buildCaptureImageURLMP4(this.playId, true);
			if (TextUtils.isEmpty(playUrl)) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"openLocalVideoByOnline, build url is null");

				int dwErrorCode = 0;
				if ((this.isDownloadPlay) && (this.playId > 0)) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
					dwErrorCode = this.downloadFacade.getErrorCode(this.playId);
					this.downloadFacade.stopPlay(this.playId);
					this.downloadFacade.setPlayListener(null);
				}
				callOnError(123, 107, dwErrorCode, 0, "");
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"openLocalVideoByOnline, mLastUrl: " + playUrl);
				this.playUrl = playUrl;
				if (TextUtils.isEmpty(captureImageUrl)) {
					this.captureUrl = this.playUrl;
				} else {
					this.captureUrl = captureImageUrl;
				}
				this.mediaPlayer.open(this.playUrl, this.playerVideoInfo
						.getPlayType() == 1 ? 1 : 2, this.mediaFormat, position,
						this.userInfo.getUin(), this.playerVideoInfo.isOnlyAudio());

				// The receiver is registered only after a successful online reopen, so
				// onNetworkChanged can stop this online play when the network turns mobile.
				registerNetworkReceiver();
			}
		} catch (InternException ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"openLocalVideoByOnline error: " + ex.getErrDetail());

			int dwErrorCode = 0;
			if ((this.isDownloadPlay) && (this.playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				dwErrorCode = this.downloadFacade.getErrorCode(this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
			}
			callOnError(123, ex.getErrCode(), dwErrorCode, 0, "");
		} catch (Exception ex) {
			Util.logError("MediaPlayerMgr", ex);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"openLocalVideoByOnline,open error: " + ex.toString());

			int dwErrorCode = 0;
			if ((this.isDownloadPlay) && (this.playId > 0)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				dwErrorCode = this.downloadFacade.getErrorCode(this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);
			}

			callOnError(123, 102, dwErrorCode, 0, "");
		}
	}

	private void callOnError(int type, int what, int errCode, int extra,
			String errorMessage) {
		// The summary is reported with the raw code before mapping, then the report state is
		// reset.
		if (this.qualityReport != null) {
			this.qualityReport.setErrCode(what);
			this.qualityReport.setDownLastError(errCode);

			reportPlayEnd();

			resetReportState();
		}

		Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
				"callOnErrorCB = " + type + ",what = " + what + ",extra= " + extra);

		// Player codes are mapped to listener codes: 2011–2014 become 204 if a retry follows a
		// running or prepared state, else 201. 2041–2044 become 204. 1000 becomes 200. 1001, 1003,
		// 1004 and 1005 become 201. 1002 and 1009 become 204. 1006–1008 become 203. For example,
		// 1003 becomes 201. This must run before resetState, which clears isErrorRetrying and
		// lastMgrState.
		if ((2011 == what) || (2012 == what) || (2013 == what) || (2014 == what)) {
			if ((this.isErrorRetrying)
					&& ((this.lastMgrState == PlayerMgrState.STATE_RUNNING) || (this.lastMgrState == PlayerMgrState.STATE_PREPARED))) {
				what = 204;
			} else {
				what = 201;
			}
		}
		if ((202 == what || 203 == what) && this.isErrorRetrying
				&& this.lastMgrState != PlayerMgrState.STATE_RUNNING) {
			PlayerMgrState state = PlayerMgrState.STATE_PREPARED;
		}
		if ((2041 == what) || (2042 == what) || (2043 == what) || (2044 == what)) {
			what = 204;
		}
		if (1000 == what)
			what = 200;
		else if ((1001 == what) || (1003 == what) || (1004 == what)
				|| (1005 == what))
			what = 201;
		else if ((1002 == what) || (1009 == what))
			what = 204;
		else if ((1006 == what) || (1007 == what) || (1008 == what)) {
			what = 203;
		}

		// Every error ends the play: state and reports reset, and the player reference is dropped.
		resetState();

		resetReportState();

		this.mediaPlayer = null;

		// Listeners are called on the main thread only. From any other thread the error is sent to
		// messageHandler as message 2 with type, code and message. extra is not carried on that
		// path.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			Message message = new Message();
			message.what = 2;
			message.arg1 = type;
			message.arg2 = what;
			message.obj = errorMessage;
			this.messageHandler.sendMessage(message);
		} else if (this.onErrorListener != null) {
			this.onErrorListener.onError(this, type, what, extra, errorMessage);
		}
	}

	final void resetState() {
		// Back to idle with no ad. The open methods, the stop guard and EventHandler's state
		// checks all rely on this.
		this.mgrState = PlayerMgrState.STATE_IDLE;
		this.adState = VideoAdState.AD_STATE_NONE;

		this.lastMgrState = PlayerMgrState.STATE_IDLE;
		this.lastPlayerState = IPlayerBase.PlayerState.IDLE;
		stopStatTimer();
		this.isErrorRetrying = false;

		this.isDownloadPlay = false;
		this.isFormatRefetched = false;
		this.bufferPercent = 0;
		this.startPosition = 0L;
		this.duration = 0L;
		this.lastDefinition = "";
		this.isSeekResume = false;

		// playId becomes 0. Every stopPlay guard tests > 0, so 0 behaves like -1 there.
		this.playId = 0;
		this.isFailedLiveOrVodCgi = false;

		this.adReportStep = 0;
		this.prepareReported = 0;
		this.startReported = 0;
		this.cgiEndReported = 0;
		this.playWindowType = 0;
		this.mediaType = 1;

		this.isAdPrepared = false;
		this.isPlayAdDone = false;
		this.isNextVidPreloaded = false;
		this.adCgiStartTime = 0L;

		this.isNetworkSwitched = false;
		this.hotPointRetryCount = 0;
		this.isSeekReporting = false;
		this.hasSeeked = false;
		this.seekCount = 0;
		this.isPreparedDownload = false;
		// The ad object is detached and released, so a later play creates a fresh one.
		if (this.adBase != null) {
			this.adBase.setVideoAdListener(null);
			this.adBase.release();
			this.adBase = null;
		}
		// Pending player events for every what code in playerMsgNames are dropped except the two
		// capture results, so events from the old play cannot act on the next one.
		if (this.eventHandler != null) {
			this.eventHandler.removeMessages(2);
			this.eventHandler.removeMessages(0);
			this.eventHandler.removeMessages(1);
			this.eventHandler.removeMessages(3);
			this.eventHandler.removeMessages(21);
			this.eventHandler.removeMessages(22);
			this.eventHandler.removeMessages(23);
			this.eventHandler.removeMessages(80);
			this.eventHandler.removeMessages(1000);
			this.eventHandler.removeMessages(1001);
			this.eventHandler.removeMessages(1002);
			this.eventHandler.removeMessages(1003);
			this.eventHandler.removeMessages(1004);
			this.eventHandler.removeMessages(1005);
			this.eventHandler.removeMessages(1006);
			this.eventHandler.removeMessages(1007);
			this.eventHandler.removeMessages(1008);
			this.eventHandler.removeMessages(1009);
			this.eventHandler.removeMessages(200);
			this.eventHandler.removeMessages(201);
			this.eventHandler.removeMessages(202);
			this.eventHandler.removeMessages(203);
			this.eventHandler.removeMessages(204);
			this.eventHandler.removeMessages(2011);
			this.eventHandler.removeMessages(2012);
			this.eventHandler.removeMessages(2013);
			this.eventHandler.removeMessages(2014);
			this.eventHandler.removeMessages(2041);
			this.eventHandler.removeMessages(2042);
			this.eventHandler.removeMessages(2043);
			this.eventHandler.removeMessages(2044);
		}
		// Stops watching connectivity, which only mattered for an online fallback.
		unregisterNetworkReceiver();
	}

	private void resetReportState() {
		// Clears what belongs to one viewing session: switch flag, byte baseline, start and
		// buffering tracking, and the play flag. stop(true) keeps these across a definition
		// switch.
		this.isSwitchDefinition = false;
		this.lastTotalBytes = 0L;

		this.isStartReportPending = false;
		this.isRealStarted = false;
		this.bufferTicks = 0;
		this.bufferCount = 0;
		this.bufferSize = 0;

		this.isBuffering = false;
		this.lastStatPosition = 0L;

		this.playFlag = 0;
	}

	/**
	 * Static bridge so code outside this class body can reach the private method.
	 */
	static String lookupName(MediaPlayerManager manager, SparseArray<String> dict, int key) {
		return manager.nameOf(dict, key);
	}

	private String nameOf(SparseArray<String> dict, int key) {
		// Returns the table entry or "Unknown(id=n)". For example, nameOf(formatNames, 3) gives
		// "Unknown(id=3)".
		return dict.indexOfKey(key) >= 0 ? dict.get(key) : "Unknown(id=" + key + ")";
	}

	private void initMessageNames() {
		// Name tables used only in log lines. Keys are the what codes of player events, internal
		// messages, formats, player types, play types and download errors.
		this.playerMsgNames = new SparseArray<String>();
		this.playerMsgNames.put(0, "PLAYER_COMPLETE");
		this.playerMsgNames.put(1, "PLAYER_SEEK_COMPLETED");
		this.playerMsgNames.put(2, "PLAYER_PREPARED");
		this.playerMsgNames.put(3, "PLAYER_SIZE_CHANGE");
		this.playerMsgNames.put(1000, "PLAYER_SYSPLAYER_UNKNOW_ERROR");
		this.playerMsgNames.put(1001, "PLAYER_SYSPLAYER_PREPARE_TIMEOUT");
		this.playerMsgNames.put(1002, "PLAYER_SYSPLAYER_PREPARED_BUT_NODATA");
		this.playerMsgNames.put(1003, "PLAYER_SYSPLAYER_OPEN_ILLEGALSTATE_EXCEPTION");
		this.playerMsgNames.put(1004, "PLAYER_SYSPLAYER_OPEN_ILLEGALARGUMENT_EXCEPTION");
		this.playerMsgNames.put(1005, "PLAYER_SYSPLAYER_OPEN_SECURITY_EXCEPTION");
		this.playerMsgNames.put(1006, "PLAYER_SYSPLAYER_ERROR_MALFORMED");
		this.playerMsgNames.put(1007, "PLAYER_SYSPLAYER_ERROR_UNSUPPORTED");
		this.playerMsgNames.put(1008, "PLAYER_SYSPLAYER_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
		this.playerMsgNames.put(1009, "PLAYER_SYSPLAYER_ERROR_NET_ERR");
		this.playerMsgNames.put(20, "PLAYER_INFO_UNKNOW");
		this.playerMsgNames.put(21, "PLAYER_INFO_START_BUFFERING");
		this.playerMsgNames.put(22, "PLAYER_INFO_ENDOF_BUFFERING");
		this.playerMsgNames.put(23, "PLAYER_INFO_START_RENDERING");
		this.playerMsgNames.put(200, "PLAYER_ERR_UNKNOW");
		this.playerMsgNames.put(204, "PLAYER_ERR_NETWORK_ERR");
		this.playerMsgNames.put(201, "PLAYER_ERR_OPEN_FAILED");
		this.playerMsgNames.put(202, "PLAYER_ERR_AVSRC_ERR");
		this.playerMsgNames.put(203, "PLAYER_ERR_UNSUPPORTED");
		this.playerMsgNames.put(203, "PLAYER_ERR_UNSUPPORTED");
		this.playerMsgNames.put(203, "PLAYER_ERR_UNSUPPORTED");
		this.playerMsgNames.put(2011, "PLAYER_ERR_SELFPLAYER_URL_ERROR");
		this.playerMsgNames.put(2012, "PLAYER_ERR_SELFPLAYER_OPEN_FAILED");
		this.playerMsgNames.put(2013, "PLAYER_ERR_SELFPLAYER_START_EXCE");
		this.playerMsgNames.put(2014, "PLAYER_ERR_SYSPLAYER_SVR_DIED");
		this.playerMsgNames.put(2041, "PLAYER_ERR_SELFPLAYER_NETWORK_ERR");
		this.playerMsgNames.put(2042, "PLAYER_ERR_SELFPLAYER_TIMEOUT");
		this.playerMsgNames.put(2043, "PLAYER_ERR_SYSPLAYER_NETWORK_ERR");
		this.playerMsgNames.put(2044, "PLAYER_ERR_SYSPLAYER_TIMEOUT");
		this.playerMsgNames.put(100001, "INTERNAL_Main_MSG_CapSucceed");
		this.playerMsgNames.put(100002, "INTERNAL_Main_MSG_CapFailed");

		this.internalMsgNames = new SparseArray<String>();
		this.internalMsgNames.put(0, "INTERNAL_MSG_reFetchURL");
		this.internalMsgNames.put(1, "INTERNAL_MSG_SwitchPlayer");
		this.internalMsgNames.put(2, "INTERNAL_MSG_CallOnError");

		this.formatNames = new SparseArray<String>();
		this.formatNames.put(0, "Format_Unknown");
		this.formatNames.put(1, "Live_FLV");
		this.formatNames.put(2, "Live_HLS");
		this.formatNames.put(5, "VOD_HLS");
		this.formatNames.put(6, "VOD_WholeMP4");
		this.formatNames.put(7, "VOD_5minMP4");
		this.formatNames.put(8, "VOD_20minMP4");

		this.playerTypeNames = new SparseArray<String>();
		this.playerTypeNames.put(1, "AndroidMediaPlayer");
		this.playerTypeNames.put(2, "FFmpegPlayer");

		this.playTypeNames = new SparseArray<String>();
		this.playTypeNames.put(0, "AUTO");
		this.playTypeNames.put(1, "HTTP");
		this.playTypeNames.put(3, "HLS");

		this.errorCodeNames = new SparseArray<String>();
		this.errorCodeNames.put(10001, "ERROR_NETWORK");
		this.errorCodeNames.put(20001, "ERROR_STORAGE");
		this.errorCodeNames.put(10002, "ERROR_OUT_OF_MEMORY");
		this.errorCodeNames.put(20002, "ERROR_REC_NOT_FOUND");
		this.errorCodeNames.put(10003, "ERROR_PLAYDATA_NOT_FOUND");
		this.errorCodeNames.put(10007, "ERROR_INVALID_VIDEO_INFO");
		this.errorCodeNames.put(20004, "ERROR_INVAL_URL");
		this.errorCodeNames.put(20005, "ERROR_INVAL_IP");
		this.errorCodeNames.put(10004, "ERROR_FORMAT_NOT_FOUND");
		this.errorCodeNames.put(10005, "ERROR_HTTP_ERROR");
		this.errorCodeNames.put(20006, "ERROR_INVAL_GETKEY");
		this.errorCodeNames.put(30000, "ERROR_UNKNOWN");
	}

	private void startStatTimer() {
		// Idempotent: task and timer are created only when missing. The first run is immediate and
		// later runs come every 400 ms.
		if (this.playerTimerTask == null) {
			this.playerTimerTask = new PlayerTimerTask(this);
			this.playerTimerTask.setRunning(true);
		}
		if (this.statTimer == null) {
			this.statTimer = new Timer("MediaPlayerManager.startStatTimer");
			this.statTimer.scheduleAtFixedRate(this.playerTimerTask, 0L, 400L);
		}
	}

	private void stopStatTimer() {
		// Both the task and the timer are cancelled and dropped, because a cancelled TimerTask
		// cannot be rescheduled; the next startStatTimer builds new ones.
		if (this.playerTimerTask != null) {
			this.playerTimerTask.setRunning(false);
			this.playerTimerTask.cancel();
			this.playerTimerTask = null;
		}

		if (this.statTimer != null) {
			this.statTimer.purge();
			this.statTimer.cancel();
			this.statTimer = null;
		}
	}

	protected void updateStats() {
		// Bytes received since the last tick, scaled from 400 ms to one second (×2.5). For
		// example, 100 000 bytes in a tick gives 250 000 B/s. The first tick measures from a
		// baseline of 0, and isValidStatDelta usually rejects that jump.
		long totalBytes = VcSystemInfo.getTotalRxBytes(this.context);
		long deltaBytes = (long) ((totalBytes - this.lastTotalBytes) * 1000.0 / 400.0);

		this.lastTotalBytes = totalBytes;

		if (isValidStatDelta(deltaBytes)) {
			this.qualityReport.updateMaxSpeed(deltaBytes);

			this.bufferStats.sampleCount++;
			BufferStats localBufferStats = this.bufferStats;
			localBufferStats.totalBytes += deltaBytes;
			// The average in KB/s is total bytes / samples / 1024. For example, 10 samples
			// totalling 2 560 000 give 250. It is pushed to the report every 10 samples, about
			// every 4 s.
			if (this.bufferStats.sampleCount > 0) {
				this.bufferStats.averageRate = (int) (this.bufferStats.totalBytes
						/ this.bufferStats.sampleCount / 1024);
				if (this.bufferStats.sampleCount % 10 == 0)
					this.qualityReport.setPlayerClSpeed((long) this.bufferStats.averageRate);
			}
		}
	}

	protected void checkBuffering() {
		// Only polls while the main video or an ad is actually playing, so pauses are not counted
		// as stalls.
		if (!isPlaying())
			return;

		int positionNow = (int) getCurrentPostion();
		// Real start is detected when two consecutive non-zero positions differ by less than 1000
		// ms. This filters the jump to a start position.
		if ((positionNow != this.lastStatPosition) && (positionNow != 0)
				&& (this.lastStatPosition != 0L)
				&& (positionNow - this.lastStatPosition < 1000L)
				&& (!this.isRealStarted)) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"CheckWaitMediaData:RealStartPlay:mLastPosition = "
							+ this.lastStatPosition + ",mCurPosition = " + positionNow);
			this.isRealStarted = true;
		}

		// Preloads the next video's ad once, when the time left, duration − position − end skip,
		// is 120 s or less. For example, 600 000 − 470 000 − 10 000 = 120 000 triggers it. The
		// user info is refreshed from the listener first.
		if (!this.isNextVidPreloaded
				&& this.duration - positionNow - this.playerVideoInfo.getVideoEnd_forSkip() <= 120000L
				&& !TextUtils.isEmpty(this.playerVideoInfo.getNextVid())) {
			if (this.adBase == null) {
				this.adBase = VideoAdFactory.createVideoAd(this.context, this.videoView);
			}
			if (this.onGetUserInfoListener != null) {
				this.userInfo = this.onGetUserInfoListener.onGetUserInfo(this);
			}

			this.adBase.preloadNextAd(this.playerVideoInfo,
					this.lastDefinition, 1, this.userInfo.getUin(),
					this.userInfo.getLoginCookie(),
					this.userInfo.isVipForHollywood());
			this.isNextVidPreloaded = true;
		}

		if (this.isRealStarted) {
			// Six unchanged ticks, about 2.4 s, start a buffering record. After a drag or
			// definition switch the drag-buffer variant is recorded instead.
			if (positionNow == this.lastStatPosition) {
				this.bufferTicks += 1;
				if ((this.bufferTicks >= 6) && (!this.isBuffering)) {
					if (!this.qualityReport.isDraged() && !this.isSwitchDefinition) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "startBuffering");
						this.qualityReport.onStartBuffering(positionNow);
					} else {
						this.qualityReport.setDragBufferStart(this.qualityReport.getDragPosition());
						this.qualityReport.onStartDragBuffering(positionNow);
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "startBufferingAfterDrag");
					}
					this.isBuffering = true;
				}
			} else {
				// Movement ends a buffering record; the drag variant also clears the switch flag.
				// Every moving tick adds 400 ms of play time.
				if (this.isBuffering) {
					if (!this.qualityReport.isDraged() && !this.isSwitchDefinition) {
						this.qualityReport.onFinishBuffering(positionNow, 0,
								this.bufferCount, this.bufferSize,
								VcSystemInfo.getNetworkInfo(this.context));
						Log.printTag("MediaPlayerManager.java", 0, 50, "MediaPlayerMgr", "finishBuffering");
					} else {
						this.qualityReport.onFinishDragBuffering(positionNow, 0,
								this.bufferCount, this.bufferSize,
								VcSystemInfo.getNetworkInfo(this.context));
						Log.printTag("MediaPlayerManager.java", 0, 50, "MediaPlayerMgr", "finishBufferingAfterDrag");
						this.isSwitchDefinition = false;
					}
					this.isBuffering = false;
				}

				this.qualityReport.addPlayDuration(400L);
				this.bufferTicks = 0;
			}
		} else {
			this.playerVideoInfo.getPlayType();
		}
		// The baseline is updated on every polled tick, including before real start.
		this.lastStatPosition = positionNow;
	}

	private boolean isValidStatDelta(long deltaBytes) {
		// Accepts 0 up to but not including 8 388 608 bytes per second. Negative values and larger
		// spikes are left out of speed and averages.
		return ((deltaBytes >= 0L) && (deltaBytes < 8388608L));
	}

	private void reportPlayEnd() {
		// Network info is refreshed at the end of play. In play mode 2, a play that never sent its
		// start report is flagged as not started. Sizes are taken from the facade for the current
		// playId.
		if (this.qualityReport != null) {
			this.qualityReport.setNetType(VcSystemInfo.getNetworkType(this.context));
			this.qualityReport.setNetworkInfo(VcSystemInfo.getNetworkInfo(this.context));

			if (this.qualityReport.getPlayMode() == 2) {
				this.qualityReport.setNotStarted(this.isStartReportPending ? 0 : 1);
			}
			if (this.downloadFacade != null) {
				this.qualityReport.setMediaSize((int) this.downloadFacade
						.getTotalOffset(this.playId));
				this.qualityReport.setDownloadedSize((int) this.downloadFacade
						.getCurrentOffset(this.playId));
			}
			this.qualityReport.reportPlaybackSummary(this.context,
					VcSystemInfo.isNetworkAvailable(this.context), this.isStartReportPending);
		}
	}

	private boolean isValidInParam(TVK_PlayerVideoInfo playerVideoInfo,
			String definition, long startPos) {
		// Requires a non-empty vid, a play type from 1 to 5, and both the prepared and completion
		// listeners. Missing listeners also fail the open.
		boolean isValid = false;
		if (playerVideoInfo == null) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"isValidForInParam ,videoInfo is null");
		} else if (!TextUtils.isEmpty(playerVideoInfo.getVid())
				&& playerVideoInfo.getPlayType() >= 1 && playerVideoInfo.getPlayType() <= 5) {
			if ((this.onVideoPreparedListener != null)
					&& (this.onCompletionListener != null)) {
				isValid = true;
			} else {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"mOnVideoPreparedListener or mOnCompletionListener is null");
			}
		} else {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"isValidForInParam ,videoInfo.getEpisode() is null or vid is empty or type wrong");
		}
		return isValid;
	}

	private void playAfterAd() {
		// An error stored while the ad ran is reported now and the play ends. Otherwise the stored
		// CGI result starts live or VOD playback, but only from CGIED.
		if (this.isFailedLiveOrVodCgi) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"PlayVideoAfterAd ,mIsFailedLiveOrVodCGI");
			this.isFailedLiveOrVodCgi = false;
			callOnError(this.errorInfo.what, this.errorInfo.errorCode,
					this.errorInfo.extraCode, this.errorInfo.extra,
					this.errorInfo.errorMessage);
			return;
		}
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"PlayVideoAfterAd, mgrState: " + this.mgrState);
		if (this.mgrState == PlayerMgrState.STATE_CGIED) {
			if (this.onVideoPreparingListener != null) {
				this.onVideoPreparingListener.onVideoPreparing(this);
			}
			if (this.playerVideoInfo.getPlayType() == 1)
				playLiveVideoWithCGIRet(this.liveRetCode);
			else
				playVideoWithGetVInfoRet(this.getvinfoResult);
		} else {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"PlayVideoAfterAd, error state, mgrState: " + this.mgrState);
		}
	}

	@Override
	public String getDownloadInfo() {
		// Only -1 counts as no request here; after resetState's 0 the facade is still queried. The
		// quality report comes from facade type 1, whichever facade started the play.
		if (this.playId != -1) {
			IQualityReport qtReport = FacadeFactory.getFacade(1)
					.getQualityReport(this.playId);
			if (qtReport != null) {
				return qtReport.getStateInfo();
			}
		}
		return null;
	}

	@Override
	public String getCurrentSubText() {
		return this.mediaPlayer == null ? "" : this.mediaPlayer.getCurrentSubText();
	}

	@Override
	public void setOnVideoDefinitionListener(
			TVK_IMediaPlayer.OnVideoDefinitionListener onVideoDefinitionListener) {
		this.onVideoDefinitionListener = onVideoDefinitionListener;
	}

	// Drops "mp4" from the list when an "hd" entry is present as well.
	private ArrayList<TVK_IMediaPlayer.VideoDefinition> filterDefinitions(
			ArrayList<TVK_IMediaPlayer.VideoDefinition> videoDefinitions) {
		// The last "mp4" and the last "hd" positions are recorded, ignoring case. For example,
		// [mp4, hd, shd] gives mp4Index 0 and hdIndex 1, so index 0 is removed and [hd, shd] is
		// returned. remove(int) removes by position.
		int hdIndex = -1;
		int mp4Index = -1;

		int i = 0;
		for (TVK_IMediaPlayer.VideoDefinition videoDefinition : videoDefinitions) {
			if (videoDefinition.getName().compareToIgnoreCase("mp4") == 0) {
				mp4Index = i;
			} else if (videoDefinition.getName().compareToIgnoreCase("hd") == 0) {
				hdIndex = i;
			}
			i++;
		}

		if ((mp4Index >= 0) && (hdIndex >= 0) && (hdIndex != mp4Index)) {
			videoDefinitions.remove(mp4Index);
		}

		return videoDefinitions;
	}

	// Entity expansion is turned off because the XML comes from the network.
	private static DocumentBuilderFactory createDocumentBuilderFactory() {
		// External general and parameter entities are also disabled where the parser supports
		// those features. Parsers that reject them still get a factory with expansion off.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception ex) {
			// feature not supported by this parser
		}
		return factory;
	}

	private TVK_IMediaPlayer.VideoDefinition parseDefinition(String data)
			throws Exception {
		// Empty input throws, and onPlayInfoData catches that and skips the definition callback.
		if (TextUtils.isEmpty(data)) {
			throw new Exception("param is null or empty");
		}

		TVK_IMediaPlayer.VideoDefinition vd = new TVK_IMediaPlayer.VideoDefinition();
		// Input containing "<?xml" is parsed as XML, anything else as JSON.
		if (data.contains("<?xml")) {
			NodeList list = createDocumentBuilderFactory().newDocumentBuilder()
					.parse(new InputSource(new StringReader(data))).getElementsByTagName("fi");
			// In XML, the first fi whose sl child equals 1 and whose name is non-empty is
			// returned. If none matches, the definition keeps no name. A non-numeric sl throws
			// NumberFormatException.
			for (int i = 0; i < list.getLength(); i++) {
				String name = null;
				NodeList subList = list.item(i).getChildNodes();
				int sl = 0;
				for (int j = 0; j < subList.getLength(); j++) {
					if (!subList.item(j).getNodeName().equalsIgnoreCase("id")) {
						if (subList.item(j).getNodeName().equalsIgnoreCase("name")) {
							name = subList.item(j).getTextContent();
						} else if (!subList.item(j).getNodeName().equalsIgnoreCase("br")
								&& subList.item(j).getNodeName().equalsIgnoreCase("sl")) {
							sl = Integer.parseInt(subList.item(j).getTextContent());
						}
					}
				}
				if ((sl == 1) && (!TextUtils.isEmpty(name))) {
					vd.setName(name);
					return vd;
				}
			}
			return vd;
		}
		JSONObject jsonObject = new JSONObject(data);
		// In JSON, s must equal "o". The loop does not stop early, so the last fi with sl 1 wins,
		// unlike the XML branch.
		if ("o".equals(jsonObject.getString("s"))) {
			JSONArray jsonArray = jsonObject.getJSONObject("fl").getJSONArray("fi");
			for (int i = 0; i < jsonArray.length(); i++) {
				if (jsonArray.getJSONObject(i).optInt("sl") == 1) {
					vd.setName(jsonArray.getJSONObject(i).getString("name"));
				}
			}
		}

		return vd;
	}

	private ArrayList<TVK_IMediaPlayer.VideoDefinition> parseDefinitionList(String data)
			throws Exception {
		if (TextUtils.isEmpty(data)) {
			throw new Exception("param is null or empty");
		}

		ArrayList<TVK_IMediaPlayer.VideoDefinition> videoDefinitions = new ArrayList<TVK_IMediaPlayer.VideoDefinition>();

		if (data.contains("<?xml")) {
			NodeList list = createDocumentBuilderFactory().newDocumentBuilder()
					.parse(new InputSource(new StringReader(data))).getElementsByTagName("fi");
			// Every fi element adds an entry. One without a name child adds an entry whose name is
			// null.
			for (int i = 0; i < list.getLength(); i++) {
				String name = null;
				NodeList subList = list.item(i).getChildNodes();
				for (int j = 0; j < subList.getLength(); j++) {
					if (!subList.item(j).getNodeName().equalsIgnoreCase("id")) {
						if (subList.item(j).getNodeName().equalsIgnoreCase("name")) {
							name = subList.item(j).getTextContent();
						} else if (!subList.item(j).getNodeName().equalsIgnoreCase("br")) {
							subList.item(j).getNodeName().equalsIgnoreCase("sl");
						}
					}
				}

				TVK_IMediaPlayer.VideoDefinition vd = new TVK_IMediaPlayer.VideoDefinition();
				vd.setName(name);

				videoDefinitions.add(vd);
			}
		} else {
			// JSON entries need s equal to "o", and getString makes a missing name throw. The list
			// then goes through filterDefinitions.
			JSONObject jsonObject = new JSONObject(data);
			if ("o".equals(jsonObject.getString("s"))) {
				JSONArray jsonArray = jsonObject.getJSONObject("fl").getJSONArray("fi");
				for (int i = 0; i < jsonArray.length(); i++) {
					TVK_IMediaPlayer.VideoDefinition vd = new TVK_IMediaPlayer.VideoDefinition();
					vd.setName(jsonArray.getJSONObject(i).getString("name"));

					videoDefinitions.add(vd);
				}
			}
		}
		return filterDefinitions(videoDefinitions);
	}

	@Override
	public void setOnFreeNewWorkFlowListener(
			TVK_IMediaPlayer.OnFreeNewWorkFlowListener onFreeNewWorkFlowListener) {
		this.onFreeNewWorkFlowListener = onFreeNewWorkFlowListener;
	}

	@Override
	public void setTcpTimeOut(int timeout, int retrycount) {
		// Stored only. The values reach a player in createPlayer, so they affect the next player
		// created, not the current one.
		this.tcpTimeout = timeout;
		this.tcpRetry = retrycount;
	}

	@Override
	public int captureImageInTime(int width, int height)
			throws IllegalStateException, IllegalArgumentException,
			IllegalAccessException {
		int systemPlayerFlag = 0;
		// Every rejection sends a SnapshotReport with its own error code before throwing, so
		// failed captures are counted too.
		if (this.onCaptureImageListener == null) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"CaptureImageInTime, mOnCaptureImageListener is null");

			SnapshotReport report = new SnapshotReport();
			report.setCaptureType(0);
			report.setErrorCode(SnapshotReport.ERROR_LISTENER_NULL);
			report.setRetryFlag(0);
			report.setFormat("jpeg");
			report.setHeight(height);
			report.setWidth(width);
			report.setCostTime(0);
			report.setSystemPlayer(0);

			this.qualityReport.reportSnapshot(this.context, report);

			throw new IllegalArgumentException("listener is null");
		}
		// Negative sizes are rejected; the else path throws IllegalArgumentException. Zero is
		// allowed and means "use the video size".
		if ((width >= 0) && (height >= 0)) {
			// Capture needs a player in PREPARED or RUNNING.
			if ((this.mgrState != PlayerMgrState.STATE_RUNNING && this.mgrState != PlayerMgrState.STATE_PREPARED)
					|| (this.mediaPlayer == null)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"CaptureImageInTime, mediaplayer is not running");
				SnapshotReport report = new SnapshotReport();
				report.setCaptureType(0);
				report.setErrorCode(SnapshotReport.ERROR_NOT_RUNNING);
				report.setRetryFlag(0);
				report.setFormat("jpeg");
				report.setHeight(height);
				report.setWidth(width);
				report.setCostTime(0);
				report.setSystemPlayer(0);

				this.qualityReport.reportSnapshot(this.context, report);

				throw new IllegalStateException("mediaplayer is not running");
			}

			long position = getCurrentPostion();
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"CaptureImageInTime, width:" + width + " height:" + height
							+ " position: " + position);

			this.imageCapture = PlayerImageCapture.getInstance();

			// If either side is 0, both are replaced by the video's size. For example, (0, 360) on
			// a 1280×720 video captures at 1280×720.
			if ((width <= 0) || (height <= 0)) {
				width = this.mediaPlayer.getVideoWidth();
				height = this.mediaPlayer.getVideoHeight();
			}

			// The capture reads from captureUrl at the current position, not the play URL. The
			// returned id matches the id later delivered through messages 100001 or 100002.
			int id = this.imageCapture.captureImageAtPosition(
					this.captureListener, this.captureUrl, this.mediaFormat,
					position, width, height, "",
					TVK_MediaPlayerConfig.PlayerConfig.getPostSeekingRange());

			if (id < 0) {
				SnapshotReport report = new SnapshotReport();
				report.setCaptureType(0);
				report.setErrorCode(id);
				report.setRetryFlag(0);
				report.setFormat("jpeg");
				report.setHeight(height);
				report.setWidth(width);
				report.setCostTime(0);
				if (this.mediaPlayer != null) {
					// The report's system-player flag is 1 unless the player type is 2.
					report.setSystemPlayer(this.mediaPlayer.getPlayerType() != 2 ? 1 : systemPlayerFlag);
				}
				this.qualityReport.reportSnapshot(this.context, report);

				throw new IllegalAccessException("Create capture image class failed");
			}
			return id;
		}
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"CaptureImageInTime, path is empty or null");
		SnapshotReport report = new SnapshotReport();
		report.setCaptureType(0);
		report.setErrorCode(SnapshotReport.ERROR_INVALID_PARAM);
		report.setRetryFlag(0);
		report.setFormat("jpeg");
		report.setHeight(height);
		report.setWidth(width);
		report.setCostTime(0);
		report.setSystemPlayer(0);

		this.qualityReport.reportSnapshot(this.context, report);

		throw new IllegalArgumentException("path is empty or null");
	}

	@Override
	public void setOnCaptureImageListener(
			TVK_IMediaPlayer.OnCaptureImageListener onCaptureImageListener) {
		this.onCaptureImageListener = onCaptureImageListener;
	}

	@Override
	public void pauseDownload() {
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"pauseDownload,network switch");

		// Both calls are no-ops until an open has created a facade.
		if (this.downloadFacade != null)
			this.downloadFacade.pushEvent(11);
	}

	@Override
	public void resumeDownload() {
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"resumeDownload,network switch");

		if (this.downloadFacade != null)
			this.downloadFacade.pushEvent(12);
	}

	@Override
	public void onSkipAdResult(boolean isSucceed) {
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"OnSkipAdResult, isSucceed: " + isSucceed);

		// A confirmed skip records the skip, stops the ad, marks it DONE and continues through
		// playAfterAd. A refused skip resumes the ad.
		if (isSucceed) {
			this.qualityReport.setSkipAdFlag(1);
			if (this.adBase != null)
				this.adBase.skipAd();
			this.adState = VideoAdState.AD_STATE_DONE;
			playAfterAd();
		} else if (this.adBase != null) {
			this.adBase.resumeAd();
		}
	}

	@Override
	public void setOnGetUserInfoListener(
			TVK_IMediaPlayer.OnGetUserInfoListener onGetUserInfoListener) {
		this.onGetUserInfoListener = onGetUserInfoListener;
	}

	@Override
	public void getVideoPlayUrl(Context context,
			TVK_UserInfo userInfo, TVK_PlayerVideoInfo playerVideoInfo,
			String definition) {
		// Same validation as openMediaPlayer, plus a URL listener is required.
		if (!isValidInParam(playerVideoInfo, definition, 0L)
				|| this.onGetVideoPlayUrlListener == null) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayer fail, because param is invalid!");
			callOnError(123, 101, 0, 0, "");
			return;
		}
		if (!PlayerSDKUtil.isAppKeyValid()) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"OpenMediaPlayer fail, because unAuthorized or authorized failed!");
			callOnError(123, 105, 0, 0, "");
			return;
		}
		this.context = context;
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"GetVideoPlayUrl, vid: " + playerVideoInfo.getVid() + " lastDef: "
						+ definition + " name: " + playerVideoInfo.getVideoName());
		if (TextUtils.isEmpty(playerVideoInfo.getCid())) {
			playerVideoInfo.setCid(playerVideoInfo.getVid());
		}

		// While the same vid is already playing as whole MP4, the URL from the stored info result
		// is returned without a new request.
		if ((this.mgrState == PlayerMgrState.STATE_PREPARING)
				|| (this.mgrState == PlayerMgrState.STATE_PREPARED)
				|| (this.mgrState == PlayerMgrState.STATE_RUNNING)) {
			if ((this.onGetVideoPlayUrlListener != null)
					&& playerVideoInfo.getVid().equalsIgnoreCase(this.playerVideoInfo.getVid())
					&& this.mediaFormat == 6 && this.getvinfoResult != null) {
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"GetVideoPlayUrl, return play url directly");
				if (!TextUtils.isEmpty(this.getvinfoResult.getPlayURL())) {
					this.onGetVideoPlayUrlListener.OnGetVideoPlayUrl(this,
							this.getvinfoResult.getPlayURL());
					return;
				}
			}
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "get sucess!");
		}

		// Facade type 3 with playIdAlt and PlayUrlListener runs beside the main request.
		this.downloadFacadeAlt = FacadeFactory.getFacade(3);

		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"GetVideoPlayUrl, vid: " + playerVideoInfo.getVid() + " lastDef: "
						+ definition + " name: " + playerVideoInfo.getVideoName());
		String vid = playerVideoInfo.getVid();
		if (1 == playerVideoInfo.getPlayType()) {
			playerVideoInfo.setPlayType(1);
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"GetVideoPlayUrl playtype err, is live");
			if (this.onGetVideoPlayUrlListener != null) {
				this.onGetVideoPlayUrlListener.OnGetVideoPlayUrlFailed(this);
			}

			// resetState runs here only when no play is in progress.
			if (this.mgrState == PlayerMgrState.STATE_IDLE) {
				resetState();
			}

			return;
		}
		// The caller's info object is changed in place: play type forced to 2, and cid defaulted
		// to vid earlier.
		playerVideoInfo.setPlayType(2);

		this.downloadFacadeAlt.setPlayListener(new PlayUrlListener(this));

		this.downloadFacadeAlt.pushEvent(6);

		// setDownloadInfo configures the main facade from this.playerVideoInfo, not the Alt facade
		// or the info passed in.
		setDownloadInfo();
		this.playIdAlt = this.downloadFacadeAlt.startPlayEx_V4(1,
				playerVideoInfo.getCid(), vid, definition,
				playerVideoInfo.isNeedCharge(), playerVideoInfo.isDrm());

		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"Send out request... | vid=" + vid + " | def=" + definition
						+ " | type=" + nameOf(this.playTypeNames, 1)
						+ " playDWID = " + this.playIdAlt);
	}

	@Override
	public void setOnGetVideoPlayUrlListener(
			TVK_IMediaPlayer.OnGetVideoPlayUrlListener onGetVideoPlayUrlListener) {
		this.onGetVideoPlayUrlListener = onGetVideoPlayUrlListener;
	}

	public void setDownloadInfo() {
		// A configured VOD device level above 0 wins; otherwise the detected device level is used.
		int playCapacityLevel = TVK_MediaPlayerConfig.PlayerConfig.getVod_device_level();
		if (playCapacityLevel <= 0) {
			playCapacityLevel = VcSystemInfo.getDeviceLevel();
		}
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"setDWInfo, playCapacityLevel=" + playCapacityLevel);

		if (this.downloadFacade != null) {
			this.downloadFacade.setPlayCapacity(playCapacityLevel);
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"setDWInfo, upc=" + this.playerVideoInfo.getUpc());
			ITable table = ITable.create();
			// The UPC is always written, as an empty string when absent, so the key is present in
			// the table.
			if (TextUtils.isEmpty(this.playerVideoInfo.getUpc())) {
				table.setString("unicom_pesudo_code", "");
			} else {
				table.setString("unicom_pesudo_code", this.playerVideoInfo.getUpc());
			}
			this.downloadFacade.setUserData(table);
		}
	}

	@Override
	public void setOnLogListener(TVK_IMediaPlayer.OnLogListener onLogListener) {
		// Static setter on Log, so it replaces the log listener for all instances.
		Log.setOnLogLisener(onLogListener);
	}

	@Override
	public void setOnVideoStAndPayChInfoListener(
			TVK_IMediaPlayer.OnVideoStAndPayChInfoListener onVideoStAndPayChInfoListener) {
		this.onVideoStAndPayChInfoListener = onVideoStAndPayChInfoListener;
	}

	@Override
	public void release() {
		// Clears context and listeners only. Player, ad, timer, download and receiver are left as
		// they are, so stop should come first.
		this.context = null;

		this.onAdPreparingListener = null;
		this.onAdPreparedListener = null;
		this.onVideoPreparingListener = null;
		this.onVideoPreparedListener = null;
		this.onVideoDefinitionListener = null;
		this.onCompletionListener = null;
		this.onSeekCompleteListener = null;
		this.onFreeNewWorkFlowListener = null;
		this.onGetVideoPlayUrlListener = null;
		this.onCaptureImageListener = null;
		this.onErrorListener = null;
		this.onInfoListener = null;
		this.onAdSkipClickListener = null;
		this.onAdReturnClickListener = null;
		this.onAdFullScreenClickListener = null;
		this.onAdExitFullScreenClickListener = null;
		this.onGetUserInfoListener = null;
	}

	private void onNetworkChanged(Context context) {
		// Acts only after a local file was switched to online play. When the network becomes
		// available on a mobile type, the online player and download are stopped and code 100 is
		// reported.
		if ((context != null) && (VcSystemInfo.isNetworkAvailable(context))
				&& (VcSystemInfo.isMobileNetwork(VcSystemInfo.getNetworkType(context)))
				&& (this.isNetworkSwitched)) {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"Network switch to 3G, and stop online player");
			if (this.imageCapture != null) {
				this.imageCapture.stopCapture();
			}
			try {
				this.mediaPlayer.stop();
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"stop exception(mPlayID=%d)", this.playId);
			}
			this.mediaPlayer = null;

			if ((this.isDownloadPlay) && (this.playId > 0)
					&& (this.downloadFacade != null)) {
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", this.playId);
				this.downloadFacade.stopPlay(this.playId);
				this.downloadFacade.setPlayListener(null);

				this.playId = -1;
			}

			callOnError(123, 100, 0, 0, "");
		}
	}

	private void registerNetworkReceiver() {
		// Registers once per manager for connectivity changes. A repeat call does nothing.
		if (this.networkReceiver == null) {
			this.networkReceiver = new NetworkChangeReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			this.context.registerReceiver(this.networkReceiver, filter);
		}
	}

	private void unregisterNetworkReceiver() {
		if (this.networkReceiver != null) {
			// Unregister failures are ignored. The field is cleared only on success.
			try {
				this.context.unregisterReceiver(this.networkReceiver);
				this.networkReceiver = null;
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Holds the callOnError arguments from a failure that happened during an ad, replayed by
	 * playAfterAd.
	 */
	class ErrorInfo {
		int what;
		int errorCode;
		int extraCode;
		int extra;
		String errorMessage;
	}

	@SuppressLint("HandlerLeak")
	class EventHandler extends Handler {
		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message message) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"PlayerCore msg arrives: " + nameOf(playerMsgNames, message.what));
			switch (message.what) {
			case 0:
				// Completion is honoured only while a play is active. The download and capture are
				// stopped and state is reset before onCompletion, so a listener that opens the
				// next video finds STATE_IDLE.
				if (mgrState != PlayerMgrState.STATE_IDLE
						&& mgrState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
					reportPlayEnd();
					if (isDownloadPlay && playId > 0) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
						downloadFacade.stopPlay(playId);
						downloadFacade.setPlayListener(null);
						playId = 0;
					}
					if (imageCapture != null) {
						imageCapture.stopCapture();
					}
					mediaPlayer = null;
					resetReportState();
					resetState();
					if (onCompletionListener != null) {
						onCompletionListener.onCompletion(MediaPlayerManager.this);
					}
					break;
				}
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"IPlayerBase.PLAYER_COMPLETE, state error: " + String.valueOf(mgrState));
				break;
			case 1:
				// Seek completion clears isSeeking and reports the pending batch with report type
				// 1.
				isSeeking = false;
				if (!isSeekReporting && seekCount > 0) {
					isSeekReporting = true;
					seekReportPara.setReportType(1);
					seekReportPara.setSeekTime(seekCount);
					seekReportPara.setEndTime(System.currentTimeMillis());
					qualityReport.reportSeek(context, seekReportPara, playCount);
					seekCount = 0;
					hasSeeked = false;
					isSeekReporting = false;
				}
				// Local files do not notify the seek listener.
				if (downloadFacade != null && downloadFacade.isLocalVideo(playId)) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"Offline or Download-Completed files. No seeking notification...");
					break;
				}
				if (onSeekCompleteListener != null) {
					onSeekCompleteListener.onSeekComplete(MediaPlayerManager.this);
				}
				break;
			case 2:
				// Prepared events count only in PREPARING; a late event from a dropped player is
				// ignored.
				if (mgrState != PlayerMgrState.STATE_PREPARING) {
					Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"onPrepared, state error: " + String.valueOf(mgrState));
					break;
				}
				mgrState = PlayerMgrState.STATE_PREPARED;
				// After a player switch, the snapshot decides what happens. A play that was
				// running and not paused is restarted, one that was paused stays PREPARED, one
				// that was prepared waits, and one that was preparing is treated as a first
				// prepare. hotPointRetryCount is cleared on every prepared switch.
				if (isErrorRetrying) {
					hotPointRetryCount = 0;
					if (onInfoListener != null) {
						onInfoListener.onInfo(MediaPlayerManager.this, 22, null);
					}
					if (lastMgrState == PlayerMgrState.STATE_RUNNING) {
						if (lastPlayerState != IPlayerBase.PlayerState.PAUSED
								&& lastPlayerState != IPlayerBase.PlayerState.PAUSED_SEEKING) {
							Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
									"switch onPrepared, last state is running");
							try {
								if (mediaPlayer == null) {
									Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
											"PLAYER_PREPARED, switchpalyer, pointer is null");
									break;
								}
								Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
										"PLAYER_PREPARED, switchpalyer");
								mgrState = PlayerMgrState.STATE_RUNNING;
								mediaPlayer.start();
								break;
							} catch (Exception ex) {
								Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
										"StartVideo, Exception happened: " + ex.toString());
								Util.logError("MediaPlayerMgr", ex);
								break;
							}
						}
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"switch onPrepared, last state is pause");
						mgrState = PlayerMgrState.STATE_PREPARED;
						break;
					}
					if (lastMgrState == PlayerMgrState.STATE_PREPARED) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"switch onPrepared, last state is prepared");
						break;
					}
					if (lastMgrState == PlayerMgrState.STATE_PREPARING) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"switch onPrepared, last state is preparing");
						qualityReport.setPlayerClSpeed((long) bufferStats.averageRate);
						qualityReport.setVideoTime((int) getDuration());
						if (!isSeekResume && !isSwitchDefinition) {
							qualityReport.recordFirstLoading();
							Log.printTag("", 0, 10, "播放量上报",
									"正片缓冲就绪上报播放量");
							qualityReport.reportVideoView(context, playUrl, 0, 10,
									prepareReported, playWindowType, playCount,
									externParams, playFlag,
									VcSystemInfo.isNetworkAvailable(context));
							prepareReported = 1;
						}
						if (onVideoPreparedListener != null) {
							onVideoPreparedListener.onVideoPrepared(MediaPlayerManager.this);
						}
						reportTimecost(playId);
					}
					break;
				}
				// First prepare: the average speed and duration are stored. First load and view
				// stage 10 are reported, except on resume or switch. Then the client is told and
				// timecost is handed to the player.
				qualityReport.setPlayerClSpeed((long) bufferStats.averageRate);
				qualityReport.setVideoTime((int) getDuration());
				if (!isSeekResume && !isSwitchDefinition) {
					qualityReport.recordFirstLoading();
					Log.printTag("", 0, 10, "播放量上报",
							"正片缓冲就绪上报播放量");
					qualityReport.reportVideoView(context, playUrl, 0, 10,
							prepareReported, playWindowType, playCount,
							externParams, playFlag,
							VcSystemInfo.isNetworkAvailable(context));
					prepareReported = 1;
				}
				if (onVideoPreparedListener != null) {
					onVideoPreparedListener.onVideoPrepared(MediaPlayerManager.this);
				}
				reportTimecost(playId);
				break;
			case 3:
				break;
			case 20:
			case 21:
			case 22:
				// Buffering info (20–22) is not forwarded for local files.
				if (downloadFacade != null && downloadFacade.isLocalVideo(playId)) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"Offline or Download-Completed files. No buffering...");
					break;
				}
				if (onInfoListener != null) {
					onInfoListener.onInfo(MediaPlayerManager.this, message.what, null);
				}
				break;
			case 23:
				reportTimecost(playId);
				if (onInfoListener != null) {
					onInfoListener.onInfo(MediaPlayerManager.this, message.what, null);
				}
				break;
			case 200:
			case 202:
			case 203:
			case 2011:
			case 2012:
			case 2013:
			case 2014:
			case 2041:
			case 2042:
			case 2043:
			case 2044: {
				// Errors count only while a play is active. A local file on network type 1 that
				// has not yet switched is reopened online at position arg1.
				if (mgrState != PlayerMgrState.STATE_IDLE
						&& mgrState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
					if (downloadFacade != null) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"player error, playDWID: " + playId + ",isLocalVideo: "
										+ downloadFacade.isLocalVideo(playId) + ", network: "
										+ VcSystemInfo.getNetworkType(context) + ", isWitched: "
										+ isNetworkSwitched);
					}
					if (downloadFacade != null && downloadFacade.isLocalVideo(playId)
							&& 1 == VcSystemInfo.getNetworkType(context) && !isNetworkSwitched) {
						if (qualityReport != null) {
							qualityReport.setPlayerInnerError(9999);
						}
						if (onInfoListener != null) {
							onInfoListener.onInfo(MediaPlayerManager.this, 21, null);
						}
						openLocalVideoByOnline(mediaPlayer.getPlayerType(), message.arg1);
						break;
					}
					int dwErrorCode;
					if (isDownloadPlay && playId > 0 && downloadFacade != null) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
						dwErrorCode = downloadFacade.getErrorCode(playId);
						downloadFacade.stopPlay(playId);
						downloadFacade.setPlayListener(null);
					} else {
						dwErrorCode = 0;
					}
					// The download error code is checked first. If PlayerStrategy accepts it as
					// retryable, the error is reported as type 102 with that code; otherwise type
					// 122 with the player's code.
					if (PlayerStrategy.isErrorCodeRetryable(dwErrorCode)) {
						callOnError(102, dwErrorCode, dwErrorCode, 0, "");
						break;
					}
					callOnError(122, message.what, dwErrorCode, 0, "");
					break;
				}
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"IPlayerBase.ERR, state error: " + String.valueOf(mgrState));
				break;
			}
			case 1000:
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
			case 1007:
			case 1008:
			case 1009: {
				if (downloadFacade != null) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"system player error, playDWID: " + playId + ",isLocalVideo: "
									+ downloadFacade.isLocalVideo(playId) + ", network: "
									+ VcSystemInfo.getNetworkType(context) + ", isWitched: "
									+ isNetworkSwitched);
				}
				// System-player errors take the same local-to-online route first.
				if (downloadFacade != null && downloadFacade.isLocalVideo(playId)
						&& 1 == VcSystemInfo.getNetworkType(context) && !isNetworkSwitched) {
					if (qualityReport != null) {
						qualityReport.setPlayerInnerError(9999);
					}
					if (onInfoListener != null) {
						onInfoListener.onInfo(MediaPlayerManager.this, 21, null);
					}
					openLocalVideoByOnline(mediaPlayer.getPlayerType(), message.arg1);
					break;
				}
				// Hot-point videos get up to 2 retries. Each one sends switch message 1 with
				// player type 1 and resume position arg1, after saving the current state and the
				// player state from arg2. Anything at or past STOPPED's ordinal is stored as IDLE.
				if (playerVideoInfo.isHotPointVideo()) {
					if (hotPointRetryCount < 2) {
						Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
								"HotPointVideo System Error, retry: " + hotPointRetryCount);
						isErrorRetrying = true;
						lastMgrState = mgrState;
						if (message.arg2 < IPlayerBase.PlayerState.STOPPED.ordinal()) {
							lastPlayerState = IPlayerBase.PlayerState.values()[message.arg2];
						} else {
							lastPlayerState = IPlayerBase.PlayerState.IDLE;
						}
						Message switchMessage = new Message();
						switchMessage.what = 1;
						switchMessage.arg1 = 1;
						switchMessage.arg2 = message.arg1;
						messageHandler.sendMessage(switchMessage);
						hotPointRetryCount = hotPointRetryCount + 1;
						if (onInfoListener != null) {
							onInfoListener.onInfo(MediaPlayerManager.this, 21, null);
						}
						break;
					}
					int dwErrorCode;
					if (isDownloadPlay && playId > 0 && downloadFacade != null) {
						Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
						dwErrorCode = downloadFacade.getErrorCode(playId);
						downloadFacade.stopPlay(playId);
						downloadFacade.setPlayListener(null);
						playId = 0;
					} else {
						dwErrorCode = 0;
					}
					callOnError(122, message.what, dwErrorCode, 0, "");
					break;
				}
				if (qualityReport != null) {
					qualityReport.setPlayerInnerError(message.what);
				}
				// Other videos get a single retry that switches to player type 2. A second system
				// error while still retrying ends the play with type 122.
				if (!isErrorRetrying) {
					isErrorRetrying = true;
					lastMgrState = mgrState;
					if (message.arg2 < IPlayerBase.PlayerState.STOPPED.ordinal()) {
						lastPlayerState = IPlayerBase.PlayerState.values()[message.arg2];
					} else {
						lastPlayerState = IPlayerBase.PlayerState.IDLE;
					}
					Message switchMessage = new Message();
					switchMessage.what = 1;
					switchMessage.arg1 = 2;
					switchMessage.arg2 = message.arg1;
					messageHandler.sendMessage(switchMessage);
					if (onInfoListener != null) {
						onInfoListener.onInfo(MediaPlayerManager.this, 21, null);
					}
					break;
				}
				int errCode;
				if (isDownloadPlay && playId > 0 && downloadFacade != null) {
					Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
					errCode = downloadFacade.getErrorCode(playId);
					downloadFacade.stopPlay(playId);
					downloadFacade.setPlayListener(null);
					playId = 0;
				} else {
					errCode = 0;
				}
				callOnError(122, message.what, errCode, 0, "");
				break;
			}
			case 100001: {
				// Capture success carries id, width and height in the bundle and the Bitmap in
				// obj.
				Bundle bundle = message.getData();
				int successId = bundle.getInt("id");
				int successWidth = bundle.getInt("width");
				int successHeight = bundle.getInt("height");
				Bitmap bitmap = (Bitmap) message.obj;
				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"onCaptureSucceed, id: " + successId + " width: "
								+ successWidth + " height: " + successHeight);
				if (onCaptureImageListener != null) {
					onCaptureImageListener.onCaptureImageSucceed(MediaPlayerManager.this,
							successId, successWidth, successHeight, bitmap);
				}
				break;
			}
			case 100002: {
				int captureId = message.arg1;
				int errorcode = message.arg2;
				Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"onCaptureFailed, id:" + captureId + " errCode:" + errorcode);
				if (onCaptureImageListener != null) {
					onCaptureImageListener.onCaptureImageFailed(MediaPlayerManager.this,
							captureId, errorcode);
				}
				break;
			}
			default:
				Log.printTag("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"MediaPlayerManager.handleMessage() doesn't handle this msg!!");
				break;
			}
		}
	}

	/**
	 * Unchecked error carrying a numeric code. The catch blocks pass getErrCode to callOnError as
	 * the code with type 123.
	 */
	public class InternException extends RuntimeException {
		private int errCode = 0;
		private String errDetail;

		public InternException(int code, String detail) {
			this.errCode = code;
			this.errDetail = detail;
		}

		public int getErrCode() {
			return this.errCode;
		}

		public String getErrDetail() {
			return this.errDetail;
		}
	}

	/**
	 * Running totals for updateStats: samples taken, bytes summed and the average in KB/s.
	 */
	class BufferStats {
		int sampleCount;
		long totalBytes;
		int averageRate;
	}

	/**
	 * Holds the manager weakly, so a registered receiver does not keep a dropped manager alive.
	 * Broadcasts after collection are ignored.
	 */
	static class NetworkChangeReceiver extends BroadcastReceiver {
		private WeakReference<MediaPlayerManager> managerRef;

		public NetworkChangeReceiver(MediaPlayerManager manager) {
			this.managerRef = new WeakReference<MediaPlayerManager>(manager);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			MediaPlayerManager manager = this.managerRef.get();
			if (manager != null)
				manager.onNetworkChanged(context);
		}
	}

	/**
	 * Main-play lifecycle: IDLE, then CGIING and CGIED for the info request, then PREPARING,
	 * PREPARED and RUNNING. STOPPED_CAN_CONTINUE means the surface was lost and the play can
	 * resume.
	 */
	public enum PlayerMgrState {
		STATE_IDLE, STATE_CGIING, STATE_CGIED, STATE_PREPARING, STATE_PREPARED, STATE_RUNNING, STATE_STOPPED_CAN_CONTINUE
	}

	/**
	 * CGIING, PREPARING, PREPARED and PLAYING mean an ad owns the playback calls. NONE and DONE
	 * hand them to the main player.
	 */
	public enum VideoAdState {
		AD_STATE_NONE, AD_STATE_CGIING, AD_STATE_PREPARING, AD_STATE_PREPARED, AD_STATE_PLAYING, AD_STATE_DONE
	}
}

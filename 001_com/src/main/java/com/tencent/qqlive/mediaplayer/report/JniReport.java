/*
 * Holds the statistics for one playback as a Serializable record. It defines event, mode and
 * network codes and the report and content server hosts. Per-play fields cover timings, buffering,
 * drags, errors, live-stream speeds and server requests, with timestamps kept both as a scalar
 * long and as a TIMEVAL_LEN-long array. A static enable flag, set through setJniReportEnabled, is
 * shared by every instance, and Statistic's static initializer clears it when sta_jni fails to
 * load.
 */
package com.tencent.qqlive.mediaplayer.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Only instance fields are serialized, so the static flag and server strings are not carried;
 * serializing succeeds only if every element placed in mBufferPositionList and mBehaveMap is
 * serializable too.
 */
public class JniReport implements Serializable{
	/**
	 * A fixed serialVersionUID lets earlier serialized records still deserialize after the class
	 * changes, as long as this value stays the same.
	 */
	private static final long serialVersionUID = -4230208944569370501L;
	public static final String TAG = "JniReport";
	
	public static final int APP_START = 1;
	public static final int APP_EXIT = 2;
	public static final int APP_ACTIVATE = 3;
	public static final int APP_LAUNCHED_FROM_PUSH = 4;

	public static final int MODE_ONLINE = 1;
	public static final int MODE_OFFLINE = 2;
	public static final int MODE_LIVE=3;
	
	public static final int NETWORK_AVAILABLE = 1;
	public static final int NETWORK_UNAVAILABLE = 2;
	
	public static final int PLAY_WITHOUT_DLNA=0;
	public static final int PLAY_WITH_DLNA=1;

	public static final int SKIP_START = 1;
	public static final int SKIP_END = 2;

	public static final int USE_PRELOAD = 1;

	// Each time value is stored as two longs
	public static final int TIMEVAL_LEN = 2;
	
	/**
	 * REPORT_SERVER and REPORT_SERVER_BK are not final and can be reassigned at runtime, while the
	 * RELESE constants keep the same strings fixed.
	 */
	public static String REPORT_SERVER = "stat.report.example";
	public static String REPORT_SERVER_BK = "bk.stat.report.example";

	public static final String SERVER_VIDEO_DETAIL = "video-detail.example";
	public static final String SERVER_VIDEO_LIST = "mobile.video.example";
	public static final String SERVER_TV_STATION = "cache.tv.example";
	public static final String REPORT_SERVER_DEBUG = "203.0.113.10";
	public static final String REPORT_SERVER_RELESE = "stat.report.example";
	public static final String REPORT_SERVER_RELESE_BK = "bk.stat.report.example";
	
	private static boolean JNI_REPORT_ENABLE = true;

  /**
   * BehaveId is an inner, non-static class, so creating one needs an enclosing JniReport instance.
   */
  public class BehaveId
  {
  };

	private short mStaCmd = 5;

	private String appVer;
	private String osVersion;
	private String deviceId;
	private String staGuid;
	private String qq;
	private String playerId;
	private String progId;

	private long launchTime;
	private long dataQuantity;
	private long firstLoadingDuration;
	private long moduleReqDuration;
	private long playUrlDuration;
	private long totalBufferingDuration;
	private int videoDuration;
	private int lastPlayErrorNo;

	private int exceptionModuleId;
	private int exceptionErrorNo;
	private String exceptionUrl;
	private String exceptionDesc;
	
	private String moduleReqUrl;
	private String moduleReqServerIp;

	private long clickPlayButtonTime;
	/**
	 * Each TimeVal array is allocated here with length TIMEVAL_LEN, so valid indexes are 0 and 1;
	 * the other timestamps below use the same layout.
	 */
	private long[] clickPlayButtonTimeVal = new long[TIMEVAL_LEN];

	private long exitPlayerTime;
	private long[] exitPlayerTimeVal = new long[TIMEVAL_LEN];

	private long dragStartTime;
	private long[] dragStartTimeVal = new long[TIMEVAL_LEN];
	private long dragEndTime;
	private long[] dragEndTimeVal = new long[TIMEVAL_LEN];

	private int reportSequence = 0;

	private long bufferingStartTime;
	private long[] bufferingStartTimeVal = new long[TIMEVAL_LEN];
	private long bufferingEndTime;
	private long[] bufferingEndTimeVal = new long[TIMEVAL_LEN];
	private int totalBufferingTimes;
	private int totalDragTimes;
	private long totalBufferingDurationAfterDrag;

	private ArrayList mBufferPositionList = new ArrayList();

	public static final int MAX_BUFFER_NUM = 16;
	
	private int videoFormat;

	private int playSequence;
	private int playMode;

	private String currentPlayUrl;

	private int hasNetwork;

	private int signalStrength;
	private int networkType;
	private int mcc;
	private int mnc;
	
	private int liveAverSpeed;
	private int liveMaxSpeed;
	private int liveReCnnCount;
	private int liveCnnTime;
	private int livePlayBlocking;
	private int livePlayAd;
	private int liveErrCode;
	
	private int moduleId;
	private int programType;

	private String videoDetailServerHost;
	private String videoListServerHost;
	private String tvStationServerHost;

	private long reqDurationOfVideoDetailServer;
	private long reqDurationOfVideoServer;
	private long reqDurationOfTvStationServer;

	private String videoDetailServerIp;
	private String videoListServerIp;
	private String tvStationServerIp;
	
	private int cdnId;

	private int playedUsingDlna;

	private long drageReleaseTime;
	private long[] dragReleaseTimeVal = new long[TIMEVAL_LEN];

	private long videoInfoDuration;

	private long totalPlayDuration;
	
	private int deviceType;

	/**
	 * A public raw HashMap with no synchronization, so code using it from several threads has to
	 * lock around it; keys and values are untyped.
	 */
	public Map mBehaveMap = new HashMap();

	/**
	 * Because the flag is static, this switches it for all JniReport instances at once; passing
	 * true turns it back on.
	 */
	public static void setJniReportEnabled(boolean enabled) {
		JNI_REPORT_ENABLE = enabled;
	}
}

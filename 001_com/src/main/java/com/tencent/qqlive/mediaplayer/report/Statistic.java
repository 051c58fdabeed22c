/*
 * Collects constants for usage and playback reporting: pay states, play types, launch sources,
 * market channel ids, report hosts, map keys and numeric command codes kept as strings. Instances
 * hold device and player details in fields, many of them public and mutable, next to static app
 * start and activation times shared by every instance. The static initializer loads the sta_jni
 * native library when the class is first used, and on failure clears JniReport's static enable
 * flag, so native reporting is off for the whole process.
 */
package com.tencent.qqlive.mediaplayer.report;

import android.content.Context;
import android.os.Handler;

import java.io.Serializable;

import pi.Log;

/**
 * Static fields such as mContext, _instance and the app times are not serialized; mJniReport is
 * itself Serializable and is written along with the instance.
 */
public class Statistic implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * CRLF line terminator for building report text.
     */
    public static final String LINE = "\r\n";
    private static final String TAG = "Statistic";

	/**
	 * Pay-state values; INVALID_URSER is -2, which stays distinct from NO_VALUE at -1.
	 */
	public static final int UNPAYED_USER = 0;
	public static final int PAYED_MONTH = 2;
	public static final int INVALID_URSER = -2;

    public static final int CHARGE_SINGLE = 1;

    public static final int CPAY_CHECK_CHARGE = 1;

	 /**
	  * Value ranges overlap across groups, for example LIVE, URL_FROM_SERVER and NETWORK_WIFI are
	  * all 1, and MP4_FORMAT equals VOD_HLS at 2, so a bare int has meaning only together with the
	  * field it came from.
	  */
	 public static final int NO_VALUE = -1;
    public static final int LIVE = 1;
    public static final int VOD = 0;
    public static final int VOD_HLS = 2;
    public static final int VOD_WEB = 3;
    public static final int OFFLINE = 4;
    public static final int MP4_FORMAT = 2;
    public static final int URL_UNKNOWN = 0;
    public static final int URL_FROM_SERVER = 1;
    public static final int URL_FROM_DEFAULT = 2;
    public static final int URL_FROM_OFFLINE = 3;
    public static final int FROM_START_POSITION = 0;
    public static final int FROM_LAST_POSITION = 1;
    
    /**
     * Source screens are numbered 1 to 5 in the order declared below.
     */
    public static final int FROM_PLAYER_ACTIVITY=  1;
    
    public static final int FROM_HOME_ACTIVITY = 2;
    
    public static final int FROM_EXIT_BUTTON = 3;
    
    public static final int FROM_VIDEOINFO_ACTIVITY = 4;
    
    public static final int FROM_CHANNEL_LIST_ACTIVITY = 5;
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_3G = 2;
    /**
     * Device-type codes are 2 for phone and 5 for pad, not consecutive.
     */
    public static final int ANDROID_PHONE = 2;
    public static final int ANDROID_PAD = 5;

    public static final int LAUNCH_NEW_APP = 0;
    public static final int LAUNCH_FROM_INACTIVATE = 1;
    public static final int LAUNCH_FROM_WEIBO = 2;

    public static final int SID_LOGIN = 1;
    public static final int SID_SHARE_BLOG = 2;

    public static final int PUSH_MSG_TYPE_GENERAL = 1;
    public static final int PUSH_MSG_TYPE_SUBSCRIBE = 2;
    public static final int PUSH_MSG_TYPE_CIRCLE = 3;
    public static final int PUSH_MSG_REPORT_TIME_CLICK = 1;
    public static final int PUSH_MSG_REPORT_TIME_RECEIVE = 2;

    /**
     * Market ids are not contiguous, jumping from 72 to 77, then 80, then 208, so they cannot be
     * treated as an index range or an array bound.
     */
    public static final int MARKET_ANDROID = 50;
    public static final int MARKET_DEFAULT = 51;
    public static final int MARKET_TENCENT = 52;
    public static final int MARKET_JIFENG = 53;
    public static final int MARKET_ANZHUO = 54;
    public static final int MARKET_ANZHI = 55;
    public static final int MARKET_NDUO = 56;
    public static final int MARKET_YOUYI = 57;
    public static final int MARKET_YINGYONGHUI = 58;
    public static final int MARKET_QIXING_MANUFACTUER = 59;
    public static final int MARKET_91 = 60;
    public static final int MARKET_WEIXIN = 61;
    public static final int MARKET_MOBILE = 62;
    public static final int MARKET_MALATA = 63;
    public static final int MARKET_SAMSUNG = 64;
    public static final int MARKET_WANDOUJIA = 65;
    public static final int MARKET_OPPO = 66;
    public static final int MARKET_HUAWEI = 67;
    public static final int MARKET_JINLI = 68;
    public static final int MARKET_MEIZU = 69;
    public static final int MARKET_ZHONGXING = 70;
    public static final int MARKET_SAMSUNG_CUSTOMIZE = 71;
    public static final int MARKET_AMAZON = 72;
    public static final int MARKET_BAIDU = 77;
    public static final int MARKET_DIANXIN = 80;
    public static final int MARKET_TCL_J926T = 208;
    
    /**
     * Holds a complete URL with scheme, unlike the bare host names in JniReport.
     */
    private static final String STAT_HOST = "http://rcgi.video.example/stts_qqlivehd_start";

    public static final String TAG_STA = "STEP_STAT";
    private static final String TAG_CMD = "cmd";
    private static final String TAG_DESC = "description";
    private static final String TAG_LOADTIME = "loadtime";
    private static final String TAG_TYPE = "type";
    private static final String TAG_RESOLUTION = "resolution";
    private static final String TAG_MODULEID = "module_id";

    /**
     * These are public static but not final, so any code can change the mode values 0 and 1 at
     * runtime.
     */
    public static int POST_HTTP_MODE = 0;
    public static int POST_TCP_MODE = 1;
    /**
     * Header name and value for sending a form-encoded POST body.
     */
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded";
    
    /**
     * Enable and disable states are kept as the strings "1" and "0", not booleans.
     */
    private static final String STATE_ENABLE = "1";
    private static final String STATE_DISABLE = "0";

    private static final String TAG_VID = "vid";
    private static final String TAG_COVERID = "cid";


    private static final String FILE_NAME = "Statistic.java";
    
    /**
     * KEY_APP_ACTIVATE_DURATION and KEY_APP_DURATION differ in spelling, appDuration versus
     * app_duration, and are separate keys to a receiver.
     */
    public static final String KEY_APP_ACTIVATE_DURATION ="appDuration";
    
    public static final String KEY_APP_DURATION ="app_duration";
    
    /**
     * KEY_CMD has the same value as TAG_CMD, so both write to the same "cmd" key.
     */
    public static final String KEY_CMD ="cmd";
    
    public static final String KEY_LAUNCH_TIME = "launchTime";
    
    public static final String KEY_TOTAL_DURATION = "totalDuration";
    
    public static final String KEY_REQUEST_URL = "requestUrl";
    
    public static final String KEY_REQUEST_IP = "requestIp";
    
    public static final String KEY_CONNECTION_DURATION= "connectionDuration";
	
	public static final String KEY_RETRY_TIMES = "retryTimes";
    
    public static final String KEY_READDATA_DURATION = "readDataDuration";
    
    public static final String KEY_APP_PLATFORM = "appPlatform";
    
    public static final String KEY_SEARCH_KEY_WORDS = "searchKeyWords";
    /**
     * The receiver sees the literal strings, not the constant names: this one sends
     * "searchIsHostKeyWords", and KEY_SEARCH_CLASSIC_NUM sends "searchDirectNum", so renaming a
     * value changes the report key.
     */
    public static final String KEY_SEARCH_IS_HOT_KEYWORDS = "searchIsHostKeyWords";
    public static final String KEY_SEARCH_CLICK_INDEX = "searchClickIndex";
    public static final String KEY_SEARCH_CLICK_TYPE = "searchClickType";
    public static final String KEY_SEARCH_COMPOSITE_NUM = "searchCompositeNum";
    public static final String KEY_SEARCH_CLASSIC_NUM = "searchDirectNum";
    public static final String KEY_SEARCH_KEYWORDS_NUM = "searchKeyWordsNum";

    public static final String KEY_BEHAVE_ACTION = "behave_action";
    
    public static final String KEY_MODULE_ID = "moduleId";
    
    public static final String KEY_START_EXIT = "startOrExit";
    
    public static final String KEY_EXCEPTION_MODULE_ID = "ExceptionModuleId";
    public static final String KEY_EXCEPTION_REQUEST_URL = "ExceptionRequestUrl";
    public static final String KEY_EXCEPTION_DESCRIPTION = "ExceptionDescription";
    public static final String KEY_EXCEPTION_IS_LAST = "ExceptionIsLast";
    /**
     * The key sent is spelled "ExcptionErrorno"; changing it would change the key a receiver
     * reads.
     */
    public static final String KEY_EXCEPTION_ERROR_NO = "ExcptionErrorno";
    
    public static final String KEY_EXTERNAL_APP="externApp";

    public static final String KEY_MULTISCREEN_REPORT_TYPE = "MTSReportType";
    public static final String KEY_MULTISCREEN_SRC_DEVICE_GUID = "MTSSrcDeviceGuid";
    public static final String KEY_MULTISCREEN_DST_DEVICE_GUID = "MTSDstDeviceGuid";
    public static final String KEY_MULTISCREEN_EPISODE_NAME = "MTSEpisodeName";
    public static final String KEY_MULTISCREEN_EPISODE_URL = "MTSEpisodeUrl";
    public static final String KEY_MULTISCREEN_CONTROLTASK_ACTION = "MTSControlTaskAction";
    public static final String KEY_MULTISCREEN_COSTTIME = "MTSCostTime";
    public static final String KEY_MULTISCREEN_ERRORCODE = "MTSErrorCode";
    public static final String KEY_MULTISCREEN_IFDELETEFILE = "MTSIfDeleteFile";

    public static final String KEY_PUSH_MSG_ID = "pushMsgId";
    public static final String KEY_PUSH_MSG_TYPE = "pushMsgType";
    public static final String KEY_PUSH_MSG_ACT_TYPE = "pushMsgActType";
    public static final String KEY_PUSH_MSG_COVER_COUNT = "pushMsgCoverCount";
    public static final String KEY_PUSH_MSG_LAST_ST = "pushMsgLastST";
    public static final String KEY_PUSH_MSG_ACTION_URL = "msg_action_url";
    public static final String KEY_PUSH_STYLE = "pushMsgStyle";

    /**
     * Command codes are strings, declared out of numeric order, with 1019 and 1020 first.
     * STAT_CMD_DOWNLOAD_START equals STEP1009 and STAT_CMD_LOAD_PAGE equals STEP1011, so those
     * pairs cannot be told apart once sent.
     */
    private static final String STAT_CMD_APP_SUSPEND = "1019";
    private static final String STAT_CMD_APP_ACTIVATE_DURATION = "1020";
    private static final String STAT_CMD_OPEN_STATISTIC = "1001";
    private static final String STAT_CMD_CLOSE_STATISTIC = "1002";
    private static final String STAT_CMD_START_PLAY = "1003";
    private static final String STAT_CMD_PLAY_SUCCESS = "1004";
    private static final String STAT_CMD_PLAY_END = "1005";
    private static final String STAT_CMD_PLAY_STOP = "1006";
    private static final String STAT_CMD_ONLINE = "1007";
    private static final String STAT_CMD_SEARCH = "1008";
    private static final String STAT_CMD_DOWNLOAD_START = "1009";
    private static final String STAT_CMD_DOWNLOAD_SUCCESS = "1010";
    private static final String STAT_CMD_LOAD_PAGE= "1011";
    private static final String STAT_CMD_UI_VISIABLE_DURATION = "1017";
    private static final String STAT_CMD_PALYER_BUFFERED ="1012";
    private static final String STAT_CMD_CLICK_VIDEO_ITEM = "1022";
    private static final String STAT_CMD_CLICK_CHANNEL = "1021";
    private static final String STAT_CMD_VIDEO_PLAY_SERVER_ERR = "1013";
    private static final String STAT_CMD_VIDEO_GETURL = "1014";
    /**
     * Unlike the other command codes, the crash report code is public.
     */
    public static final String STAT_CMD_CRASH_REPORT = "1015";
    private static final String STAT_CMD_BUFFER_TIMES_IN_5MINITUTES = "1023";
    private static final String STAT_CMD_APP_UPGRADE_SUCCESS = "1024";
    private static final String STAT_CMD_QQLOGIN_MODE ="1025";
    private static final String STAT_CMD_WEIBO_SHARE_SUCCESS ="1026";
    private static final String STAT_CMD_DLNA_DEVICE_FOUND ="1027";
	private static final String STAT_CMD_PLAY_IN_DLNA_DEVICE = "1028";
	private static final String STAT_CMD_RESORT_VIDEO_LIST = "1029";
	private static final String STAT_CMD_SERVER_DATA_ERROR = "1030";

    public static final String STAT_CRASH_REPORT_SERVER = "http://rcgi.video.example/crash_report";

    
    public static final String STAT_MARKET_REPORT = "http://mobile.video.example/fcgi-bin/info_report";
	
    private static final int TRY_TIMES = 2;
    
    /**
     * Static, so one Context is shared by every instance for the life of the class.
     */
    private static Context mContext;
    
    /**
     * Starts null; no instance exists until something assigns it.
     */
    private static Statistic _instance = null;
    
    /**
     * Package-private and mutable, starting at 3, so code in this package can change it.
     */
    static int mOzPlatform = 3;
    
    private static int mAppId;
  
	private String mAndroidVersion;
	private String mModel;
	
	private String MAC;
	private String GUID;
	
	private String mQQLiveVersion;
	
	/**
	 * Start and activation times are stored as a scalar plus an array of JniReport.TIMEVAL_LEN
	 * longs, which keeps the same layout as JniReport's timestamps; being static, they are shared
	 * across instances.
	 */
	private static long mAppStartTime;
	private static long mAppActivateTime;
	private static long[] mAppActivateTimeVal = new long[JniReport.TIMEVAL_LEN];
	private static long[] mAppStartTimeVal = new long[JniReport.TIMEVAL_LEN];
	private static String appVersionName = null;
	
	private int mNetworkType;

	/**
	 * Public fields with no accessors, so callers read and write player details directly and any
	 * of them can change the values at any time.
	 */
	public int playerIdx;
	public int playerTpay;
	public String playerVersion;
	public int playerNetwork;
	public String playerUrl;
	public String playerInfoUrl;
	public int playerDltype;
	public int playerLevel;
	public String playerCmid;
	public String playerUin;
	public long playerLoadwait;
	public long playerBufferwait;
	public long playerBufferSize;
	public String playerExid;
	public int playerRnum;
	public int playerIspac;
	private String IMSI;
	private String IMEI;
	
	private int MCC;
	private int MNC;
	
	public String cgiUrl;
	
	private String mResolution;
	
	private String mDebugEnaled;
	
	private String mJailBroken;

	public int mPlayerPlatform;

	public  Handler mHandler;
	private JniReport mJniReport;

	private static final String STAT_PLAYER = "http://rcgi.video.example/report/play";

	/**
	 * Go by the values, not the names: STEP9 holds "6" and STEP6 holds "4", while STEP1011 and
	 * STEP1009 match their names.
	 */
	public static final String STEP1011 = "1011";
	public static final String STEP9 = "6";
    public static final String STEP6 = "4";
	public static final String STEP32 ="32";
	public static final String STEP31 ="31";
	public static final String STEP62 ="62";
	public static final String STEP61 ="61";
	public static final String STEP60 ="60";
	public static final String STEP1009 ="1009";

	/**
	 * 30000, which is 30 seconds if read as milliseconds.
	 */
	public static final int TIME_30S = 30000;
	
    // Native reporting is switched off when the library cannot be loaded
    static {
        try {
            // Runs once, during class initialization, before any static member of Statistic is
            // used.
            System.loadLibrary("sta_jni");
        } catch (UnsatisfiedLinkError e) {
            // Both failure paths clear the flag and log, and initialization still completes, so
            // Statistic stays usable while native reporting is off.
            JniReport.setJniReportEnabled(false);
            Log.printTag("", 0, 10, "",
                         "load library error" + e.toString());
        } catch (Exception e) {
            JniReport.setJniReportEnabled(false);
            Log.printTag("", 0, 10, "",
                         "load library error" + e.toString());
        }
        
    }
}

/*
 * Holds the process-wide common values that protocol requests read for their headers: account and
 * login state, device and screen data, network access point, app version, channel and protocol
 * settings. All state is kept in static fields, so every caller reads and writes the same copy.
 * Many getters fill an empty or unset field on first call from DLApp, TContext, APNUtil,
 * DeviceInfo, Tools or the beacon UserAction SDK, and keep the result for later calls. Several
 * getters are aliases that read the same field under another name. initData refreshes the network
 * and screen values, and nextRequestSeq hands out request sequence numbers.
 */
package com.tencent.gamejoy.protocol;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.beacon.event.UserAction;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.utils.APNUtil;
import com.tencent.gamejoy.global.utils.DeviceInfo;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;

public class JceCommonData {
	private static String accountId = "";
	private static int appId = 18003;
	private static int appVersionCode;
	private static String apnExtra = "";
	private static String apnName = "";
	private static int apnType;
	private static String channel = "1216721180";
	private static int connectionType;
	private static String deviceId = "";
	private static long uin;
	private static int loginType;
	/** 请求包头里的标记位 */
	public static long mark = 0L;
	/**
	 * Built once at class load as brand%manufacturer%model; getDeviceInfo later turns any '|' in
	 * it into ':'.
	 */
	private static String deviceInfo = Build.BRAND + "%" +Build.MANUFACTURER + "%" +Build.MODEL;
	private static final String TAG = "JceCommonData";
	public static int encodingType = 2;
	public static final short PROTOCOL_VERSION = 1;
	/**
	 * Starts at 500; nextRequestSeq returns the current value and then adds one, so calls yield
	 * 500, 501, 502 and so on.
	 */
	private static long requestSeq = 500L;
	private static String guid = "";
	private static String deviceUuid = "";
	private static String qimei = "";
	/**
	 * These defaults are one character long, so getMaxCpuFreq and getTotalRam treat them as unset
	 * and query Tools on the first call.
	 */
	private static String maxCpuFreq = "0";
	private static String totalRam = "0";
	private static String pollConfig = "1:10000";
	public static final int RESULT_OFFSET = 500;
	public static int compressType = 7;
	private static String operator = "";
	public static byte cmdType = 5;
	public static short protocolType = 3;
	private static String screenRes = "";
	public static String osVersion = Build.VERSION.RELEASE;
	public static String sdkVersion = Build.VERSION.SDK;
	private static int timeout = 30000;
	private static int heartbeatInterval;
	public static final short CMD_HEARTBEAT = 1002;
	public static final short CMD_SYNC = 1003;

	public static final short CMD_UPLOAD = 1013;
	/**
	 * Has no initializer, so getSessionToken and getAccessToken return null until setSessionToken
	 * is called.
	 */
	private static String sessionToken;
	private static long playerId = 0L;
	private static int retryCount;
	private static String hardwareId ="";
	private static int pollInterval;
	private static String gpHallVer = "";
	private static int requestFlags = 0;
	private static int timeoutMillis;
	private static int pingInterval;
	public static int platform = 1;


    public static int getPollInterval()
    {
        return pollInterval;
    }

    public static void setPollInterval(int paramInt)
    {
        pollInterval = paramInt;
    }

    /**
     * Writes to the private "HALLINFO" preferences with a synchronous commit. The screen value
     * comes through getScreenRes, so it is computed first if empty. channel and gpHallVer are
     * written from the raw fields, so an empty gpHallVer is stored as empty.
     */
    public static void saveHallInfo() {
    	Context context = DLApp.getAppContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("HALLINFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = sharedPreferences.edit();
        localEditor.putString("screenRes",getScreenRes());
        localEditor.putString("channel", channel);
        localEditor.putString("gphallVer", gpHallVer);
        localEditor.commit();
    }

	public static String getGpHallVer() {
        // The first call with no version set falls back to the app version code as text and keeps
        // it; for example, version code 123 gives "123".
        if (TextUtils.isEmpty(gpHallVer)) {
            gpHallVer = String.valueOf(getAppVersionCode());
        }  
        return gpHallVer;
    }
    
    public static void setGpHallVer(String paramString) {
        gpHallVer = paramString;
    }

	public static byte getCmdType()
	{
		return cmdType;
	}

	public static void setCmdType(byte paramByte)
	{
		cmdType = paramByte;
	}

	public static String getChannel()
	{
		return channel;
	}

	public static void setChannel(String paramString)
	{
		// The new channel also becomes the value of getChannelId and getSessionId, which read the
		// same field.
		channel = paramString;
		RLog.info("", "[JceCommonData] setChannel : " + paramString);
	}

	public static String getAccountId()
	{
		return accountId;
	}

	public static void setAccountId(String paramString)
	{
		accountId = paramString;
	}

	public static String getDeviceInfo()
	{
		// Rewrites the field itself, so the replacement is kept; for example, "A|B" becomes "A:B"
		// and stays that way on later calls.
		if(deviceInfo != null){
		    deviceInfo = deviceInfo.replace('|', ':');
		}
		return deviceInfo;
	}

	public static void setDeviceInfo(String paramString)
	{
		deviceInfo = paramString;
	}

	public static String getSdkVersion()
	{
		return sdkVersion;
	}

	public static void setSdkVersion(String paramString)
	{
		sdkVersion = paramString;
	}

	public static String getOsVersion()
	{
		return osVersion;
	}

	public static void setOsVersion(String paramString)
	{
		osVersion = paramString;
	}

	public static String getScreenRes()
	{
		// Derived as width_height from DLApp, for example 1080 by 1920 gives "1080_1920". It is
		// computed only when empty, so initData clears it to force a new value.
		if (TextUtils.isEmpty(screenRes))
			screenRes = DLApp.screenWidth + "_" + DLApp.screenHeight;
		return screenRes;
	}

	public static void setScreenRes(String paramString)
	{
		screenRes = paramString;
	}

	public static int getPlatform()
	{
		return platform;
	}

	public static void setPlatform(int paramInt)
	{
		platform = paramInt;
	}

	public static int getAppId()
	{
		return appId;
	}

	public static void setAppId(int paramInt)
	{
		appId = paramInt;
	}

	public static int getApnType()
	{
		return apnType;
	}

	public static void setApnType(int paramInt)
	{
		apnType = paramInt;
	}

	public static String getApnName()
	{
		return apnName;
	}

	public static void setApnName(String paramString)
	{
		apnName = paramString;
	}

	public static String getApnExtra()
	{
		return apnExtra;
	}

	public static void setApnExtra(String paramString)
	{
		apnExtra = paramString;
	}

	public static String getOperator()
	{
		return operator;
	}

	public static void setOperator(String paramString)
	{
		operator = paramString;
	}

	public static int getAppVersionCode()
	{
	    // Any value of zero or below counts as unset and is replaced by DLApp.versionCode. A
	    // positive value set through setAppVersionCode or setVersionCode is kept instead.
	    if(appVersionCode <= 0){
	        appVersionCode = DLApp.versionCode;
	    }
		return appVersionCode;
	}

	public static void setAppVersionCode(int paramInt)
	{
		appVersionCode = paramInt;
	}

	/**
	 * The signed-in account's uin, set at login; 0 before.
	 */
	public static long getUin()
	{
		return uin;
	}

	public static void setUin(long paramLong)
	{
		uin = paramLong;
	}

	/**
	 * The signed-in account's id, set by the login manager; read back through getUin.
	 */
	public static void setUserId(long paramLong)
	{
		// Writes the same uin field as setUin, so a value set here is what getUin and
		// getLoginStatusCode see.
		uin = paramLong;
	}

	public static int getLoginType()
	{
		return loginType;
	}

	public static void setLoginType(int paramInt)
	{
		loginType = paramInt;
	}

	/**
	 * 1 when an account is signed in, 0 otherwise.
	 */
	public static int getLoginStatusCode()
	{
		// Only a uin strictly greater than zero counts; a negative uin also gives 0.
		return uin > 0 ? 1 : 0;
	}

	public static String getPlatformId()
	{
		return String.valueOf(platform);
	}

	/**
	 * The client's own game id: its app id.
	 */
	public static String getGameId()
	{
		return String.valueOf(appId);
	}

	public static String getNetworkType()
	{
		return APNUtil.getNetworkTypeName(DLApp.getAppContext());
	}

	public static String getDeviceId()
	{
		return deviceId;
	}

	public static void setDeviceId(String paramString)
	{
		deviceId = paramString;
	}

	public static int getTimeout()
	{
		return timeout;
	}

	public static void setTimeout(int paramInt)
	{
		timeout = paramInt;
	}

	public static String getPollConfig()
	{
		return pollConfig;
	}

	public static void setPollConfig(String paramString)
	{
		pollConfig = paramString;
	}

	public static String getMaxCpuFreq()
	{
		// A result shorter than two characters is asked for again on the next call.
		if (maxCpuFreq.length() < 2)
			maxCpuFreq = Tools.getMaxCpuFreq();
		return maxCpuFreq;
	}

	public static void setMaxCpuFreq(String paramString)
	{
		maxCpuFreq = paramString;
	}

	public static String getTotalRam()
	{
		if (totalRam.length() < 2)
			totalRam = Tools.getTotalRam();
		return totalRam;
	}

	public static void setTotalRam(String paramString)
	{
		totalRam = paramString;
	}

	public static String getGuid()
	{
		// Fetched from TContext only while empty; once non-empty, the stored value is returned
		// without asking again.
		if(TextUtils.isEmpty(guid)){
		    guid = TContext.getGuid();
		}
		return guid;
	}

	public static void setGuid(String guider) {
	    guid = guider;
	}

	public static String getDeviceUuid() {
	    if(TextUtils.isEmpty(deviceUuid)){
	        deviceUuid = TContext.getDeviceUuid();
        }
	    return deviceUuid;
	}
	
	public static String getQimei()
	{
        // If the SDK call throws, the stack trace is printed and the current value is returned,
        // usually empty. The next call then tries again.
        try {
            if (TextUtils.isEmpty(qimei)) {
                qimei = UserAction.getQIMEI();
            }
        } catch (Exception e) {e.printStackTrace();} 
		return qimei;
	}

	public static void setQimei(String paramString)
	{
		qimei = paramString;
	}


	public static void setDeviceUuid(String deviceUuider) {
	    deviceUuid = deviceUuider;
	    
	}

	public static int getConnectionType()
	{
		return connectionType;
	}

	public static void setConnectionType(int paramInt)
	{
		connectionType = paramInt;
	}

	public static int getPingInterval()
	{
		return pingInterval;
	}

	public static void setPingInterval(int paramInt)
	{
		pingInterval = paramInt;
	}

	public static int getHeartbeatInterval()
	{
		return heartbeatInterval;
	}

	public static void setHeartbeatInterval(int paramInt)
	{
		heartbeatInterval = paramInt;
	}

	public static short getProtocolType()
	{
		return protocolType;
	}

	public static void setProtocolType(short paramShort)
	{
		protocolType = paramShort;
	}
	
    public static int getEncodingType() {
        return encodingType;
    }

    public static void setEncodingType(int encodingType) {
        JceCommonData.encodingType = encodingType;
    }

	public static int getRequestFlags()
	{
		return requestFlags;
	}

	public static void setRequestFlags(int paramInt)
	{
		requestFlags = paramInt;
	}

    public static int getCompressType() {
		return compressType;
	}

	public static void setCompressType(int paramInt)
	{
		compressType = paramInt;
	}

	public static String getSessionToken()
	{
		return sessionToken;
	}

	public static void setSessionToken(String paramString)
	{
		sessionToken = paramString;
	}

	public static long getRequestSeq()
	{
		return requestSeq;
	}

	public static void setRequestSeq(long paramLong)
	{
		requestSeq = paramLong;
	}

	/**
	 * Returns 500, the same value as RESULT_OFFSET.
	 */
	public static int getResultOffset()
	{
		return 500;
	}

	public static short getHeartbeatCmd() {
	    return CMD_HEARTBEAT;
  }

	public static short getSyncCmd()
	{
		return CMD_SYNC;
	}
	
	public static short getUploadCmd(){
        return CMD_UPLOAD;
	}

	public static int getRetryCount()
	{
		return retryCount;
	}

	public static void setRetryCount(int paramInt)
	{
		retryCount = paramInt;
	}

	public static int getTimeoutMillis()
	{
		return timeoutMillis;
	}

	public static void setTimeoutMillis(int paramInt)
	{
		timeoutMillis = paramInt;
	}

	public static int getApnTypeOrDetect()
    {
      // the APN type is not assigned here; only a refresh of the APN info is triggered
      if (apnType == 0)
        APNUtil.updateApnInfo(DLApp.getAppContext());
      return apnType;
    }
  
  public static String getApnNameOrDetect()
    {
      // Filled from APNUtil only while empty; initData overwrites it on every run.
      if (TextUtils.isEmpty(apnName))
        apnName = APNUtil.getApnName(DLApp.getAppContext());
      return apnName;
    }
  
  public static String getApnExtraOrDetect()
    {
      if (TextUtils.isEmpty(apnExtra))
        apnExtra = APNUtil.getApnExtra(DLApp.getAppContext());
      return apnExtra;
    }

	 public static String getHardwareId() {				
		// The looked-up value is cached here, but getMac asks DeviceInfo directly and does not
		// read this field.
		if (TextUtils.isEmpty(hardwareId)) {
			hardwareId = DeviceInfo.getHardwareId();
		}
		return hardwareId;
	}

	public static void setHardwareId(String paramString)
    {
      hardwareId = paramString;
    }

  public static void setPlayerId(long paramLong)
    {
      DLog.debug(TAG, "setPlayerID:" + paramLong);
      playerId = paramLong;
    }

    public static int toResultCode(int paramInt)
    {
      // Subtracts the offset and then casts to short, so only the low 16 bits are kept before
      // widening back to int. For example, 503 gives 3, 499 gives -1, and 66036 gives 65536, which
      // truncates to 0.
      return (short)(paramInt - getResultOffset());
    }

  public static long nextRequestSeq()
    {
      // Hands out the current value and then increments the field, so the first call returns 500
      // and leaves 501 stored.
      long l = requestSeq;
      requestSeq = l + 1L;
      return l;
    }

	public static long getPlayerId()
    {
      return playerId;
    }

	/** 启动回包里的uuid，有新值时由StartInfoCtrl写入 */
	private static String uuid = "";
	/** 启动回包里的服务器时间与收到时的本地时间，单位秒 */
	private static int serverTimestamp;
	private static int localTimestamp;
	private static int clientAccessType;
	/** 启动请求里的游戏服务器类型 */
	public static int gameSvrType = 0;
	private static String environmentId = "";

	public static String getUuid()
	{
		return uuid;
	}

	public static void setUuid(String paramString)
	{
		uuid = paramString;
	}

	public static void setServerTimestamp(int paramInt)
	{
		serverTimestamp = paramInt;
	}

	public static void setLocalTimestamp(int paramInt)
	{
		localTimestamp = paramInt;
	}

	/** 秒；收到启动回包前为0 */
	public static long getServerTime()
	{
		// The stored int is widened to long; no conversion of units is done.
		return serverTimestamp;
	}

	/** 秒；收到启动回包前为0 */
	public static long getLocalTime()
	{
		return localTimestamp;
	}

	public static int getClientAccessType()
	{
		return clientAccessType;
	}

	public static void setClientAccessType(int paramInt)
	{
		clientAccessType = paramInt;
	}

	public static void setVersionCode(int paramInt)
	{
		// Writes the same field as setAppVersionCode, so both setters affect every version getter
		// below.
		appVersionCode = paramInt;
	}

	public static int getVersionCode()
	{
		// getVersionCode, getClientVersion, getCurrentVersion and getBuildNumber all return
		// getAppVersionCode, including its fallback to DLApp.versionCode.
		return getAppVersionCode();
	}

	public static int getClientVersion()
	{
		return getAppVersionCode();
	}

	public static int getCurrentVersion()
	{
		return getAppVersionCode();
	}

	public static String getBuildVersion()
	{
		// Returns the version name from DLApp, not the numeric code that the other version getters
		// return.
		return DLApp.versionName;
	}

	public static int getBuildNumber()
	{
		return getAppVersionCode();
	}

	/** 测试环境切换时用的渠道号 */
	public static void setEnvironmentId(String paramString)
	{
		// Also goes through setChannel, so the id is logged and replaces the channel read by
		// getChannel, getChannelId and getSessionId.
		environmentId = paramString;
		setChannel(paramString);
	}

	public static String getChannelId()
	{
		return channel;
	}

	public static String getCoChannel()
	{
		// Not cached here; TContext is asked on every call.
		return TContext.ensureOutsideChannelId();
	}

	public static int getAccessPointType()
	{
		return APNUtil.getJceApnType(DLApp.getAppContext());
	}

	public static String getApn()
	{
		return getApnNameOrDetect();
	}

	public static String getNetworkName()
	{
		return getNetworkType();
	}

	public static String getScreenSize()
	{
		return getScreenRes();
	}

	/** 屏幕密度，DLApp启动时量出 */
	public static int getDpi()
	{
		return DLApp.screenDensity;
	}

	public static String getImei()
	{
		return getDeviceId();
	}

	public static String getMac()
	{
		// Reads DeviceInfo on each call and ignores the hardwareId field, so setHardwareId does
		// not change this result.
		return DeviceInfo.getHardwareId();
	}

	public static String getDeviceName()
	{
		return Build.MODEL;
	}

	public static int getPid()
	{
		// getPid and getClientId both return appId; getClientId widens it to long.
		return appId;
	}

	public static long getClientId()
	{
		return appId;
	}

	/** 聊天包头的channel（QMi宿主同样传入渠道号） */
	public static String getSessionId()
	{
		return channel;
	}

	public static String getAccessToken()
	{
		return sessionToken;
	}

	public static String getOpenId()
	{
		return accountId;
	}

	/**
	 * 按当前网络和设备重新填写公共数据；每次处理完启动回包后执行
	 */
	public static void initData()
	{
		Context context = DLApp.getAppContext();
		// deviceId is looked up only when empty, so a value set earlier through setDeviceId is
		// kept.
		if (TextUtils.isEmpty(deviceId))
			deviceId = DeviceInfo.getDeviceId();
		// The three network fields are overwritten on every run, even when they already hold
		// values.
		apnType = APNUtil.getJceApnType(context);
		apnName = APNUtil.getApnName(context);
		apnExtra = APNUtil.getApnExtra(context);
		// Clearing the field first is what makes getScreenRes measure the screen again.
		screenRes = "";
		getScreenRes();
	}

}

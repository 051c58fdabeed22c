/*
 * Bridges Java to the native player core as a process-wide singleton. Loading the class loads the
 * codec and player-core libraries, and the private constructor asks native code to bind the Java
 * callback methods. InitPlayer gets a player ID from native code and stores the caller's
 * IPlayerNativeCallBack under that ID in cbArray. Native code then calls the on* methods with that
 * ID, and they forward to the stored callback until unInitPlayer removes it. Image capture works
 * the same way through cpLisArray, except that each listener is removed after its first success or
 * failure.
 */
package com.tencent.qqlive.mediaplayer.playernative;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import com.tencent.qqlive.mediaplayer.api.TVK_MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.logic.Util;
import com.tencent.qqlive.mediaplayer.logic.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.player.PlayerImageCapture;
import com.tencent.updata.jni.TSystemLoad;

import java.io.UnsupportedEncodingException;

public class PlayerNative {
    public static final int APP_TYPE_ANDROID_HTML5 = 10;
    public static final int APP_TYPE_ANDROID_IPAD_APP = 3;
    public static final int APP_TYPE_ANDROID_PAD_APP = 5;
    /**
     * This matches the literal app type 2 that InitPlayer sends through setExtraInfo.
     */
    public static final int APP_TYPE_ANDROID_PHONE_APP = 2;
    public static final int APP_TYPE_ANDROID_TV = 9;
    public static final int APP_TYPE_IPAD_HTML5 = 0;
    public static final int APP_TYPE_IPHONE_APP = 4;
    public static final int APP_TYPE_PC_CLIENT = 6;
    public static final int APP_TYPE_PC_FLASH = 1;
    public static final int APP_TYPE_TENCENTNEWS_IPHONE_APP = 7;
    public static final int APP_TYPE_WAP = 8;
    public static final int EV_PLAYER_BUFFER_PERCENT = 5;
    public static final int EV_PLAYER_COMPLETED = 1;
    public static final int EV_PLAYER_ENDOF_BUFFERING = 7;
    public static final int EV_PLAYER_ERR_TIMEOUT = 54;
    public static final int EV_PLAYER_ERR_UNKNOW = 50;
    public static final int EV_PLAYER_HW_DEC_FAIL = 55;
    public static final int EV_PLAYER_INFO = 4;
    public static final int EV_PLAYER_NET_ERROR = 52;
    public static final int EV_PLAYER_NOMORE_DATA = 8;
    public static final int EV_PLAYER_OPEN_FAILED = 53;
    public static final int EV_PLAYER_PREPARED = 0;
    public static final int EV_PLAYER_SEEK_COMPLETED = 2;
    public static final int EV_PLAYER_SIZE_CHANGE = 3;
    public static final int EV_PLAYER_START_BUFFERING = 6;
    public static final int EV_PLAYER_URL_ERROR = 51;
    public static final int PLAYER_EXTERNL_URL = 4;
    public static final int PLAYER_LIVE = 1;
    public static final int PLAYER_LOCAL = 3;
    public static final int PLAYER_VOD = 2;
    public static final int SEEK_MODE_FILEPOSITION = 1;
    public static final int SEEK_MODE_PERCENT = 4;
    public static final int SEEK_MODE_TIMESTAMP = 2;
    /**
     * Sent as the qq argument of setExtraInfo; it starts empty.
     */
    static String QQstr = "";
    static String hwDecVersion;
    static String playCoreVersion;
    /**
     * Gates setHWDecoder and setSurfaceWidthAndHeight. This class assigns it only false, so both
     * return -1.
     */
    private static boolean isCanTryHWDec;
    private static boolean isTryLoadHwDecAndFail;
    /**
     * Set after the first InitPlayer, so setVersion runs once per process rather than once per
     * player.
     */
    private static boolean isUpdated;
    private static boolean isUseCVersion;
    private static PlayerNative gInstance;
    private static int nUpdateHWDecVersion;
    private static int nUpdatePlayCoreVer;
    /**
     * Application context saved by InitPlayer. It is null until the first InitPlayer, and both
     * getNetStrength and the extra-info thread read it.
     */
    Context mContext = null;
    private final String FILE_NAME = "PlayerNative.java";
    private final String TAG = "MediaPlayerMgr";
    /**
     * Maps each player ID to its IPlayerNativeCallBack. InitPlayer adds entries and unInitPlayer
     * removes them one ID at a time.
     */
    private SparseArray cbArray = null;
    /**
     * Maps each capture ID to its CaptureMediaImageListener. InitImageCapture adds entries; a
     * capture result or stopCaptureImageByID removes them.
     */
    private SparseArray cpLisArray = null;
    private VcSystemInfo sysInfo = null;

    static {
        gInstance = null;
        // Read from the player configuration once, when the class loads.
        isUseCVersion = TVK_MediaPlayerConfig.PlayerConfig.isPlayer_use_C_Version();
        isCanTryHWDec = false;
        nUpdatePlayCoreVer = 0;
        isUpdated = false;
        isTryLoadHwDecAndFail = false;
        nUpdateHWDecVersion = 0;
        try {
            nUpdateHWDecVersion = 0;
            isCanTryHWDec = false;
        }
        catch (Exception exception) {
            Log.e("JaneDoe", "Load HWDec so error:" + exception.toString());
            isCanTryHWDec = false;
            nUpdateHWDecVersion = 0;
            isTryLoadHwDecAndFail = true;
        }
        try {
            // Set before loading so it stays 2 on success; an Exception from either load resets it
            // to 0.
            nUpdatePlayCoreVer = 2;
            TSystemLoad.loadNativeLibrary("TxCodec_neon");
            TSystemLoad.loadNativeLibrary("PlayerCore_neon");
        }
        catch (Exception exception) {
            nUpdatePlayCoreVer = 0;
            Log.e("JaneDoe", "Load so error:" + exception.toString());
        }
    }

    /**
     * Creates the empty ID maps and the system-info helper, then asks native code to bind the
     * callback methods.
     */
    private PlayerNative() {
        this.cbArray = new SparseArray();
        this.cpLisArray = new SparseArray();
        this.sysInfo = new VcSystemInfo();
        PlayerNative.getCallbackMethods();
    }

    /**
     * Creates the singleton on the first call and returns the same object afterwards.
     */
    public static PlayerNative GetPlayerInstance() {
        if (gInstance == null) {
            gInstance = new PlayerNative();
        }
        return gInstance;
    }

    /** The play core's version, known once the library is loaded; null before. */
    public static String getPlayCoreVersion() {
        return playCoreVersion;
    }

    public static boolean isCanTryHwDec() {
        return isCanTryHWDec;
    }

    public static boolean isTryLoadHwDecAndFail() {
        return isTryLoadHwDecAndFail;
    }

    private static native void getCallbackMethods();

    /**
     * Delivers a capture failure once. The listener is found by capture ID, given the error code,
     * then removed, so a second result for the same ID is only logged.
     */
    public void onCaptureFailed(int captureId, int errorCode) {
        PlayerImageCapture.CaptureMediaImageListener captureMediaImageListener = (PlayerImageCapture.CaptureMediaImageListener)this.cpLisArray.get(captureId);
        if (captureMediaImageListener == null) {
            pi.Log.printTag("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onCaptureSucceed, but lis is null, capID: " + captureId);
            return;
        }
        captureMediaImageListener.onCaptureResult(captureId, errorCode);
        this.cpLisArray.delete(captureId);
    }

    /**
     * Uses the same one-shot lookup as onCaptureFailed, passing the image bytes and the five int
     * values through unchanged.
     */
    public void onCaptureSucceed(int captureId, int arg1, int arg2, int arg3, byte[] imageData, int arg4, int arg5) {
        PlayerImageCapture.CaptureMediaImageListener captureMediaImageListener = (PlayerImageCapture.CaptureMediaImageListener)this.cpLisArray.get(captureId);
        if (captureMediaImageListener == null) {
            pi.Log.printTag("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onCaptureSucceed, but lis is null, capID: " + captureId);
            return;
        }
        captureMediaImageListener.onImageCaptured(captureId, arg1, arg2, arg3, imageData, arg4, arg5);
        this.cpLisArray.delete(captureId);
    }

    /**
     * The cast to int drops any fractional part of the usage value.
     */
    private int getCPUUsing() {
        return (int)this.sysInfo.getCpuUsage();
    }

    /**
     * Reads mContext, so it depends on InitPlayer having run first.
     */
    private int getNetStrength() {
        return VcSystemInfo.getNetworkStrength(this.mContext);
    }

    /**
     * Decodes the whole array as US-ASCII and logs it at error level. US-ASCII is a charset every
     * Java platform must support, so the catch is not expected to run.
     */
    private void onPrintLog(byte[] logData, int length) {
        try {
            Log.e("JNI_PlayerCore", new String(logData, "US-ASCII"));
            return;
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            Util.logError("MediaPlayerMgr", unsupportedEncodingException);
            return;
        }
    }

    /**
     * Native methods are resolved through JNI when first called; if no loaded library provides
     * one, the call throws UnsatisfiedLinkError.
     */
    public native int applyCaptureImageID(String source, int type);

    public native int applyPlayerID(int playerType, boolean flag);

    public native int captureImage(int captureId, long position, int width, int height, String path, int format);

    public native int getAudioSampleRate(int playerId);

    public native long getCurrentPosition(int playerId);

    public native long getDuration(int playerId);

    public native String getHWDecVersion(int playerId);

    public native int getLastErrNO(int playerId);

    public native long getPlayerBufferLen(int playerId);

    public native String getPlayerCoreVersion();

    public native int getPlayingSliceNO(int playerId);

    public native int pause(int playerId);

    public native int prepareAsync(int playerId);

    public native int resume(int playerId);

    public native int seekTo(int playerId, int position, int seekMode);

    public native int setAdConfig(int playerId, int arg1, int arg2, int arg3, int arg4);

    public native int setBufferSize(int playerId, int minSize, int maxSize);

    public native int setDataSource(int playerId, String url, String extra, int playType, int flags, boolean flag);

    public native void setExtraDownloadInfo(int playerId, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6);

    public native int setExtraInfo(String appVersion, String qq, String deviceId, String macAddress, String imsi, int appType, String osVersion, String deviceModel, String cpuName, int cpuCoreCount, int cpuArch, int cpuFrequency, int networkType);

    public native int setHWDecoder(int playerId, int capability);

    public native int setStartPosition(int playerId, long position);

    public native int setSurfaceForHW(int playerId, Surface surface, int width, int height, int displayWidth, int displayHeight, int flags);

    public native int setTcpTimeoutAndRetry(int playerId, int timeout, int retryCount);

    public native int setUserInfo(String arg1, String arg2, String arg3, String arg4);

    public native int start(int playerId);

    public native int stop(int playerId);

    public native int stopCaptureImage(int captureId);

    /**
     * A negative capture ID is returned as is and no listener is stored for it, so no capture
     * result can reach that listener.
     */
    public int InitImageCapture(PlayerImageCapture.CaptureMediaImageListener captureMediaImageListener, String source, int type) {
        int captureId = this.applyCaptureImageID(source, type);
        if (captureId >= 0) {
            this.cpLisArray.put(captureId, captureMediaImageListener);
            return captureId;
        }
        return captureId;
    }

    /**
     * Returns the ID from applyPlayerID after storing the callback under it; setVersion runs only
     * on the first call in the process.
     */
    public int InitPlayer(IPlayerNativeCallBack iPlayerNativeCallBack, Context context, int playerType, boolean flag) {
        int playerId = this.applyPlayerID(playerType, flag);
        // The application context outlives any activity passed in, and each InitPlayer call
        // replaces the stored one.
        this.mContext = context.getApplicationContext();
        this.cbArray.put(playerId, iPlayerNativeCallBack);
        if (!isUpdated) {
            this.setVersion(context);
            isUpdated = true;
        }
        // Device details are gathered and sent on a new thread for each call. The thread reads
        // mContext when it runs, so it sees the context from the latest InitPlayer.
        new Thread(new Runnable(){

            @Override
            public void run() {
                // The app version is sent empty and app type 2 is APP_TYPE_ANDROID_PHONE_APP. The
                // CPU frequency is divided by 1000, so for example 1800000 becomes 1800.
                PlayerNative.this.setExtraInfo("", QQstr, VcSystemInfo.getDeviceId(PlayerNative.this.mContext), VcSystemInfo.getMacAddress(PlayerNative.this.mContext), VcSystemInfo.getImsi(PlayerNative.this.mContext), 2, VcSystemInfo.getOsVersion(), VcSystemInfo.getDeviceModel(), VcSystemInfo.getCpuName(), VcSystemInfo.getCpuCoreCount(), VcSystemInfo.getCpuArch(), (int)(VcSystemInfo.getCpuFrequency() / 1000L), VcSystemInfo.getNetworkType(PlayerNative.this.mContext));
            }
        }).start();
        return playerId;
    }

    /**
     * Looks up the callback by player ID and hands over only the bytes; the length is not passed
     * on. An unknown ID is logged and its data dropped.
     */
    public void onAudioData(int playerId, byte[] data, int length) {
        IPlayerNativeCallBack iPlayerNativeCallBack = (IPlayerNativeCallBack)this.cbArray.get(playerId);
        if (iPlayerNativeCallBack == null) {
            pi.Log.printTag("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onAudioData, playerID: " + playerId);
            return;
        }
        iPlayerNativeCallBack.onAudioData(data);
    }

    /**
     * Routes a native event to the player's callback. Events for an ID with no callback, such as
     * after unInitPlayer, are logged and dropped.
     */
    public void onEvent(int playerId, int eventId, byte[] data, int arg1, int arg2) {
        IPlayerNativeCallBack iPlayerNativeCallBack = (IPlayerNativeCallBack)this.cbArray.get(playerId);
        if (iPlayerNativeCallBack == null) {
            pi.Log.printTag("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onEvent, playerID: " + playerId + " eventID: " + eventId);
            return;
        }
        iPlayerNativeCallBack.onEvent(eventId, data, arg1, arg2);
    }

    /**
     * Unlike onVideoData, an unknown player ID here is dropped without logging.
     */
    public void onExtraVideoData(int playerId, byte[] plane0, byte[] plane1, byte[] plane2, int arg1, int arg2, int arg3, int arg4) {
        IPlayerNativeCallBack iPlayerNativeCallBack = (IPlayerNativeCallBack)this.cbArray.get(playerId);
        if (iPlayerNativeCallBack != null) {
            iPlayerNativeCallBack.onExtraVideoData(plane0, plane1, plane2, arg1, arg2, arg3, arg4);
            return;
        }
    }

    /**
     * The length is passed along here, and an unknown player ID is dropped without logging.
     */
    public void onSubtitleData(int playerId, byte[] data, int length) {
        IPlayerNativeCallBack iPlayerNativeCallBack = (IPlayerNativeCallBack)this.cbArray.get(playerId);
        if (iPlayerNativeCallBack != null) {
            iPlayerNativeCallBack.onSubtitleData(data, length);
            return;
        }
    }

    public void onVideoData(int playerId, byte[] plane0, byte[] plane1, byte[] plane2, int arg1, int arg2, int arg3, int arg4) {
        IPlayerNativeCallBack iPlayerNativeCallBack = (IPlayerNativeCallBack)this.cbArray.get(playerId);
        if (iPlayerNativeCallBack == null) {
            pi.Log.printTag("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onVideoData, playerID: " + playerId);
            return;
        }
        iPlayerNativeCallBack.onVideoData(plane0, plane1, plane2, arg1, arg2, arg3, arg4);
    }

    /**
     * Only logs both version strings; the context argument is not used.
     */
    public void setVersion(Context context) {
        pi.Log.printTag("PlayerNative.java", 0, 40, "MediaPlayerMgr", "playerCoreVer=" + playCoreVersion + "; hwDecVer=" + hwDecVersion);
    }

    /**
     * Passes the device's hardware-decode capability to the native overload. When hardware
     * decoding may not be tried, it returns -1 without calling native code.
     */
    public int setHWDecoder(int playerId) {
        if (isCanTryHWDec) {
            return this.setHWDecoder(playerId, VcSystemInfo.getHwDecodeCapability());
        }
        return -1;
    }

    /**
     * Sends width and height as both the surface size and the display size, with flags 0. When
     * hardware decoding may not be tried, it returns -1 without calling native code.
     */
    public int setSurfaceWidthAndHeight(int playerId, Surface surface, int width, int height) {
        if (isCanTryHWDec) {
            return this.setSurfaceForHW(playerId, surface, width, height, width, height, 0);
        }
        return -1;
    }

    /**
     * Returns -1 without calling native code for an ID with no registered listener. Otherwise the
     * listener is removed whatever the native result, so a later success or failure callback for
     * that ID is only logged.
     */
    public int stopCaptureImageByID(int captureId) {
        if ((PlayerImageCapture.CaptureMediaImageListener)this.cpLisArray.get(captureId) == null) {
            pi.Log.printTag("PlayerNative.java", 0, 10, "MediaPlayerMgr", "stopCaptureImageByID, but capID is not in cpLisArray, capID: " + captureId);
            return -1;
        }
        int result = this.stopCaptureImage(captureId);
        this.cpLisArray.delete(captureId);
        return result;
    }

    /**
     * Only removes the callback; later native events for this ID reach onEvent and the other on*
     * methods, which log or drop them.
     */
    public void unInitPlayer(int playerId) {
        this.cbArray.delete(playerId);
    }

}

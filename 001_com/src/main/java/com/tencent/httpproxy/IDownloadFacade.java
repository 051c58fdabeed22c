/*
 * Contract that every facade FacadeFactory returns implements. It covers setup through init,
 * setContext and the listener setters, and user data given as ITable keyed by the USER_ strings.
 * It also covers video-storage management and download records addressed by string id, which are
 * created, stored, started, stopped and removed. Play calls take an int playId, so one facade can
 * hold several plays and answer per-play queries such as getErrorCode and getVideoInfo. App-wide
 * notices arrive through pushEvent as EVENT_ codes.
 */
package com.tencent.httpproxy;

import android.content.Context;

import pi.IArray;
import pi.ITable;

public interface IDownloadFacade {
	
	// error code
	public static final int ERROR_NETWORK = 10001;
	public static final int ERROR_OUT_OF_MEMORY = 10002;
	public static final int ERROR_PLAYDATA_NOT_FOUND = 10003;
	public static final int ERROR_FORMAT_NOT_FOUND = 10004;
	public static final int ERROR_HTTP_ERROR = 10005;	
	public static final int ERROR_CGI = 10006;
	public static final int ERROR_INVALID_VIDEO_INFO = 10007;
	
	/**
	 * A second band starts at 20001; 20003 is not defined here, so the codes skip from 20002 to
	 * 20004.
	 */
	public static final int ERROR_STORAGE = 20001;
	public static final int ERROR_REC_NOT_FOUND = 20002;
	public static final int ERROR_INVAL_URL = 20004;
	public static final int ERROR_INVAL_IP = 20005;
	public static final int ERROR_INVAL_GETKEY = 20006;	
	
	/**
	 * Stands apart from both bands at 30000.
	 */
	public static final int ERROR_UNKNOWN = 30000;

	// video format 
	public static final int AUTO = 0;
	/**
	 * Same numbers as IGetvinfoCGI's TYPE_AUTO, TYPE_HTTP and TYPE_HLS; the value 2 is not used.
	 */
	public static final int HTTP = 1;	// mp4
	public static final int HLS	 = 3;

	// storeage state
	public static final int STORAGE_AVAILABLE  = 1;
	public static final int STORAGE_UNAVAILABLE = 2;

	// event
	public static final int EVENT_NETWORK_OFF = 1;
	public static final int EVENT_NETWORK_ON = 2;
	public static final int EVENT_OFFLINE_FORBIDDEN = 3;
	public static final int EVENT_OFFLINE_ALLOWED = 4;
	public static final int EVENT_PLAY_FORBIDDEN = 5;
	public static final int EVENT_PLAY_ALLOWED = 6;
	/**
	 * The codes FacadeFactory.pauseDownloadOn3G and resumeDownloadOn3G push.
	 */
	public static final int EVENT_DOWNLOAD_PAUSE = 11;
	public static final int EVENT_DOWNLOAD_RESUME = 12;
	
	/**
	 * Declared out of numeric order, and 7 and 8 are not assigned, so compare events by constant,
	 * never by position.
	 */
	public static final int EVENT_NETWORK_ISWIFION = 9;
	public static final int EVENT_NETWORK_ISWIFIOFF = 10;
	
	/**
	 * Pushed by FacadeFactory.setPreferP2P when the preference is switched on or off.
	 */
	public static final int EVENT_P2PUPLOAD_ON	   = 17;	
	public static final int EVENT_P2PUPLOAD_OFF	   = 18;
	
	/**
	 * Pushed by FacadeFactory.appToBack and appToFront.
	 */
	public static final int EVENT_APPTOBACK = 13;
	public static final int EVENT_APPTOFRONT = 14;

	/**
	 * FacadeFactory pushes EVENT_ON_PLAYING only when the current selection is P2P, but
	 * EVENT_NOT_PLAYING in every case.
	 */
	public static final int EVENT_ON_PLAYING = 15;
	public static final int EVENT_NOT_PLAYING = 16;
	
	// user data key
	public static final String	USER_QQ				= "QQ";
	/**
	 * Keys mix upper and lower case, some with underscores, so they must be used exactly as
	 * written.
	 */
	public static final String	USER_GUID			= "GUID";
	public static final String	USER_MAC			= "mac";
	public static final String	USER_DEVICE_ID		= "device_id";
	public static final String	USER_DEVICE_MODEL 	= "device_model";
	public static final String	USER_OS_VERSION		= "os_version";
	public static final String	USER_NETWORK_TYPE	= "network_type";
	public static final String	USER_PLATFORM		= "platform";
	public static final String	USER_SIGNAL			= "signal_strength";
	public static final String	USER_MCC			= "MCC";
	public static final String	USER_MNC			= "MNC";
	public static final String	USER_UPC			= "unicom_pesudo_code";
	public static final String	USER_APP_VERSION	= "app_version_name";
	public static final String	USER_APP_VERSION_CODE = "app_version_code";

	public static final String	USER_ONLINE_SDTFROM		= "sdtfrom_online";
	public static final String	USER_OFFLINE_SDTFROM	= "sdtfrom_offline";

	public static final String  USER_APP_PRIVATEKEY		= "app_private_key";

	// profile type
	public static final int MP4_5MIN = 4;
	/**
	 * Values 4 to 6, next to prepareClipMP4, which takes an int profile.
	 */
	public static final int MP4_20MIN = 5;
	public static final int MP4_PLAY_DOWNLOAD = 6;
	
	String getVersion();
	int  						 init(String baseDirectory, String defaultVideoDirectory, String defaultRecordDirectory);
	void 						 deinit();
	void    					 setContext(Context context);
	void						 setDownloadListener(IDownloadListener listener);
	void						 setPlayListener(IPlayListener listener);
	void						 setPrepareListener(IPrepareListener listener);
	void 						 setLoadRecordsListener(ILoadRecordsListener listener);
	void 						 setSwitchVideoDirectoryListener(ISwitchVideoDirectoryListener listener);
	void 						 setSwitchRecordDirectoryListener(ISwitchRecordDirectoryListener listener);

	void 						 mergeUserData(ITable param);
	void 						 setUserData(ITable param);

	/**
	 * The int state here is one of STORAGE_AVAILABLE or STORAGE_UNAVAILABLE.
	 */
	int 						 getVideoStorageState(String storage);
	void 						 setVideoStorageState(String storage, int state);
	String						 getCurrentVideoStorage();
	String 						 getVideoStorageDirectory(String storage);
	void 						 setVideoStorage(String storage, String array);
	void 						 removeVideoStorage(String storage);
	void 						 switchVideoStorage(String storage);
	void 						 switchRecordStorage(IArray recordIds);	
	ITable 						 getVideoStorages();
	void 						 loadOfflineDownloads(boolean removeUseless);
	void 						 clearCache();
	void			 			 setCookie(String cookie); 
	void						 setUin(String uin);
	
	boolean 					 hasDownloadRecords();
	boolean 					 hasDownloadRecord(String id);
	IDownloadRecord 			 createDownloadRecord();
	IDownloadRecord 			 getDownloadRecord(String id);
	IDownloadRecord[] 			 getDownloadRecords();	
	boolean 					 addDownloadRecord(IDownloadRecord record);
	boolean 					 removeDownloadRecord(String id);
	boolean 					 removeDownloadRecords(IArray recordIds);
	boolean 					 startDownload(String id);	
	boolean 					 startDownloads(IArray recordIds);
	boolean 					 stopDownload(String id, boolean sync);	
	boolean 					 stopDownloads(IArray recordIds, boolean sync);
	boolean 					 updateDownloadRecord(IDownloadRecord record);	
	boolean 					 updateDownloadPosition(String id, int position);
	boolean						 currentProxySupportOfflineDownload();
	boolean						 restartDownload(String id);
	boolean						 restartDownloads(IArray ids);
	/**
	 * Each startPlayEx variant keeps startPlay's first three parameters and adds flags; V5 is V4
	 * plus a defn string.
	 */
	int 						 startPlay(int playId, String episodeId, String format);

	int 						 startPlayEx(int playId, String episodeId, String format, boolean bNonP2P);
	
	int 						 startPlayEx_V3(int playId, String episodeId, String format, boolean bNonP2P, boolean useURL);
	
	int							 startPlayEx_V4(int playId, String episodeId, String format, String sharedVid, boolean useRouter, boolean noAd);
	
	
	int							 startPlayEx_V5(int playId, String episodeId, String format, String sharedVid, boolean useRouter, boolean noAd, String defn);
	
	String						 startPlayMutliPlay(String urls);
	
	/**
	 * FacadeFactory routes every app-level notice it sends through this single method on its
	 * AutoFacade.
	 */
	void						 pushEvent(int event);
	
	/**
	 * Takes both a URL and a useURL flag, as startPlayEx_V3 does.
	 */
	int							 setNextVid( int playId, int VidIndex, String vid, String _URL, boolean useURL );
	
	void 						 stopPlay(int playId);
	boolean 					 hasPlayId(int playId);
	
	void						 setPlayCapacity(int capacity);
	
	int 						 getErrorCode(int playId);
	IGetvinfoResult 			 getVideoInfo(int playId);
	/**
	 * The MP4 URL and capture-image builders share the adjust4NOK flag; the HLS builder takes only
	 * the playId.
	 */
	String 						 buildPlayURLMP4(int playId, boolean adjust4NOK);
	String 						 buildPlayURLHLS(int playId);
	void 						 prepareHLS(int playId);
	void 						 prepareMP4(int playId);
	void 						 prepareClipMP4(int playId, int profile);
	String 						 buildCaptureImageURLMP4(int playId, boolean adjust4NOK);
	ITimecostReport 			 getTimecostReport(int playId);
	IQualityReport 				 getQualityReport(int playId);
	long 						 getCurrentOffset(int playId);
	long 						 getTotalOffset(int playId);
	String 						 getReportID(int playId);
	boolean 					 isLocalVideo(int playId);
	
	String 						 getVideoPath();

	public boolean convertVideoCacheMP4v1(String src, String dest, String format);

	public boolean addFakeVideoInfo(String src, String format, long filesize);
	
}

/*
 * Holds the app's download and display settings as a lazily loaded copy of one private
 * SharedPreferences file, reached through a single shared DataManager. Reads go through
 * getSettings(), which builds and loads the Settings2 cache on first use. Three setters write the
 * cache field and then commit the same key, while setNightMode commits first and then reloads
 * every field from the file. The first getInstance() call also schedules a delayed device-property
 * read. checkSystemInstall() probes once whether an install call through reflection is allowed,
 * and caches the answer.
 */
package com.tencent.gamejoy.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.IPackageInstallObserver;
import android.net.Uri;
import android.os.RemoteException;
import android.widget.CompoundButton;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.utils.AppsManagerUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.AppInfo;
import com.tencent.gamejoy.ui.global.widget.SlipSwitch;

import java.io.File;

public class DataManager{
	/**
	 * In-memory mirror of the settings file. The field initializers are overridden by load(),
	 * whose own fallback values are the effective defaults, because getSettings() always calls
	 * load() before publishing an instance. For example, startDownloadAuto is true and
	 * apkDownloadLocation is 1 when their keys are absent.
	 */
	class Settings2{
		boolean startDownloadAuto = false;
		boolean deleteDownloadAuto = false;
		boolean updateWarn = true;
		int maxDownloadThread = 2;
		int maxDownloadSize = -1;
		private boolean soundDownloadAuto = false;
		boolean installDownloadAuto = false;
		private int apkDownloadLocation = 0;
		private int saveDataPreference = 0;
		/**
		 * Copied from maxDownloadThread at every load(), so it keeps the stored value even if
		 * maxDownloadThread is later changed in memory.
		 */
		int initialMaxThread = maxDownloadThread;	//原始设置的 maxDownloadThread
		public long saveDataFileSum = -1;  //数据下载文件总大小
		public int localApkSortType = 0;         //本地Apk排序类型（已下载应用）
		public int localAppSortType = 0;         //本地应用排序类型（已安装应用）
		public boolean nightModel = false;		//夜间模式
		public boolean rootPermission = false;  //root权限
		public boolean showImage = true;			//图片显示
		public boolean onlyWifiDownload = false;		//是否仅 wifi环境下载，默认是非wifi可以下载
	    public boolean showQQReadTips = true;  // 是否需要显示阅读App推荐入口
		private long latestUseWifiDate = 0l;
		
		
		/** 初始化设置项的值 */
		public void load()
		{
		    SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE);
		    startDownloadAuto = prefs.getBoolean("StartDownloadAuto_preference", true);
		    deleteDownloadAuto = prefs.getBoolean("DeleteDownloadAuto_preference", true); 
		    saveDataPreference = prefs.getInt("save_data_preference", 0);
			updateWarn = prefs.getBoolean("UpdateWarn_preference", true); 
			soundDownloadAuto = prefs.getBoolean("SoundDownloadAuto_preference", true);
			installDownloadAuto = prefs.getBoolean("InstallDownloadAuto_preference", true);
			nightModel  = prefs.getBoolean("Night_Model_preference", false);
			rootPermission = prefs.getBoolean("root_permission_preference", false);
			showImage = prefs.getBoolean("show_image_preference", true);
			onlyWifiDownload = prefs.getBoolean("only_wifi_download_preference", false);
			showQQReadTips = prefs.getBoolean("mShowQQReadTips", true);
			// These three values are stored as strings and passed to parseIntOrDefault with the
			// same number as the missing-key default.
			maxDownloadThread = Tools.BaseTool.parseIntOrDefault(prefs.getString("max_download_thread_preference", "2"), 2);
			initialMaxThread = maxDownloadThread;
			maxDownloadSize = Tools.BaseTool.parseIntOrDefault(prefs.getString("max_download_size_preference", "-1"), -1);
			apkDownloadLocation = Tools.BaseTool.parseIntOrDefault(prefs.getString("apk_download_location_preference", "1"), 1);
			saveDataFileSum = prefs.getLong("save_data_file_sum", -1);
			localApkSortType = prefs.getInt("mLocalApkSortType", 0);
			localAppSortType = prefs.getInt("mLocalAppSortType", 0);
			latestUseWifiDate = prefs.getLong("mLatestUseWifiDate", 0l);
		}
	    private Settings2(){
	  
	    }
	    
	    /** listener , 更新设置项的值 */
	    private CompoundButton.OnCheckedChangeListener checkedListener = new UpdateWarnCheckListener(this);
		private SlipSwitch.OnSwitchListener  switchListener = new SlipSwitchListener(this);
	    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SettingsChangeListener(this);
	}

	private static final String logTag = DataManager.class.getName(); 
	private static DataManager instance = null;
	/**
	 * Volatile, so a Settings2 published by getSettings() is seen fully loaded by other threads.
	 */
	private volatile Settings2 settings = null;
	public int retryLimit = 20;
	public int percentThreshold = 80;
	public int timeoutMillis = 15000;
    public int intervalMillis = 1000;
	private AppInfo appInfo = null;
	public long lastCheckedTime = -1L;
	/** getprop ro.tita.device 的输出, 启动 5 秒后读取 */
	String deviceProp;
	public static String emptyText = "";
	private static final long releaseDate = Tools.TimeTool.parseDateTime("2013-03-04 00:00:00");
	private static long shakeHandTime = 0l;			//shakehand时间

	private DataManager(){
		/*
		 * 延迟5秒执行
		 */
		DLApp.postDelayed(new ReadDevicePropTask(this), 5000);
	}
	
	/**
	 * Double-checked lazy load. The instance is fully loaded into a local before being assigned,
	 * so a reader that passes the outer null check never sees a half-filled Settings2.
	 */
	private Settings2 getSettings(){
		if(settings == null){
			synchronized ("shakehand") {
				if(settings == null){
					Settings2 loaded = new Settings2();
					loaded.load();
					settings = loaded;
				}
			}
		}
		return settings;
	}
	
	/**
	 * Only the call that actually constructs the instance runs the constructor, so the delayed
	 * device-property task is scheduled once per instance.
	 */
	public static DataManager getInstance(){
		if(instance == null){
			
			synchronized ("data") {
				if(instance == null)
					instance = new DataManager();
			}
		}
		return instance;
	}
	/** 软件更新提醒, 默认为提醒 */
	public boolean isUpdateWarn(){
		return getSettings().updateWarn;
	}
	/** 声音下载自动, 默认为自动下载 */
	
	public boolean isSoundDownloadAuto(){
		return getSettings().soundDownloadAuto;
	}
	/** root权限 */
	public boolean isRootPermission(){
		return getSettings().rootPermission;
	}
	/** 是否可以转化为系统安装 */
	boolean systemInstallChecked = false;
	boolean canSystemInstall = false;
	String pendingText = "";
	/**
	 * The answer comes from the exception type thrown by the reflective install call, not from the
	 * observer callback.
	 */
	public boolean checkSystemInstall() {
		if (systemInstallChecked) {
			return canSystemInstall;
		} else {
			Uri packageURI = Uri.fromFile(new File(""));
			InstallObserver observer = new InstallObserver();
			try {
				AppsManagerUtil.installPackageViaReflection(packageURI,
						observer, 0x00000002, DLApp.packageName);
			} catch (Exception e) {
				// Only these two exception types decide the answer. Any other exception, or a call
				// that returns normally, leaves canSystemInstall at its previous value, which is
				// false on the first run.
				if (e instanceof java.lang.reflect.InvocationTargetException) {
					canSystemInstall = false;
				}
				if (e instanceof java.io.FileNotFoundException) {
					canSystemInstall = true;
				}
				RLog.verbose(logTag, " checkCanSystemInstall "
						+ canSystemInstall);
			}
			// Set whatever the outcome of the probe, so later calls return the cached answer
			// without probing again.
			systemInstallChecked = true;
			return canSystemInstall;
		}
	}
	
	/**
	 * Observer passed to the probe. Its callback does nothing, because the result is read only
	 * from the exception.
	 */
	class InstallObserver extends IPackageInstallObserver.Stub {

		@Override
		public void packageInstalled(String packageName, int returnCode)
				throws RemoteException {

		}
	}
	/**
	 * 设置夜间模式
	* @param isNightModel 是否为夜间模式
	 */
	public void setNightMode(boolean isNightModel){
		// Commits before reloading so that load() reads the new value. The reload also refreshes
		// every other field from the file, including initialMaxThread.
		Editor editor = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE).edit();
		editor.putBoolean("Night_Model_preference", isNightModel);
		editor.commit();
		reloadSettings();
	}
	/**
	 * 是否为夜间模式
	 */
	
	public boolean isNightMode(){
		return getSettings().nightModel;
	}
	/**
	 * 是否显示图片
	 */
	public boolean isShowImage()
	{
		return getSettings().showImage;
	}

	/**
	 * 从配置文件中重新载入数据
	 */
	public void reloadSettings() {
		getSettings().load();
	}
	/**
	 * Updates the cache first and then commits the same value. commit() writes synchronously on
	 * the calling thread.
	 */
	public void setSaveDataFileSum(long sum) {
		getSettings().saveDataFileSum = sum;
		SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putLong("save_data_file_sum", getSettings().saveDataFileSum);
		editor.commit();
	}
	public void setOnlyWifiDownload(boolean onlyWifiDownload) {
		getSettings().onlyWifiDownload = onlyWifiDownload;
		SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putBoolean("only_wifi_download_preference", getSettings().onlyWifiDownload);
		editor.commit();
	} 
	public boolean isOnlyWifiDownload(){
		return getSettings().onlyWifiDownload;
	}
	
	/**
	 * 上次使用Wifi的时间
	 */
	public void setLatestUseWifiDate(long latestUseWifiDate){
		getSettings().latestUseWifiDate = latestUseWifiDate;
		SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putLong("mLatestUseWifiDate", getSettings().latestUseWifiDate);
		editor.commit();
	}
	public long getLatestUseWifiDate(){
		return getSettings().latestUseWifiDate;
	}
	
	/** 设置shakehand 时间并保存 */
	public static void setShakeHandTime(long currentTime){
		// Stored in a separate preferences file named "data", not the settings file. The static
		// field is set before the try, so it keeps the new value even if the write throws.
		shakeHandTime = currentTime;
		SharedPreferences prefs;
		try {
			prefs = DLApp.getAppContext().getSharedPreferences("data",Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putLong("shakehand", shakeHandTime);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

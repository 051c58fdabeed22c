/*
 * Keeps SDK-wide state in static fields: an app key, the package name, the application context and
 * properties read from the TVKConfig.properties asset. init fills these once, and the getters and
 * getConfig read them afterwards, so they return null before init. getNetworkType works on its own
 * and maps the active connection to an integer code.
 */
package com.tencent.qqlive.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Properties;

public final class TVKSdkManager {
	
	private TVKSdkManager() {
		// do nothing
    }

	private static Properties config = new Properties();
	
	/**
	 * Volatile so that isInitialized can read it without taking the lock.
	 */
	private static volatile boolean initialized = false;
	
	/**
	 * appKey
	 */	
	private static String appKey;
	
	private static String packageName;
	
	/**
	 * appContext
	 */
	private static Context appContext = null;
	
	/**
	 * 初始化媒体播放器Sdk
	 *  
	 * @param appContext
	 * @param appKey 未申请前，输入为空
	 */
	public static synchronized void init(Context appContext, String appKey) {
		// 避免重複初始化
		if (TVKSdkManager.appKey == null) {
			// The guard tests appKey, so if neither the argument nor the config supplies a key, a
			// later call runs this block again; clearing first drops properties from the earlier
			// load.
			config.clear();
			loadConfig(appContext);
			TVKSdkManager.appKey = (null == appKey ? config.getProperty("tvk_appkey") : appKey);
			TVKSdkManager.packageName = appContext.getPackageName();
			// Keeps the application context rather than the passed one, so a shorter-lived context
			// passed in is not held.
			TVKSdkManager.appContext = appContext.getApplicationContext();
			initialized = true;
		}
    }
	
	private static void loadConfig(Context appContext) {
		InputStream in = null;
		try {
			in = appContext.getAssets().open("TVKConfig.properties");
			// Any failure to open or load the file is swallowed, which leaves config empty or only
			// partly filled.
			config.load(in);
		} catch (Exception e) {
			if (e instanceof FileNotFoundException) {
				// do nothing
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// do nothing
				}
			}
		}
	}
	
	public static boolean isInitialized() {
		return initialized;
	}
	
	public static synchronized String getAppKey() {
		return appKey;
	}
	
	public static synchronized String getPackageName() {
		return packageName;
	}
	
	public static synchronized Context getAppContext() {
		return appContext;
	}

	public static String getVersion() {
		return "2.1.0";
	}
	
	public static int getNetworkType(Context appContext) {
		int result = 0;
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != cm) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (null != networkInfo && networkInfo.isConnected()) {
				switch (networkInfo.getType()) {
				case ConnectivityManager.TYPE_WIFI:
					result = 1;
					break;
				case ConnectivityManager.TYPE_MOBILE:
					result = 2;
					break;
				default:
					// Other types keep their platform value with bit 16 set; for example, ethernet
					// (type 9) gives 0x10009, and no connection gives 0.
					result = networkInfo.getType() | 0x10000;
					break;
				}
			}
		}
		return result;
	}
	
	public static String getConfig(String key) {
		return config.getProperty(key);
	}

}

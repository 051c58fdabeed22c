/*
 * Builds the storage directories used for downloads and caches, and turns download URLs into file
 * names. getRootPath() maps a numeric type to a subdirectory under .GameJoy and asks
 * getStorageRoot() for it. getStorageRoot() uses external storage when it is mounted and writable,
 * and otherwise the app's internal files directory; the returned path always ends with '/'.
 * decodeApkUrl2FileName() reduces a URL to its last path segment without the .apk or .jar suffix,
 * and falls back to a time-plus-sequence name when nothing remains.
 */
package com.tencent.gamejoy.controller;

import android.content.Context;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

import java.io.File;

public class DownloadPath {
	private static final String logTag = DownloadPath.class.getSimpleName();
	/**
	 * Counter for fallback file names, guarded by counterLock. The first value handed out is 101.
	 */
	private static int sequence = 100;
	private static final Object counterLock = new Object();

	/**
	 * 获取SD卡目录或者内部存储的root的路径
	 * 
	 * @param type
	 *            文件夹编号
	 * @return SD 卡存在：sdcard的路径，SD卡不存在返回内部存储路径
	 */
	public static String getRootPath(int type) {
		return getRootPath(type,true);
	}

	/**
	 * 获取SD卡目录或者内部存储的root的路径
	 * 
	 * @param type
	 *            文件夹编号
	 * @param isUseExtendStorage
	 *            是否使用外部存储
	 * @return SD 卡存在：sdcard的路径，SD卡不存在返回内部存储路径
	 */
	public static String getRootPath(int type, boolean isUseExtendStorage) {
		String str = getSubDirName(type);
		// When external storage is unusable, getStorageRoot ignores this subdirectory, so every
		// type resolves to the same internal files directory.
		String rootDir = getStorageRoot(DLApp.getAppContext(), "/.GameJoy" + str,isUseExtendStorage);
		File file = new File(rootDir);
		if (!file.exists()) {
			file.mkdirs();
		}
    	RLog.verbose(logTag, "getRootPath:" + type + " " + rootDir); 
		return rootDir;
	}

	/**
	 * Unknown codes map to /default/. For example, 110000 with a writable SD card gives
	 * <external>/.GameJoy/.Icon/. The code 150000 has no trailing slash, which getStorageRoot
	 * appends.
	 */
	private static String getSubDirName(int type) {
		String str = null;
		switch (type) {
		case 100000:
			str = "/.Cache/";
			break;
		case 110000:
			str = "/.Icon/";
			break;
		case 120000:
			str = "/.IconBig/";
			break;
		case 130000:
			str = "/log/";
			break;
		case 0:
			str = "/Apk/";
			break;
		case 140000:
			str = "/.APKCACHE/";
			break;
		case 4:
			str = "/Audio/";
			break;
		case 2:
			str = "/Book/";
			break;
		case 1:
			str = "/.Plugin/";
			break;
		case 8:
			str = "/Video/";
			break;
		case 150000:
			str = "/.UserBgCatch";
			break;
		default:
			str = "/default/";
			break;
		}
		return str;
	}
	/**
	 * 根据下载的Url 生成对应的filename
	* @param s 下载的Url
	* @return 文件名
	 */
	public static String decodeApkUrl2FileName(String s) 
	{
		String str = "";
		if (s==null) return str;
		int i=s.indexOf("?");  //得到"?"的位置
		int j=s.lastIndexOf("/");
		if((i>0)&&((j+1)<=i))  //存在并且"?"在"/"后面
		{
			str=s.substring(s.lastIndexOf("/")+1,i);  //截取"?"前面的"/"后的字符串
		}else
		{
			str=s.substring(s.lastIndexOf("/")+1);  //截取"/"以后的字符串
		}
		int k=str.indexOf(".apk");
		// Because the test is k > 0, a name that starts with .apk is left unchanged. .apk is
		// checked before .jar.
		if(k > 0){
			str = str.substring(0, k);
		}else{
			k=str.indexOf(".jar");
			if(k>0){
				str = str.substring(0, k);
			}
		}
		str=str.replace("://", "_");
		str=str.replace("?", "_");
		str=str.replace("&", "_");
		str=str.replace("/", "_");
		str=str.replace(" ", "_");
		str=str.replace("*", "_");
		str=str.replace("$", "_");
		str=str.replace("=", "_");
		if( str.length()== 0 ) //文件名为空时用时间和序号生成
		{
			str = System.currentTimeMillis()+"_"+nextSequence();
		}
		RLog.verbose(logTag, "decodeApkUrl2FileName before:"+s);
		RLog.verbose(logTag, "decodeApkUrl2FileName after :"+str);
		return str;
	}
	
	private static int nextSequence(){
		synchronized (counterLock) {
			sequence++;
			return sequence;
		}
	}
	/**
	 * Returns an absolute path ending in '/'. Only the external branch creates the directory here.
	 */
	private static String getStorageRoot(Context context, String subDir, boolean isUseExtendStorage) {
		// 根目录
		String rootDir = "";
		if (isUseExtendStorage
				&& android.os.Environment.MEDIA_MOUNTED
						.equals(android.os.Environment.getExternalStorageState())
				&& android.os.Environment.getExternalStorageDirectory()
						.canWrite()) {// 存在SD卡就使用SD卡
			File file = new File(android.os.Environment
					.getExternalStorageDirectory().getPath()
					+ subDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			rootDir = file.getAbsolutePath();

			if (!rootDir.endsWith("/")) {
				rootDir += "/";
			}
		} else {// 否则就使用内部存储

			rootDir = context.getFilesDir().getAbsolutePath();
			if (!rootDir.endsWith("/")) {
				rootDir += "/";
			}
		}

		return rootDir;
	}
	/**
	 * 获取默认路径
	 * <p>
	 * 1.如果使用外部存储路径 >.GameJoy/
	 * </p>
	 * <p>
	 * 2.如果使用内部存储则返回内部存储files目录的绝对路径
	 * </p>
	 * <p>
	 * 绝对路径以 '/'结尾
	 * </p>
	 * 
	 * @param useExtendStorage
	 *            为真则使用外部存储路径，为假则使用内部存储路径
	 */
	public static String getDefaultPath(boolean useExtendStorage) {
		String rootDir = "";
		if (useExtendStorage) {// 存在SD卡就使用SD卡
			rootDir = getStorageRoot(DLApp.getAppContext(), "/.GameJoy/",true);
		} else {// 否则就使用内部存储
			rootDir = getStorageRoot(DLApp.getAppContext(), "/",false);
		}
		return rootDir;
	}
}

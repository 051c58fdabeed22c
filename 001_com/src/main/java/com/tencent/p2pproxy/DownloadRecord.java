/*
 * Wraps a download record whose fields live in native code. Every accessor is a JNI native method,
 * and the only Java-side state is mNativePtr, a long handle read under the object's lock. The
 * constructor is private, so Java obtains instances only through the static native factories
 * create and createEx. makeId builds an id string from a URL and format without needing an
 * instance, and getSCReason and setSCReason carry one of the SCR_ codes below.
 */
package com.tencent.p2pproxy;

import com.tencent.httpproxy.IDownloadRecord;

public class DownloadRecord implements IDownloadRecord {

	/**
	 * getSCReason() 的取值
	 */
	// 无
	public static final int SCR_NO_ERROR = 0;
	// 无法访问存储
	public static final int SCR_ACCESS_STORAGE_FAILED = 1;
	// 存储满
	public static final int SCR_STORAGE_FULL = 2;
	// 手机或者网络运营商禁止
	public static final int SCR_NETWORK_FORBIDDEN = 3;
	//网络故障
	public static final int SCR_NETWORK_BAD = 4;
	// URL有问题
	public static final int SCR_URL_ERR = 5;
	// IP受限
	public static final int SCR_IP_FORBIDDEN = 6;
	// App已存在
	public static final int SCR_APP_EXIST = 7;
	// 内存不足
	public static final int SCR_OUT_OF_MEMORY = 8;
	// 更新失败
	public static final int SCR_UPDATE_FAILED = 10;
	// 更新数据库出错
	public static final int SCR_UPDATE_DBERROR = 11;
	//版权受限
	public static final int SCR_COPYRIGHT_LIMIT = 12;
	// 未知错误
	public static final int SCR_UNKNOWN = 100;


	/**
	 * Starts at 0 and is private, so no Java code outside this class writes it; getNativePtr is
	 * the only Java reader shown.
	 */
	private long mNativePtr = 0;
	public static native DownloadRecord create();
	public static native DownloadRecord createEx(int module_id, String url, String format);
	public native int getType();
	public native int getModuleId();
	public native int getTaskId();
	public native void setType(int type);
	public native void setModuleId(int module_id);
	public native String getRecordId();
	public static native String makeId(String url, String format);
	public native int getCurrState();
	public native void setEpisodeId(String episodeID);
	public native void setEpisodeName(String filename);
	public native void setVideoName(String videoName);
	public native void setEpisodeUrl(String url);
	public native void setCoverId(String coverId);
	public native void setImageUrl(String imageUrl);
	public native void setFormat(String format);
	public native String getEpisodeId();
	public native String getEpisodeName();
	public native String getVideoName();
	public native String getEpisodeUrl();
	public native String getCoverId();
	public native String getImageUrl();
	public native String getFormat();
	public native String getVideoPath();
	public native void setVideoPath(String video_path);
	public native void setCurrState(int state);
	public native void setTotalFileSize(long filesize);
	public native void setCurrFileSize(long filesize);
	public native long getTotalFileSize();
	public native long getCurrFileSize();
	public native long getCreateTimestamp();
	public native int getDownloadSpeed();
	public native int getSCReason();
	public native void setSCReason(int reason);
	public native String getStorage();

	/**
	 * Private, so Java callers must go through create or createEx.
	 */
	private DownloadRecord() {
	}
	
	/**
	 * Synchronized, so the handle is read under the same lock as any other synchronized access on
	 * this record.
	 */
	private synchronized long getNativePtr() {
		return mNativePtr;
	}
			
}

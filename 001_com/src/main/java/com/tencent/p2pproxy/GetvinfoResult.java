/*
 * Exposes a native video-info result. The MP4, M3U8 and common fields are read through JNI native
 * getters, while getSt is plain Java and always returns -1. Instances come from fromRefObject or
 * the package-private constructor, and mNativePtr is the Java-side handle.
 */
package com.tencent.p2pproxy;

import com.tencent.httpproxy.IGetvinfoResult;

public class GetvinfoResult implements IGetvinfoResult {
	@Override
	public native boolean isSuccess();
	
	@Override
	public native int getDownloadType();
	//MP4点播信息
	@Override
	public native String getCDNID();
	@Override
	public native int getVideoFormat();
	@Override
	public native long getFileSize();
	@Override
	public native int getDuration();
	@Override
	public native String getPlayURL();
	@Override
	public native int getErrorCode();
	@Override
	public native String getXml();
	//M3U8点播信息
	@Override
	public native int getFragmentCount();
	@Override
	public native String getClipMp4Xml();
	
	//通用信息
	@Override
	public native int getProgType();
	
	public native int getPaych();
	
	@Override
	public int getSt() {
		return -1;
	}

	public static native GetvinfoResult fromRefObject(Object obj);

	private long mNativePtr = 0;

	GetvinfoResult() {
	}
		
	private synchronized long getNativePtr() {
		return mNativePtr;
	}
}

/*
 * Reports playback quality counters read from native code: preparation and first-arrival times,
 * CGI and CDN error totals split by server, HTTP and network, the CDN speed and a downloader state
 * string. mNativePtr is read only under the object lock.
 */
package com.tencent.p2pproxy;

import com.tencent.httpproxy.IQualityReport;

public class QualityReport implements IQualityReport {

	public native  int getPrepareTime();
	public native  int getFirstArrivalTime();
	
	public native int getCGIServerErrors();         		// CGI返回错误累计
	public native int getCGIHttpErrors();          		// Cgi http返回错误累计
	public native int getCGINetErrors();          		// Cgi 网络返回错误累计
	
	public native int getCDNSpeed();               		// 下载cdn的速度
	public native  String  getStateInfo();             	// 下载器的状态信息
			   
	public native int getCDNHttpErrors();          		// Cdn http返回错误累计
	public native int getCDNNetErrors();
	
	@SuppressWarnings("unused")
	private long mNativePtr;
	private synchronized long getNativePtr() {
		return mNativePtr;
	}
	
}

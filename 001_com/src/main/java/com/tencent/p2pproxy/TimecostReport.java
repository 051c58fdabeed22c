/*
 * Reads per-request timing data from native code. DNS, connect and receive times and error codes
 * are looked up by an int type, and TS values by index. The play URL, the CDN id and single values
 * for getvinfo, getkey, M3U8 and syncTime sit alongside them.
 */
package com.tencent.p2pproxy;

import com.tencent.httpproxy.ITimecostReport;

public class TimecostReport implements ITimecostReport {

	@SuppressWarnings("unused")
	private long mNativePtr;

	private TimecostReport() {
		mNativePtr = 0;
	}
	
	private synchronized long getNativePtr() {
		return mNativePtr;
	}

	@Override
	public native int getDNSTime(int type);
	@Override
	public native int getConnectTime(int type);
	@Override
	public native int getDataRecvTime(int type);
	@Override
	public native int getErrorCode(int type);
	@Override
	public native String getPlayURL();
	@Override
	public native String getCDNID();
	@Override
	public native int getvinfo();
	@Override
	public native int getkey();
	@Override
	public native int getM3U8();
	@Override
	public native int getTS(int index);
	@Override
	public native int syncTime();

}

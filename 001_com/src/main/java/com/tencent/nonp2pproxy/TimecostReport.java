/*
 * Wraps a native handle and reads timing and error figures from native code. The connect, DNS,
 * data receive, error code and TS getters each pass an int type argument through to native code.
 */
package com.tencent.nonp2pproxy;

import com.tencent.httpproxy.ITimecostReport;

public class TimecostReport extends pi.IRefObject implements ITimecostReport {
    public TimecostReport(long handle) {
	super(handle);
    }

    public native int getvinfo();
    public native int syncTime();
    public native String getCDNID();
    public native int getConnectTime(int type);
    public native int getDNSTime(int type);
    public native int getDataRecvTime(int type);
    public native int getErrorCode(int type);
    public native int getTS(int type);

    public native String getPlayURL();
    public native int getM3U8();
    public native int getkey();
}

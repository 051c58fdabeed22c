/*
 * Wraps a native handle and reads prepare time, first arrival time, CDN speed and the CDN and CGI
 * error counts from native code.
 */
package com.tencent.nonp2pproxy;

import com.tencent.httpproxy.IQualityReport;

public class QualityReport extends pi.IRefObject implements IQualityReport {
    public QualityReport(long handle) {
	super(handle);
    }

    public native int getPrepareTime();
    public native int getFirstArrivalTime();
    public native int getCDNSpeed();
    public native int getCDNHttpErrors();
    public native int getCDNNetErrors();
    public native int getCGIHttpErrors();
    public native int getCGINetErrors();
    public native int getCGIServerErrors();
    /**
     * This is not backed by native code and always returns an empty string.
     */
    public String getStateInfo() {
        return "";
    }
}

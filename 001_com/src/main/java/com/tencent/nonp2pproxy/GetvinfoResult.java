/*
 * Gives a read-only view of a request result whose fields come from native code through a wrapped
 * handle. fromRefObject converts a generic pi.IRefObject into this type natively.
 */
package com.tencent.nonp2pproxy;

import com.tencent.httpproxy.IGetvinfoResult;

public class GetvinfoResult extends pi.IRefObject implements IGetvinfoResult {
    // create a java instance when cpp object created.
    protected GetvinfoResult(long handle) {
	super(handle);
    }

    static public native GetvinfoResult fromRefObject(pi.IRefObject obj);

    // IGetvinfoResult
    public native boolean isSuccess();
    public native int getErrorCode();
    public native String getXml();
    public native int getDownloadType();
    public native String getClipMp4Xml();
    public native int getFragmentCount();
    public native String getPlayURL();
    public native int getProgType();
    public native int getVideoFormat();
    public native int getDuration();
    public native long getFileSize();
    public native String getCDNID();        
    public native int getPaych();
    /**
     * This is the only member not backed by native code, and it always returns -1.
     */
    public int getSt(){return -1;};   
}

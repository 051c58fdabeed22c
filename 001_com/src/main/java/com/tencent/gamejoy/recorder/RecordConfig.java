/*
 * Serializable holder for the recording configuration returned by the server. The no-argument
 * constructor keeps the field defaults: quality 0, soft encoding and NV21 on, no quality bundle,
 * the three feature flags off, and codec type and position 0. The response constructor copies each
 * field of TBodyGetGameJoyRecordingConfRsp one to one. qualities keeps the same bundle reference,
 * not a copy. isRootEnabled and qualities have no getter, so callers read those public fields
 * directly.
 */
package com.tencent.gamejoy.recorder;

import TelreZo.TBodyGetGameJoyRecordingConfRsp;

import RalvoMex.QulityConfBundle;

import java.io.Serializable;

public class RecordConfig implements Serializable {

    public short defaultQuality    = 0;
    public boolean forceSoftEncode = true;
    public boolean nv21            = true;
    public QulityConfBundle qualities    = null;
    public boolean isRootEnabled;
    public boolean isSdkEnabled;
    public boolean isEGLEnabled;
    public int codectype;
    public int xPos;
    public int yPos;

    public RecordConfig() {

    }

    /**
     * rsp must be non-null, since every field is read from it.
     */
    public RecordConfig(TBodyGetGameJoyRecordingConfRsp rsp) {

        this.defaultQuality = rsp.defaultQuality;
        this.forceSoftEncode = rsp.forceSoftEncode;
        this.nv21 = rsp.nv21;
        this.qualities = rsp.qualities;
        this.isRootEnabled = rsp.isRootEnabled;
        this.isSdkEnabled = rsp.isSdkEnabled;
        this.isEGLEnabled = rsp.isEGLEnabled;
        this.codectype = rsp.codectype;
        this.xPos = rsp.xPos;
        this.yPos = rsp.yPos;
    }

    public short getDefaultQuality() {
        return defaultQuality;
    }

    public boolean isForceSoftEncode() {
        return forceSoftEncode;
    }

    public boolean isNv21() {
        return nv21;
    }


    public boolean isSdkEnabled() {
        return isSdkEnabled;
    }

    public boolean isEglEnabled() {
        return isEGLEnabled;
    }

    public int getCodecType() {
        return codectype;
    }

    public int getXPos(){
    	return xPos;
    }

    public int getYPos(){
    	return yPos;
    }
    @Override
    public String toString() {
        return "RecordConfig [defaultQuality=" + defaultQuality + ", forceSoftEncode=" + forceSoftEncode + ", nv21=" + nv21 + ", qualities=" + qualities + ", isRootEnabled=" + isRootEnabled + ", isSdkEnabled=" + isSdkEnabled + ", isEGLEnabled=" + isEGLEnabled + ", codectype=" + codectype
        		+ ", xPos=" + xPos + ", yPos=" + yPos +"]";
    }


}

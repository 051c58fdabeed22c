/*
 * Exposes a download record whose data lives in native code, since every getter and setter is a
 * native method. Each instance wraps a native handle that is passed to the pi.IRefObject
 * superclass. Records come from the static native factories, not the protected constructor. The
 * SCR_ constants are the reason codes read and written through getSCReason and setSCReason.
 */
package com.tencent.nonp2pproxy;

import com.tencent.httpproxy.IDownloadRecord;

public class DownloadRecord extends pi.IRefObject implements IDownloadRecord {
    /**
     * The reason codes are not contiguous: they run from 0 to 8, then 10 to 12, and SCR_UNKNOWN
     * stands apart at 100, so compare against the named constants rather than assuming a range.
     */
    public static final int SCR_NO_ERROR = 0;
    public static final int SCR_ACCESS_STORAGE_FAILED = 1;
    public static final int SCR_STORAGE_FULL          = 2;
    public static final int SCR_NETWORK_FORBIDDEN     = 3;
    public static final int SCR_NETWORK_BAD           = 4;
    public static final int SCR_URL_ERR               = 5;
    public static final int SCR_IP_FORBIDDEN          = 6;
    public static final int SCR_APP_EXIST             = 7; // 应用已存在
    public static final int SCR_OUT_OF_MEMORY         = 8; // 内存不足
    public static final int SCR_UNKNOWN               = 100;
    public static final int SCR_UPDATE_FAILED         = 10;
    public static final int SCR_UPDATE_DBERROR        = 11; // 更新失败，数据库操作失败
    public static final int SCR_COPYRIGHT_LIMIT       = 12; // 权限(VIP,版权)限制导致下载失败
    
    // create a java instance when cpp object created.
    protected DownloadRecord(long handle) {
	super(handle);
    }
    
    static public native DownloadRecord create();
    /**
     * Unlike create, this factory takes the module, video and episode identifiers when the record
     * is created.
     */
    static public native DownloadRecord createEx(int moduleId, String videoId, String episodeId);
    /**
     * Because this is static, an identifier can be built from a video id and episode id without an
     * existing record.
     */
    static public native String makeId(String videoId, String episodeId);

    public native String getRecordId();
    public native int getSCReason();
    public native int getType();
    public native String getVideoName();
    public native String getEpisodeName();
    public native String getCoverId();
    public native String getEpisodeId();
    public native String getEpisodeUrl();
    public native String getStorage();
    public native long getCreateTimestamp();
    public native long getTotalFileSize();
    public native long getCurrFileSize();
    public native int getCurrState();
    public native String getImageUrl();
    public native int getModuleId();
    public native int getTaskId();
    public native String getVideoPath();
    public native String getFormat();
    public native int getDownloadSpeed();

    public native void setCoverId(String coverId);
    public native void setEpisodeId(String episodeId);
    public native void setEpisodeUrl(String episodeUrl);
    public native void setVideoName(String videoName);
    public native void setEpisodeName(String episodeName);
    public native void setImageUrl(String imageUrl);
    /**
     * The parameter is named storage, but the value goes to the video path, and getStorage and
     * getVideoPath are separate getters.
     */
    public native void setVideoPath(String storage);
    public native void setCurrFileSize(long size);
    public native void setTotalFileSize(long size);
    public native void setModuleId(int moduleId);
    public native void setSCReason(int reason);
    public native void setType(int type);
    public native void setCurrState(int state);
    public native void setFormat(String fmt);
}

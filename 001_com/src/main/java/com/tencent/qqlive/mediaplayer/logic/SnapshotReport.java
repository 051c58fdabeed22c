/*
 * Data holder for one snapshot capture, written through setters and read through getters.
 * SnapshotCaptureListener fills one per capture result and passes it to the quality report. The
 * static fields hold result-type codes and capture error codes.
 */
package com.tencent.qqlive.mediaplayer.logic;

public class SnapshotReport
{
       
    /**
     * Result-type codes 10001 to 10003. These differ from the 100001 and 100002 message codes that
     * SnapshotCaptureListener posts.
     */
    public static int TYPE_SUCCESS = 10001;
    public static int TYPE_FAILURE = 10002;
    public static int TYPE_FRAME = 10003;
    //截图失败的错误码: 参数非法, 未设置监听, 播放器未运行
    public static int ERROR_INVALID_PARAM = 1;
    public static int ERROR_LISTENER_NULL = 2;
    public static int ERROR_NOT_RUNNING = 3;
    
    //帧格式，默认jpeg
    private String format;
    //图片实际宽度
    private int width;
    //图片实际高度
    private int height;
    //图片质量，默认是0
    private int quality;
    //截图开始后播放多少秒
    private int duration;
    //错误码
    private int errorCode;
    //预留字段
    private int flags;
    /**
     * Set by SnapshotCaptureListener to 0 for player type 2 and to 1 otherwise; it stays 0 when no
     * media player exists.
     */
    private int playMode;
    
    /**
     * Stays null until setFormat is called; SnapshotCaptureListener always sets "jpeg".
     */
    public String getFormat()
    {
       return format; 
    }
    
    public void setFormat(String format)
    {
        this.format = format;
    }
    
    public int getWidth()
    {
       return width; 
    }
    
    public void setWidth(int width)
    {
        this.width = width;
    }
        
    public int getErrorCode()
    {
        return errorCode;
    }
    
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
    
    public int getHeight()
    {
        return height;
    }
    
    public void setHeight(int height)
    {
        this.height = height;
    }
    
    public int getDuration()
    {
        return duration;
    }
    
    public void setDuration(int duration)
    {
        this.duration = duration;
    }
    
    public int getQuality()
    {
       return quality; 
    }
    
    public void setQuality(int quality)
    {
        this.quality = quality;
    }
    
    public int getFlags()
    {
       return flags; 
    }
    
    public void setFlags(int flags)
    {
        this.flags = flags;
    }
    
    public int getPlayMode()
    {
        return playMode;
    }
    
    public void setPlayMode(int playMode)
    {
        this.playMode = playMode;
    }

    //截图方式
    private int captureType;
    //是否重试
    private int retryFlag;
    //截图耗时
    private int costTime;
    //是否系统播放器截图
    private int systemPlayer;
    //图片大小
    private int fileSize;

    /**
     * captureType, like every int field here, reads 0 until its setter is called.
     */
    public int getCaptureType()
    {
        return captureType;
    }

    public void setCaptureType(int captureType)
    {
        this.captureType = captureType;
    }

    public void setRetryFlag(int retryFlag)
    {
        this.retryFlag = retryFlag;
    }

    public void setCostTime(int costTime)
    {
        this.costTime = costTime;
    }

    public void setSystemPlayer(int systemPlayer)
    {
        this.systemPlayer = systemPlayer;
    }

    public int getFileSize()
    {
        return fileSize;
    }
}

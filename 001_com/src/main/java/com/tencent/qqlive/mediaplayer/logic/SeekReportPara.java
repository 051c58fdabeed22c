/*
 * Mutable record of one run of seeks, kept for reporting. Callers store the position before the
 * run, each intermediate position and the final position, count the seeks, and tag the run with a
 * report type, mode and timing values. Nothing here computes anything; each field changes only
 * through its setter, increaseCount, the mode and player-state switches, or reset.
 */
package com.tencent.qqlive.mediaplayer.logic;

public class SeekReportPara
{
    private final int CODE_ONE = 1;
    private final int CODE_TWO = 2;
    private final int CODE_THREE = 3;
    private final int CODE_FOUR = 4;
    private final int CODE_FIVE = 5;
    private  int flag = 0;

    
    private long beginPosition = 0; //连续拖动前的起始播放进度
    private long endPosition = 0;   //连续拖动后的结束播放进度
    private long timestamp = 0;
    private long currentPosition = 0;   //拖动变更过程中的播放进度
    private long elapsedTime = 0;
    private int seekTime = 0;   //拖动累积次数
    private int count = 0;  //拖动计数
    private int reportType = 0;
    private int mode = 1;   //1最普通seek; 2seek进度条
    private long lastReportTime = 0;
    
    //把开始的播放进度纪录下来
    public void setBeginPosition(long position)
    {
        beginPosition = position;
    }
    
    public long getBeginPosition()
    {
        return beginPosition;
    }
    
    //当最终停止拖动后，纪录最后播放进度
    public void setEndPosition(long position)
    {
        endPosition = position;
    }
    
    public long getEndPosition()
    {
        return endPosition;
    }
    
    //中间拖动过程中播放进度
    public void setCurrentPosition(long position)
    {
        currentPosition = position;   
    }
    
    public long getCurrentPosition()
    {
        return currentPosition;
    }
    
    //对某个时间点开始计时
    public void setElapsedTime(long et)
    {
        elapsedTime = et;
    }
    
    public long getElapsedTime()
    {
        return elapsedTime;
    }
    
    //拖动累积次数
    public void setSeekTime(int st)
    {
        seekTime = st;
    }
    
    public int getSeekTime()
    {
        return seekTime;
    }
    
    /**
     * Adds one per call with no upper bound, and only reset brings count back to 0. For example,
     * three calls after reset give 3.
     */
    public void increaseCount()
    {
        ++count;
    }
    
    public int getCount()
    {
        return count;
    }
    
    public void setReportType(int type)
    {
        reportType = type;
    }
    
    public int getReportType()
    {
        return reportType;
    }
    
    /**
     * setNormalMode and setSeekMode are the only writers of mode, setting it to 1 or 2.
     */
    public void setNormalMode()
    {
        mode = 1;
    }
    
    public void setSeekMode()
    {
        mode = 2;
    }
    
    public int getMode()
    {
        return mode;
    }
    
    public void setLastReportTime(long time)
    {
        lastReportTime = time;
    }
    
    public long getLastReportTime()
    {
        return lastReportTime;
    }
    
    /**
     * Zeroes positions, counters, elapsed time, report type and last report time. Mode, startTime,
     * endTime and playerState are not touched, so they carry into the next run unless set again.
     */
    public void reset()
    {
        seekTime = 0;
        count = 0;
        beginPosition = 0;
        endPosition = 0;
        currentPosition = 0;
        elapsedTime = 0;
        reportType = 0;
        lastReportTime = 0;
    }
    
    //本次拖动开始与结束的时间
    private long startTime = 0;
    private long endTime = 0;
    //拖动时播放器的状态: 1播放中; 2暂停
    private int playerState = 1;

    /**
     * startTime and endTime are plain stores that reset leaves alone, so a stale span remains
     * readable until overwritten.
     */
    public void setStartTime(long time)
    {
        startTime = time;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setEndTime(long time)
    {
        endTime = time;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void onPlay()
    {
        playerState = 1;
    }

    public void onPause()
    {
        playerState = 2;
    }

    public int getPlayerState()
    {
        return playerState;
    }
}

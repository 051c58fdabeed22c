package com.tencent.gamejoy.ui.video.videoplayer;

/**
 * Messages of VideoTXPlayerFragment's mainHandler.
 */
public class VideoConst {
    /** 刷新播放进度（ProgressTimerTask 每次发送 0） */
    public static final int MSG_UPDATE_POSITION = 0;

    /** 跳到 arg1 毫秒，obj 为弹幕时间（Long） */
    public static final int MSG_SEEK = 1;
}

package com.tencent.gamejoy.ui.video;

import android.content.Context;

import com.tencent.gamejoy.app.DLog;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;

/**
 * The Tencent Video (TVK) player behind VideoTXPlayerFragment: it plays a local file or a cloud
 * video id on the given view and keeps the play state the fragment reads.
 * playState: 0 idle, 1 prepared (or stopped at the start), 2 playing, 3 paused, 4 completed,
 * -1 error. The TXPlayer*Listener classes set it and hand each event on to the listeners set here.
 */
public class VideoTXPlayer
{
    private static final String TAG = "TXVideoPlayer";

    /** 云端视频按 vid 播放 */
    private static final int PLAY_TYPE_VOD = 2;

    /** 直播按节目 id 播放 */
    private static final int PLAY_TYPE_LIVE = 1;

    private final Context context;

    private final TVK_PlayerVideoView videoView;

    private TVK_IMediaPlayer mediaPlayer;

    int playState = 0;

    boolean isPrepared = false;

    TVK_IMediaPlayer.OnVideoPreparedListener onVideoPreparedListener;

    TVK_IMediaPlayer.OnCompletionListener onCompletionListener;

    TVK_IMediaPlayer.OnErrorListener onErrorListener;

    TVK_IMediaPlayer.OnInfoListener onInfoListener;

    public VideoTXPlayer(Context context, TVK_PlayerVideoView videoView)
    {
        this.context = context;
        this.videoView = videoView;
        mediaPlayer = TVK_SDKMgr.getProxyFactory().createMediaPlayer(context, videoView);
        mediaPlayer.setOnVideoPreparedListener(new TXPlayerPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new TXPlayerCompletionListener(this));
        mediaPlayer.setOnErrorListener(new TXPlayerErrorListener(this));
        mediaPlayer.setOnInfoListener(new TXPlayerInfoListener(this));
    }

    public void setOnVideoPreparedListener(TVK_IMediaPlayer.OnVideoPreparedListener listener)
    {
        onVideoPreparedListener = listener;
    }

    public void setOnCompletionListener(TVK_IMediaPlayer.OnCompletionListener listener)
    {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(TVK_IMediaPlayer.OnErrorListener listener)
    {
        onErrorListener = listener;
    }

    public void setOnInfoListener(TVK_IMediaPlayer.OnInfoListener listener)
    {
        onInfoListener = listener;
    }

    /** 播放本地文件，准备好后由 onVideoPrepared 决定是否开始 */
    public void playLocal(String url, long startPosition)
    {
        DLog.debug(TAG, "playLocal " + url + " from " + startPosition);
        open();
        mediaPlayer.openMediaPlayerByUrl(context, url, startPosition);
    }

    /** 按 vid 播放云端视频 */
    public void playCloud(String uin, String vid, long startPosition)
    {
        prepareCloud(uin, vid, startPosition);
    }

    /** 按 vid 打开云端视频，只做准备 */
    public void prepareCloud(String uin, String vid, long startPosition)
    {
        DLog.debug(TAG, "prepareCloud uin:" + uin + " vid:" + vid + " from " + startPosition);
        TVK_UserInfo userInfo = new TVK_UserInfo();
        userInfo.setUin(uin);
        userInfo.setLoginCookie("");
        TVK_PlayerVideoInfo videoInfo = new TVK_PlayerVideoInfo();
        videoInfo.setPlayType(PLAY_TYPE_VOD);
        videoInfo.setVid(vid);
        videoInfo.setCid(vid);
        open();
        mediaPlayer.openMediaPlayer(context, userInfo, videoInfo, "", startPosition);
    }

    /** 按节目 id 打开直播流 */
    public void playLive(String uin, String progId)
    {
        DLog.debug(TAG, "playLive uin:" + uin + " progId:" + progId);
        TVK_UserInfo userInfo = new TVK_UserInfo();
        userInfo.setUin(uin);
        userInfo.setLoginCookie("");
        TVK_PlayerVideoInfo videoInfo = new TVK_PlayerVideoInfo();
        videoInfo.setPlayType(PLAY_TYPE_LIVE);
        videoInfo.setVid(progId);
        videoInfo.setCid(progId);
        open();
        mediaPlayer.openMediaPlayer(context, userInfo, videoInfo, "", 0);
    }

    private void open()
    {
        isPrepared = false;
        playState = 0;
        mediaPlayer.updatePlayerVideoView(videoView);
    }

    public void start()
    {
        if (isPrepared)
        {
            mediaPlayer.start();
            playState = 2;
        }
    }

    public void pause()
    {
        if (isPrepared)
        {
            mediaPlayer.pause();
            playState = 3;
        }
    }

    /** false 停在当前位置（状态回到 1），true 继续播放 */
    public void setPlaying(boolean playing)
    {
        if (playing)
        {
            start();
        }
        else if (isPrepared)
        {
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.pause();
            }
            playState = 1;
        }
    }

    public void seekTo(int position)
    {
        if (isPrepared)
        {
            mediaPlayer.seekTo(position);
        }
    }

    public void release()
    {
        mediaPlayer.stop(true);
        mediaPlayer.release();
        isPrepared = false;
        playState = 0;
    }

    public boolean isPrepared()
    {
        return isPrepared;
    }

    public boolean isPlaying()
    {
        return isPrepared && mediaPlayer.isPlaying();
    }

    /** 状态为播放中而播放器没在走：正在缓冲 */
    public boolean isBufferPlaying()
    {
        return playState == 2 && !mediaPlayer.isPlaying();
    }

    public int getPlayState()
    {
        return playState;
    }

    public int getCurrentPosition()
    {
        return (int) mediaPlayer.getCurrentPostion();
    }

    public int getDuration()
    {
        return (int) mediaPlayer.getDuration();
    }

    public int getVideoWidth()
    {
        return mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight()
    {
        return mediaPlayer.getVideoHeight();
    }
}

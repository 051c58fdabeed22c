/*
 * Plays a stream in a QTVideoView. setVideoUrl registers this object for every player event and
 * asks QTHttpUtil for stream info. That reply is posted to PlayerHandler, which picks a
 * definition, sets the path and starts playback. Error, completion and long buffering reopen the
 * URL of currentVideoInfo's current definition. Retries are capped, and a 10-second buffering
 * timer triggers a reopen. Errors, buffering state, size and info events go to the owning
 * fragment. The choice of software decoding is kept in the "decoder" preferences, and
 * currentVideoInfo is static, so all instances share it.
 */
package com.tencent.gamejoy.ui.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.MediaController;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;
import com.tencent.qt.media.misc.QTHttpCallback;
import com.tencent.qt.media.misc.QTHttpUtil;
import com.tencent.qt.media.misc.VideoInfo;
import com.tencent.qt.media.player.IMediaPlayer;
import com.tencent.qt.media.widget.QTVideoView;
import com.tencent.qt.media.widget.Settings;

public class VideoQTPlayer extends VideoPlayer implements MediaController.MediaPlayerControl,QTHttpCallback,IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener
{
	private QTVideoView videoView;
	/**
	 * Values used here: 0 at construction, 2 once playback is started, and 3 after a pause.
	 */
	private int playState;
	private String url;
	private SharedPreferences prefs;
	private Settings settings;
	private boolean useSoftDecode = false;
	/**
	 * Definition sent with the stream-info request in setVideoUrl. The handler keeps its own
	 * choice in a local variable and in currentVideoInfo, not here.
	 */
	private int definition = 0;
	/**
	 * Static, so each success message overwrites it for every instance. It is null until the first
	 * success message, and start, onCompletion and onError's reopen branch read it without a
	 * check.
	 */
	private static VideoInfo currentVideoInfo;
	/**
	 * Created with the no-argument Handler constructor, so it binds to the looper of the thread
	 * that constructs this player. Construct the player on a thread that has a looper.
	 */
	private Handler handler = new PlayerHandler();

	/**
	 * Counts the errors handled by a restart. Once it exceeds 3, onError only shows the error.
	 */
	private int retryCount = 0;

	/**
	 * Gates start, pause, seekTo, getDuration and isPlaying. It changes only through setPrepared,
	 * and onPrepared does not set it.
	 */
	private boolean prepared2;
	private VideoTXPlayerFragment playerFragment;

    private int videoWidth;
    private int videoHeight;
    /**
     * Counts buffering-start events since the last buffering end. Above 5 the error is shown;
     * above 30 an immediate reopen is sent and the count resets to 0.
     */
    private int bufferingCount = 0;
    private boolean hasError = false;
    



    public VideoQTPlayer(Context context, QTVideoView qtVideoView,VideoTXPlayerFragment fragment)
    {
        this.videoView = qtVideoView;
        this.playState = 0;
        prefs = context.getSharedPreferences("decoder", Context.MODE_PRIVATE);
        // onError writes true to this key when the player reports extra code 900. From then on,
        // every new player starts in software mode.
        useSoftDecode =  prefs.getBoolean("soft", false);
        settings=new Settings(context);
        // MI 2 / MI 2S on API 16 are forced to software decoding
        if(Build.MODEL.contains("MI 2S") || Build.MODEL.contentEquals("MI 2")) {
            if(Build.VERSION.SDK_INT == 16)
                useSoftDecode = true;
        }
        // Software mode is applied by turning MediaCodec off in the player settings. Otherwise the
        // settings keep their own value.
        if(useSoftDecode) {
            settings.setUsingMediaCodec(false);
        }

        this.playerFragment = fragment;
    }


    @Override
	public boolean canPause() 
	{
		return true;
	}
	@Override
	public boolean canSeekBackward()
	{
		return true;
	}
	@Override
	public boolean canSeekForward()
	{
		return true;
	}

    @Override
    public void onDefinitionReady(String format, String url, int definition)
    {
        setVideoUrl(url);
    }

	@Override
	public void onLoadFailed(String reason, int failedCode)
	{
	}

	@Override
	public void onDefinitionUpdated(String format, String url, int definition)
	{
        setVideoUrl(url);
	}

	@Override
	public void start() {
		// Starts again from the stored URL of the current definition rather than resuming in
		// place. This needs currentVideoInfo to be set by a success message.
		if(videoView != null && prepared2){
			videoView.setVideoPath(currentVideoInfo.getUrlByDefinition(currentVideoInfo.getCurrentDefinition()));
			videoView.start();
			this.playState = 2;
			playerFragment.setBuffering(false);
		}
	}

	@Override
	public void pause() 
	{
		// Acts only while the stream is actually playing, so playState stays as it was when this
		// is called on a stopped player.
		if(videoView != null && prepared2 && videoView.isPlaying()){
			videoView.pause();
			this.playState = 3;
		}
	
	}

	@Override
	public void release() 
	{
        try{
            // Listeners are detached and the view reference is dropped, so later calls that check
            // videoView do nothing. Pending handler messages are removed. A second call finds the
            // view null and does nothing.
            if(videoView != null){
                videoView.stopPlayback();
                videoView.release(true);
                videoView.setOnCompletionListener(null);
                videoView.setOnPreparedListener(null);
                videoView.setOnErrorListener(null);
                videoView.setOnInfoListener(null);
                videoView = null;
                handler.removeMessages(MSG_REQUEST_URL_SUCCESS);
                handler.removeMessages(MSG_REQUEST_URL_ERR);
                handler.removeMessages(MSG_VIDEO_TIMEOUT_REOPEN);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

	}

	@Override
	public void stopPlayback() 
	{
		// Unlike release, this keeps the view reference and its listeners attached.
		if(videoView != null){
			videoView.stopPlayback();
			videoView.release(true);
		}
		
		
	}
	@Override
	public int getVideoWidth() 
	{

		return videoWidth;
	}

	@Override
	public int getVideoHeight() 
	{
        return videoHeight;
	}

	@Override
	public int getBufferPercentage() 
	{
		return 0;
	}

	@Override
	public int getDuration() 
	{
		if(videoView != null && prepared2){
			return videoView.getDuration();
		}
		return 0;
	}


	@Override
	public int getCurrentPosition() 
	{
		// Unlike getDuration, this does not require the prepared flag.
		if(videoView != null){
			return videoView.getCurrentPosition();	
		}
		return 0;
	}


	@Override
	public void seekTo(int pos) {
		if(videoView != null && prepared2){
			videoView.seekTo(pos);
		}
	}


	@Override
	public boolean isPlaying() 
	{
		if(videoView != null && prepared2){
			return videoView.isPlaying();
		}else{
			return false;
		}
	}


	@Override
	public int getAudioSessionId() 
	{
		return 0;
	}
	
	@Override
	public int getPlayState()
	{
		return playState;
	}


	@Override
	public boolean getPrepared() {
		return prepared2;
	}


	@Override
	public void setPrepared(boolean prepared) {
		this.prepared2 = prepared;

	}
	/**
	 * Does nothing if the view is gone. Otherwise it requests flv stream info for the stored URL,
	 * and the reply comes back through onParsed or onError(int) and the handler.
	 */
	public void setVideoUrl(String url){
		this.url = url;
		if(videoView != null){
			videoView.setOnPreparedListener(this);
			videoView.setOnInfoListener(this);
			videoView.setOnErrorListener(this);
			videoView.setOnCompletionListener(this);
			videoView.setOnVideoSizeChangedListener(this);
			QTHttpUtil.requestLiveInfo(this.url, "flv", definition, false, this);
		}
        
	}

	@Override
	public void onPrepared(IMediaPlayer mp)
	{

        // Only forwards the event; prepared2 is left unchanged.
        playerFragment.onVideoPrepared();
	}

    private void showError2() {
        DLog.debug("ethan","showError()"+playerFragment+", "+hasError);
        if(playerFragment != null){
            playerFragment.showError();
        }
    }
    private void hideLoading() {
        if(playerFragment!=null){
            playerFragment.hideLoading();
        }
    }

	@Override
	public boolean onError(IMediaPlayer mp, int whatError, int extra) {
		// Example: retryCount starts at 0, so errors seen at counts 0 through 3 each retry and
		// increment the count. The fifth error, at count 4, shows the error instead. Returning
		// true marks the error as handled.
		if(retryCount > 3){
			showError2();
            DLog.debug("ethan","showError mRetry > 3");
		}else{
			// Extra code 900: fall back to software decoding and request the stream again
			if(extra == 900) {
				useSoftDecode = true;
				prefs.edit().putBoolean("soft",useSoftDecode).commit();
				settings.setUsingMediaCodec(false);
				// Requests the info again with definition 0. Because useSoftDecode is now true,
				// the success handler picks definition 2 on API 16 or later.
				QTHttpUtil.requestLiveInfo(url, "flv", 0, false, this);
			}else{
				// For any other error, reopen the current-definition URL, but only if it is
				// non-empty.
				if (!TextUtils.isEmpty(currentVideoInfo.getUrlByDefinition(currentVideoInfo.getCurrentDefinition())))
				{
					videoView.setVideoPath(currentVideoInfo.getUrlByDefinition(currentVideoInfo.getCurrentDefinition()));
					videoView.start();
				}
			}
			retryCount ++;
		}
		return true;
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer mp, int desWidth, int desHeight,
			int sarNum, int sarDen) {

        // The fragment gets the player's own reported size, while the fields keep the callback's
        // desWidth and desHeight.
        playerFragment.onVideoSizeChanged(mp.getVideoWidth(),mp.getVideoHeight());
        this.videoWidth = desWidth;
        this.videoHeight =desHeight;
	}

	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		DLog.info("qtplayer", (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)+" IMediaPlayer"+bufferingCount);
		 if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
             bufferingCount++;

             // Each buffering start replaces any pending reopen with a new 10-second one. If no
             // buffering end arrives in time, the handler reopens the stream.
             playerFragment.setBuffering(true);
             if (handler.hasMessages(MSG_VIDEO_TIMEOUT_REOPEN)) {
                 handler.removeMessages(MSG_VIDEO_TIMEOUT_REOPEN);
             }
             handler.sendEmptyMessageDelayed(MSG_VIDEO_TIMEOUT_REOPEN, 10000);


             // Example: the 6th through 30th starts without an end each show the error. The 31st
             // sends an immediate reopen, and with the count reset to 0 no error is shown.
             if (bufferingCount > 30) {
                 handler.sendEmptyMessage(MSG_VIDEO_TIMEOUT_REOPEN);
                 bufferingCount = 0;
             }
             if (bufferingCount > 5) {
                 DLog.debug("ethan","showError mBufferingCount>5");
                 showError2();
             }
         }
         else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
         {
             // Buffering end cancels the pending reopen and resets the count, so the error
             // thresholds start over.
             playerFragment.setBuffering(false);
             if (handler.hasMessages(MSG_VIDEO_TIMEOUT_REOPEN)) {
                 handler.removeMessages(MSG_VIDEO_TIMEOUT_REOPEN);
             }
             bufferingCount = 0;
             hideLoading();
         }
        // Every info event, buffering or not, is forwarded to the fragment.
        playerFragment.onPlayerInfo(mp, what, Integer.valueOf(extra));
		return true;
	}


	@Override
	public void onCompletion(IMediaPlayer mp) {
		
        // Completion is handled like an interruption: the error is shown, and the same URL is
        // reopened if the view still exists.
        showError2();
		if(videoView != null){
			videoView.setVideoPath(currentVideoInfo.getUrlByDefinition(currentVideoInfo.getCurrentDefinition()));
			videoView.start();
		}
	}
	private static final int MSG_REQUEST_URL_SUCCESS = 1000;
	private static final int MSG_REQUEST_URL_ERR = 1001;
    /**
     * Both the success and error callbacks and the buffering timeout use these codes. release
     * removes all three.
     */
    private static final int MSG_VIDEO_TIMEOUT_REOPEN=-1000;
	
	
	
	@Override
	public void onParsed(VideoInfo videoInfo) {
		// Posting to the handler runs the result on the handler's looper thread, whichever thread
		// this callback arrives on.
		Message msg = handler.obtainMessage();
		msg.what = MSG_REQUEST_URL_SUCCESS;
		msg.obj = videoInfo;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(int errCode) {
		Message msg = handler.obtainMessage();
		msg.what = MSG_REQUEST_URL_ERR;
		handler.sendMessage(msg);
		
	}

    class PlayerHandler extends Handler
    {


        @Override
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {
                case MSG_REQUEST_URL_SUCCESS:
                {
                    // Replaces the static info shared by every instance.
                    currentVideoInfo = (VideoInfo) msg.obj;

                    // Below API 16 the minimum definition is used; in software mode, definition 2;
                    // otherwise the maximum. If that definition has no URL, the minimum is used
                    // instead. Example: in software mode with no URL for 2, the minimum
                    // definition's URL is played.
                    int definition = 0;
                    if(android.os.Build.VERSION.SDK_INT < 16){
                        definition = currentVideoInfo.getMinDefinition();
                    }else{
                        if(useSoftDecode)
                            definition = 2;
                        else
                            definition = currentVideoInfo.getMaxDefinition();
                    }
                    String url = currentVideoInfo.getUrlByDefinition(definition);
                    if(url == null){
                        definition = currentVideoInfo.getMinDefinition();
                        url = currentVideoInfo.getUrlByDefinition(definition);
                    }
                    // The chosen definition is recorded only when a view exists, so a released
                    // player leaves the shared current definition unchanged.
                    if (videoView != null)
                    {
                        videoView.setVideoPath(url);
                        videoView.start();
                        playState = 2;
                        currentVideoInfo.setCurrentDefinition(definition);
                    }
                    break;
                }
                case MSG_REQUEST_URL_ERR:
                {
                    DLog.debug("ethan","showError QTHttpUtil.QTHTTP_GET_URL_ERR");
                    showError2();
                    break;
                }
                case MSG_VIDEO_TIMEOUT_REOPEN:{
                    // A reopen needs a live view and a URL for the current definition; otherwise
                    // the message is dropped.
                    if(VideoQTPlayer.this.videoView!=null && currentVideoInfo!=null&&currentVideoInfo.getUrlByDefinition(currentVideoInfo.getCurrentDefinition())!=null){
                        DLog.debug("TtVideoPlayerMgr","TtVideoPlayerMgrMSG_VIDEO_TIMEOUT_REOPEN"+currentVideoInfo.getUrlByDefinition(currentVideoInfo.getCurrentDefinition()));
                        VideoQTPlayer.this.videoView.setVideoPath(currentVideoInfo.getUrlByDefinition(currentVideoInfo.getCurrentDefinition()));
                        VideoQTPlayer.this.videoView.start();
                    }
                    break;
                }

                default:
                    break;

            }
        };
    }
}

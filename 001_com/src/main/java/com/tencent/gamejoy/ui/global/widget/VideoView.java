/*
 * Shows video on a SurfaceView and implements MediaController.MediaPlayerControl over a
 * MediaPlayer that it creates and releases itself. loadVideo stores a Uri and calls openVideo,
 * which builds a player only once both the Uri and a surface exist, so whichever of loadVideo and
 * surfaceCreated comes second starts preparation. Until the asynchronous prepare reports back,
 * start and seekTo only record startWhenReady and pendingSeek, and internalPreparedListener
 * replays them. The internal listeners update size, duration and buffer state and then forward to
 * the optional outer listeners. Destroying the surface stops and releases the player.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import com.tencent.component.utils.log.LogUtil;

import java.io.IOException;

public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    /**
     * Called when the video width and height are both non-zero, before the surface buffer is
     * resized.
     */
    public static interface MySizeChangeLinstener {
        void onSizeChanged();
    }

    MySizeChangeLinstener sizeChangeListener;

    String[] errorMessages = {
            "NATIVE_ERROR_SUCCESS", "av_open_input_file failed!", "av_find_stream_info failed!",
            "videoStream==-1 failed!", "Unsupported video codec!", "avcodec_open() for video failed!", "Unsupported audio codec!",
            "avcodec_open() for audio failed!"
    };

    Uri uri;

    int videoSarWidth, videoSarHeight;

    /**
     * -1 means unknown, 0 is set on completion, and a positive value is a duration that
     * getDuration returns as is.
     */
    private int cachedDuration;

    /**
     * Set when start is called before the player is prepared. A real start or a pause clears it.
     */
    boolean startWhenReady;

    SurfaceHolder surfaceHolder = null;

    public MediaPlayer mediaPlayer = null;

    int videoWidth, videoHeight;

    /**
     * Milliseconds requested before preparation. 0 means no seek is pending, so a request for
     * position 0 cannot be queued.
     */
    int pendingSeek;

    /**
     * False from openVideo until onPrepared. Every playback call checks it before touching the
     * player.
     */
    boolean prepared;

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initVideoView();
    }

    public VideoView(Context context) {
        super(context);
        this.context = context;
        initVideoView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    MediaController mediaController;

    public MediaPlayer.OnCompletionListener completionListener;

    MediaPlayer.OnPreparedListener preparedListener;

    int bufferPercentage;

    MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            try {
                LogUtil.vb("videoview", "onVideoSizeChanged:" + width + "" + height);
                videoWidth = width;
                videoHeight = height;
                // A zero dimension skips the resize and the size callback. An
                // IllegalStateException from the player is logged and swallowed.
                if (videoWidth != 0 && videoHeight != 0) {
                    if (sizeChangeListener != null) {
                        sizeChangeListener.onSizeChanged();
                    }
                    // Makes the surface buffer match the video's pixel size, and requestLayout
                    // measures again.
                    getHolder().setFixedSize(videoWidth, videoHeight);
                    requestLayout();
                }

                LogUtil.vb("videoView", "onVideoSizeChanged:" + width + "" + height);
            } catch (IllegalStateException e) {
                LogUtil.vb("videoView", e.getMessage());
            }
        }
    };

    MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Sets the info listener again on the prepared player.
            mp.setOnInfoListener(internalInfoListener);

            prepared = true;

            Log.v("VideoView", "reset duration to -1 in mediaPlayerPrepared");
            // Resetting to -1 makes the next getDuration read the value from the player.
            cachedDuration = -1;

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            int seekToPosition = pendingSeek;
            // prepared is already true, so this seekTo reaches the player. It runs before any
            // auto-start, so playback begins at the saved position.
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
                pendingSeek = 0;
            }
            if (videoWidth != 0 && videoHeight != 0) {
                if (sizeChangeListener != null) {
                    sizeChangeListener.onSizeChanged();
                }
                getHolder().setFixedSize(videoWidth, videoHeight);
                requestLayout();
            	// The surface moves from push-buffers to normal type only once the video has a
            	// size.
            	getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

                // The controller is shown only when the video has a size and playback auto-starts.
                // Audio-only playback starts without showing it.
                if (startWhenReady) {
                    start();

                    if (mediaController != null) {
                        mediaController.show();
                    }
                }
            } else {
                if (startWhenReady) {
                    start();
                }
            }

            if (preparedListener != null) {
                preparedListener.onPrepared(mediaPlayer);
            }
        }
    };

    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.v("VideoView", "reset duration to 0 in mediaPlayerOnCompletion");
            // 0 fails the positive check in getDuration, so after completion the duration is read
            // from the player again.
            cachedDuration = 0;
            Log.v("VideoView", "VV in mediaPlayerOnCompletionlisteners");
            // The outer completion listener is optional.
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
            Log.v("VideoView", "VV out mediaPlayerOnCompletionlisteners");
        }
    };

    private MediaPlayer.OnInfoListener internalInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {

            // The outer info listener is optional.
            if (infoListener != null) {
                infoListener.onInfo(mp, arg1, arg2);
            }

            // Always reports the info as handled, whatever the outer listener returns.
            return true;
        }
    };

    String path = null;

    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
            Log.d("VideoViewonError", "VV onError in,  arg1=" + arg1 + " arg2=" + arg2);
            // Defaults to true when no outer listener is set.
            boolean success = true;

            if (mediaController != null) {
                mediaController.hide();
            }

            if (errorListener != null) {
                success = errorListener.onError(mediaPlayer, arg1, arg2);
            }
            // The outer listener's result counts only while the view is attached to a window.
            // Detached, the error is always reported as handled. A false result makes MediaPlayer
            // call the completion listener next.
            if (getWindowToken() != null) {
                return success;
            } else {
                Log.d("VideoViewonError", "VV onError, no window, arg1=" + arg1 + " arg2=" + arg2);
                return true;
            }
        }
    };

    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Stored for getBufferPercentage before the outer listener is told.
            bufferPercentage = percent;
            if (bufferingListener != null) {
                bufferingListener.onBufferingUpdate(mediaPlayer, percent);
            }
        }
    };

    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {


            // Resumes a pending seek and starts playback only when a player exists and the new
            // surface size equals the video size.
            boolean isValidState = (pendingSeek != 0);
            boolean hasValidSize = (videoWidth == width && videoHeight == height);
            if (mediaPlayer != null && isValidState && hasValidSize) {
                int seekToPosition = pendingSeek;
                pendingSeek = 0;
                seekTo(seekToPosition);
                start();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        	
            // The holder is stored first so the surface check in openVideo passes.
            surfaceHolder = holder;
            openVideo();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            surfaceHolder = null;
            if (mediaController != null) {
                mediaController.hide();
            }

            if (mediaPlayer != null) {
                // The duration is captured before the player is released.
                cachedDuration = mediaPlayer.getDuration();
            } else {
                cachedDuration = -1;
            }
            if (mediaPlayer != null) {
                Log.v("jTranscoder", "free driver begin");
                // The player is stopped, released and set to null, so later calls find no player.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                Log.v("jTranscoder", "free driver end");
            }
        }
    };

    private void initVideoView() {
        videoWidth = 0;
        videoHeight = 0;
        getHolder().addCallback(surfaceCallback);
        // Push-buffers type until onPrepared switches the surface to normal. Focus is requested so
        // key events reach onKeyDown.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public Context context;

    final boolean openVideo() {
        Log.d("VideoView", "VV openVideo in");

        // Returns true without doing anything while either input is missing. The other path,
        // loadVideo or surfaceCreated, calls it again later.
        if (uri == null || surfaceHolder == null) {
            return true;
        }

        // Broadcasts a pause command to the platform music service so other audio stops before the
        // video plays.
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        context.sendBroadcast(i);

        // An earlier player is reset and released before the new one is built.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        boolean success = true;
        try {
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);

            // State is reset before the data source is set, so callbacks from the new player find
            // fresh values.
            prepared = false;
            Log.v("VideoView", "reset duration to -1 in openVideo");
            cachedDuration = -1;
            mediaPlayer.setOnCompletionListener(internalCompletionListener);

            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once. internalPreparedListener runs once the player is ready.
            mediaPlayer.prepareAsync();

            // prepared is still false here, so the controller is attached but disabled.
            attachMediaController();
        } catch (IOException e) {
            success = false;
            LogUtil.e("VideoView", e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            success = false;
            LogUtil.e("VideoView", e.getMessage(), e);
        }

        return success;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setMediaController(MediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    public void setMySizeChangeLinstener(MySizeChangeLinstener mlistener) {
        this.sizeChangeListener = mlistener;
    }

    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            // Anchors the controller to the parent when the parent is a View, and otherwise to
            // this view.
            View anchorView = getParent() instanceof View ? (View) getParent() : this;
            mediaController.setAnchorView(anchorView);
            mediaController.setEnabled(prepared);
        }
    }

    MediaPlayer.OnBufferingUpdateListener bufferingListener;

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener bufferingListener) {
        this.bufferingListener = bufferingListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preParedListener) {
        this.preparedListener = preParedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    MediaPlayer.OnErrorListener errorListener;

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    MediaPlayer.OnInfoListener infoListener;

    public void setOnInfo(MediaPlayer.OnInfoListener infod) {
        infoListener = infod;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {


        if ((prepared && mediaPlayer != null) && mediaController != null) {
            toggleMediaController();
        }
        // Returning false leaves the gesture unconsumed, so this view only receives the down event
        // of each touch.
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (prepared && mediaPlayer != null && mediaController != null) {
            toggleMediaController();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, volume, menu and call keys never reach the controller and keep their default
        // handling.
        boolean isKeyToMC = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
                && keyCode != KeyEvent.KEYCODE_MENU
                && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL;
        if (prepared && isKeyToMC && mediaPlayer != null && mediaController != null) {
            // Headset hook and play/pause toggle playback and consume the key. Stop pauses only
            // while playing, and other keys toggle the controller. Those last two still fall
            // through to super.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                } else {
                    start();
                    mediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP && mediaPlayer.isPlaying()) {
                pause();
                mediaController.show();
            } else {
                toggleMediaController();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toggleMediaController() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    /**
     * Plays the given path or URL in this view: the player opens once the surface exists
     * (openVideo waits for both).
     */
    public void loadVideo(String path) {
        uri = Uri.parse(path);
        // Clears any earlier seek so it does not apply to the new video.
        pendingSeek = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Stops and releases the player; loadVideo opens a new one.
     */
    public void stopVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // With prepared false, start and seekTo only record requests until a new player is
            // prepared.
            prepared = false;
        }
    }

    @Override
    public void start() {
        // Before preparation this only records the request, and onPrepared replays it.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            startWhenReady = false;
            return;
        }
        startWhenReady = true;
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // Cancels a pending auto-start even when no player is prepared.
        startWhenReady = false;
    }

    @Override
    public int getDuration() {
        if (mediaPlayer != null && prepared) {
            // Returns the cached value when it is positive. Otherwise it reads the player once and
            // caches the result, for example 90000 ms for a 90 s clip.
            if (cachedDuration > 0) {
                return cachedDuration;
            }
            cachedDuration = mediaPlayer.getDuration();
            return cachedDuration;
        }
        // Reports -1 when there is no prepared player.
        cachedDuration = -1;
        return cachedDuration;
    }

    @Override
    public int getCurrentPosition() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
        } else {
            pendingSeek = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared ? mediaPlayer.isPlaying() : false;
    }

    @Override
    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            // Returns the last percentage reported by the buffering callback, which openVideo
            // resets to 0.
            return bufferPercentage;
        }
        return 0;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    public class SystemPlayerException extends Exception {
        private int mNativeErrorCode;

        private int mDetailCode;
    }
}

// Stand-in for the QT media player SDK (com.tencent.qt.media): its video view. Plain: no player core
// behind it, so it keeps the path, play state and position it is given, shows no frames and reports
// no events to its listeners.
package com.tencent.qt.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.tencent.qt.media.player.IMediaPlayer;

public class QTVideoView extends SurfaceView {
    private String path;
    private boolean playing;
    private int position;

    public QTVideoView(Context context) {
        super(context);
    }

    public QTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        this.path = path;
        playing = false;
        position = 0;
    }

    public void start() {
        playing = path != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        path = null;
        playing = false;
        position = 0;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    /** -1: no duration known without a player core. */
    public int getDuration() {
        return -1;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void seekTo(int msec) {
        position = msec;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
    }
}

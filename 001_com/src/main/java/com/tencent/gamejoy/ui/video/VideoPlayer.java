/*
 * Base for the app's video players. It adds stream-load callbacks, a play-state query,
 * stopPlayback and release to Android's MediaPlayerControl, so a MediaController can drive any
 * subclass. It always allows pause and seeking in both directions, and it reports audio session 0.
 * It keeps a prepared flag through getPrepared and setPrepared, and subclasses may override that
 * pair to use their own flag.
 */
package com.tencent.gamejoy.ui.video;

import android.widget.MediaController;

public abstract class VideoPlayer implements MediaController.MediaPlayerControl {

    private boolean prepared;

    public abstract void onDefinitionReady(String format,String url ,int definition);

    public abstract void onLoadFailed(String message, int retcode);

    public abstract void onDefinitionUpdated(String format,String url ,int definition);

    public abstract int getPlayState();

    public abstract void release();

    public abstract void stopPlayback();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    @Override
    public abstract int getDuration();

    @Override
    public abstract int getCurrentPosition();

    @Override
    public abstract void seekTo(int pos);

    @Override
    public abstract boolean isPlaying();

    @Override
    public abstract void start();

    @Override
    public abstract void pause();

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

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Subclasses that override this pair stop using this field, so read the flag only through
     * these methods.
     */
    public boolean getPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public static class PlayState {
    }
}

/*
 * Declares the contract for a player that reports position, duration, size and state, and is
 * driven by start, pause, resume, seekTo and stop, each of which may throw. Events come back
 * through the nested callback interface.
 */
package com.tencent.qqlive.mediaplayer.player;

public abstract interface ISelfMediaPlayer
{
  public abstract long getBufferedPosition();
  
  public abstract long getCurrentPosition();
  
  public abstract long getDuration();
  
  public abstract int getPlayerType();
  
  public abstract int getProgress();
  
  public abstract int getState();
  
  public abstract String getVersion();
  
  public abstract int getVideoHeight();
  
  public abstract int getVideoWidth();
  
  public abstract boolean isPlaying();
  
  public abstract boolean isPrepared();
  
  public abstract void pause()
    throws Exception;
  
  public abstract void resume()
    throws Exception;
  
  public abstract void seekTo(int position, int mode)
    throws Exception;
  
  public abstract void setSpeed(int first, int second, float speed);
  
  public abstract void start()
    throws Exception;
  
  public abstract void stop()
    throws Exception;
  
  public static abstract interface ISelfMediaPlayerCallBack
  {
    /**
     * Receives an event code with an optional byte payload and two numeric arguments whose meaning
     * depends on the code.
     */
    public abstract void onEvent(int event, byte[] data, long extra1, long extra2);
  }
}

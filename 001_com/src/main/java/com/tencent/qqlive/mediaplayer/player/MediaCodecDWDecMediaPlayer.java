/*
 * Decodes H.264 video with Android's MediaCodec for a native player and renders each frame
 * straight into a SurfaceView's Surface. getState sets up the views and starts the decoder using
 * codec data fetched from playerNative. onVideoStreamData is then called once per compressed
 * sample: it queues the sample, keeps its timestamp in a sorted list, drains at most one decoded
 * frame, and asks the native side whether to render it. A decode failure sets decodeError, so
 * later samples are skipped, and posts a Message to eventHandler. stop and stopInternal release
 * the audio track and codec and clear that flag, while onEvent maps native events onto the state
 * field and the callback, tearing the decoder down on completion and on errors.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;
import com.tencent.qqlive.mediaplayer.utils.Utils;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.QQLiveVideoViewer;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

import pi.Log;

public class MediaCodecDWDecMediaPlayer
  extends SelfMediaPlayerBase
{
  /**
   * In microseconds, as MediaCodec's dequeue calls take them. It is both the normal input wait and
   * the fixed wait for an output buffer.
   */
  private static final long TIME_INTERVAL_OUTPUT_BUFFER = 10000L;
  /**
   * While timeoutCount is at or below this value, the short input wait is kept; above it, the wait
   * grows to 200000 us.
   */
  private static final int TIME_OUT_THRESHOLD_RETRY = 10;
  /**
   * Reaching this many consecutive failed input dequeues marks a decode error and makes
   * onVideoStreamData return -1.
   */
  private static final int TIME_OUT_THRESHOLD_STOP = 20;
  /**
   * Once true, onVideoStreamData returns 0 without touching the codec; only stop and stopInternal
   * set it back to false.
   */
  private Boolean decodeError = Boolean.valueOf(false);
  private Handler eventHandler = null;
  private TCGLSurface glSurface = null;
  /**
   * Holds the PTS of each queued input sample, kept sorted ascending so that index 0 is the
   * smallest pending timestamp. Every access synchronizes on the list itself.
   */
  private ArrayList<Long> dtsQueue = new ArrayList();
  /**
   * True until the first sample is queued. Until then a re-sync flag does not flush the codec, and
   * a zero output timestamp is passed on unchanged.
   */
  private Boolean firstInputPending = Boolean.valueOf(true);
  private MediaCodec mediaCodec = null;
  /**
   * Raised to 200000 us after repeated failures. A successful dequeue does not lower it; only a
   * later failure while the count is at or below the retry threshold does.
   */
  private long inputTimeoutUs = TIME_INTERVAL_OUTPUT_BUFFER;

  private SurfaceView surfaceView = null;
  /**
   * Counts consecutive failed input dequeues and is zeroed as soon as an input buffer is obtained.
   */
  private int timeoutCount = 0;
  private TextureView textureView = null;
  private ByteBuffer[] inputBuffers = null;
  private IVideoViewBase videoView;

  public MediaCodecDWDecMediaPlayer(int id, IVideoViewBase videoView, ISelfMediaPlayer.ISelfMediaPlayerCallBack callBack, int extra1, int extra2)
  {
    super(id, callBack, extra1, extra2);
    this.videoView = videoView;
    // Decode errors in onVideoStreamData are posted to this handler as Messages rather than
    // handled inline.
    this.eventHandler = new PlayerEventHandler(this);
  }

  @Override
  public int getPlayerType()
  {
    return 1;
  }

  /**
   * Picks the render views, creates and starts an AVC decoder bound to surfaceView's Surface, then
   * switches the native player's decoder mode. It returns 4 on success, -2 when MediaCodec is
   * absent and -1 on any other failure. videoWidth and videoHeight must already hold the stream
   * size, because they size the format and its input buffers.
   */
  @Override
  public int getState()
  {
    Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "initDecoder width: " + videoWidth + ", height: " + videoHeight);
    // Both view kinds supply the GL and system views. Only the scrolling kind, on API 14 or later
    // where TextureView exists, also supplies a texture view.
    if ((videoView instanceof TVK_PlayerVideoView))
    {
      this.glSurface = videoView.getSelfPlayerView();
      this.surfaceView = videoView.getSysPlayerView();
      this.textureView = null;
    }
    else if ((videoView instanceof TVK_PlayerVideoView_Scroll))
    {
      this.glSurface = videoView.getSelfPlayerView();
      this.surfaceView = videoView.getSysPlayerView();
      this.textureView = null;
      if (Build.VERSION.SDK_INT >= 14)
        this.textureView = this.videoView.getTextureView();
    }
    // Only the SurfaceView stays visible, since the codec renders into its Surface.
    this.surfaceView.setVisibility(View.VISIBLE);
    this.glSurface.setVisibility(View.GONE);
    if (this.textureView != null)
      this.textureView.setVisibility(View.GONE);
    try
    {
      // Probing for the class first lets a device without MediaCodec return -2 instead of failing
      // later in createDecoderByType.
      Class.forName("android.media.MediaCodec");
    }
    catch (ClassNotFoundException classNotFoundException)
    {
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "HA_MediaCodec", "android.media.MediaCodec NOT FOUND!!");
      return -2;
    }
    catch (Exception exception)
    {
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "HA_MediaCodec", "unknown exception for Class_forName()!!");
      return -1;
    }
    try
    {
      this.mediaCodec = MediaCodec.createDecoderByType("video/avc");
      MediaFormat format = MediaFormat.createVideoFormat("video/avc", this.videoWidth, this.videoHeight);
      // User data ids 1 and 2 supply the SPS and PPS as csd-0 and csd-1. When either is null its
      // key is simply not set.
      byte[] spsData = this.playerNative.getUserData(this.playerId, 1);
      if (spsData != null)
      {
        ByteBuffer spsBuffer = ByteBuffer.wrap(spsData);
        Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "set SPS=" + spsBuffer);
        format.setByteBuffer("csd-0", spsBuffer);
      }
      byte[] ppsData = this.playerNative.getUserData(this.playerId, 2);
      if (ppsData != null)
      {
        ByteBuffer ppsBuffer = ByteBuffer.wrap(ppsData);
        Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "set PPS=" + ppsBuffer);
        format.setByteBuffer("csd-1", ppsBuffer);
      }
      // Caps each input sample at one byte per pixel; for 1280x720 that is 921600. A sample larger
      // than the buffer's remaining space makes put throw BufferOverflowException, which
      // onVideoStreamData handles.
      format.setInteger("max-input-size", this.videoWidth * this.videoHeight);
      // Scaled by 1000 into the microseconds the durationUs key expects.
      format.setLong("durationUs", this.playerNative.getDuration(this.playerId) * 1000L);
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "MediaFormat=" + format);
      // A null crypto and flag 0 configure a decoder. Because a Surface is given, output buffers
      // are later released with a render flag instead of being read.
      this.mediaCodec.configure(format, this.surfaceView.getHolder().getSurface(), null, 0);
      this.mediaCodec.start();
      // Cached once; it is indexed by the value dequeueInputBuffer returns.
      this.inputBuffers = this.mediaCodec.getInputBuffers();
    }
    catch (Exception exception)
    {
      Utils.logError("MediaPlayerMgr", exception);
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "HA_MediaCodec", "Exception!! msg=" + exception.toString());
      return -1;
    }
    // A -1 from the native decoder mode switch fails the whole setup with -1.
    if (-1 == this.playerNative.setDecoderMode(this.playerId, this.surfaceView.getHolder().getSurface(), new int[] { 2, -1, 0, 0 }, this.surfaceView.getWidth(), this.surfaceView.getHeight(), this.surfaceView.getWidth(), this.surfaceView.getHeight(), 0, VcSystemInfo.getDecoderHint()))
      return -1;
    // The fixed buffer size is set only when both dimensions are known and the view is a
    // QQLiveVideoViewer.
    if ((this.videoWidth != 0) && (this.videoHeight != 0) && ((surfaceView instanceof QQLiveVideoViewer)))
    {
      ((QQLiveVideoViewer)this.surfaceView).setVideoWidthAndHeight(this.videoWidth, this.videoHeight);
      this.surfaceView.getHolder().setFixedSize(this.videoWidth, this.videoHeight);
    }
    return 4;
  }

  /**
   * Dispatches native player events, whose names appear in the log text; any code not listed is
   * ignored. Terminal events set STOPPED, forward to the callback first, and then release the
   * audio track and decoder and call reset.
   */
  @Override
  public void onEvent(int event, byte[] data, long extra1, long extra2)
  {
    switch (event)
    {
    case 0:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_PREPARED");
      // Prepared is accepted only while PREPARING. The size in extra1 and extra2 becomes
      // videoWidth and videoHeight, which getState later uses to configure the decoder.
      if (IPlayerBase.PlayerState.PREPARING != this.state)
      {
        Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_PREPARED state error : " + this.state);
        break;
      }
      this.state = IPlayerBase.PlayerState.PREPARED;
      this.videoWidth = (int)extra1;
      this.videoHeight = (int)extra2;
      if (this.callback != null)
        this.callback.onEvent(0, null, extra1, extra2);
      break;
    case 1:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_COMPLETED");
      // Completion is handled once: if the state is already STOPPED, nothing is forwarded or
      // released.
      if (IPlayerBase.PlayerState.STOPPED != this.state)
      {
        this.state = IPlayerBase.PlayerState.STOPPED;
        if (this.callback != null)
          this.callback.onEvent(1, null, extra1, extra2);
        // Audio track errors are swallowed so that releaseDecoder and reset still run.
        try
        {
          if (this.audioTrack != null)
            synchronized (this.audioTrack)
            {
              this.audioTrack.flush();
              this.audioTrack.stop();
              this.audioTrack.release();
            }
        }
        catch (Exception exception)
        {
        }
        releaseDecoder();
        reset();
      }
      break;
    case 2:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_SEEK_COMPLETED");
      if ((this.state != IPlayerBase.PlayerState.STARTED_SEEKING) && (this.state != IPlayerBase.PlayerState.PAUSED_SEEKING))
      {
        Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_SEEK_COMPLETED state error : " + this.state);
        break;
      }
      // Seek completion returns to whichever state the seek started from: STARTED_SEEKING goes to
      // STARTED and PAUSED_SEEKING goes to PAUSED.
      if (this.state == IPlayerBase.PlayerState.STARTED_SEEKING)
        this.state = IPlayerBase.PlayerState.STARTED;
      else if (this.state == IPlayerBase.PlayerState.PAUSED_SEEKING)
        this.state = IPlayerBase.PlayerState.PAUSED;
      if (this.callback != null)
        this.callback.onEvent(2, null, extra1, extra2);
      break;
    case 3:
      // Event 3 is forwarded with no state change.
      if (this.callback != null)
        this.callback.onEvent(3, null, extra1, extra2);
      break;
    case 6:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_START_BUFFERING ");
      if (this.callback != null)
        this.callback.onEvent(6, null, extra1, extra2);
      break;
    case 7:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_ENDOF_BUFFERING ");
      if (this.callback != null)
        this.callback.onEvent(7, null, extra1, extra2);
      break;
    case 8:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "MediaPlayerMgr", "handle EV_PLAYER_NOMORE_DATA ");
      if (this.callback != null)
        this.callback.onEvent(8, null, extra1, extra2);
      break;
    case 9:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_REDIRECT_ADDR ");
      // Event 9 is the only one whose data payload is passed on to the callback.
      if (this.callback != null)
        this.callback.onEvent(9, data, extra1, extra2);
      break;
    case 50:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_ERR_UNKNOW ");
      // Unlike the URL and open errors, this one stops playback whatever the current state.
      this.state = IPlayerBase.PlayerState.STOPPED;
      if (this.callback != null)
        this.callback.onEvent(50, null, extra1, extra2);
      try
      {
        if (this.audioTrack != null)
          synchronized (this.audioTrack)
          {
            this.audioTrack.flush();
            this.audioTrack.stop();
            this.audioTrack.release();
          }
      }
      catch (Exception exception)
      {
      }
      releaseDecoder();
      reset();
      break;
    case 51:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_URL_ERROR ");
      // A URL error is acted on only while PREPARING; in any other state it is logged and ignored.
      if (this.state != IPlayerBase.PlayerState.PREPARING)
      {
        Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_URL_ERROR state error : " + this.state);
        break;
      }
      this.state = IPlayerBase.PlayerState.STOPPED;
      if (this.callback != null)
        this.callback.onEvent(51, null, extra1, extra2);
      try
      {
        if (this.audioTrack != null)
          synchronized (this.audioTrack)
          {
            this.audioTrack.flush();
            this.audioTrack.stop();
            this.audioTrack.release();
          }
      }
      catch (Exception exception)
      {
      }
      releaseDecoder();
      reset();
      break;
    case 52:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_NET_ERROR ");
      this.state = IPlayerBase.PlayerState.STOPPED;
      if (this.callback != null)
        this.callback.onEvent(52, null, extra1, extra2);
      try
      {
        if (this.audioTrack != null)
          synchronized (this.audioTrack)
          {
            this.audioTrack.flush();
            this.audioTrack.stop();
            this.audioTrack.release();
          }
      }
      catch (IllegalStateException illegalStateException)
      {
        illegalStateException.printStackTrace();
      }
      releaseDecoder();
      reset();
      break;
    case 53:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_OPEN_FAILED ");
      if (this.state != IPlayerBase.PlayerState.PREPARING)
      {
        Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_OPEN_FAILED state error : " + this.state);
        break;
      }
      // The open failure releases only the decoder and leaves the audio track untouched.
      this.state = IPlayerBase.PlayerState.STOPPED;
      if (this.callback != null)
        this.callback.onEvent(53, null, extra1, extra2);
      releaseDecoder();
      reset();
      break;
    case 54:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_ERR_TIMEOUT ");
      this.state = IPlayerBase.PlayerState.STOPPED;
      if (this.callback != null)
        this.callback.onEvent(54, null, extra1, extra2);
      try
      {
        if (this.audioTrack != null)
          synchronized (this.audioTrack)
          {
            this.audioTrack.flush();
            this.audioTrack.stop();
            this.audioTrack.release();
          }
      }
      catch (Exception exception)
      {
      }
      releaseDecoder();
      reset();
      break;
    case 55:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_HW_DEC_FAIL ");
      // A hardware decode failure is only forwarded; state and decoder stay as they are.
      if (this.callback != null)
        this.callback.onEvent(55, null, extra1, extra2);
      break;
    case 56:
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 10, "MediaPlayerMgr", "handle EV_PLAYER_STREAM_ERR ");
      this.state = IPlayerBase.PlayerState.STOPPED;
      if (this.callback != null)
        this.callback.onEvent(56, null, extra1, extra2);
      try
      {
        if (this.audioTrack != null)
          synchronized (this.audioTrack)
          {
            this.audioTrack.flush();
            this.audioTrack.stop();
            this.audioTrack.release();
          }
      }
      catch (Exception exception)
      {
      }
      releaseDecoder();
      reset();
      break;
    default:
      break;
    }
  }

  /**
   * Feeds one compressed sample to the codec and returns 0, or -1 when too many input waits time
   * out. It loops only while no input buffer is free and the state is not STOPPED; any other pass
   * drains at most one output frame and then returns.
   */
  @Override
  public int onVideoStreamData(byte[] data, int offset, int size, long pts, long dts, int inputStreamFlag)
  {
    if (!this.decodeError)
    {
      while (true)
      {
        // Stream flags mapped to MediaCodec buffer flags (1 = sync frame, 2 = codec config)
        int intFlag = 0;
        // Example: inputStreamFlag 0x5 gives intFlag 3, both a sync frame and codec config.
        if ((inputStreamFlag & 0x1) != 0)
          intFlag = 1;
        if ((inputStreamFlag & 0x4) != 0)
          intFlag |= 2;
        try
        {
          // Flag 0x10 after the first sample marks a resynchronization point. Pending timestamps
          // and decoder contents are dropped so that stale frames are not paired with new
          // timestamps.
          if (((inputStreamFlag & 0x10) != 0) && (!this.firstInputPending))
          {
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "Re-SyncFrame is coming!!");
            if (this.dtsQueue != null)
              synchronized (this.dtsQueue)
              {
                this.dtsQueue.clear();
              }
            if (this.mediaCodec != null)
              this.mediaCodec.flush();
          }
          int inputIndex = this.mediaCodec.dequeueInputBuffer(this.inputTimeoutUs);
          if (inputIndex < 0)
          {
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "invalid inputBufferIndex=" + inputIndex);
            this.timeoutCount = (1 + this.timeoutCount);
            // Trace: failures 1 to 10 wait 10000 us each, failures 11 to 19 wait 200000 us, and
            // the 20th posts error arg1 57, arg2 8 and returns -1.
            if (this.timeoutCount <= TIME_OUT_THRESHOLD_RETRY)
              this.inputTimeoutUs = TIME_INTERVAL_OUTPUT_BUFFER;
            else
            {
              if (this.timeoutCount >= TIME_OUT_THRESHOLD_STOP)
              {
                Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "Too many buffer timeout!! val=" + this.timeoutCount);
                this.decodeError = Boolean.valueOf(true);
                // Posts a Message with what 4660 to eventHandler; arg1 and arg2 carry the error
                // codes. The other catch branches below use the same pattern with different codes.
                Message timeoutMessage = new Message();
                timeoutMessage.what = Integer.valueOf(4660);
                timeoutMessage.arg1 = Integer.valueOf(57);
                timeoutMessage.arg2 = Integer.valueOf(8);
                this.eventHandler.sendMessage(timeoutMessage);
                return -1;
              }
              Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "To increase input buffer timeout");
              this.inputTimeoutUs = 200000L;
            }
            // Keep waiting for an input buffer unless playback has been stopped
            if (this.state != IPlayerBase.PlayerState.STOPPED)
              continue;
          }
          else
          {
            this.timeoutCount = 0;
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 50, "HA_MediaCodec", "[input]bufferIndex:" + inputIndex + ", size:" + size + ", PTS:" + pts + ", DTS:" + dts + ", flag:" + intFlag + ", inputStreamFlag:" + inputStreamFlag);

            // put throws BufferOverflowException when size exceeds the buffer's remaining space,
            // and that is caught below.
            ByteBuffer inputBuffer = this.inputBuffers[inputIndex];
            inputBuffer.clear();
            inputBuffer.put(data, offset, size);

            // The list is sorted after each add because samples can arrive in decode order, while
            // index 0 must be the smallest PTS.
            synchronized (this.dtsQueue)
            {
              this.dtsQueue.add(Long.valueOf(pts));
              Collections.sort(this.dtsQueue);
            }
            // Offset 0 because the sample was copied to the start of the cleared buffer.
            this.mediaCodec.queueInputBuffer(inputIndex, 0, size, pts, intFlag);

            if (this.firstInputPending.booleanValue())
              this.firstInputPending = Boolean.valueOf(false);
          }

          MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
          // Only one output buffer is drained per call, so decoded frames can lag behind input by
          // several samples.
          int outputIndex = this.mediaCodec.dequeueOutputBuffer(bufferInfo, TIME_INTERVAL_OUTPUT_BUFFER);
          if (outputIndex >= 0)
          {
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 50, "HA_MediaCodec", "[output]bufferIndex:" + outputIndex + ", timestamp:" + bufferInfo.presentationTimeUs + ", size:" + bufferInfo.size + ", flag:" + bufferInfo.flags);
            Boolean shouldDrop = Boolean.valueOf(false);
            long presentationTimeUs = bufferInfo.presentationTimeUs;
            // Decoder gave no timestamp: fall back to the smallest queued input timestamp
            if ((0L == presentationTimeUs) && (!this.firstInputPending.booleanValue()))
            {
              synchronized (this.dtsQueue)
              {
                // With no queued timestamp to use, the frame is flagged and rendered below without
                // consulting the native side.
                if (!this.dtsQueue.isEmpty())
                {
                  presentationTimeUs = ((Long) this.dtsQueue.get(0)).longValue();
                  Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 50, "HA_MediaCodec", "To use input DTS as callback PTS... val=" + presentationTimeUs);
                }
                else
                {
                  shouldDrop = Boolean.valueOf(true);
                }
              }
            }
            int result;
            Boolean render;

            if (shouldDrop.booleanValue())
            {
              // The flagged frame is still rendered, and result 0 is used, so the queue head is
              // popped as for any output.
              this.mediaCodec.releaseOutputBuffer(outputIndex, true);
              //mediaCodec.releaseOutputBuffer(outputBufferId, boolean render) returns the output buffer to the codec. If you previously specified a surface when configuring this video decoder you can optionally render the buffer.
              //直接渲染该帧的buffer！！参数为true
              result = 0;
            }
            else
            {
              // The native side decides per frame: 0 renders it, and any other value releases it
              // unrendered. For example, a return of 1 releases the buffer without rendering it
              // and leaves the queue intact apart from the usual head removal.
              result = this.playerNative.onVideoFrameOutput(this.playerId, presentationTimeUs);
              render = Boolean.valueOf(true);
              if (result != 0)
                render = Boolean.valueOf(false);
              this.mediaCodec.releaseOutputBuffer(outputIndex, render.booleanValue());
            }
            synchronized (this.dtsQueue)
            {
              // One timestamp is popped per output frame, keeping the list in step with frames
              // still inside the codec.
              if (!this.dtsQueue.isEmpty())
                this.dtsQueue.remove(0);
              // Result 2 means the rest of the group of pictures is skipped, so every pending
              // timestamp and codec buffer is discarded.
              if (2 == result)
              {
                Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "To skip GOP, so clear DTS queue and flush decoder buffer...");
                this.dtsQueue.clear();
                this.mediaCodec.flush();
              }
            }
          }
          else if (-1 == outputIndex)
          {
            // -1, -3 and -2 are MediaCodec's try-again-later, output-buffers-changed and
            // output-format-changed codes. Each is only logged, and the frame is picked up on a
            // later call.
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "[DecoderOut] msg=MediaCodec.INFO_TRY_AGAIN_LATER...");
          }
          else if (outputIndex == -3)
          {
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "[DecoderOut] msg=MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED...");
          }
          else if (outputIndex == -2)
          {
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "[DecoderOut] msg=MediaCodec.INFO_OUTPUT_FORMAT_CHANGED ||newFormat:" + this.mediaCodec.getOutputFormat());
          }
          else
          {
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "[DecoderOut] unknown msg=" + outputIndex);
          }
        }
        catch (BufferOverflowException bufferOverflowException)
        {
          // Every catch below sets decodeError, so later calls skip decoding until a stop clears
          // it.
          Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "BufferOverflowException!! videoStreamSize=" + size);
          Utils.logError("HA_MediaCodec", bufferOverflowException);
          this.decodeError = Boolean.valueOf(true);
          Message overflowMessage = new Message();
          overflowMessage.what = Integer.valueOf(4660);
          overflowMessage.arg1 = Integer.valueOf(58);
          overflowMessage.arg2 = Integer.valueOf(4);
          this.eventHandler.sendMessage(overflowMessage);
        }
        catch (IllegalStateException illegalStateException)
        {
          Utils.logError("HA_MediaCodec", illegalStateException);
          this.decodeError = Boolean.valueOf(true);
          // If the failure comes before any sample was queued, the codec is stopped and released
          // at once and mediaCodec is nulled.
          if ((this.firstInputPending.booleanValue()) && (this.mediaCodec != null))
          {
            Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "Try to stop&release decoder immediately! God bless me...");
            this.mediaCodec.stop();
            this.mediaCodec.release();
            this.mediaCodec = null;
          }
          Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "About to send retry message...");
          Message retryMessage = new Message();
          retryMessage.what = Integer.valueOf(4660);
          retryMessage.arg1 = Integer.valueOf(57);
          retryMessage.arg2 = Integer.valueOf(5);
          this.eventHandler.sendMessage(retryMessage);
        }
        catch (UnsupportedOperationException unsupportedOperationException)
        {
          Utils.logError("HA_MediaCodec", unsupportedOperationException);
          this.decodeError = Boolean.valueOf(true);
          Message unsupportedMessage = new Message();
          unsupportedMessage.what = Integer.valueOf(4660);
          unsupportedMessage.arg1 = Integer.valueOf(57);
          unsupportedMessage.arg2 = Integer.valueOf(7);
          this.eventHandler.sendMessage(unsupportedMessage);
        }
        catch (IllegalArgumentException illegalArgumentException)
        {
          Utils.logError("HA_MediaCodec", illegalArgumentException);
          this.decodeError = Boolean.valueOf(true);
          Message argumentMessage = new Message();
          argumentMessage.what = Integer.valueOf(4660);
          argumentMessage.arg1 = Integer.valueOf(57);
          argumentMessage.arg2 = Integer.valueOf(6);
          this.eventHandler.sendMessage(argumentMessage);
        }
        catch (Exception exception)
        {
          Utils.logError("HA_MediaCodec", exception);
          this.decodeError = Boolean.valueOf(true);
          Message errorMessage = new Message();
          errorMessage.what = Integer.valueOf(4660);
          errorMessage.arg1 = Integer.valueOf(58);
          errorMessage.arg2 = Integer.valueOf(1);
          this.eventHandler.sendMessage(errorMessage);
        }
        // Reached after one pass whether it succeeded or failed; errors are reported only through
        // the posted messages.
        return 0;
      }
    }
    // Reached while decodeError is set, so the sample is dropped.
    Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "Dealing with decoder errors, skip...");
    return 0;
  }

  /**
   * Stops and releases the codec, then clears the timestamps. If stop or release throws, the error
   * is logged, the list is not cleared and mediaCodec keeps its reference.
   */
  private void releaseDecoder()
  {
    try
    {
      if (this.mediaCodec != null)
      {
        this.mediaCodec.stop();
        this.mediaCodec.release();
        this.mediaCodec = null;
      }
      if (this.dtsQueue != null)
        synchronized (this.dtsQueue)
        {
          this.dtsQueue.clear();
        }
    }
    catch (Exception e)
    {
      Utils.logError("HA_MediaCodec", e);
    }
  }

  @Override
  public void onUserData(int id, byte[] data, int size)
  {
  }

  @Override
  public void seekTo(int position, int mode)
    throws Exception
  {
    Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "PlayerOperation##SeekTo is coming...");
    super.seekTo(position, mode);
  }

  /**
   * From PREPARED playback starts through the base class; from PAUSED or PAUSED_SEEKING it
   * resumes. Any other state throws.
   */
  @Override
  public void start()
    throws Exception
  {
    if (this.state == IPlayerBase.PlayerState.PREPARED)
      super.start();
    else if ((this.state == IPlayerBase.PlayerState.PAUSED) || (this.state == IPlayerBase.PlayerState.PAUSED_SEEKING))
      resume();
    else
      throw new Exception("error state: " + this.state);
  }

  /**
   * Tears down native playback, audio and the decoder, and throws both when already STOPPED and
   * when native stop reports failure.
   */
  @Override
  public void stop()
    throws Exception
  {
    Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "PlayerOperation##stop is coming...");
    if (this.state == IPlayerBase.PlayerState.STOPPED)
    {
      throw new Exception("error state: " + this.state);
    }
    // Setting STOPPED before the native call ends the input-wait retry loop in onVideoStreamData.
    this.state = IPlayerBase.PlayerState.STOPPED;
    int stopResult = this.playerNative.stop(this.playerId);
    if (this.audioTrack != null)
      synchronized (this.audioTrack)
      {
        this.audioTrack.flush();
        this.audioTrack.stop();
        this.audioTrack.release();
        // Unlike onEvent, this nulls the track after release.
        this.audioTrack = null;
      }
    try
    {
      if (this.mediaCodec != null)
      {
        this.mediaCodec.stop();
        this.mediaCodec.release();
        this.mediaCodec = null;
      }
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "Successfully released media codec instance!!");
      if (this.dtsQueue != null)
        synchronized (this.dtsQueue)
        {
          this.dtsQueue.clear();
        }
    }catch(Exception e)
    {
      Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "Exception when clear MediaCodec resource!!");
      e.printStackTrace();
    }
    reset();
    this.decodeError = Boolean.valueOf(false);
    // The native result is checked only after all cleanup, so resources are freed even when this
    // throws.
    if (stopResult != 0)
      throw new Exception("Stop Failed!!");
  }

  /**
   * Does the same teardown as stop without throwing. It does nothing when already STOPPED, and a
   * native stop failure is only logged.
   */
  final void stopInternal()
  {
    Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "PlayerOperation##stopInternal is coming...");
    if (this.state != IPlayerBase.PlayerState.STOPPED)
    {
      this.state = IPlayerBase.PlayerState.STOPPED;
      int stopResult = this.playerNative.stop(this.playerId);
      if (0 != stopResult)
        Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "Failed to call native stop!!");
      if (this.audioTrack != null)
        synchronized (this.audioTrack)
        {
          this.audioTrack.flush();
          this.audioTrack.stop();
          this.audioTrack.release();
          this.audioTrack = null;
        }
      try{
          if (this.mediaCodec != null)
          {
              this.mediaCodec.stop();
              this.mediaCodec.release();
              this.mediaCodec = null;
          }
          Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 40, "HA_MediaCodec", "Successfully released media codec instance!!");
            if (this.dtsQueue != null)
              synchronized (this.dtsQueue)
              {
                  this.dtsQueue.clear();
              }
      }catch(Exception e)
      {
          Log.printTag("MediaCodecDWDecMediaPlayer.java", 0, 20, "HA_MediaCodec", "Exception when clear MediaCodec resource!!");
          Utils.logError("HA_MediaCodec", e);
      }

      reset();
      this.decodeError = Boolean.valueOf(false);
    }
  }
}

/*
 * Plays a list of media segments as one continuous stream, using Android's MediaExtractor,
 * MediaCodec and AudioTrack. openByUrl parses an XML segment list and a PrepareThread opens the
 * segment that holds the start position and configures both decoders. A packet-reading thread
 * fills bounded video and audio queues from the extractor and moves to the next segment at each
 * end of stream. Two decode threads drain those queues into the codecs and pace output against a
 * wall clock, with audio following the last video timestamp. The threads coordinate through shared
 * volatile flags (seeking, buffering, reachedEndOfStream), counting semaphores and per-track wait
 * locks, and report to the caller through numeric Handler messages.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.utils.Utils;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;

import java.io.StringReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import pi.Log;

/**
 * Player whose public calls must follow the state checks in each method: openByUrl from IDLE or
 * STOPPED, start only once PREPARED, pause from STARTED, resume from PAUSED, and stop from any
 * state except STOPPED. Positions and durations are kept in microseconds inside the class and
 * divided by 1000 when returned through getDuration and getCurrentPosition.
 */
public class SystemJointPlayer implements IPlayerBase{
	
	/** Log tags and player-wise constants */
	private final String LOG_TAG = "MediaPlayerMgr";
	private final String LOG_TAG_SHORT = "SysJointPlayer";
	private final String CONSTANT_SOURCE_FILE_NAME = "SystemJointPlayer.java";
	/**
	 * Marks a track index, width or height that has not been set yet; openByUrl resets both track
	 * indices to this value so a new open starts with no tracks chosen.
	 */
	private final Integer INVALID_INDEX = -1;
	/**
	 * Sentinel meaning "not set" for positions, pending seeks, clock offsets and the last video
	 * timestamp; each reader compares against it before using the value.
	 */
	private final long MAX_POSITION = 0x0fffffff;
	/**
	 * Lateness bands in milliseconds for waitForPresentation and syncAudioToVideo; only a frame
	 * late by up to the slight band is still rendered, and later bands only change the log level.
	 */
	private final long LATE_BOUNDARY_SLIGHT = 200; // 200ms
	private final long LATE_BOUNDARY_HIGH = 500; // 500ms
	private final long LATE_BOUNDARY_SERIOUS = 2000; // two seconds
	/**
	 * Queue margin shared by isBufferLow (at most this many packets) and isBufferFull (within this
	 * many packets of packetQueueCapacity).
	 */
	private final int LOW_BUFFER_MARGIN = 5;
	private final int DEFAULT_IS_ZERO = 0x0;

	  /** Internal handler message codes */
	  private final int MEDIA_PREPARE_COMPLETED = 0x00591800;
	  /**
	   * Codes sent to internalHandler rather than to the caller's eventHandler; PrepareThread, the
	   * reader and the decode threads post them from background threads.
	   */
	  private final int MEDIA_START_PLAYING = 0x00591801;
	  private final int MEDIA_DOWN_BUFFERED = 0x00591802;
	  private final int MEDIA_VIDEO_FORMAT_CHANGED = 0x0059180a;
	  private final int MEDIA_AUDIO_FORMAT_CHANGED = 0x0059180b;

    /** Resource of video-render & player-events-handler */
    private IVideoViewBase videoView = null;
    /**
     * Surface holder whose Surface PrepareThread passes to the video codec, so decoded frames are
     * rendered straight onto this view.
     */
    SurfaceView surfaceView = null;

	/** Handler| 播放器向上层发事件用、接收功能状态变更用 */
	Handler eventHandler = null;
	/**
	 * Posts the internal MEDIA_* messages to a SystemJointPlayerHandler made in the constructor
	 * with this player as its argument.
	 */
	private Handler internalHandler = null;

	/** Play state wrapper. */
	IPlayerBase.PlayerState playerState = IPlayerBase.PlayerState.IDLE;

	/** Segment management */
	volatile int segmentIndex = INVALID_INDEX;

	/** File/URL demuxer */
	MediaExtractor extractor = null;

	/** Defined start-playback position to the very beginning */
	long startPosition = 0;

  /**
   * End margin in microseconds; when positive, the video thread stops once currentPosition reaches
   * totalDuration minus this value.
   */
  private long customEndPosition = 0;

	/** Record time info */
	private long startTimeMillis;

	/**
	 * Sum of all segment durations in microseconds, set by parseSegmentList; seekTo uses it to
	 * bound and scale targets.
	 */
	private long totalDuration = MAX_POSITION; // file/url total duration

	/**
	 * Playback position in microseconds on the joined timeline; set by openByUrl and seekTo, then
	 * updated by the video thread from each output frame.
	 */
	private long currentPosition = MAX_POSITION; // Current position

	/* Codec info */
	private int videoTrackIndex = INVALID_INDEX;

	private int audioTrackIndex = INVALID_INDEX;

	private MediaCodec videoCodec = null;

	private MediaCodec audioCodec = null;

	/* Packet-data queue */
	private ArrayDeque<Packet> videoPacketQueue = null; // Video packet queue

	/**
	 * Pool of spent packets; the reader takes buffers from here before allocating new ones and the
	 * decode threads return packets here after copying them into the codec.
	 */
	private ArrayDeque<Packet> videoDecodeQueue = null; // Video decoding queue

	private ArrayDeque<Packet> audioPacketQueue = null; // Audio packet queue

	private ArrayDeque<Packet> audioDecodeQueue = null; // Audio decoding queue

	/**
	 * Counts packets waiting in videoPacketQueue; starts at zero and is replaced by a fresh
	 * zero-permit semaphore after each seek.
	 */
	private Semaphore videoPacketSemaphore = null; // Video packet semaphore

	/**
	 * Counts free packet slots; starts at packetQueueCapacity, so the reader can hold at most that
	 * many video packets in flight before it must wait.
	 */
	private Semaphore videoFreeSemaphore = null; // Video free semaphore

	private Semaphore audioPacketSemaphore = null; // Audio packet semaphore

	private Semaphore audioFreeSemaphore = null; // Audio free semaphore

	/* Audio renderer */
	AudioTrack audioTrackOutput = null;
	/**
	 * Reused PCM copy buffer for AudioTrack writes; it only grows, to the largest decoded audio
	 * size seen so far.
	 */
	private byte[] pcmBuffer = null;
	private int pcmBufferSize = 0;

	/* Segment info */
	ArrayList<MediaSegmentInfo> segments = null;

	/**
	 * Default queue bound; openByUrl replaces it with the value from MediaPlayerConfig before
	 * sizing the free semaphores.
	 */
	private int packetQueueCapacity = 100;

	/**
	 * While the state is PREPARING, the reader reports preloading done once either queue holds
	 * this many packets.
	 */
	private int preloadThreshold = 50;

	/**
	 * Set by the reader when the last segment has ended; decoders then feed an end-of-stream flag
	 * once their own queue is empty and stop checking for low buffer.
	 */
	private boolean reachedEndOfStream = false; // EOF flag

	/**
	 * True while playback waits for the queues to refill; set by a decode thread on low buffer or
	 * by the reader after a seek, and cleared by the reader once isBufferFull holds.
	 */
	private boolean buffering = false; // High level buffering-state

	/**
	 * True while the reader is flushing queues for a seek; decode threads check it after waking
	 * from the packet semaphore and skip the packet.
	 */
	private boolean seeking = false;

  /**
   * Tells suspended decoders what to do on wake: true after a seek (flush the codec, ignore the
   * wait time), false after low-buffer stalls (add the wait to elapsed time).
   */
  private boolean discardElapsedTime = false;

	/**
	 * Seek target in microseconds written by seekTo and consumed (reset to MAX_POSITION) by the
	 * reader under seekLock, so each request is handled once and a later call overwrites an unread
	 * one.
	 */
	private long pendingSeekPosition = MAX_POSITION;

	/**
	 * seekLock is static, so every SystemJointPlayer instance shares it.
	 */
	private static Object seekLock = new Object();

	/* Codec config info */
	private volatile int videoMaxInputSize = 1920 * 1080;

	/**
	 * Width and height from the video track format, updated again when the codec reports a new
	 * output format; they stay INVALID_INDEX until PrepareThread reads the track.
	 */
	volatile int videoWidth = INVALID_INDEX; // Width of the video rendering screen

	volatile int videoHeight = INVALID_INDEX; // Height of the video rendering screen

	private volatile int audioMaxInputSize = 44100 * 4;

	volatile int audioSampleRate = 44100;

	/* Thread */
	private Object videoSyncLock = new Object();

	private Object audioSyncLock = new Object();

	private PrepareThread prepareThread = null;

	PacketReadThread packetReadThread = null;

	private VideoDecodeThread videoDecodeThread = null;

	private AudioDecodeThread audioDecodeThread = null;

	/**
	 * Milliseconds each decoder spent blocked (on packets or suspended) that are added to the
	 * expected presentation time so stalls do not make later frames look late.
	 */
	private volatile long videoElapsedMs = 0;

	private volatile long audioElapsedMs = 0;

	/**
	 * Offset mapping the first output timestamp (ms) onto the elapsed clock; computed on the first
	 * output frame after start or after a seek reset.
	 */
	private long videoStartOffsetMs = MAX_POSITION;

	private long audioStartOffsetMs = MAX_POSITION;

	/**
	 * Presentation time of the most recent video frame; the audio thread paces against it and
	 * drops all audio while it still holds MAX_POSITION.
	 */
	private volatile long lastVideoPtsUs = MAX_POSITION;

	/**
	 * Takes the render view from videoView and keeps epHandler for outgoing events; a null
	 * epHandler is only logged, and any later send through it would fail.
	 */
	public SystemJointPlayer(Context context, Handler epHandler,
			IVideoViewBase videoView) {
		if(null == epHandler){
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG,
					"SystemJointPlayer handler is null");
		}
        this.videoView = videoView;
        this.surfaceView = videoView.getSysPlayerView();
        this.eventHandler = epHandler;
		// Cross thread handler message to adjust resource
		this.internalHandler = new SystemJointPlayerHandler(this);
	}

	/**
	 * Makes the SurfaceView visible, first letting a scroll-type video view add its extra surface.
	 */
	@Override
	public void showSurfaceView() {
		if(this.videoView instanceof TVK_PlayerVideoView_Scroll)
			((TVK_PlayerVideoView_Scroll)this.videoView).AddOtherSurfaceView();
		this.surfaceView.setVisibility(View.VISIBLE);
	}

	/**
	 * Rejects calls outside IDLE or STOPPED and empty input, resets all per-playback state, parses
	 * the segment list and starts PrepareThread on the segment holding the start position. The url
	 * argument is parsed as an XML document, not opened as a link. Failure to parse or a start
	 * position past the last segment throws; preparation results arrive later through handler
	 * messages.
	 */
	@Override
	public void openByUrl(String url, int transDelay, int unit, long startPosition, long customEndPosition, String SaveBuffersDir,
			boolean bNeedStopWhenPaused) throws Exception {
		if (playerState != IPlayerBase.PlayerState.IDLE
				&& playerState != IPlayerBase.PlayerState.STOPPED) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG,
					"OpenPlayerByURL errPlayerState:" + playerState);
			throw new Exception("OpenPlayerByURL:player error state: "
					+ playerState);
		}

		if (TextUtils.isEmpty(url)) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG,
					"OpenPlayerByURL url is null");
			throw new Exception("OpenPlayerByURL || emptyURL=" + url);
		}

		// Initialize data
		playerState = IPlayerBase.PlayerState.INITIALIZED;
		// Starts at the first segment; the loop below advances it while the start position lies
		// past each segment.
		segmentIndex = 0;
		videoTrackIndex = INVALID_INDEX;
		audioTrackIndex = INVALID_INDEX;
		// Multiplied by 1000 so positions match the microsecond segment durations
		// ("duration-in-us") used in the search below.
		this.startPosition = startPosition*1000;
		this.customEndPosition = customEndPosition*1000;
		// Capacity must be read before the free semaphores are created, as their initial permits
		// equal it.
		packetQueueCapacity = MediaPlayerConfig.PlayerConfig.getPacketQueueCapacity(); // init
		totalDuration = 0;
		currentPosition = this.startPosition;
		reachedEndOfStream = false;
		segments = new ArrayList<MediaSegmentInfo>();
		videoPacketQueue = new ArrayDeque<Packet>();
		videoDecodeQueue = new ArrayDeque<Packet>();
		audioPacketQueue = new ArrayDeque<Packet>();
		audioDecodeQueue = new ArrayDeque<Packet>();
		// Packet semaphores start empty (nothing queued) and free semaphores start full, so the
		// reader may queue up to packetQueueCapacity packets per track.
		videoPacketSemaphore = new Semaphore(0);
		videoFreeSemaphore = new Semaphore(packetQueueCapacity);
		audioPacketSemaphore = new Semaphore(0);
		audioFreeSemaphore = new Semaphore(packetQueueCapacity);

		// Parsing the segment-list URL
		if (!parseSegmentList(url)) {
			throw new Exception("OpenPlayerByURL || invalidURL=" + url);
		}

		// 根据startPosition来判断demux到哪个具体的子链接
		long seekTime = this.startPosition;
		// Subtracts whole segment durations until the remainder falls inside one. Example:
		// durations of 300000000 µs each and a start of 400000000 µs give segmentIndex 1 with
		// seekTime 100000000 inside it.
		for (MediaSegmentInfo segment : segments) {
			if (seekTime < segment.getLongValue("duration-in-us")) {
				break;
			}
			seekTime -= segment.getLongValue("duration-in-us");
			segmentIndex++;
		}
		// Reached when the start position is at or past the total of all durations, e.g. 600000000
		// µs against two 300000000 µs segments.
		if (segmentIndex >= segments.size()) {
			throw new Exception("OpenPlayerByURL || invalidStartPosition=" + startPosition);
		}
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Segment in-place seeking located!! no=" + segmentIndex
						+ ", in-place-start-pos=" + seekTime
						+ ", player-start-pos=" + this.startPosition);

		playerState = IPlayerBase.PlayerState.PREPARING;

		// Spawn the preparing thread to avoid involving time-consuming operation in UI Thread
		prepareThread = new PrepareThread(segments.get(segmentIndex).getStringValue("media-url"), seekTime);
		// Extractor setup and codec configuration may block, so they run on this thread and report
		// back through internalHandler or eventHandler.
		prepareThread.start();
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Player preparing thread has launched...");

	}

	@Override
	public void onIntEvent(int ev, int x) {

	}

	@Override
	public void onFloatEvent(int what, int key, float fval) {

	}

	/**
	 * Only valid from PREPARED; records the clock start that waitForPresentation measures against,
	 * then launches both decode threads.
	 */
	@Override
	public void start() throws Exception {
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Operation#start is coming...");
		if (playerState != IPlayerBase.PlayerState.PREPARED) {
			throw new Exception("Failed Start() invalid_state=" + playerState);
		}

		// The state is set before the threads start so their loops, which exit on STOPPED and wait
		// on PAUSED, see STARTED from the first iteration.
		playerState = IPlayerBase.PlayerState.STARTED;
		recordStartTime();

		// Spawn the decoding threads
		try {
			videoDecodeThread = new VideoDecodeThread();
			videoDecodeThread.start();
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
					"Player video-decoding thread has launched...");

			audioDecodeThread = new AudioDecodeThread();
			audioDecodeThread.start();
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
					"Player audio-decoding thread has launched...");
		} catch (Exception e) {
			Utils.logError(LOG_TAG_SHORT, e);

			// Notify fatal exception (thread launch failed)
			Message msg = new Message();
			// On failure to launch, the caller is told with code 1054, carrying the start position
			// and STARTED's ordinal.
			msg.what = 1054;
			msg.arg1 = (int) startPosition;
			msg.arg2 = IPlayerBase.PlayerState.STARTED.ordinal();

			eventHandler.sendMessage(msg);
		}
	}

	/**
	 * Only flips the state; both decode threads notice PAUSED on their next loop and wait on their
	 * sync locks. The state log dereferences all three thread fields, so they must exist when
	 * pause is called.
	 */
	@Override
	public void pause() throws Exception {
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Operation#pause is coming...");

		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Threads state checking... video="
						+ videoDecodeThread.getState() + ", audio="
						+ audioDecodeThread.getState() + ", reading="
						+ packetReadThread.getState());

		if (playerState != IPlayerBase.PlayerState.STARTED) {
			throw new Exception("Pause" + ":error state: " + playerState);
		}

		// The reader thread keeps filling queues while paused; only decoding halts.
		playerState = IPlayerBase.PlayerState.PAUSED;
	}

	/**
	 * Allowed only from PAUSED; restores STARTED and notifies both sync locks so each decoder
	 * leaves its wait.
	 */
	@Override
	public void resume() throws Exception {
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Operation#resume is coming...");

		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Threads state checking... video="
						+ videoDecodeThread.getState() + ", audio="
						+ audioDecodeThread.getState() + ", reading="
						+ packetReadThread.getState());

		if (playerState != IPlayerBase.PlayerState.PAUSED) {
			throw new Exception("Resume" + ":error state: " + playerState);
		}

		// The state must change before notify, because each decoder rechecks the state under its
		// lock before waiting again.
		playerState = IPlayerBase.PlayerState.STARTED;

		// Wake up the suspended decoding threads
		synchronized (videoSyncLock) {
			videoSyncLock.notify();
		}
		synchronized (audioSyncLock) {
			audioSyncLock.notify();
		}
	}

	/**
	 * Tears down a session: sets STOPPED, stops and joins all three worker threads, then releases
	 * segments, queues, AudioTrack, codecs and extractor. Threads are joined before codecs are
	 * released so no thread can touch a released codec. Errors in either phase are logged and do
	 * not stop the rest.
	 */
	@Override
	public void stop() throws Exception {
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, "Operation#stop is coming...");

		if (IPlayerBase.PlayerState.STOPPED == playerState) {
			throw new Exception("Stop" + ":error state: " + playerState);
		}
		// Set first so every worker loop, which checks for STOPPED, ends even if an interrupt is
		// missed.
		playerState = IPlayerBase.PlayerState.STOPPED;

		// Free playing threads
		try {
			// The reader is stopped first so it no longer fills the queues while the decoders shut
			// down.
			if (packetReadThread.isAlive()) {
				if (! packetReadThread.isInterrupted()) {
          packetReadThread.interrupt();
        }
				packetReadThread.join();
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
						"Player packet-reading thread out...");
			}

			if (videoDecodeThread.isAlive()) {
        if (! videoDecodeThread.isInterrupted()) {
          videoDecodeThread.interrupt();
        }
				videoDecodeThread.join();
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
						"Player video-decoding thread out...");
			}

			if (audioDecodeThread.isAlive()) {
        if (! audioDecodeThread.isInterrupted()) {
          audioDecodeThread.interrupt();
        }

				audioDecodeThread.join();
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
						"Player audio-decoding thread out...");
			}
		} catch (Exception e) {
			Utils.logError(LOG_TAG_SHORT, e);
		}

		// Release Player-wise data reference
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, "To release player resources...");
		// segments is null only if openByUrl never ran; in that case the queues were never created
		// either, so all clears share this guard.
		if (null != segments) {
			for (MediaSegmentInfo segs : segments) {
				segs.release();
			}
			segments.clear();
			videoPacketQueue.clear();
			videoDecodeQueue.clear();
			audioPacketQueue.clear();
			audioDecodeQueue.clear();
		}

		// AudioTrack is flushed before stop so queued PCM is dropped instead of played out.
		try {
			if (audioTrackOutput != null) {
				audioTrackOutput.flush();
				audioTrackOutput.stop();
				audioTrackOutput.release();
				audioTrackOutput = null;
			}
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
					"AudioRenderer stopped & released");
			if (videoCodec != null) {
				videoCodec.stop();
				videoCodec.release();
				videoCodec = null;
			}
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
					"VideoDecoder stopped & released");

			if (audioCodec != null) {
				audioCodec.stop();
				audioCodec.release();
				audioCodec = null;
			}
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
					"AudioDecoder stopped & released");
			if (extractor != null) {
				extractor.release();
				extractor = null;
			}
		} catch (Exception e) {
			Utils.logError(LOG_TAG_SHORT, e);
		}

		// Cleared last; worker error paths check the state or this field before sending.
		eventHandler = null;
	}

	/**
	 * Converts the request to microseconds and hands it to the reader thread through
	 * pendingSeekPosition; the seek itself happens on the reader. Unit 2 is milliseconds and unit
	 * 4 a percentage; any other unit is logged and ignored.
	 */
	@Override
	public void seekTo(int msec, int unit) throws Exception {
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
				"Operation#seekTo is coming... value=" + msec + ", mode="
						+ unit);
		// Targets of zero or less, past the end, or still at the sentinel are ignored, so a seek
		// to position 0 is rejected here.
		long posit = MAX_POSITION;
		// Example: msec 90000 gives 90000000 µs.
		if (2 == unit) // 单位毫秒
		{
			posit = msec * 1000L;
		} else if (4 == unit) // 单位百分比
		{
			msec = Math.max(0, msec);
			msec = Math.min(msec, 100);

			// The percentage is clamped to 0..100 first. Example: totalDuration 600000000 and 150
			// percent clamp to 100, giving 600000000.
			posit = totalDuration * msec / 100;
		} else {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
					"Unsupported seeking mode=" + unit);

			return;
		}

		// Notify the packet-read-thread
		if (posit <= 0 || posit > totalDuration || MAX_POSITION == posit) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
					"Illegal seek-to-position=" + posit);

			return;
		} else if (posit == totalDuration) {
			// A target exactly at the end is moved back one second so the extractor still has data
			// to read; 600000000 becomes 599000000.
			posit = totalDuration - 1000000; // Pull back 1s
		}

		// currentPosition is updated at once so getCurrentPosition reports the target before the
		// reader has acted on it.
		synchronized (seekLock) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, "Ready to seek. target=" + posit);

			pendingSeekPosition = posit;
			currentPosition = posit;
		}
	}

	/**
	 * Converts the microsecond total to milliseconds.
	 */
	@Override
	public long getDuration() {
		return totalDuration / 1000;
	}

	@Override
	public long getCurrentPosition() {
		return currentPosition / 1000;
	}

	/**
	 * Returns the span between the first and last queued video packets on the joined timeline
	 * (timestamp plus segment offset), in the same microsecond unit as the timestamps. Example:
	 * first 2000000 and last 5000000 give 3000000. Fewer than two packets, or a state before
	 * PREPARED, gives 0.
	 */
	@Override
	public long getBufferedDuration() {
		long bufferedDuration = 0;
		if (IPlayerBase.PlayerState.IDLE == playerState
				|| IPlayerBase.PlayerState.INITIALIZED == playerState
				|| IPlayerBase.PlayerState.PREPARING == playerState) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG, "getVideoWidth called in incorrect state="
					+ playerState);

			return bufferedDuration;
		}

		try {
			synchronized (videoPacketQueue) {
				// At least two packets are needed to form a span; with one packet the result stays
				// 0.
				if (videoPacketQueue.size() >= 2) {
					Packet first = videoPacketQueue.peekFirst();
					Packet last = videoPacketQueue.peekLast();

					if (null != first && null != last) {
						long contentStart = first.getLong("presentation-timestamp") + first.getLong("timestamp-offset");
						long contentEnd = last.getLong("presentation-timestamp") + last.getLong("timestamp-offset");

						bufferedDuration = contentEnd - contentStart;
					}
				}
			}
		} catch (Exception e) {
			Utils.logError(LOG_TAG_SHORT, e);
		}

		return bufferedDuration;
	}

	@Override
	public int getCurrentSegmentIndex() {
		return segmentIndex;
	}

	@Override
	public String getDebugInfo() {
		return null;
	}

	/**
	 * Requires both codecs; STARTED and STARTED_SEEKING count as playing, and in other states
	 * playback counts only if both decode threads are RUNNABLE at this instant.
	 */
	@Override
	public boolean isPlaying2() {
		if (null == videoCodec || audioCodec == null) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG,
					"isPlaying() is called when Codec is null!");
			return false;
		}

		if (IPlayerBase.PlayerState.STARTED == playerState) {
			return true;
		} else if (IPlayerBase.PlayerState.STARTED_SEEKING == playerState) {
			return true;
		}

		// A thread that is sleeping or waiting is not RUNNABLE, so this fallback can return false
		// during normal pacing sleeps.
		if (videoDecodeThread != null && audioDecodeThread != null) {
			boolean videoPlaying = (Thread.State.RUNNABLE == videoDecodeThread
					.getState());
			boolean audioPlaying = (Thread.State.RUNNABLE == audioDecodeThread
					.getState());

			return videoPlaying && audioPlaying;
		}

		return false;
	}

	@Override
	public boolean isPaused() {
		if (IPlayerBase.PlayerState.PAUSED == playerState) {
			return true;
		} else if (IPlayerBase.PlayerState.PAUSED_SEEKING == playerState) {
			return true;
		}

		return false;
	}

	/**
	 * Returns 0 before preparation finishes; after that the field may still be INVALID_INDEX if no
	 * video track was read.
	 */
	@Override
	public int getVideoWidth() {
		int width = DEFAULT_IS_ZERO;
		if (IPlayerBase.PlayerState.IDLE == playerState
				|| IPlayerBase.PlayerState.INITIALIZED == playerState
				|| IPlayerBase.PlayerState.PREPARING == playerState) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG,
					"getVideoWidth called in incorrect state=" + playerState);
			return width;
		}
		return videoWidth;
	}

	@Override
	public int getVideoHeight() {
		int height = DEFAULT_IS_ZERO;
		if (IPlayerBase.PlayerState.IDLE == playerState
				|| IPlayerBase.PlayerState.INITIALIZED == playerState
				|| IPlayerBase.PlayerState.PREPARING == playerState) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG,
					"getVideoHeight called in incorrect state=" + playerState);
			return height;
		}
		return videoHeight;
	}

	@Override
	public int getAudioTrackCount() {
		return 0;
	}

	@Override
	public int getVideoTrackCount() {
		return 0;
	}

	@Override
	public int getSubtitleTrackCount() {
		return 0;
	}

	@Override
	public int getSubtitleTrackIndex() {
		return 0;
	}

	@Override
	public void setMuted(boolean muted) {

	}

	@Override
	public boolean isMuted() {
		return false;
	}

	@Override
	public int getPlayerType() {
		return 1;
	}

	@Override
	public void setDisplayRect(int postion, int classicWidth, int classicHeight, int rx, int ry, int mode){
	}

	@Override
	public int getStreamType() {
		return AudioManager.STREAM_MUSIC;
	}

	@Override
	public int getRotation() {
        return 0;
    }

	// Custom initializer
	private boolean parseSegmentList(String url) {
		// Fills segments from an XML segment list. Only the LOCALURL form produces segments: each
		// CLIPINFO becomes one segment whose media URL is the base URL plus its CLIPPARAM values
		// and whose start offset is the sum of earlier durations. An ADURL list is only logged, so
		// it yields no segments; any parse error clears the list. Returns true only when parsing
		// succeeded and at least one segment exists.
		boolean xmlSucceed = true;

		try {
			segments.clear();

			// Parsing xml string
			Element root = null;
			DocumentBuilderFactory factory = null;
			DocumentBuilder builder = null;
			Document doc = null;

			factory = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations so that no external entity is resolved
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
				// Feature not supported by this parser
			}
			builder = factory.newDocumentBuilder();
			// The input string itself is the XML, read through a StringReader.
			doc = builder.parse(new InputSource(new StringReader(url)));

			// Start to extract the clip info from the tree
			NodeList local_urls = doc.getElementsByTagName("LOCALURL");
			NodeList ad_urls = doc.getElementsByTagName("ADURL");

			// LOCALURL takes precedence; ADURL is considered only when no LOCALURL element exists.
			if (null != local_urls && local_urls.getLength() > 0) {// 5min-mp4-joint-url
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, "To parse 5min-mp4-joint-url...");

				// Acquire the base url of the segments
				String baseUrl = local_urls.item(0).getTextContent();

				// Extract the rest stuff
				root = (Element) doc.getElementsByTagName("CLIPSINFO").item(0);
				// Only the first CLIPSINFO element is read; if it is absent the cast gives null
				// and the next call throws into the catch below.
				NodeList clips_info = root.getElementsByTagName("CLIPINFO");

				// Transform to the abstract segment representation
				long duration = 0;
				String mediaUrl = null;
				long startOffset = 0;

				// Each clip starts from the base URL and zero duration, so values never carry over
				// between clips.
				for (int index = 0; index < clips_info.getLength(); index++) {
					duration = 0;
					mediaUrl = baseUrl;

					Node item = clips_info.item(index);
					for (Node child = item.getFirstChild(); child != null; child = child.getNextSibling()) {
						// Distinguish element type
						if (1 != child.getNodeType()) {
							continue;
						}

						// DURATION is parsed as an int and widened to long; a non-numeric value
						// throws and fails the whole list.
						if (TextUtils.equals(child.getNodeName(), "DURATION")) {
							duration = Integer.parseInt(child.getTextContent());
						} else if (TextUtils.equals(child.getNodeName(), "CLIPPARAM")) {
							// Each CLIPPARAM is appended after "&". Example: base "B" with params
							// "p=1" and "q=2" gives "B&p=1&q=2".
							mediaUrl += "&";
							mediaUrl += child.getTextContent();
						}
					}

					Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
							"add one segment(" + index + ") |url=" + mediaUrl
									+ "|duration=" + duration
									+ "|starter_offset=" + startOffset);

					segments.add(new MediaSegmentInfo(mediaUrl, duration,
							startOffset, null/* extractor */, 0));

					// Running offset: durations 100 and 200 give start offsets 0 and 100 and a
					// total of 300.
					startOffset += duration;
				}
				totalDuration = startOffset;
			} else if (null != ad_urls && ad_urls.getLength() > 0) {// ad-joint-url
				// Logs only; no segments are added, so the method returns false for this form.
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, "To parse ad-joint-url...");
			} else {
				// Thrown into the local catch, which clears segments and makes the method return
				// false.
				throw new Exception("Unsupported segment format:" + url);
			}

		} catch (Exception e) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
					"Exception caught!! msg=" + e.getMessage());

			e.printStackTrace();
			xmlSucceed = false;
			segments.clear();
		}

		// An empty list counts as failure even when the XML parsed.
		return (xmlSucceed && !segments.isEmpty());
	}

	/**
	 * Sets the wall-clock origin for getElapsedTime; start() calls it and the reader calls it
	 * again after each seek has refilled the buffer.
	 */
	private void recordStartTime() {
		startTimeMillis = System.currentTimeMillis();
	}

	/**
	 * Milliseconds since the last recordStartTime; the pacing math in waitForPresentation depends
	 * on this clock.
	 */
	private long getElapsedTime() {
		return System.currentTimeMillis() - startTimeMillis;
	}

	/**
	 * One compressed sample and its buffer, recycled between the reader and a decoder. Timestamps
	 * are in microseconds; timestampOffset is the segment's start offset, so presentation plus
	 * offset places the sample on the joined timeline.
	 */
	private class Packet {

		private ByteBuffer buffer;

		private int payloadSize;

		private int capacity;

		private long presentationTimestamp;

		private long decodingTimestamp;

		private long timestampOffset;

		public Packet(ByteBuffer buffer, int payloadSize, int capacity,
					  long psts, long dtsOffset, long offset) {
			// Data buffer
			this.buffer = buffer;
			this.payloadSize = payloadSize;
			this.capacity = capacity;

			// Timestamp
			presentationTimestamp = psts;
			decodingTimestamp = dtsOffset;
			timestampOffset = offset;
		}

		/**
		 * Field setters and getters take names and match exactly; an unknown name only logs, and
		 * getters then return -1 or null.
		 */
		public void setLong(String name, long val) {
			name.toLowerCase();
			if (TextUtils.equals("presentation-timestamp", name)) {
				presentationTimestamp = val;
			} else if (TextUtils.equals("decoding-timestamp", name)) {
				decodingTimestamp = val;
			} else if (TextUtils.equals("timestamp-offset", name)) {
				timestampOffset = val;
			} else {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT, "setLong# Unknown name="
						+ name);
			}
		}

		/**
		 * Returns -1 for an unknown name, which callers summing timestamps would not detect.
		 */
		public long getLong(String name) {
			name.toLowerCase();
			long val = -1;
			if (TextUtils.equals("presentation-timestamp", name)) {
				val = presentationTimestamp;
			} else if (TextUtils.equals("decoding-timestamp", name)) {
				val = decodingTimestamp;
			} else if (TextUtils.equals("timestamp-offset", name)) {
				val = timestampOffset;
			} else {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT, "getLong# Unknown name="
						+ name);
			}

			return val;
		}

		public void setInteger(String name, Integer val) {
			name.toLowerCase();
			if (TextUtils.equals("payload", name)) {
				payloadSize = val.intValue();
			} else if (TextUtils.equals("capacity", name)) {
				capacity = val.intValue();
			} else {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT, "setInteger# Unknown name="
						+ name);
			}
		}

		/**
		 * Returns a boxed -1 for an unknown name; callers unbox it to int.
		 */
		public Integer getInteger2(String name) {
			name.toLowerCase();
			Integer val = -1;
			if (TextUtils.equals("payload", name)) {
				val = payloadSize;
			} else if (TextUtils.equals("capacity", name)) {
				val = capacity;
			} else {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT, "getInteger# Unknown name="
						+ name);
			}

			return val;
		}

		/**
		 * The object is cast to ByteBuffer, so any other type throws ClassCastException.
		 */
		public void setObject(String name, Object object) {
			name.toLowerCase();
			if (TextUtils.equals("buffer", name)) {
				buffer = (ByteBuffer) object;
			} else {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT, "Unknown name=" + name);
			}
		}

		public Object getObject(String name) {
			name.toLowerCase();
			Object object = null;
			if (TextUtils.equals("buffer", name)) {
				object = buffer;
			} else {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT, "Unknown name=" + name);
			}

			return object;
		}

		/**
		 * Reallocates only when the request exceeds the current capacity, discarding the payload.
		 * Example: capacity 1000 and a request of 2000 give a fresh 2000-byte buffer with payload
		 * 0; a request of 500 keeps the old buffer.
		 */
		public void ensureCapacity(int val) {
			if (val > capacity) {
				buffer = null;
				payloadSize = 0;
				capacity = val;
				buffer = ByteBuffer.allocate(val);
			}
		}
	}

	/**
	 * Thread Runnable implementations
	 */
	private class PrepareThread extends Thread {

		/**
		 * Opens one segment on a background thread. url is the segment's media URL and startOffset
		 * the position inside that segment in microseconds.
		 */
		private String url;

		private long startOffset;

		public PrepareThread(String url, long offset) {
			this.url = url;
			this.startOffset = offset;
		}

		/**
		 * Selects the first video and first audio track, configures both codecs, optionally seeks
		 * inside the segment, starts the codecs and posts MEDIA_START_PLAYING. No tracks sends
		 * code 1052, a missing audio or video track sends 1053, and any exception sends 1051, each
		 * with PREPARING's ordinal.
		 */
		@Override
		public void run() {
			try {
				// Launch the Extractor
				extractor = new MediaExtractor();
				// The extractor is stored in the shared field so the reader thread continues from
				// the same demuxer position.
				extractor.setDataSource(url);
				if (0 == extractor.getTrackCount()) {
					Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
							"No track found in url=" + url);

					// Notify out: no track found
					Message msg = new Message();
					msg.what = 1052;
					msg.arg1 = (int) startPosition;
					msg.arg2 = IPlayerBase.PlayerState.PREPARING.ordinal();

					eventHandler.sendMessage(msg);

                    return;
                }

				MediaFormat format = null;
				String mime = null;

				// The loop stops once both a video and an audio track are selected, so later
				// tracks of either kind are left unselected.
				for (int index = 0; index < extractor.getTrackCount(); index++) {
					format = extractor.getTrackFormat(index);
					mime = format.getString(MediaFormat.KEY_MIME);
					// Matching by MIME prefix decides which codec each track feeds; tracks that
					// are neither video nor audio are skipped.
					if (mime.startsWith("video/")) { // "video/avc"
						videoMaxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

						videoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
						videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);

						extractor.selectTrack(index);
						videoTrackIndex = index;

						// A decoder is created for the track's own MIME type, so segments are
						// expected to share codecs with the first one opened.
						videoCodec = MediaCodec.createDecoderByType(mime);

						// Trick the duration parameter
						format.setLong("durationUs", totalDuration);

						// The format's duration was overwritten with the joined total just above.
						// The video decoder renders to the view's Surface, while the audio decoder
						// gets no surface and its PCM is copied out by hand.
						videoCodec.configure(format, surfaceView.getHolder().getSurface(), null, 0);

						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
								"Found video(index=" + index + ")=" + format);
					} else if (mime.startsWith("audio/")) { // "audio/mp4a-latm"
						audioMaxInputSize = format
								.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

						audioSampleRate = format
								.getInteger(MediaFormat.KEY_SAMPLE_RATE);

						extractor.selectTrack(index);
						audioTrackIndex = index;

						audioCodec = MediaCodec.createDecoderByType(mime);

						// Trick the duration parameter
						format.setLong("durationUs", totalDuration);

						audioCodec.configure(format, null, null, 0);

						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
								"Found audio(index=" + index + ")=" + format);
					}

					// Both indices must be found; a file with only one kind of track is rejected
					// below.
					if (INVALID_INDEX != videoTrackIndex && INVALID_INDEX != audioTrackIndex) {
						break;
					}
				}

				// Both tracks are required; audio-only or video-only segments are rejected here.
				if (INVALID_INDEX == videoTrackIndex || INVALID_INDEX == audioTrackIndex) {
					Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
							"Not support Fragmentary media!! A("
									+ audioTrackIndex + ")/V(" + videoTrackIndex
									+ ")");

					// Notify out the UI-components
					Message msg = new Message();
					msg.what = 1053;
					msg.arg1 = (int) startPosition;
					msg.arg2 = IPlayerBase.PlayerState.PREPARING.ordinal();

                    eventHandler.sendMessage(msg);

                    return;
                }

				// Handle some special case of start playing position
				if (startOffset > 0
						&& startOffset < segments.get(segmentIndex)
								.getLongValue("duration-in-us")) {
					// Seeks only when the offset lies strictly inside this segment; an offset of 0
					// reads from the beginning. Seeking to the previous sync sample means decoding
					// starts at a keyframe at or before the target.
					extractor.seekTo(startOffset,
							MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
				}

				// Codecs are started here, before the decode threads exist; start() launches those
				// threads later.
				videoCodec.start();
				audioCodec.start();

				// Notify the internal handler that preparation is done
				internalHandler.sendEmptyMessage(MEDIA_START_PLAYING);

			} catch (Exception e) {
				Utils.logError(LOG_TAG_SHORT, e);

				// Notify out: failed to open the file
				Message msg = new Message();
				msg.what = 1051;
				msg.arg1 = (int) startPosition;
				msg.arg2 = IPlayerBase.PlayerState.PREPARING.ordinal();

				eventHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Producer thread: each loop it first serves a pending seek, then ends buffering once the
	 * queues are full, then reads one sample into the queue for its track. At the end of a segment
	 * it opens the next one, and after the last it sets reachedEndOfStream and exits.
	 */
	class PacketReadThread extends Thread {

		@Override
		public void run() {
			try {
				long seekTime = MAX_POSITION;
				Packet packet = null;
				boolean EOS = false;

				// Loops until interrupted or STOPPED; stop() does both.
				while (!Thread.interrupted()
						&& playerState != IPlayerBase.PlayerState.STOPPED) {
					// Query the seek-position
					synchronized (seekLock) {
						// Taking and clearing the target in one locked step means a seek request
						// is handled once.
						seekTime = pendingSeekPosition;
						pendingSeekPosition = MAX_POSITION;
					}

					if (MAX_POSITION != seekTime) // Seek operation from user(Notification)
					{
						// Set before waking the decoders so that, on waking from the semaphore,
						// they see seeking and skip the packet instead of consuming it.
						seeking = true;

						// Wake the decoding threads blocked on the packet semaphores
						videoPacketSemaphore.release();
						// One permit per track is enough to free a decoder blocked in acquire; the
						// semaphores are replaced below, dropping any permit left over.
						audioPacketSemaphore.release();

						// Polls every 10 ms until both decoders wait on their sync locks or are
						// not running, so none of them can touch the queues while they are moved
						// below.
						while (!isDecoderParked(videoDecodeThread, videoPacketSemaphore)
								|| !isDecoderParked(audioDecodeThread, audioPacketSemaphore)) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, "Pending state!"
									+ " video-state="
									+ videoDecodeThread.getState()
									+ ", audio-state="
									+ audioDecodeThread.getState());

							Thread.sleep(10);
						}

						// Merge video free-ref to the dec-queue
						while (!videoPacketQueue.isEmpty()) {
							packet = videoPacketQueue.pollFirst();
							videoDecodeQueue.addLast(packet); // Notify it to
																// be reused
							videoFreeSemaphore.release();
						}
						// All queued packets were returned to the pool and the free permits
						// restored, so a fresh zero-permit semaphore again matches the empty
						// queue.
						videoPacketSemaphore = new Semaphore(0);

						// Merge audio free-ref to the dec-queue
						while (!audioPacketQueue.isEmpty()) {
							packet = audioPacketQueue.pollFirst();
							audioDecodeQueue.addLast(packet); // Notify it to
																// be reused
							audioFreeSemaphore.release();
						}
						audioPacketSemaphore = new Semaphore(0);

						// Internal seeking among the segments
						long realSeekTime = seekTime;
						int relatedSegmentIndex = 0;
						MediaSegmentInfo info = null;
						for (Iterator<MediaSegmentInfo> it = segments.iterator(); it.hasNext();) {
							info = it.next();
							if (realSeekTime < info
									.getLongValue("duration-in-us")) {
								break;
							}
							realSeekTime -= info.getLongValue("duration-in-us");
							relatedSegmentIndex++;
						}
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"Segment in-place seeking located."
										+ " no=" + relatedSegmentIndex
										+ ", in-place-start-pos=" + realSeekTime
										+ ", user-seek-to-pos=" + seekTime);

						// Switch file stream if necessary
						if (relatedSegmentIndex != segmentIndex) {
							// Moving to another segment replaces the extractor and reselects
							// tracks; codecs are not reconfigured here, so the new segment must
							// decode with the existing ones.
							extractor.release();
							extractor = null;

							extractor = new MediaExtractor();
							String url = segments.get(relatedSegmentIndex).getStringValue("media-url");
							extractor.setDataSource(url);
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[packet_thread]Successfully open url="
											+ url);

							if (0 == extractor.getTrackCount()) {
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
										"[packet_thread]No track found in next segment!! url="
												+ url);

								// Notify out
								Message msg = new Message();
								msg.what = 1052;
								msg.arg1 = (int) (seekTime / 1000);

                                eventHandler.sendMessage(msg);
                            }

							MediaFormat format = null;
							String mime = null;

							for (int index = 0; index < extractor
									.getTrackCount(); index++) {
								format = extractor.getTrackFormat(index);
								mime = format.getString(MediaFormat.KEY_MIME);
								if (mime.startsWith("video/")) {
									extractor.selectTrack(index);
									videoTrackIndex = index;

									videoMaxInputSize = format
											.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

									Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
											"[packet_thread]Found video(index="
													+ index + ")=" + format);
								} else if (mime.startsWith("audio/")) {
									extractor.selectTrack(index);
									audioTrackIndex = index;

									audioMaxInputSize = format
											.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

									Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
											"[packet_thread]Found audio(index="
													+ index + ")=" + format);
								}
							}

							if (INVALID_INDEX == videoTrackIndex
									|| INVALID_INDEX == audioTrackIndex) {
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
										"[packet_thread]Not support Fragmentary media!! A("
												+ audioTrackIndex + ")/V("
												+ videoTrackIndex + ")");

								// Notify out the UI-components
								Message msg = new Message();
								msg.what = 1053;
								msg.arg1 = (int) (seekTime / 1000);

                                eventHandler.sendMessage(msg);
                            }

							// After a switch the extractor seeks inside the new segment; a target
							// in the current segment reuses the existing extractor below.
							extractor.seekTo(realSeekTime,
									MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

							// Updated only after the new extractor is ready, as packet offsets are
							// read from segments.get(segmentIndex).
							segmentIndex = relatedSegmentIndex;
							segments.get(segmentIndex).setValue("file-demuxer", extractor);
						} else {// related segment is the same as before
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"Target segment is the same as currently using!!");
							extractor.seekTo(realSeekTime,
									MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
						}

						// The seek ends in buffering with discardElapsedTime set, so decoders stay
						// suspended until the queues refill and then flush their codecs and
						// clocks.
						seeking = false;
						buffering = true;
                        discardElapsedTime = true;

                        // Back to the beginning of the loop to check the buffer-full
						// buffering at first
						continue;
					} else if (buffering && isBufferFull()) {
						// Ends buffering once either queue is within LOW_BUFFER_MARGIN of
						// capacity. After a seek all pacing clocks are reset and code 1 is sent;
						// after a low-buffer stall only code 22 is sent. Decoders are woken unless
						// the player is PAUSED.
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"Full of buffer!! video="
										+ videoPacketQueue.size() + ", audio="
										+ audioPacketQueue.size());

						// Resetting the offsets to the sentinel makes each decoder recompute its
						// start offset from the first frame after the seek.
						if (discardElapsedTime) { // seek 操作，重置各种时间计数器
							recordStartTime(); // Restart all elapsed time clocker
                            videoElapsedMs = 0;
                            audioElapsedMs = 0;
                            videoStartOffsetMs = MAX_POSITION;
                            audioStartOffsetMs = MAX_POSITION;
                            lastVideoPtsUs = MAX_POSITION;

                            eventHandler.sendEmptyMessage(1);
                        } else { // 恢复播放，仅仅需要通知MSG给业务层
                            eventHandler.sendEmptyMessage(22);
                        }

                        buffering = false;
                        // When paused the decoders stay waiting; resume() wakes them later.
                        if (playerState != IPlayerBase.PlayerState.PAUSED) {
							// Resume decoding threads
							synchronized (videoSyncLock) {
								videoSyncLock.notify();
							}

							synchronized (audioSyncLock) {
								audioSyncLock.notify();
							}
						}
					}

					// Notify when preloading completes
					if (IPlayerBase.PlayerState.PREPARING == playerState) {
						// Sent on each pass while the state stays PREPARING and either queue is at
						// or above the threshold, so the handler may receive it more than once.
						if (videoPacketQueue.size() >= preloadThreshold
								|| audioPacketQueue.size() >= preloadThreshold) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"Preloading is completed..."
											+ " video="
											+ videoPacketQueue.size()
											+ ", audio="
											+ audioPacketQueue.size());

							internalHandler.sendEmptyMessage(MEDIA_DOWN_BUFFERED);
						}
					}

					// Extract media sample
					int trackIndex = extractor.getSampleTrackIndex();
					// The sample's track decides which queue and free semaphore it uses; tracks
					// not selected fall to the last branch.
					if (videoTrackIndex == trackIndex) { // Entity frame
						// Acquire the lock at first. While the queue is all running, the loop goes
						// back to the top so that buffering and seek requests are still served.
						if (!videoFreeSemaphore.tryAcquire(10, TimeUnit.MILLISECONDS)) {
							// A 10 ms timed wait keeps the loop from blocking for good when the
							// video queue is full, so seeks and the buffering check are still
							// served.
							continue;
						}

						synchronized (videoDecodeQueue) { // Share queue may be
															// protected
							packet = videoDecodeQueue.pollFirst();
						}
						// Allocates a new packet only when the pool is empty; a capacity of
						// videoMaxInputSize bytes is taken from the track format.
						if (null == packet) { // Begin the allocation
							int maxCapacity = videoMaxInputSize;
							ByteBuffer buffer = ByteBuffer
									.allocate(maxCapacity);
							((Buffer) buffer).clear();

							// Fill in the data
							int payloadSize = extractor.readSampleData(buffer, 0);
							// A read of zero or less bytes counts as the end of this segment; the
							// packet is still queued and the extractor is not advanced.
							EOS = (payloadSize <= 0);
							long pts = extractor.getSampleTime();
							// The segment offset recorded on each packet is what lets timestamps
							// continue across segments.
							long offset = segments
									.get(segmentIndex)
									.getLongValue("start-positon-offset-in-us");
							packet = new Packet(buffer, payloadSize,
									maxCapacity, pts, 0, offset);
						} else { // Reuse the allocation
							// No need to reallocate the ByteBuffer
							packet.ensureCapacity(videoMaxInputSize);
							// ensureCapacity matters after a segment switch raises
							// videoMaxInputSize; otherwise the pooled buffer is reused as is.
							ByteBuffer buffer = (ByteBuffer) packet.getObject("buffer");
							((Buffer) buffer).clear();

							// Fill in the data
							int payloadSize = extractor.readSampleData(buffer, 0);
							EOS = (payloadSize <= 0);
							packet.setInteger("payload", payloadSize);
							packet.setLong("presentation-timestamp", extractor.getSampleTime());
							packet.setLong("timestamp-offset", segments.get(segmentIndex)
											.getLongValue("start-positon-offset-in-us"));
							packet.setObject("buffer", buffer);
						}

						// Add packet to the re-order queue
						synchronized (videoPacketQueue) {
							// Queued under its monitor because decoders and getBufferedDuration
							// read this queue from other threads.
							videoPacketQueue.addLast(packet);
						}
						// Released after the add so a woken decoder finds the packet in the queue.
						videoPacketSemaphore.release();

						// Advance to next packet
						if (!EOS) {
							// Only advances after a real sample; at end of segment the EOS
							// handling below switches extractors instead.
							extractor.advance();
						}
					} else if (audioTrackIndex == trackIndex) { // Entity frame
						// Acquire the lock at first. While the queue is all running, the loop goes
						// back to the top so that buffering and seek requests are still served.
						if (!audioFreeSemaphore.tryAcquire(10, TimeUnit.MILLISECONDS)) {
							continue;
						}

						synchronized (audioDecodeQueue) { // Share queue may be
															// protected
							packet = audioDecodeQueue.pollFirst();
						}
						if (null == packet) { // Begin the allocation
							int maxCapacity = audioMaxInputSize;
							ByteBuffer buffer = ByteBuffer.allocate(
									maxCapacity);

							// Fill in the data
							int payloadSize = extractor.readSampleData(buffer,
									0);
							EOS = (payloadSize <= 0);
							long pts = extractor.getSampleTime();
							long offset = segments
									.get(segmentIndex)
									.getLongValue("start-positon-offset-in-us");
							packet = new Packet(buffer, payloadSize,
									maxCapacity, pts, 0, offset);
						} else { // Reuse the allocation
							// No need to reallocate the ByteBuffer
							packet.ensureCapacity(audioMaxInputSize);
							ByteBuffer buffer = (ByteBuffer) packet
									.getObject("buffer");
							((Buffer) buffer).clear();

							// Fill in the data
							int payloadSize = extractor.readSampleData(buffer,
									0);
							EOS = (payloadSize <= 0);
							packet.setInteger("payload", payloadSize);
							packet.setLong("presentation-timestamp",
									extractor.getSampleTime());
							packet.setLong("timestamp-offset",
									segments.get(segmentIndex).getLongValue("start-positon-offset-in-us"));
							packet.setObject("buffer", buffer);
						}

						// Add packet to the re-order queue
						synchronized (audioPacketQueue) {
							audioPacketQueue.addLast(packet);
						}
						audioPacketSemaphore.release();

						// Advance to next packet
						if (!EOS) {
							extractor.advance();
						}
					} else if (-1 == trackIndex) { // Reach the end-of-stream or
													// illegal-read
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"[packet_thread]getSampleTrackIndex reach the EOF. segment="
										+ segmentIndex);

						// The extractor reports no more samples; treated like a zero-length read.
						EOS = true;
					} else { // Skip the non-concerned-stream
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 60, LOG_TAG_SHORT,
								"[packet_thread]getSampleTrackIndex return Not-Concerned-stream..."
										+ "index=" + trackIndex);

						EOS = false;
					}

					// Deal with the EOS flag
					if (EOS) {
						// Check whether original or next segment is needed
						if (segments.size() == segmentIndex + 1) {
							// After the last segment the reader stops; decoders drain what is
							// queued and then feed end-of-stream to their codecs.
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[packet_thread]Current segment is the last one!!");

                            // Set before break so decoders stop checking for low buffer while they
                            // drain the last packets.
                            reachedEndOfStream = true;
                            break;
                        } else {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[packet_thread]About to open next segment...");

							// Switch to new segment
							synchronized (extractor) {
								// segmentIndex advances before the extractor swap; packets read
								// afterwards take the next segment's start offset.
								segmentIndex++;

								extractor.release();
								extractor = new MediaExtractor();
								String url = segments
										.get(segmentIndex)
										.getStringValue("media-url");
								extractor.setDataSource(url);
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
										"[packet_thread]Successfully open url="
												+ url);

								if (0 == extractor.getTrackCount()) {
									Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
											"[packet_thread]No track found in next segment!! url="
													+ url);

									// Notify out the UI-components
									Message msg = new Message();
									msg.what = 1052;
									msg.arg1 = (int) currentPosition;
									msg.arg2 = IPlayerBase.PlayerState.STARTED.ordinal();

                                    eventHandler.sendMessage(msg);
                                }

								MediaFormat format = null;
								String mime = null;

								for (int index = 0; index < extractor
										.getTrackCount(); index++) {
									format = extractor.getTrackFormat(index);
									mime = format
											.getString(MediaFormat.KEY_MIME);
									if (mime.startsWith("video/")) {
										extractor.selectTrack(index);
										videoTrackIndex = index;

										videoMaxInputSize = format
												.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

										Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
												"[packet_thread]Found video(index="
														+ index + ")=" + format);
									} else if (mime.startsWith("audio/")) {
										extractor.selectTrack(index);
										audioTrackIndex = index;

										audioMaxInputSize = format
												.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

										Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
												"[packet_thread]Found audio(index="
														+ index + ")=" + format);
									}
								}

								if (INVALID_INDEX == videoTrackIndex
										|| INVALID_INDEX == audioTrackIndex) {
									Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
											"[packet_thread]Not support Fragmentary media!! A("
													+ audioTrackIndex + ")/V("
													+ videoTrackIndex + ")");

									// Notify out the UI-components
									Message msg = new Message();
									msg.what = 1053;
									msg.arg1 = (int) currentPosition;
									msg.arg2 = IPlayerBase.PlayerState.STARTED.ordinal();

                                    eventHandler.sendMessage(msg);
                                }

								// The new extractor is stored on its segment under the
								// "file-demuxer" key.
								segments.get(segmentIndex).setValue("file-demuxer", extractor);
							}

							// Reset the EOS flag
							EOS = false;
						}
					}

				}
			} catch (InterruptedException e) {
				// Normal exit path when stop() interrupts a sleep or semaphore wait.
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
						"ThreadReadPacket receives user interruption!!");
			} catch (Exception e) {
				Utils.logError(LOG_TAG_SHORT, e);
				// Errors after stop() are not reported, since the handler may already be null;
				// other errors send code 1051 with the current position.
				if (playerState != PlayerState.STOPPED && eventHandler != null) {
					// Notify out: failed to read the file
					Message msg = new Message();
					msg.what = 1051;
					msg.arg1 = (int) currentPosition;
					msg.arg2 = IPlayerBase.PlayerState.STARTED.ordinal();

					eventHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * Consumer for video: moves one packet per loop into the codec, drains one output frame and
	 * renders it when waitForPresentation allows. It suspends on videoSyncLock while paused,
	 * seeking or buffering, and ends on end-of-stream output, the custom end position,
	 * interruption or STOPPED.
	 */
	private class VideoDecodeThread extends Thread {

		@Override
		public void run() {
			Packet packet = null;
			try {
				boolean isOutputOk = true;
				// The low-buffer check runs before the decoding branch so a stall is detected
				// before taking another packet.
				while (!Thread.interrupted()
						&& playerState != IPlayerBase.PlayerState.STOPPED) {
					// Until the reader reaches the last segment's end, either queue dropping to
					// LOW_BUFFER_MARGIN packets or fewer stops both decoders until the reader
					// refills. Code 21 tells the UI that buffering began.
					if (!buffering && !reachedEndOfStream && isBufferLow()) { // 缓冲区没装满的话，播放器停止播放
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"[video_thread]Detected low payload..."
										+ " video=" + videoPacketQueue.size()
										+ ", audio=" + audioPacketQueue.size());

                        buffering = true;
                        discardElapsedTime = false;

                        // Notify out the MSG for UI-changing
                        eventHandler.sendEmptyMessage(21);
                    }

					// Any of the three conditions sends the thread to the suspend branch instead
					// of decoding.
					if (IPlayerBase.PlayerState.PAUSED != playerState && !seeking && !buffering) {
						boolean EOS = false;

						// A 10 ms timeout keeps the loop responsive; with no input buffer free the
						// loop retries without draining output.
						int index = videoCodec.dequeueInputBuffer(10000);
						if (index < 0) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
									"[video_thread]Codec input buffer timeout...");
							continue;
						}
						// End of stream is fed only after the reader has finished and the queue
						// has drained, so no queued frame is lost.
						if (reachedEndOfStream && videoPacketQueue.isEmpty()) {
							EOS = true;
						}

						if (EOS) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[video_thread]queue input BUFFER_FLAG_END_OF_STREAM");
							videoCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
						} else {
							// Calculate elapsed time at receiving data lag
							long startMs = System.currentTimeMillis();
							// Blocks until the reader queues a packet; the blocked time is added
							// to videoElapsedMs so the wait does not count as lateness.
							videoPacketSemaphore.acquire();
							videoElapsedMs += System.currentTimeMillis()
									- startMs;

							// Woken up by the seeking operation
							if (seeking) {
								// A seek released this permit only to wake the thread; the queue
								// is being emptied, so no packet is taken.
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
										"[video_thread]Signal semaphore for file seeking...");
								continue;
							}

							// Swap the queue reference
							synchronized (videoPacketQueue) {
								packet = videoPacketQueue.pollFirst();
							}
							// The permit was granted but the queue is empty, for instance after a
							// seek emptied it; the loop tries again.
							if (null == packet) {
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
										"[video_thread]Empty packet!! try again...");
								continue;
							}

							// Uses the older getInputBuffers array indexed by the dequeued slot.
							ByteBuffer inputBuffer = videoCodec.getInputBuffers()[index];

							ByteBuffer buffer = (ByteBuffer) packet.getObject("buffer");
							int payloadSize = packet.getInteger2("payload");
							// Timestamp on the joined timeline: the segment offset plus the
							// in-segment time, so output times and currentPosition continue across
							// segments.
							long timestamp = packet.getLong("presentation-timestamp") + packet.getLong("timestamp-offset");

							// Feed data
							((Buffer) inputBuffer).clear();
							inputBuffer.put(buffer);

							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
									"[video_thread][input]buffer_size=" + payloadSize + ", timestamp=" + timestamp);

							videoCodec.queueInputBuffer(index, 0, payloadSize, timestamp, 0);

							// The copy into the codec is done, so the packet goes back to the pool
							// and its free permit is returned to the reader.
							synchronized (videoDecodeQueue) {
								videoDecodeQueue.addLast(packet);
							}
							videoFreeSemaphore.release();
						}

						MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
						index = videoCodec.dequeueOutputBuffer(videoInfo, 10000);

						if (index >= 0) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
									"[video_thread][output]buffer_size="
											+ videoInfo.size + ", timestamp="
											+ videoInfo.presentationTimeUs);

							// On the first frame after start or a seek the offset maps this
							// frame's time to now, so it renders without delay.
							if (MAX_POSITION == videoStartOffsetMs) {
								videoStartOffsetMs = (videoInfo.presentationTimeUs / 1000L - getElapsedTime());
								videoElapsedMs = 0;
							}

							// Sleeps until the frame is due; false means too late, and the frame
							// is released without rendering.
							isOutputOk = waitForPresentation(
									videoInfo.presentationTimeUs, true);
							// Both are updated even for frames that were dropped, so position and
							// audio pacing follow decoded time.
							currentPosition = videoInfo.presentationTimeUs;
							lastVideoPtsUs = videoInfo.presentationTimeUs;

							videoCodec.releaseOutputBuffer(index, isOutputOk);

							// Reach the ending?
                            if (customEndPosition > 0
                                    && currentPosition >= (totalDuration - customEndPosition)) {
                                // Example: totalDuration 600000000 and customEndPosition 30000000
                                // end playback at 570000000, sending code 0.
                                Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
                                        "[video_thread]Reach the custom ending position!!");

                                eventHandler.sendEmptyMessage(0);
                                break;
                            }
                        } else if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == index) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[video_thread]INFO_OUTPUT_FORMAT_CHANGED msg from decoder. format="
											+ videoCodec.getOutputFormat());

							int width = videoCodec.getOutputFormat().getInteger(MediaFormat.KEY_WIDTH);
							int height = videoCodec.getOutputFormat().getInteger(MediaFormat.KEY_HEIGHT);
							// Width and height are updated only on a change; the handler is told
							// so the view can be reconfigured.
							if (width != videoWidth || height != videoHeight) {
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
										"[video_thread]Format changed, should re-config view...");

								videoWidth = width;
								videoHeight = height;

								internalHandler.sendEmptyMessage(
										MEDIA_VIDEO_FORMAT_CHANGED);
							}
						} else if (MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED == index) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[video_thread]INFO_OUTPUT_BUFFERS_CHANGED msg from decoder.");
						} else if (MediaCodec.INFO_TRY_AGAIN_LATER == index) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[video_thread]INFO_TRY_AGAIN_LATER msg from decoder.");
						}

						// All things done
						if ((videoInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[video_thread]BUFFER_FLAG_END_OF_STREAM msg from decoder.");

							// Code 0 is sent when the codec outputs its end-of-stream flag, and
							// the thread ends.
							eventHandler.sendEmptyMessage(0);
							break;
						}
					} else { // Video thread suspends in the PAUSED, seeking or
						// buffering state now.
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"[video_thread]about to be suspended... state="
										+ playerState + ", seeking=" + seeking
										+ ", buffering=" + buffering);

						// Measure the pausing elapsing time
						long pausingBeginTime = System.currentTimeMillis();

						// Begin to wait
						synchronized (videoSyncLock) {
							// The condition is rechecked under the lock so a notify that came
							// before this point is not waited for.
							if (IPlayerBase.PlayerState.PAUSED == playerState || seeking || buffering) {
								videoSyncLock.wait();
							}
						}
						
						// Resume from the pausing
						long thisElapsedMs = System.currentTimeMillis()
								- pausingBeginTime;

                        // After a seek the codec still holds pre-seek frames, so it is flushed;
                        // after a pause or stall the time spent suspended is added to the clock
                        // instead.
                        if (discardElapsedTime) {
                            Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
                                    "[video_thread]no need add elapsed time");

                            // Clear all remained data packet
                            videoCodec.flush();
                        } else {
                            Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
                                    "[video_thread]to add elapsed time" + thisElapsedMs);

                            videoElapsedMs += thisElapsedMs;
                        }

                        Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"[video_thread]Recover from the suspended. state="
										+ playerState + ", seeking=" + seeking
										+ ", buffering=" + buffering);
					}
				}
			} catch (InterruptedException e) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
						"[video_thread]InterruptedException caught!!"
								+ " PlayerState=" + playerState);

				Utils.logError(LOG_TAG_SHORT, e);
			} catch (Exception e) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT, "[video_thread]exception caught!!");

				Utils.logError(LOG_TAG_SHORT, e);
				// Failures after stop() are expected as codecs are released; only failures during
				// playback send code 1055.
				if (playerState != IPlayerBase.PlayerState.STOPPED) {
					Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
							"To notity error_msg=PLAYER_API16_ERROR_VDEC_FAILED...");

					Message msg = new Message();
					msg.what = 1055;
					msg.arg1 = (int) currentPosition;

                    eventHandler.sendMessage(msg);
                }
            }
        }
    }

	/**
	 * Consumer for audio with the same input and suspend logic as the video thread. Output is
	 * written to audioTrackOutput only when syncAudioToVideo accepts it; audio is dropped until
	 * the first video frame has been shown. Ends on end-of-stream output, interruption or STOPPED.
	 */
	private class AudioDecodeThread extends Thread {

		@Override
		public void run() {
			Packet packet = null;
			try {
				int index = INVALID_INDEX;
				boolean isOutputOk = false;
				while (!Thread.interrupted()
						&& playerState != IPlayerBase.PlayerState.STOPPED) {
					if (!buffering && !reachedEndOfStream && isBufferLow()) { // 缓冲区没装满的话，播放器停止播放
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"[audio_thread]Detected low payload..."
										+ " video=" + videoPacketQueue.size()
										+ ", audio=" + audioPacketQueue.size());

                        buffering = true;
                        discardElapsedTime = false;

                        // Notify out the MSG for UI-changing
                        eventHandler.sendEmptyMessage(21);
                    }

					if (IPlayerBase.PlayerState.PAUSED != playerState && !seeking && !buffering) {
						boolean EOS = false;
						index = audioCodec.dequeueInputBuffer(10000);
						if (index < 0) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
									"[audio_thread]Codec input buffer timeout...");
							continue;
						}
						if (reachedEndOfStream && audioPacketQueue.isEmpty()) {
							EOS = true;
						}

						if (EOS) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, "[audio_thread]queue input BUFFER_FLAG_END_OF_STREAM");
							audioCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
						} else {
							// Calculate elapsed time at receiving data lag
							long startMs = System.currentTimeMillis();
							// Blocked time is counted in audioElapsedMs, as on the video side.
							audioPacketSemaphore.acquire();
							audioElapsedMs += System.currentTimeMillis()
									- startMs;

							// Woken up by the seeking operation
							if (seeking) {
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
										"[audio_thread]Signal semaphore for file seeking...");
								continue;
							}

							// Swap the queue reference
							synchronized (audioPacketQueue) {
								packet = audioPacketQueue.pollFirst();
							}
							if (null == packet) {
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
										"[audio_thread]Empty packet!! try again...");

								continue;
							}
							ByteBuffer inputBuffer = audioCodec.getInputBuffers()[index];
							ByteBuffer buffer = (ByteBuffer) packet.getObject("buffer");
							int payloadSize = packet.getInteger2("payload");
							long timestamp = packet.getLong("presentation-timestamp") + packet.getLong("timestamp-offset");

							// Feed data
							((Buffer) inputBuffer).clear();
							inputBuffer.put(buffer);

							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, "[audio_thread][input]buffer_size="
									+ payloadSize + ", timestamp=" + timestamp);

							audioCodec.queueInputBuffer(index, 0, payloadSize, timestamp, 0);

							synchronized (audioDecodeQueue) {
								audioDecodeQueue.addLast(packet);
							}
							audioFreeSemaphore.release();
						}

						MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
						index = audioCodec.dequeueOutputBuffer(audioInfo, 10000);
						if (index >= 0) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT,
									"[audio_thread][output]buffer_size="
											+ audioInfo.size + ", timestamp="
											+ audioInfo.presentationTimeUs);

							// Set on the first audio output after start or a seek, mirroring the
							// video thread.
							if (MAX_POSITION == audioStartOffsetMs) {
								audioStartOffsetMs = (audioInfo.presentationTimeUs / 1000L - getElapsedTime());
								audioElapsedMs = 0;
							}

							// Audio follows the last video timestamp rather than the wall clock;
							// before any video frame, audio is dropped.
							if (lastVideoPtsUs != MAX_POSITION) {
								isOutputOk = syncAudioToVideo(
										audioInfo.presentationTimeUs,
										lastVideoPtsUs);
							} else {
								isOutputOk = false;
							}

							// Render audio bytes
							if (null != audioTrackOutput && isOutputOk) {
								// PCM reaches the speaker only if an AudioTrack exists and the
								// sample was accepted; otherwise the output buffer is just
								// released.
								ByteBuffer outputBuffer = audioCodec.getOutputBuffers()[index];
								// Grows the copy buffer when a larger chunk arrives. Example: 4096
								// bytes held and 8192 needed gives a new 8192-byte array.
								if (pcmBufferSize < audioInfo.size) {
									pcmBuffer = null;
									pcmBuffer = new byte[audioInfo.size];
									pcmBufferSize = audioInfo.size;
								}

								if (audioInfo.size > 0) {
									outputBuffer.get(pcmBuffer, 0,
											audioInfo.size);
									audioTrackOutput.write(pcmBuffer, 0,
											audioInfo.size);
								}
							}

							audioCodec.releaseOutputBuffer(index, isOutputOk);
						} else if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == index) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
									"[audio_thread]INFO_OUTPUT_FORMAT_CHANGED msg from decoder. format="
											+ audioCodec.getOutputFormat());

							// re-config audio track
							int currentSampleRate = audioCodec
									.getOutputFormat().getInteger("sample-rate");
							// A missing AudioTrack also triggers the message, so the first format
							// report leads to its creation.
							if (currentSampleRate != audioSampleRate
									|| audioTrackOutput == null) {
								Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
										"[audio_thread]sample rate changed!! should re-config AudioRenderer...");

								audioSampleRate = currentSampleRate;
								// Trigger the AudioRenderer
								internalHandler.sendEmptyMessage(MEDIA_AUDIO_FORMAT_CHANGED);
							}
						} else if (MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED == index) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, "[audio_thread]INFO_OUTPUT_BUFFERS_CHANGED msg from decoder.");
						} else if (MediaCodec.INFO_TRY_AGAIN_LATER == index) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, "[audio_thread]INFO_TRY_AGAIN_LATER msg from decoder.");
						}

						// All things done
						if ((audioInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
							Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, "[audio_thread]BUFFER_FLAG_END_OF_STREAM msg from decoder.");

							// Unlike the video thread, no event is sent here; only the video
							// thread sends code 0 on end of stream.
							break;
						}
					} else { // Audio thread suspends in the PAUSED, seeking or buffering state now.
						Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"[audio_thread]about to be suspended... state="
										+ playerState + ", seeking=" + seeking
										+ ", buffering=" + buffering);

						// Measure the pausing elapsing time
						long pausingBeginTime = System.currentTimeMillis();

						// Begin to wait
						synchronized (audioSyncLock) {
							if (IPlayerBase.PlayerState.PAUSED == playerState || seeking || buffering) {
								audioSyncLock.wait();
							}
                        }
                        // Resume from the pausing
                        long thisElapsedMs = System.currentTimeMillis()
                                - pausingBeginTime;

                        if (discardElapsedTime) {
                            Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
                                    "[audio_thread]no need add elapsed time");

                            // Clear all remained data packet
                            audioCodec.flush();
                        } else {
                            Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
                                    "[audio_thread]to add elapsed time" + thisElapsedMs);

                            audioElapsedMs += thisElapsedMs;
                        }

                        Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT,
								"[audio_thread]Recover from the suspended. state="
										+ playerState + ", seeking=" + seeking
										+ ", buffering=" + buffering);
					}
				}
			} catch (InterruptedException e) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
						"[audio_thread]InterruptedException caught!!"
								+ " PlayerState=" + playerState);

				Utils.logError(LOG_TAG_SHORT, e);
			} catch (Exception e) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
						"[audio_thread]exception caught!!");

				Utils.logError(LOG_TAG_SHORT, e);
				if (playerState != IPlayerBase.PlayerState.STOPPED) {
					Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 10, LOG_TAG_SHORT,
							"To notity error_msg=PLAYER_API16_ERROR_ADEC_FAILED...");

					Message msg = new Message();
					msg.what = 1056;
					msg.arg1 = (int) currentPosition;

                    eventHandler.sendMessage(msg);
                }
            }
        }
    }

	/**
	 * Decides whether a frame is due and waits for it. Expected time is the frame time in ms minus
	 * the start offset plus the blocked time; delay is that minus the elapsed clock. Example:
	 * first frame at 10000 ms and elapsed 300 give offset 9700; a frame at 10040 ms with no
	 * blocking is due at 340, so at elapsed 320 the delay is 20.
	 */
	private boolean waitForPresentation(long presentationTimeUs, boolean isVideo) {
		String prefix = (isVideo ? "[video_thread][sync]" : "[audio_thread][sync]");
		long elapsedTime = (isVideo ? videoElapsedMs : audioElapsedMs);
		long offset = (isVideo ? videoStartOffsetMs : audioStartOffsetMs);
		// A negative result, possible right after a reset, is clamped to 0 below so the frame
		// counts as due at once.
		long expectedTime = presentationTimeUs / 1000L - offset + elapsedTime;
		if (expectedTime < 0) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0,
					20,
					LOG_TAG_SHORT,
					prefix + "Illegal sample timestamp!!"
							+ " sample_output="
							+ (presentationTimeUs / 1000L)
							+ ", block=" + elapsedTime
							+ ", start_offset=" + offset);
			expectedTime = 0;
		}
		Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0,
				50,
				LOG_TAG_SHORT,
				prefix + "final-pts=" + expectedTime + " (input="
						+ (presentationTimeUs / 1000) + ", offset=" + offset
						+ ", block=" + elapsedTime + "), system="
						+ getElapsedTime());

		// video timestamp - system render time
		long delay = expectedTime - getElapsedTime();

		// Due or early frames sleep in 10 ms steps until at most 10 ms remain, then render (a
		// delay of 20 needs one step). A frame up to 200 ms late still renders; any later returns
		// false. An interrupt during the sleep returns false.
		if (delay >= 0) { // Ahead of the system clock, wait for it
			try {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0,
						50,
						LOG_TAG_SHORT,
						prefix + "sleep val=" + delay + "... pts="
								+ expectedTime + ", system="
								+ getElapsedTime());

				while (delay > 10) {
					long sleepStart = System.currentTimeMillis();
					Thread.sleep(10);
					delay = delay - (System.currentTimeMillis() - sleepStart);
				}
				return true;
			} catch (InterruptedException e) {
                Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT,
						prefix + "Synchronization-sleep interrupted!!" );
				return false; // skip rendering
			}
		} else if (Math.abs(delay) <= LATE_BOUNDARY_SLIGHT) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "a little late... val="
					+ delay);

			return true;
		} else if (Math.abs(delay) <= LATE_BOUNDARY_HIGH) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "high late... val=" + delay);
			return false;
		} else if (Math.abs(delay) <= LATE_BOUNDARY_SERIOUS) {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 40, LOG_TAG_SHORT, prefix + "serious late... val="
					+ delay);
			return false;
		} else {
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 20, LOG_TAG_SHORT, prefix + "fatal late!! val=" + delay);

			return false;
		}
	}

	/**
	 * Paces audio against video. Audio ahead sleeps the difference in ms and returns true: 5080000
	 * against 5000000 sleeps 80 ms. Audio behind is accepted only within 200 ms: 4850000 is
	 * accepted and 4600000 (400 ms) is dropped.
	 */
	private boolean syncAudioToVideo(long audioPTS, long videoPTS) {
		String prefix = "[audio_thread][sync]";

		boolean blocked = false;

		if (audioPTS > videoPTS) { // Need to sleep for video
			Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "sleep val="
					+ (audioPTS - videoPTS) + " (audio=" + audioPTS
					+ ", video=" + videoPTS + ")");

			long timeToWait = (audioPTS - videoPTS);
			try {
				// If the sleep is interrupted, blocked stays false and the sample is not written.
				Thread.sleep(timeToWait / 1000);
				blocked = true;
			} catch (InterruptedException e) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "Synchronization-sleep interrupted!!");
			}
		} else {
			// Audio at or behind video is written only when the difference in ms is within
			// LATE_BOUNDARY_SLIGHT. The other bands only log, and the frame is dropped.
			long delta = Math.abs(audioPTS - videoPTS) / 1000;
			if (delta <= LATE_BOUNDARY_SLIGHT) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "a little late... val="
						+ delta);

				blocked = true;
			} else if (delta <= LATE_BOUNDARY_HIGH) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "high late... val="
						+ delta);
			} else if (delta <= LATE_BOUNDARY_SERIOUS) {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "serious late... val="
						+ delta);
			} else {
				Log.printTag(CONSTANT_SOURCE_FILE_NAME, 0, 50, LOG_TAG_SHORT, prefix + "fatal late!! val="
						+ delta);
			}
		}

		return blocked;
	}

	/**
	 * True when either queue is within LOW_BUFFER_MARGIN of capacity; with capacity 100 and margin
	 * 5, at 95 packets.
	 */
	private boolean isBufferFull() {
		return videoPacketQueue.size() + LOW_BUFFER_MARGIN >= packetQueueCapacity ||
				audioPacketQueue.size() + LOW_BUFFER_MARGIN >= packetQueueCapacity;
	}

	/**
	 * True when either queue holds at most LOW_BUFFER_MARGIN packets, so a shortfall on one track
	 * stalls both.
	 */
	private boolean isBufferLow() {
		return videoPacketQueue.size() <= LOW_BUFFER_MARGIN ||
				audioPacketQueue.size() <= LOW_BUFFER_MARGIN;
	}

	/**
	 * A decode thread counts as parked when it waits on its sync lock, was never started or has
	 * ended. A thread still queued on its packet semaphore is not parked.
	 */
	private boolean isDecoderParked(Thread thread, Semaphore packetSemaphore) {
		// A decoder blocked in acquire is also WAITING, so the check on queued semaphore threads
		// tells it apart from one waiting on its sync lock.
		return null == thread || !thread.isAlive()
				|| (Thread.State.WAITING == thread.getState() && !packetSemaphore.hasQueuedThreads());
	}
}

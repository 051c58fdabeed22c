package com.tencent.chatgame.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

/**
 * Records and plays the chat's voice messages, one at a time. A recording goes to a new AMR file
 * in the cache folder; while it runs the callback gets the level (0 to 100) every 100 ms.
 */
public class AudioRecordManager {
    private static final String TAG = "AudioRecordManager";
    private static final int AMPLITUDE_INTERVAL = 100;

    private static AudioRecordManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private IAmplitudeCallback amplitudeCallback;
    private long recordStartTime;

    private final Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && amplitudeCallback != null) {
                try {
                    amplitudeCallback.onVoiceAmplitudeChange(recorder.getMaxAmplitude() * 100 / 32768);
                } catch (Exception e) {
                    Log.w(TAG, "amplitude", e);
                }
                handler.postDelayed(this, AMPLITUDE_INTERVAL);
            }
        }
    };

    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    /**
     * Starts a recording and returns the path of its file, or null when the recorder cannot start.
     */
    public synchronized String startRecord(IAmplitudeCallback callback) {
        stopRecord();
        File dir = new File(System.getProperty("java.io.tmpdir"), "chatgame_voice");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.w(TAG, "startRecord", e);
            releaseRecorder();
            return null;
        }
        recordStartTime = System.currentTimeMillis();
        amplitudeCallback = callback;
        handler.postDelayed(amplitudeTask, AMPLITUDE_INTERVAL);
        return file.getAbsolutePath();
    }

    /**
     * Stops the recording and returns its length in milliseconds (0 when none was running).
     */
    public synchronized long stopRecord() {
        if (recorder == null) {
            return 0;
        }
        long duration = System.currentTimeMillis() - recordStartTime;
        try {
            recorder.stop();
        } catch (Exception e) {
            Log.w(TAG, "stopRecord", e);
        }
        releaseRecorder();
        return duration;
    }

    private void releaseRecorder() {
        handler.removeCallbacks(amplitudeTask);
        amplitudeCallback = null;
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** Plays the file, stopping any voice that plays now; the listener hears its end. */
    public synchronized void play(String path, MediaPlayer.OnCompletionListener listener) {
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(listener);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w(TAG, "play " + path, e);
            stopPlay();
        }
    }

    public synchronized void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                Log.w(TAG, "stopPlay", e);
            }
            player.release();
            player = null;
        }
    }
}

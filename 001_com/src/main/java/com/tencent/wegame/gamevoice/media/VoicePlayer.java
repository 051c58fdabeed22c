/*
 * Plays short sound effects one load at a time through a single lazily created SoundPool shared by
 * the whole app. play queues a Voice, keeps the queue sorted by Voice ordering and starts a load
 * when nothing is loading or the voice has priority 5. The load callback plays the sound and posts
 * a task that fires after the voice's duration; that task clears the voice from both maps, unloads
 * the sound and pulls the next fresh voice from the queue. release tears the pool down and empties
 * all state.
 */
package com.tencent.wegame.gamevoice.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.thread.MainLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class VoicePlayer {
    private static final String TAG = VoicePlayer.class.getSimpleName();
    private SoundPool soundPool;
    private final LinkedList<Voice> pendingQueue = new LinkedList<>();
    /**
     * An entry stays here from load until the delayed task after playback, so isBusy is true for
     * the whole time a sound is loading or playing.
     */
    private Map<Integer, Voice> loadingVoices = new HashMap<>();// key soundid
    /**
     * Keyed by the stream id from SoundPool.play; stopAll stops these, and the delayed task
     * removes each entry.
     */
    private Map<Integer, Voice> playingVoices = new HashMap<>();// key streamid

    /**
     * The holder class creates the instance only when getInstance is first called.
     */
    private static class Instance {
        static VoicePlayer instance = new VoicePlayer();
    }

    private VoicePlayer() {
    }

    public static VoicePlayer getInstance() {
        return Instance.instance;
    }

    public void play(Voice v) {
        // A voice needs either a nonzero resId or a non-empty assetPath.
        if (v == null || (v.resId == 0 && TextUtils.isEmpty(v.assetPath))) {
            TLog.d(TAG, "play, voice is empty , return");
            return;
        }

        // While anything is loading or playing, only priority-5 voices are accepted; others are
        // dropped, not queued.
        if (!(v.priority == 5)
        && isBusy()) {
            TLog.d(TAG, "play, voice is empty , playing stream is maxed , return");
            return;
        }

        synchronized (pendingQueue) {
            pendingQueue.offer(v);
            Collections.sort(pendingQueue);

            // Loads the head of the sorted queue, which can be a different voice from v.
            if (!isBusy() || v.priority == 5) {
                loadVoice(pendingQueue.poll());
            }
        }
    }

    public void stopAll() {
        if (soundPool == null) {
            return;
        }

        // Streams are only stopped here; the map entries stay until each voice's delayed task
        // removes them.
        if (playingVoices.size() > 0) {
            Set<Integer> set = playingVoices.keySet();
            for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext(); ) {
                soundPool.stop(iterator.next());
            }
        }
    }

    public void release() {
        if (soundPool != null) {
            stopAll();
            soundPool.release();
            // Setting null makes the next loadVoice build a new pool and lets pending callbacks
            // and tasks detect the release.
            soundPool = null;
            loadingVoices.clear();
            playingVoices.clear();
            pendingQueue.clear();
        }
    }

    public boolean isBusy() {
        return loadingVoices.size() > 0;
    }

    private void loadVoice(Voice voice) {
        if (voice != null ) {
            if (soundPool == null) {
                // Allows up to 3 streams at once on the music audio stream.
                soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
                soundPool.setOnLoadCompleteListener(loadListener);
            }

            Context context = ContextHolder.getApplicationContext();
            int id;
            if (voice.resId == 0) {
                try {
                    AssetFileDescriptor afd = context.getAssets().openFd(voice.assetPath);
                    id = soundPool.load(afd, 1);
                    afd.close();
                } catch (IOException e) {
                    TLog.d(TAG, "loadVoice , asset open failed " + voice.toString());
                    // The voice is not recorded anywhere, so it is dropped.
                    return;
                }
            } else {
                id = soundPool.load(context, voice.resId, 1);
            }
            loadingVoices.put(id, voice);
            TLog.d(TAG, "playNext , soundId " + id + voice.toString());
        }
    }

    private SoundPool.OnLoadCompleteListener loadListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, final int soundId, int status) {
            // The pool was released after this load started, so the entry is just removed.
            if (VoicePlayer.this.soundPool == null) {
                loadingVoices.remove(soundId);
                return;
            }

            Voice voice = loadingVoices.get(soundId);
            if (voice != null) {
                // Plays at full volume on both channels, with no loop and normal rate.
                final int streamId = VoicePlayer.this.soundPool.play(soundId, 1f, 1f, voice.priority, 0, 1f);
                playingVoices.put(streamId, voice);

                // E.g. a duration of 1.5 seconds gives a delay of 1500 ms.
                long delayMillis = (long) (voice.duration * 1000);
                final SoundPool pool = VoicePlayer.this.soundPool;
                VoiceRunnable runnable = new VoiceRunnable() {
                    public void run() {
                        loadingVoices.remove(soundId);
                        playingVoices.remove(streamId);
                        // Unloads only if the pool was not released or replaced while the sound
                        // played.
                        if (pool == VoicePlayer.this.soundPool) {
                            pool.unload(soundId);
                        }
                        playNext();
                    }
                };
                runnable.streamId = streamId;
                runnable.soundId = soundId;
                runnable.voice = voice;

                MainLooper.getInstance().postDelayed(runnable, delayMillis);
                TLog.d(TAG, "onLoadComplete , soundId " + soundId
                        + " | streamId " + streamId
                        + " | " + voice.toString());
            } else {
                playNext();
            }
        }
    };

    private abstract class VoiceRunnable implements Runnable {
        Voice voice;
        int streamId;
        int soundId;
    }

    private synchronized void playNext() {
        // Loading is skipped when 3 or more voices are still loading or playing.
        if (loadingVoices.size() >= 3) {
            TLog.d(TAG, "findAndPlayNext , playing stream is maxed , return");
            return;
        }

        synchronized (pendingQueue) {
            Voice next = pendingQueue.poll();

            // 丢弃等待超过500毫秒的语音
            while (next != null && Math.abs((SystemClock.elapsedRealtime() - next.startTime)) > 500) {
                next = pendingQueue.poll();
            }

            TLog.d(TAG, "findAndPlayNext , next voice " + (next != null ? next.toString() : null));
            // A null voice from an empty queue is ignored by loadVoice.
            loadVoice(next);
        }
    }

}

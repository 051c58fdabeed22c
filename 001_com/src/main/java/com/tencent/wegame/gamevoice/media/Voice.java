/*
 * Describes one sound to play, taken from a raw resource id or an asset path, with its length in
 * seconds, its creation time and a priority. Its ordering decides which queued sound VoicePlayer
 * loads next.
 */
package com.tencent.wegame.gamevoice.media;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.tencent.wegame.common.utils.FileUtils;

public class Voice implements Comparable {
    /**
     * Priority from 1 to 5, default 1; VoicePlayer passes it to SoundPool as the stream priority,
     * and a value of 5 skips the busy check in play.
     */
    protected int priority = 1;
    public int resId;
    public String assetPath;
    public float duration; // in second
    public long startTime;

    @Override
    public int compareTo(@NonNull Object o) {
        return compareByPriority((Voice) o);
    }

    public Voice(int resId) {
        this.resId = resId;
        this.duration = FileUtils.getRawMediaDuration(resId);
        // Taken on the elapsed-realtime clock at construction; VoicePlayer.playNext drops a queued
        // voice once this is more than 500 ms old.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public Voice(String assetPath) {
        this.assetPath = assetPath;
        this.duration = FileUtils.getAssetMediaDuration(assetPath);
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void setPriority(int p) {
        if (p < 1) {
            p = 1;
        } else if (p > 5) {
            p = 5;
        }
        priority = p;
    }

    /**
     * 1 比较大,-1 比较小, 0 相等 , 先按照优先级比较,再按照开始时间比较
     */
    public int compareByPriority(@NonNull Voice o2) {
        Voice o1 = this;
        int compare = 1;//大

        // 优先级相同,按照开始播放时间.后发生的语音先播放
        if (o1.priority <= o2.priority) {
            // A higher priority gives 1 and a lower one -1; at equal priority the later start
            // gives -1, e.g. startTimes 2000 and 1000 give -1, so an ascending sort puts the newer
            // voice first.
            if (o1.priority < o2.priority)
                compare = -1;
            else if (o1.startTime > o2.startTime)
                compare = -1;
            else if (o1.startTime < o2.startTime)
                compare = 1;
            else
                compare = 0;
        }

        return compare;
    }

    @Override
    public String toString() {
        return " Voice-[ priority " + priority
                + " , duration " + duration
                + " ] ";
    }
}

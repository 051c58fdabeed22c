package com.tencent.wegame.gamevoice.music;

import com.tencent.wegame.bean.MusicInfo;

import java.util.Locale;

/**
 * A local song in the select and upload lists: the song, whether it is ticked, and its upload
 * progress (0 to 100) until it is done.
 */
public class MusicItem {

    public MusicInfo musicInfo;
    public boolean selected;
    public int progress;
    public boolean downloaded;

    public MusicItem(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    /**
     * Size in bytes as shown in the lists: 3355443 gives "3.2M", 2048 gives "2.0K".
     */
    public static String formatSize(long size) {
        if (size >= 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
        }
        if (size >= 1024) {
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        return size + "B";
    }
}

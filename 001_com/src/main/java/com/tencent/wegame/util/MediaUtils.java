/*
 * Lists the device's MP3 files by querying the MediaStore external audio table for rows with MIME
 * type audio/mpeg and copying each row's columns into a MusicInfo. A row is kept only if its
 * display name also ends in ".mp3", ignoring case. The cursor is closed in a finally block on
 * every path, including the early return for an empty result.
 */
package com.tencent.wegame.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class MediaUtils {
    /**
     * These names serve only to look up column indexes; the query itself passes a null projection
     * and so returns every column.
     */
    private static String[] projection = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.MIME_TYPE,
    };

    public static final List<MusicInfo> queryMp3Files(Context context) {
        List<MusicInfo> musicInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Audio.Media.MIME_TYPE + " =? ",
                    new String[]{"audio/mpeg"},
                    MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
            // A null or empty cursor yields an empty list, never null.
            if (cursor == null || cursor.getCount() == 0) {
                return musicInfos;
            }

            while (cursor.moveToNext()) {
                MusicInfo musicInfo = new MusicInfo();
                // getColumnIndexOrThrow throws if a column is missing, which aborts the whole scan
                // after the finally block closes the cursor.
                musicInfo.id = (cursor.getInt(cursor.getColumnIndexOrThrow(projection[0])));
                musicInfo.artist = (cursor.getString(cursor.getColumnIndexOrThrow(projection[1])));
                musicInfo.title = (cursor.getString(cursor.getColumnIndexOrThrow(projection[2])));
                musicInfo.data = (cursor.getString(cursor.getColumnIndexOrThrow(projection[3])));
                musicInfo.displayName = (cursor.getString(cursor.getColumnIndexOrThrow(projection[4])));
                musicInfo.duration = (cursor.getInt(cursor.getColumnIndexOrThrow(projection[5])));
                musicInfo.size = (cursor.getInt(cursor.getColumnIndexOrThrow(projection[6])));
                musicInfo.mimeType = (cursor.getString(cursor.getColumnIndexOrThrow(projection[7])));

                // Each row is logged as JSON at error level before filtering.
                TLog.e("MusicSelectActivity", "MusicInfo = " + new Gson().toJson(musicInfo));
                // The MIME type match is checked again against the file extension, so a file of
                // type audio/mpeg named "a.wav" is skipped.
                if (isMp3File(musicInfo.displayName)) {
                    musicInfos.add(musicInfo);
                }
            }
        } finally {
            // Runs on the early return and on exceptions too, so the cursor never stays open.
            if (cursor != null) {
                cursor.close();
            }
        }

        return musicInfos;
    }

    /**
     * Takes the text after the last dot: "song.MP3" is true, "a.mp3.txt" is false, and ".mp3" is
     * false because a dot at index 0 is rejected.
     */
    private static boolean isMp3File(String title) {
        if (!TextUtils.isEmpty(title)) {
            int last = title.lastIndexOf(".");
            if (last > 0) {
                String name = TextUtils.substring(title, last + 1, title.length());
                if (TextUtils.equals(name.toLowerCase(), "mp3")) {
                    return true;
                }
            }
        }
        return false;
    }

}

/*
 * Reports whether a media file has an MPEG audio track by opening it with MediaExtractor and
 * checking each track's MIME type.
 */
package com.tencent.wgroom.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.io.IOException;

public class MusicUtil {
    public static boolean isMp3(String mp3FilePath) {
        // Null or empty paths return false before an extractor is made; on every later path,
        // including the early true, finally releases it.
        if(TextUtils.isEmpty(mp3FilePath)) return false;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(mp3FilePath);

            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if(format.getString(MediaFormat.KEY_MIME).equalsIgnoreCase(MediaFormat.MIMETYPE_AUDIO_MPEG)) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            extractor.release();
        }
    }


}

/*
 * Receives a frame captured by the media player, hands it to the owning TVKVideoPlayer's listener,
 * and then writes it as a PNG file named fileName in directory, replacing any file already there.
 */
package com.tencent.wegame.videoplayer.common.player;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.wegame.videoplayer.common.ILog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * All three fields must be set before the player calls back: owner is dereferenced first, and a
 * null directory or fileName makes the File constructor throw into the catch below.
 */
class ScreenshotCaptureListener implements TVK_IMediaPlayer.OnCaptureImageListener {
    String directory;
    String fileName;
    TVKVideoPlayer owner;

    @Override
    public void onCaptureImageSucceed(TVK_IMediaPlayer player, int vid, int coverId, int time, Bitmap bitmap) {
        // The listener is told before the file write, so it still hears about the frame when
        // saving fails.
        if (owner.videoPlayerListener != null)
            owner.videoPlayerListener.onThumbnailCaptured(vid, coverId, time, bitmap);

        FileOutputStream stream = null;
        try {
            File destinationFolder = new File(directory);
            if (!destinationFolder.exists()) {
                if (!destinationFolder.mkdirs()) {
                    ILog.verbose("MediaPlayerMgr", "mkdirs fail");
                }

            }
            File file = new File(directory, fileName);
            if (file.exists()) {
                if (!file.delete()) {
                    ILog.verbose("MediaPlayerMgr", "delete file fail");
                }
            }

            stream = new FileOutputStream(file);

            // PNG is lossless, so Bitmap.compress ignores the quality value 90 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();

        } catch (Exception e) {
            // Failures are printed and dropped; the caller gets no sign that the file was not
            // written.
            e.printStackTrace();

        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {

                }
            }

        }
    }

    @Override
    public void onCaptureImageFailed(TVK_IMediaPlayer player, int id, int errorCode) {

    }
}

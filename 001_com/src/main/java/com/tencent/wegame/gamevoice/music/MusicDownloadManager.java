package com.tencent.wegame.gamevoice.music;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.downloader.Downloader;
import com.tencent.wegame.common.thread.MainLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one song of a channel into the chat song folder and reports it under its music_id.
 * A song already in the folder is reported finished at once. Callbacks run on the main looper.
 */
public class MusicDownloadManager {
    private static final String TAG = "MusicDownloadManager";

    public static final String CHAT_SONG_DIR = new File(ContextHolder.getApplicationContext().getFilesDir(), "chat_song").getAbsolutePath();

    public interface Callback {
        void onStart(String musicId);

        /**
         * progress runs from 0 to 100.
         */
        void onProgress(String musicId, float progress);

        void onFinish(String musicId, String path);
    }

    private final MusicListBean music;
    private final Callback callback;

    /**
     * download2 starts the download.
     */
    public MusicDownloadManager(MusicListBean music, Callback callback) {
        this.music = music;
        this.callback = callback;
    }

    /**
     * The file a song has (or will have) in the chat song folder: the id's hash and the file md5,
     * so that an uploaded song and a downloaded one with the same content share the name.
     */
    public static String getFilePath(MusicListBean music) {
        return music != null ? getFilePath(music.music_id, music.file_md5) : null;
    }

    private static String getFilePath(String musicId, String md5) {
        return new File(CHAT_SONG_DIR, Integer.toHexString(String.valueOf(musicId).hashCode()) + "_" + md5).getAbsolutePath();
    }

    public static boolean isDownloaded(MusicListBean music) {
        String path = getFilePath(music);
        return path != null && new File(path).length() > 0;
    }

    /**
     * Copies a song this user uploaded into the chat song folder, so it plays without a download.
     */
    public static void saveToMusicDir(String musicName, String musicId, String md5, File src) {
        File dest = new File(getFilePath(musicId, md5));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            TLog.i(TAG, "saveToMusicDir " + musicName + " -> " + dest);
        } catch (Exception e) {
            TLog.e(TAG, "saveToMusicDir failed " + e.getMessage());
            dest.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }
    }

    public void download2() {
        if (music == null || TextUtils.isEmpty(music.music_url)) {
            TLog.e(TAG, "no music url");
            return;
        }
        final String musicId = music.music_id;
        final File file = new File(getFilePath(music));
        if (file.length() > 0) {
            notifyStart(musicId);
            notifyFinish(musicId, file.getAbsolutePath());
            return;
        }
        file.getParentFile().mkdirs();
        // The song goes to a temporary file first, so a broken download never looks finished.
        final File tmp = new File(file.getAbsolutePath() + ".tmp");
        Downloader.Factory.create(music.music_url, false).download(tmp, new Downloader.Callback<File>() {
            @Override
            public void onStartDownload(String url) {
                notifyStart(musicId);
            }

            @Override
            public void onDownloadProgressChanged(String url, float percent) {
                notifyProgress(musicId, percent);
            }

            @Override
            public void onDownloadFinished(String url, Downloader.ResultCode code, File result) {
                if ((code == Downloader.ResultCode.SUCCESS || code == Downloader.ResultCode.FROM_LOCAL)
                        && tmp.renameTo(file)) {
                    notifyFinish(musicId, file.getAbsolutePath());
                } else {
                    TLog.e(TAG, "download failed " + code + " " + url);
                    tmp.delete();
                }
            }
        });
    }

    private void notifyStart(final String musicId) {
        MainLooper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart(musicId);
                }
            }
        });
    }

    private void notifyProgress(final String musicId, final float progress) {
        MainLooper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(musicId, progress);
                }
            }
        });
    }

    private void notifyFinish(final String musicId, final String path) {
        MainLooper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish(musicId, path);
                }
            }
        });
    }
}

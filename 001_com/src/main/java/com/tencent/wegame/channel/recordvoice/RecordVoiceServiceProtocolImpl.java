/*
 * Records voice clips to MP3 files, plays voice clips and reports their length and size, fetching
 * files by id when no URL or path is given. Play and upload first resolve a source: data.url if
 * present, otherwise fetchVoiceFile, which checks a two-level path cache and then downloads to a
 * new file under the media directory, delivering the path on the main looper. Playback is
 * single-shot: playTask doubles as the busy flag and is cleared by a delayed task timed to the
 * clip length, or by release(). The recorder inner class shares recordPath with the outer
 * instance.
 */
package com.tencent.wegame.channel.recordvoice;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.czt.mp3recorder.MP3Recorder;
import com.tencent.gamejoy.photopicker.FileUtil;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.downloader.Downloader;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.annotation.Nullable;

public class RecordVoiceServiceProtocolImpl implements RecordVoiceServiceProtocol {
    /**
     * Process-wide map from file id to local path, shared by every instance and backed by the
     * persistent cacheService.
     */
    private static HashMap<String, String> pathCache = new HashMap<>();
    private static CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);

    /**
     * Path of the last recording that started without an exception; read by getOutputFile.
     */
    private String recordPath = null;
    private RecoderImpl recoder = new RecoderImpl();

    @Nullable
    private MediaPlayer mediaPlayer = null;
    /**
     * Non-null while a clip is playing; startPlay refuses to start another until it is cleared.
     */
    private PlayTask playTask = null;

    @Override
    public void cancelRecord() {
        // release() only acts while a play task is pending, so the player is also released here
        // for the case where it exists without one.
        release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public Recoder getRecorder() {
        return recoder;
    }

    @Override
    public void uploadVoice(final VoiceData data, final ResultCallback<VoiceParam> callback) {
        if (!TextUtils.isEmpty(data.url)) {
            VoiceParam param = parseVoiceParam(data.url);
            callback.onResult(param);
        } else {
            fetchVoiceFile(data, new ResultCallback<String>() {
                @Override
                public void onResult(String path) {
                    VoiceParam param = parseVoiceParam(path);
                    callback.onResult(param);
                }

                @Override
                public void onFail(String desc) {
                }
            });
        }
    }

    /**
     * Prepares a throwaway MediaPlayer to measure the file; returns null if the source cannot be
     * set or prepared.
     */
    private VoiceParam parseVoiceParam(String path) {
        VoiceParam param = null;
        try {
            param = new VoiceParam();
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();

            // volume holds the playback length in seconds, e.g. getDuration() of 3500 ms gives
            // 3.5f.
            param.volume = player.getDuration() / 1000.f;
            // duration holds the value FileUtil.getFileSize returns for the path, not a time.
            param.duration = FileUtil.getFileSize(path);
            // A failure while releasing the probe player is swallowed so the measured result is
            // still returned.
            try {
                player.release();
            } catch (Throwable ignore) {
            }
        } catch (Exception e) {
            param = null;
        }
        return param;
    }

    @Override
    public void playVoice(VoiceData data, final PlayCallback callback) {
        if (!TextUtils.isEmpty(data.url)) {
            startPlay(data.url, callback);
        } else {
            fetchVoiceFile(data, new ResultCallback<String>() {
                @Override
                public void onResult(String path) {
                    startPlay(path, callback);
                }

                @Override
                public void onFail(String desc) {
                }
            });
        }
    }

    @Override
    public void release() {
        // Both must be set; after this, isPlaying() is false and a new startPlay can proceed.
        if (playTask != null && mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playTask = null;
        }
    }

    private boolean isPlaying() {
        return playTask != null;
    }

    private void startPlay(String path, final PlayCallback callback) {
        if (isPlaying()) {
            return;
        }

        VoiceParam param = parseVoiceParam(path);
        // Clips with no measurable length (under 0.01 s, i.e. 10 ms) are reported as failures
        // before any player is created.
        if (param == null || param.volume < 0.01) {
            callback.onFail();
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (callback != null) {
            callback.onStartPlay();
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // The end of playback is not taken from the player; this task fires after the measured
            // length, e.g. 3.5 s gives a 3500 ms delay, then calls onEndPlay and frees the busy
            // flag.
            playTask = new PlayTask(-1) {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onEndPlay();
                    }
                    playTask = null;
                }
            };
            // The task is posted before start(), so the timer starts slightly ahead of audio
            // output.
            MainLooper.getInstance().postDelayed(playTask, (long) (param.volume * 1000));
            mediaPlayer.start();
        } catch (IOException e) {
        }
    }

    private void fetchVoiceFile(VoiceData data, final ResultCallback<String> callback) {
        final String fileId = data.fileId;
        String path = getCachedPath(fileId);
        if (!TextUtils.isEmpty(path)) {
            callback.onResult(path);
        } else {
            // Each download gets a fresh timestamped file rather than reusing a name derived from
            // the file id.
            final String filePath = newRecordFilePath();
            Downloader downloader = Downloader.Factory.create(AudioBean.getUrlById(data.fileId,
                    data.localPath), true);
            downloader.download(new File(filePath), new Downloader.Callback() {
                @Override
                public void onStartDownload(String requestUrl) {
                }

                @Override
                public void onDownloadProgressChanged(String requestUrl, float progress) {
                }

                @Override
                public void onDownloadFinished(String requestUrl, Downloader.ResultCode code, Object result) {
                    handleDownloadResult(requestUrl, code, (File) result);
                }

                public void handleDownloadResult(String requestUrl, Downloader.ResultCode code, final File result) {
                    // FROM_LOCAL counts as success, so a file already present locally is cached
                    // and returned like a fresh download.
                    if (code != Downloader.ResultCode.SUCCESS && code != Downloader.ResultCode.FROM_LOCAL) {
                        MainLooper.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail("获取录音文件失败");
                            }
                        });
                        return;
                    }

                    // Cached only on success, so a later fetch for the same id skips the download.
                    putCachedPath(fileId, result.getAbsolutePath());

                    MainLooper.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result.getAbsolutePath());
                        }
                    });
                }
            });
        }
    }

    /**
     * Looks in memory first, then in the persistent cache; a persisted path is accepted and copied
     * into memory only if the file still exists, otherwise null is returned.
     */
    private final static String getCachedPath(String key) {
        String path = pathCache.get(key);
        if (TextUtils.isEmpty(path)) {
            path = cacheService.getObject(key, String.class);
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                pathCache.put(key, path);
            } else {
                path = null;
            }
        }
        return path;
    }

    private final static void putCachedPath(String key, String path) {
        pathCache.put(key, path);
        cacheService.put(key, path);
    }

    private class RecoderImpl implements Recoder {
        private MP3Recorder mp3Recorder;

        @Override
        public void startRecord(Activity activity) {

        }

        @Override
        public boolean isRecording() {
            // Calling this starts a new recording into a generated file and returns whether that
            // succeeded.
            return startRecording((String) null);
        }

        public boolean startRecording(String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                filePath = newRecordFilePath();
            }

            // Any earlier recorder has b() called on it before being replaced.
            if (mp3Recorder != null) {
                mp3Recorder.b();
            }

            mp3Recorder = new MP3Recorder(new File(filePath));
            try {
                mp3Recorder.a();
                // recordPath is updated only when a() does not throw, so a failed start leaves the
                // previous path.
                recordPath = filePath;
                return true;
            } catch (Exception ignored) {
            }
            return false;
        }

        @Override
        public File getOutputFile() {
            // Returns null unless a recorder is active and a path was recorded.
            if (mp3Recorder == null || recordPath == null) {
                return null;
            }
            mp3Recorder.b();
            mp3Recorder = null;


            VoiceParam param = parseVoiceParam(recordPath);

            // Uses the file-size value stored in duration: below 2000, or an unreadable file,
            // yields null.
            return param != null && param.duration >= 2000 ? new File(recordPath) : null;
        }
    }

    private String newRecordFilePath() {
        // Paths differ only by the current millisecond timestamp, with a .dat extension in the
        // media directory.
        return DirManager.mediaDirectory() + File.separator +"channel_record_" + System.currentTimeMillis() +".dat";
    }

    /**
     * Runnable carrying a priority; startPlay uses -1.
     */
    public static abstract class PlayTask implements Runnable {
        public final int priority;

        public PlayTask(int priority) {
            this.priority = priority;
        }
    }
}

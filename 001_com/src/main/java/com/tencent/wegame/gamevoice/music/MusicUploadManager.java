/*
 * Uploads a queue of local songs one at a time. Each file goes to a file uploader, the returned
 * url is posted with the song's metadata to the server, and then the next song starts.
 * currentIndex is the shared cursor read by every step, and it advances only after a song's
 * metadata post succeeds, so a failure leaves the queue stopped on that song. Callers add songs,
 * call start once, and may call cancel, after which later upload and post results are dropped.
 */
package com.tencent.wegame.gamevoice.music;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.MusicInfo;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.MD5;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.protocol.UploadLocalMusicProtocol;
import com.tencent.wegamex.uploader.UploaderFactory;
import com.tencent.wegamex.uploader.base.FileUploader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicUploadManager {
    public static final String TAG = MusicUploadManager.class.getSimpleName();

    /**
     * Events come in this order: onStart once, onProgress during each file, and onMusicStart after
     * each song's metadata is accepted. onFinish comes when the last song's metadata is accepted,
     * just before that song's onMusicStart.
     */
    public interface ProgressCallback {
        void onStart();
        void onProgress(MusicInfo musicInfo, int currentProgress, int totalProgress);
        void onMusicStart(MusicInfo musicInfo);
        void onFinish();
    }

    private ProgressCallback callback;
    private long channelId;
    private Context context;

    private List<MusicInfo> musicInfos = new ArrayList<>();

    private int currentIndex = 0;
    private boolean cancelled = false;

    public MusicUploadManager(Context context, long channelId, ProgressCallback callback) {
        this.context = context;
        this.channelId = channelId;
        this.callback = callback;
    }

    /**
     * Appends, so all songs added before start are uploaded in the order given.
     */
    public void addMusic(List<MusicInfo> musicInfos) {
        this.musicInfos.addAll(musicInfos);
    }

    public void start() {
        // With nothing queued, no callback fires, so onStart is never reported.
        if (musicInfos == null || musicInfos.size() == 0) {
            return;
        }

        callback.onStart();
        uploadCurrent();
    }

    /**
     * Only sets a flag; the upload already running is not stopped, but its result is ignored.
     */
    public void cancel() {
        cancelled = true;
    }

    private void uploadCurrent() {
        if (context == null) {
            return;
        }

        // Past the last song this returns silently, which is how the chain ends after currentIndex
        // moves beyond the list.
        if (currentIndex < 0 || currentIndex >= musicInfos.size()) {
            return;
        }

        MusicInfo musicInfo = musicInfos.get(currentIndex);
        // A song with no file path stops the chain here without any callback or toast.
        if (TextUtils.isEmpty(musicInfo.data)) return;
        FileUploader uploader = UploaderFactory.createAudioUploader(context, null);
        uploader.upload(musicInfo.data, new FileUploader.Callback() {
            @Override
            public void onStart(FileUploader uploader) {

            }

            @Override
            public void onProgress(FileUploader uploader, int uploadedBytes, int totalBytes) {
                if (musicInfos.size() <= 0 || currentIndex >= musicInfos.size()) return;
                // The overall percent counts finished songs as whole shares plus the current
                // file's fraction of its share. With 3 songs, currentIndex 1 and 50 of 100 bytes
                // sent: (1/3 + 0.5/3) × 100 = 50.
                int totalProgress = (int)((currentIndex * 1.0f / musicInfos.size() + uploadedBytes * 1.0f / totalBytes / musicInfos.size()) * 100.0f);

                callback.onProgress(musicInfos.get(currentIndex), uploadedBytes, totalProgress);
            }

            @Override
            public void onError(FileUploader uploader, int resultCode, String url) {
                // Both success and failure arrive in this callback; after cancel, both are
                // dropped.
                if (cancelled) {
                    return;
                }

                // A zero result code with a non-empty url counts as success and moves on to
                // posting the metadata.
                if (resultCode == 0 && !TextUtils.isEmpty(url)) {
                    sendMusicInfo(url);
                } else {
                    showUploadFailed("错误码:" + resultCode);
                    TLog.e(TAG, "UploaderFactory.cdnAudioSender resultCode = " + resultCode + ", url = " + url);
                }
            }
        });
    }

    private void sendMusicInfo(final String musicUrl) {
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);

        final UploadLocalMusicProtocol.Param param = new UploadLocalMusicProtocol.Param();

        MusicInfo musicInfo = musicInfos.get(currentIndex);

        param.channel_id = channelId;
        param.user_id = sessionService.getUserName();
        // The uploaded file's url is sent as the music id.
        param.music_id = musicUrl;
        param.music_name = musicInfo.title;
        param.music_singer = musicInfo.artist;

        // 从路径中获取文件格式
        String musicPath = musicInfo.data;
        // For a path ending in song.mp3 the format is mp3. If the path has no dot, or only one at
        // its very first character, an empty format is sent.
        int dotIndex = musicPath.lastIndexOf(".");
        if (dotIndex > 0) {
            String musicFormat = TextUtils.substring(musicPath, dotIndex + 1, musicPath.length());  // +1 去掉点号
            param.music_file_format = musicFormat;
        } else {
            param.music_file_format = "";
        }

        param.music_file_size = musicInfo.size;

        File musicFile = new File(musicInfo.data);
        // The MD5 is set only when the file exists and can be read; otherwise the field keeps its
        // Param default.
        if (musicFile.exists()) {
            try {
                String fileMd5 = MD5.getMd5Str(musicFile);
                param.music_file_md5 = fileMd5;
            } catch (IOException e) {
                TLog.e(TAG, "", e);
            }
        }

        UploadLocalMusicProtocol protocol = new UploadLocalMusicProtocol();
        protocol.postReq(param, new ProtocolCallback<UploadLocalMusicProtocol.Result>() {
            @Override
            public void onSuccess(UploadLocalMusicProtocol.Result result) {
                onMusicInfoSent(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable UploadLocalMusicProtocol.Result result) {
                onMusicInfoFailed(errorCode, errMsg, result);
            }

            public void onMusicInfoSent(UploadLocalMusicProtocol.Result result) {
                onMusicUploaded(param);
            }

            public void onMusicInfoFailed(int errorCode, String errMsg, @Nullable UploadLocalMusicProtocol.Result result) {
                showUploadFailed("" + errMsg);
                TLog.e(TAG, "uploadMusicInfo onFail param = " + new Gson().toJson(param) + "\n url = " + musicUrl + " errorCode = " + errorCode + ", errMsg = " + errMsg );
            }
        });
    }

    private void onMusicUploaded(UploadLocalMusicProtocol.Param param) {
        if (MusicUploadManager.this == null) {
            return;
        }

        if (cancelled) {
            return;
        }

        // On the last song onFinish is reported first, then the same song still gets onMusicStart
        // and is cached. The following uploadCurrent call finds the index out of range and stops.
        if (currentIndex == musicInfos.size() - 1) {
            callback.onFinish();
        }

        MusicInfo musicInfo = musicInfos.get(currentIndex);
        callback.onMusicStart(musicInfo);

        cacheMusicFile(param, musicInfo);

        // Advancing and then calling uploadCurrent chains the next song from this callback.
        currentIndex++;
        uploadCurrent();
    }

    /**
     * Hands the local file to MusicDownloadManager.saveToMusicDir with the uploaded name, url id
     * and MD5. A missing path, a missing file or a directory that cannot be created only logs.
     */
    private void cacheMusicFile(UploadLocalMusicProtocol.Param param, MusicInfo musicInfo) {

        if (musicInfo == null || TextUtils.isEmpty(musicInfo.data)) {
            return;
        }

        File src = new File(musicInfo.data);
        if (! src.exists()) {
            TLog.e(TAG, "Source file is not exist.");
            return;
        }

        File dir = new File(MusicDownloadManager.CHAT_SONG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            TLog.e(TAG, "make dir failed");
        } else {
            MusicDownloadManager.saveToMusicDir(param.music_name, param.music_id, param.music_file_md5, src);
        }
    }

    private void showUploadFailed(String extraHint) {
        if (MusicUploadManager.this == null) {
            return;
        }

        // Names the song at currentIndex, which is still the failed one because the index advances
        // only on success; the queue is not resumed after this.
        MusicInfo musicInfo = musicInfos.get(currentIndex);
        String msg = "歌曲：" + musicInfo.title + "上传失败 " + extraHint;
        WGToast.showToast(context, msg);
    }
}

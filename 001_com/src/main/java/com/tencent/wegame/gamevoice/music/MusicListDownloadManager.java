/*
 * Downloads a list of music items in sequence through MusicDownloadTaskManager and passes each
 * item's start, progress and finish to PlayingMusicManager.setVolume. startDownload replaces the
 * pending queue and swaps in a fresh callback, so a new list takes over from an old one. Each
 * finish then pops the next item from the queue. The queue and the current callback are
 * package-visible shared state that ResetCallbackRunnable also clears.
 */
package com.tencent.wegame.gamevoice.music;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.thread.MainLooper;

import java.util.ArrayList;
import java.util.List;

public class MusicListDownloadManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MusicListDownloadManager instance = null;
    List<MusicListBean> downloadList = new ArrayList<>();
    ICallback callback = null;

    private MusicListDownloadManager() {
    }

    public static MusicListDownloadManager getInstance() {
        if (instance == null) {
            synchronized (MusicListDownloadManager.class) {
                if (instance == null) {
                    instance = new MusicListDownloadManager();
                }
            }
        }
        return instance;
    }


    /**
     * The lock covers only the posting of the runnable, and the queue swap itself runs later on
     * the UI thread. A null or empty list leaves the current queue and callback untouched. For
     * example, [A, B, C] starts A at once, B when A finishes and C when B finishes.
     */
    synchronized public void startDownload(final List<MusicListBean> musicList) {

        MainLooper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MusicListBean musicBean;
                if (musicList != null && musicList.size() > 0) {
                    TLog.e("MusicListDownloadManager", "startDownloadList " + new Gson().toJson(musicList));
                    // replace the pending queue and start with its first entry
                    downloadList.clear();
                    downloadList.addAll(musicList);
                    resetCallback();
                    musicBean = downloadList.remove(0);
                    MusicDownloadTaskManager.getInstance().startDownload(musicBean, callback);
                }
            }
        });
    }

    /**
     * The old callback is cancelled rather than just dropped because its download may still be
     * running. Without the cancel it would keep reporting and pop items from the new queue when it
     * finished.
     */
    private void resetCallback() {
        if (callback != null) {
            callback.cancel();
            callback = null;
        }
        callback = new ICallback();
    }

    class ICallback implements MusicDownloadManager.Callback {

        // once cancelled, results of downloads still running are ignored
        private volatile boolean cancelled = false;

        private ICallback() {
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onStart(String vodUrl) {
            if (cancelled) {
                return;
            }
            PlayingMusicManager.getInstance().setVolume(vodUrl, 0.0F, false);
        }

        @Override
        public void onProgress(String vodUrl, float progress) {
            if (cancelled) {
                return;
            }
            PlayingMusicManager.getInstance().setVolume(vodUrl, progress, false);
        }

        @Override
        public void onFinish(String vodUrl, String url) {
            if (cancelled) {
                return;
            }
            // Only the finish report passes true, and the start and progress reports pass false.
            PlayingMusicManager.getInstance().setVolume(vodUrl, 100.0F, true);
            // Finishing one item starts the next with the same callback, so the chain stops once
            // the queue is empty or this callback is cancelled.
            if (downloadList.size() > 0) {
                MusicListBean musicBean = downloadList.remove(0);
                MusicDownloadTaskManager.getInstance().startDownload(musicBean, callback);
            }
        }

    }
}

package com.tencent.wegame.gamevoice.music;

import com.tencent.wegame.bean.MusicListBean;

/**
 * Starts song downloads for the music pages and the room's play list.
 */
public class MusicDownloadTaskManager {

    private static final MusicDownloadTaskManager instance = new MusicDownloadTaskManager();

    private MusicDownloadTaskManager() {
    }

    public static MusicDownloadTaskManager getInstance() {
        return instance;
    }

    public void startDownload(MusicListBean music, MusicDownloadManager.Callback callback) {
        new MusicDownloadManager(music, callback).download2();
    }
}

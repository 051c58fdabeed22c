/*
 * Empties MusicListDownloadManager's pending queue and cancels its current callback, so reports
 * from downloads still running are ignored.
 */
package com.tencent.wegame.gamevoice.music;

class ResetCallbackRunnable implements Runnable {

    MusicListDownloadManager manager;

    @Override
    public void run() {
        manager.downloadList.clear();
        if (manager.callback != null) {
            manager.callback.cancel();
            manager.callback = null;
        }
    }
}

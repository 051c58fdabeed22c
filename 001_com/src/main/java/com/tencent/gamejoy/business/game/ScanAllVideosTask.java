/*
 * Rescans every local video and stores the list in the manager's videoList. It then posts that
 * list, wrapped in a VideoRequestResult, to an optional Handler and logs how many seconds the scan
 * took.
 */
package com.tencent.gamejoy.business.game;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.DLog;

class ScanAllVideosTask implements Runnable {

    final Handler handler;
    final VideoManager videoManager;

    ScanAllVideosTask(VideoManager videoManager, Handler handler) {
        this.videoManager = videoManager;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Locks on the interned literal "VideoManager", the same object ScanVideoTask locks on, so
        // the two scans never overlap.
        synchronized ("VideoManager") {
            long ts = System.currentTimeMillis();
            videoManager.videoList = videoManager.scanAllLocalVideoInfo();
            long te = System.currentTimeMillis();
            DLog.debug("VideoManager", "scan all local video duration:"
                    + (te - ts) / (float) 1000);
            VideoManager.VideoRequestResult getVideo = videoManager.new VideoRequestResult();
            getVideo.videos = videoManager.videoList;
            // Without a handler, the scan still replaces videoList and only the notification is
            // skipped.
            if (handler != null) {
                Message message = new Message();
                message.obj = getVideo;
                handler.sendMessage(message);
            }
        }
    }

}

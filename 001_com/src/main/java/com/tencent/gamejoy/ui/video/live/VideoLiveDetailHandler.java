package com.tencent.gamejoy.ui.video.live;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.business.video.VideoLiveManager;

import java.lang.ref.WeakReference;

/**
 * Message 1 (the room answer carried a live id): asks for the room's online user number (event
 * 11), again every 3 s while the screen lives; onDestroy drops the pending message.
 */
class VideoLiveDetailHandler extends Handler {

    private final WeakReference<VideoLiveDetailActivity> activityRef;

    VideoLiveDetailHandler(VideoLiveDetailActivity activity) {
        activityRef = new WeakReference<VideoLiveDetailActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoLiveDetailActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || msg.what != 1) {
            return;
        }
        VideoLiveManager.getInstance().requestRoomUserNum(this, Integer.parseInt(activity.roomId), 2);
        sendEmptyMessageDelayed(1, 3000);
    }
}

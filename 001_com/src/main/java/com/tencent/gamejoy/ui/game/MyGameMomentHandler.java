/*
 * Handles video-list replies for MyGameMomentActivity. For message 8400 it looks for the result
 * whose package matches the activity's game and loads those videos, or none, into the video
 * adapter. It publishes them to the video state only when arg1 equals the selected index. After
 * any message, the empty view follows the adapter's count and loading is hidden.
 */
package com.tencent.gamejoy.ui.game;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.game.VideoManager;

import java.util.ArrayList;

class MyGameMomentHandler extends Handler {
    final MyGameMomentActivity activity;

    MyGameMomentHandler(MyGameMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8400:
                VideoManager.VideoRequestResult videoRequestResult = null;
                @SuppressWarnings("unchecked")
                ArrayList<VideoManager.VideoRequestResult> results = (ArrayList<VideoManager.VideoRequestResult>) msg.obj;
                // The loop never stops early, so if two entries share the package, the last one
                // wins.
                for (VideoManager.VideoRequestResult result : results) {
                    if (result.packageName.equals(activity.gamePackageName)) {
                        videoRequestResult = result;
                    }
                }
                if (videoRequestResult != null) {
                    DLog.debug("MyGameMomentActivity", "MSG_GET_VIDEO_LIST " + videoRequestResult.videos.size());
                    activity.videoAdapter.setVideos(videoRequestResult.videos);
                    activity.videoAdapter.notifyDataSetChanged();
                } else {
                    DLog.debug("MyGameMomentActivity", "MSG_GET_VIDEO_LIST Nothing!");
                    // When no entry matches, the list is cleared instead of keeping another game's
                    // videos.
                    activity.videoAdapter.setVideos(null);
                    activity.videoAdapter.notifyDataSetChanged();
                }

                // When arg1 differs from the current selected index, the reply only refreshes the
                // adapter and publishes nothing.
                if (activity.selectedIndex == msg.arg1 && videoRequestResult != null) {
                    activity.videoState.publishVideos(videoRequestResult.videos);
                }
                break;
            case 8401:
                DLog.error("MyGameMomentActivity", "MSG_GET_VIDEO_LIST_ERROR");
                break;
        }

        // This runs for every message, including 8401 and unknown codes.
        if (activity.videoAdapter.getCount() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        else {
            activity.emptyView.setVisibility(View.GONE);
        }

        activity.hideLoading();
    }
}

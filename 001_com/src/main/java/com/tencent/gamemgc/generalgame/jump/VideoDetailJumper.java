/*
 * Opens a detail screen for the video id in the "videoid" parameter, choosing the TV, live or
 * plain video screen by the action name; the game identity is not used.
 */
package com.tencent.gamemgc.generalgame.jump;

import android.content.Context;

import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;
import com.tencent.gamejoy.ui.video.qtlive.LiveDetailActivity;
import com.tencent.gamejoy.ui.video.qtlive.TVDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;

import java.util.HashMap;

/**
 * 跳转到视频详情
 */
public class VideoDetailJumper implements NativeJumper {

    @Override
    public boolean jump(Context context, String action, GameIdentity gameIdentity,
                  HashMap<String, String> params) {
        // A missing "videoid" returns false and opens nothing; any other action, null included,
        // falls through to the plain video detail screen.
        String videoId = params.get("videoid");
        if (videoId == null)
            return false;
        if("tvdetail".equalsIgnoreCase(action)) {
            TVDetailActivity.start(context, videoId);
        } else if("livedetail".equalsIgnoreCase(action)) {
            LiveDetailActivity.start(context, videoId);
        } else {
            VideoDetailActivity.showVideoDetail(context, videoId, 0, null);
        }
        return true;
    }
}

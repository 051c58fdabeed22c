/*
 * Opens the labelled video list for the game when the parameters carry a "lable_name"; without it,
 * returns false and opens nothing.
 */
package com.tencent.gamemgc.generalgame.jump;

import android.content.Context;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.LableVideoListActivity;

import java.util.HashMap;

/**
 * 跳转到视频列表
 */
public class VideoListJumper implements NativeJumper {

    @Override
    public boolean jump(Context context, String action, GameIdentity gameIdentity,
                  HashMap<String, String> params) {
        String laberName = params.get("lable_name");
        if (laberName == null)
            return false;
        // The numeric game id is passed on as its decimal string.
        LableVideoListActivity.startLableVideoListActivity(context,
                String.valueOf(gameIdentity.getGameId()), laberName);
        return true;
    }
}

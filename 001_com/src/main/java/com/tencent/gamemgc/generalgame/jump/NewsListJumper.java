package com.tencent.gamemgc.generalgame.jump;

import android.content.Context;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.news.SingleNewsActivity;

import java.util.HashMap;

public class NewsListJumper implements NativeJumper {

    @Override
    public boolean jump(Context ctx, String pageid, GameIdentity gameIdentity, HashMap<String, String> params) {
        String tagIdStr = params.get("tagid");
        // A missing or blank tagid makes the jump return false without opening anything.
        if (tagIdStr != null && tagIdStr.trim().length() > 0) {
            String title = params.get("title");
            String label = params.get("lable");

            // Used when tagid is not a number, e.g. tagid=abc still opens the list with tag 6.
            int tagId = 6;
            try {
                tagId = Integer.parseInt(tagIdStr.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            SingleNewsActivity.launchByLabel(ctx, gameIdentity, tagId, title, label);
            return true;
        } else {

            return false;
        }
    }
}

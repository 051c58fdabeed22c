package com.tencent.gamemgc.generalgame.jump;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.TopicListController;
import com.tencent.gamemgc.common.GameIdentity;

import java.util.HashMap;

public class TopicDetailJumper implements NativeJumper {
    @Override
    public boolean jump(Context ctx, String pageid, GameIdentity gameIdentity, HashMap<String, String> params) {
        boolean success = false;

        String topicId = params.get("topicid");
        // Only topicid is required; topicsubid and title may be null and are passed on as they
        // are.
        if (topicId != null) {
            String topicSubId = params.get("topicsubid");
            String title = params.get("title");
            String articleTypeStr = params.get("articletype");
            // An absent, empty or non-numeric articletype leaves the type at 301; e.g.
            // articletype=x gives 301.
            int articleType = 301;
            if (!TextUtils.isEmpty(articleTypeStr)) {
                try {
                    articleType = Integer.parseInt(articleTypeStr);
                } catch (NumberFormatException e) {
                    articleType = 301;
                }
            }
            // gameIdentity must be non-null here, because its game id is read directly.
            TopicListController.openTopicByGameId(ctx, gameIdentity.getGameId(), topicId, topicSubId, articleType, title);
            success = true;
        }

        return success;
    }
}

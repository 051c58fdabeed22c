/*
 * Chooses which screen opens a topic: ids containing "PK_" go to TopicActivity, which gets no
 * start rectangle, and all others go to TopicExActivity.
 */
package com.tencent.gamemgc.topic.home;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.TopicActivity;
import com.tencent.gamemgc.activity.topic.TopicContext;

public class TopicRouter {

    public static void launch(Context context, TopicContext topicContext, int topicSec, int topicUsec, Rect startRect){
        if(!isPkTopic(topicContext.getTopicId())){
            TopicExActivity.launch(context, topicContext, topicSec, topicUsec, startRect);
        } else {
            TopicActivity.startTopicActivity(context, topicContext, topicSec, topicUsec);
        }
    }

    /**
     * A null or empty id counts as not PK.
     */
    private static boolean isPkTopic(String id){
        return !TextUtils.isEmpty(id) && id.contains("PK_");
    }

}

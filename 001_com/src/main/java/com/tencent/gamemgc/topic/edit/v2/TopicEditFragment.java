/*
 * Groups the listener types for trend, comment and reply editing. Each interface is empty, and
 * each adapter class supplies empty callback methods, so a listener overrides only the events it
 * needs.
 */
package com.tencent.gamemgc.topic.edit.v2;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.model.comment.ReplyEntry;

public class TopicEditFragment {

    public interface TrendEditListener {
    }

    /**
     * default impl
     */
    public static class TrendEditListenerAdapter implements  TrendEditListener{
        public void onTrendSent(Object requester, TopicContext topicContext, TrendItem trendItem, boolean hasPics) {}

        public void onTrendEdited(Object requester, TopicContext topicContext, TrendItem anOldTrend, TrendItem anNewTrend, boolean oldHasPics) {}

        public void onTrendFailed(Object requester, TopicContext topicContext, TrendItem trendItem, int enumValue, boolean hasPics) {}

        public void onTrendChanged(Object requester, TopicContext topicContext, TrendItem trendItem, boolean hasPics) {}
    }



    public interface CommentEditListener {
    }

    /**
     * default impl
     */
    public static class CommentEditListenerAdapter implements CommentEditListener{
        /**
         * newComment is the reply built from the server's answer.
         */
        public void onCommentSent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry newComment) {}

        /**
         * For a cancelled editor, CommentEditHelperAdapter passes -1 with a null message.
         */
        public void onCommentFailed(Object requester, TopicContext topicContext, TrendItem trendItem, Integer nErrCode, String strErrMsg) {}
    }




    public interface ReplyEditListener {
    }

    /**
     * default impl
     */
    public static class ReplyEditListenerAdapter implements  ReplyEditListener{
        /**
         * comment and replyText describe the comment being answered, and newComment is the reply
         * just created.
         */
        public void onReplySent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry comment, String replyText, ReplyEntry newComment) {}

        public void onReplyFailed(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry comment, String replyText, Integer nErrCode, String strErrMsg) {}
    }
}

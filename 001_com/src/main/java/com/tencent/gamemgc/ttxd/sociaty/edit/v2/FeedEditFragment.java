/*
 * Holds the listener contracts for feed and comment edits, each with a no-op adapter so callers
 * override only the events they need. FeedEditFragmentHelper falls back to fresh adapters when
 * given no listener, so each event call has a target. Feed listeners also hear of cancellation,
 * while comment listeners get start, failure and success only.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;

public class FeedEditFragment {

    public static interface FeedEditListener {
        void onFeedStart(FeedItemParcel feed);
        /**
         * errNo is -1 when the failure carried no code, as FeedCallback supplies it.
         */
        void onFeedFailed(FeedItemParcel feed, int errNo);
        void onFeedSuccess(FeedItemParcel feed, String serviceFeedId);
        void onFeedCancelled(FeedItemParcel feed);
    }

    public static class FeedEditListenerAdapter implements FeedEditListener {
        @Override
        public void onFeedStart(FeedItemParcel entity) {}

        @Override
        public void onFeedFailed(FeedItemParcel entity, int errNo) {}

        @Override
        public void onFeedSuccess(FeedItemParcel entity, String serviceFeedId) {}

        @Override
        public void onFeedCancelled(FeedItemParcel entity) {}
    }

    public static interface CommentEditListener {
        void onCommentStart(FeedItemParcel feed);
        /**
         * errNo may be null; CommentCallback passes the code through unchanged.
         */
        void onCommentFailed(FeedItemParcel feed, Integer errNo, String errMsg);
        void onCommentSuccess(FeedItemParcel feed, CommentEntry entry);
    }

    public static class CommentEditListenerAdapter implements CommentEditListener {
        @Override
        public void onCommentStart(FeedItemParcel feed) {}

        @Override
        public void onCommentFailed(FeedItemParcel feed, Integer errNo, String errMsg) {}

        @Override
        public void onCommentSuccess(FeedItemParcel feed, CommentEntry entry) {}
    }
}

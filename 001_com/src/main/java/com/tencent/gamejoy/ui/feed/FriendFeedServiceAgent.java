/*
 * Feed service agent that turns each request from the friend feed list logic into a FeedManager
 * call keyed by the logic's feedType, identityId and sourceId, passing the caller's Handler
 * through. It keeps no state of its own: the three keys are read from the logic on every call, so
 * any change to those fields applies to the next request.
 */
package com.tencent.gamejoy.ui.feed;

import android.os.Handler;

import com.tencent.gamejoy.business.feed.FeedManager;

class FriendFeedServiceAgent implements FeedListUILogic.FeedServiceAgent {
    final FriendFeedListUILogic logic;

    FriendFeedServiceAgent(FriendFeedListUILogic logic) {
        this.logic = logic;
    }

    @Override
    public void loadFeeds(Handler handler) {
        FeedManager.getInstance().refreshFeeds(logic.feedType, this.logic.identityId, this.logic.sourceId,
                handler);
    }

    @Override
    public void loadMoreFeeds(Handler handler) {
        FeedManager.getInstance().loadMoreFeeds(logic.feedType, this.logic.identityId, this.logic.sourceId,
                handler);
    }

    @Override
    public void cancelRequest(Handler handler) {
        FeedManager.getInstance().reloadFeeds(logic.feedType, this.logic.identityId, this.logic.sourceId,
                handler);
    }

    @Override
    public void deleteFeed(Handler handler, String feedId) {
        // The feed to remove is named by feedId alone; the type and owner keys come from the
        // logic.
        FeedManager.getInstance().deleteFeed(logic.feedType, this.logic.identityId, this.logic.sourceId,
                handler, feedId);
    }

    @Override
    public void sendComment(Handler handler, String feedId,
            String comment) {
        // The comment text goes to FeedManager as given, with no trimming or empty check here.
        FeedManager.getInstance().publishComment(logic.feedType, this.logic.identityId,
                this.logic.sourceId, handler, feedId, comment);
    }

    @Override
    public void praiseFeed(Handler handler, String feedId,
            boolean liked) {
        // The liked flag is forwarded unchanged, so this single method serves both setting and
        // clearing a like.
        FeedManager.getInstance().likeFeed(logic.feedType, this.logic.identityId,
                this.logic.sourceId, handler, feedId, liked);
    }

    @Override
    public void sendCommentReply(Handler handler, String feedId,
            long commentId, long replyToId, String content) {
        // Both ids are passed through unchanged after feedId, in the same order as this method's
        // parameters.
        FeedManager.getInstance().publishReply(logic.feedType, this.logic.identityId,
                this.logic.sourceId, handler, feedId, commentId,
                replyToId, content);
    }
}

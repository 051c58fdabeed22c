/*
 * Routes the profile feed list's data requests to the shared FeedManager singleton, scoping each
 * request by the feedType, identityId and sourceId of the ProfileFeedListUILogic it was built
 * with. Each method forwards the caller's Handler unchanged, so results come back through that
 * Handler. The three scope values are read from the logic object at each call, not copied at
 * construction, so any later change to them applies to the next request.
 */
package com.tencent.gamejoy.ui.feed;

import android.os.Handler;

import com.tencent.gamejoy.business.feed.FeedManager;

/**
 * Description: profile下的feedmanager
 *
 */
class ProfileFeedServiceAgent implements FeedListUILogic.FeedServiceAgent {

    /**
     * Held by reference and read on every call; it must be non-null, since every method
     * dereferences it.
     */
    final ProfileFeedListUILogic logic;

    ProfileFeedServiceAgent(ProfileFeedListUILogic logic) {
        this.logic = logic;
    }

    @Override
    public void loadFeeds(Handler listener) {
        FeedManager.getInstance().refreshFeeds(logic.feedType, logic.identityId, logic.sourceId, listener);
    }

    @Override
    public void loadMoreFeeds(Handler listener) {
        FeedManager.getInstance().loadMoreFeeds(logic.feedType, logic.identityId, logic.sourceId, listener);
    }

    @Override
    public void cancelRequest(Handler callback) {
        FeedManager.getInstance().reloadFeeds(logic.feedType, logic.identityId, logic.sourceId, callback);
    }

    @Override
    public void deleteFeed(Handler callback, String feedId) {
        // The feed id identifies which item to delete within the scoped list.
        FeedManager.getInstance().deleteFeed(logic.feedType, logic.identityId, logic.sourceId, callback, feedId);
    }

    @Override
    public void sendComment(Handler callback, String feedId, String text) {
        FeedManager.getInstance().publishComment(logic.feedType, logic.identityId, logic.sourceId, callback, feedId, text);
    }

    @Override
    public void praiseFeed(Handler callback, String feedId, boolean isLike) {
        FeedManager.getInstance().likeFeed(logic.feedType, logic.identityId, logic.sourceId, callback, feedId, isLike);
    }

    @Override
    public void sendCommentReply(Handler callback, String feedId, long commentId, long replyId, String text) {
        // commentId and replyId are passed through untouched alongside the feed id and reply text.
        FeedManager.getInstance().publishReply(logic.feedType, logic.identityId, logic.sourceId, callback, feedId, commentId, replyId, text);
    }
}

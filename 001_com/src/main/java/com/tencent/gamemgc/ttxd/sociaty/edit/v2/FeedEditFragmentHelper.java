/*
 * Hosts the feed and comment editors for one activity and relays their outcomes to listeners. The
 * constructor builds one user parcel and one game parcel and gives the same pair to a
 * FeedEditHelper and a CommentEditHelper, so both send as the same user. setContainerIds must be
 * called before any show method, since each asserts its container id. Each show method registers
 * its helper in activeHelpers and starts an edit whose callback turns the edit's events into
 * listener calls. onActivityResult later relays results to each helper started so far.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

import java.util.HashSet;
import java.util.Set;

import junit.framework.Assert;

public class FeedEditFragmentHelper {
    private int containerId;
    private int userId;
    private GameAcountInfo gameAccountInfo;
    private FragmentActivity activity;

    private FeedEditHelper feedEditHelper;
    private CommentEditHelper commentEditHelper;

    private FeedEditFragment.FeedEditListenerAdapter feedListener;
    private FeedEditFragment.CommentEditListenerAdapter commentListener;
    private OnContainerVisibilityChangedListener visibilityListener;

    private UserSybInfoParcel userSybInfo;
    private UserGameInfoParcel userGameInfo;

    private View containerView;
    private FragmentManager fragmentManager;

    /**
     * Fallbacks used when the caller passes null listeners, so the callbacks need no null checks.
     */
    private OnContainerVisibilityChangedListener defaultVisibilityListener = new OnContainerVisibilityChangedListenerAdapter();

    private FeedEditFragment.FeedEditListener defaultFeedListener = new FeedEditFragment.FeedEditListenerAdapter();

    private FeedEditFragment.CommentEditListener defaultCommentListener = new FeedEditFragment.CommentEditListenerAdapter();

    /**
     * A set, so showing the same editor again does not register its helper twice; it holds at most
     * the feed and the comment helper.
     */
    private Set<EditHelper> activeHelpers = new HashSet<EditHelper>();

    /**
     * Null until setContainerIds; boxed so the show methods can assert that an id was given.
     */
    private Integer feedContainerId;
    private Integer commentContainerId;

    public FeedEditFragmentHelper(FragmentActivity activity,
                                  int containerId,
                                  int userId,
                                  GameAcountInfo gameAcountInfo,
                                  FeedEditFragment.FeedEditListenerAdapter feedListener,
                                  FeedEditFragment.CommentEditListenerAdapter commentListener,
                                  OnContainerVisibilityChangedListenerAdapter visibilityListener) {
        this.activity = activity;
        this.containerId = containerId;
        this.userId = userId;
        this.gameAccountInfo = gameAcountInfo;

        // Built once and shared by both helpers, so both read the same user and game details.
        userSybInfo = new UserSybInfoParcel(userId);
        userGameInfo = new UserGameInfoParcel(gameAcountInfo);

        feedEditHelper = new FeedEditHelper(activity, userSybInfo, userGameInfo);
        commentEditHelper = new CommentEditHelper(activity, userSybInfo, userGameInfo);

        this.feedListener = feedListener;
        this.commentListener = commentListener;
        this.visibilityListener = visibilityListener;
        // Looked up at construction, so the layout holding containerId must already be on the
        // activity or this is null.
        containerView = activity.findViewById(containerId);
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Returns this for chaining right after construction; must run before any show call.
     */
    public FeedEditFragmentHelper setContainerIds(Integer feedContainerId, Integer commentContainerId) {
        this.feedContainerId = feedContainerId;
        this.commentContainerId = commentContainerId;

        return this;
    }

    public void dispose() {

    }

    public boolean hasPendingEdit() {
        return false;
    }

    /**
     * Checked on each event, giving the no-op adapter when no listener was supplied.
     */
    final FeedEditFragment.FeedEditListener getFeedListener() {
        return feedListener == null ? defaultFeedListener : feedListener;
    }

    final FeedEditFragment.CommentEditListener getCommentListener() {
        return commentListener == null ? defaultCommentListener : commentListener;
    }

    /**
     * Starts an edit for a brand-new feed; with no refer id on it, FeedEditHelper.Param sets it up
     * as an original post.
     */
    public void showNewFeedEdit() {
        FeedItemParcel feedItem = new FeedItemParcel(userId, gameAccountInfo);
        // Throws AssertionFailedError when setContainerIds was not called or was given null.
        Assert.assertNotNull(feedContainerId);

        activeHelpers.add(feedEditHelper);
        feedEditHelper.startEdit(activity, feedContainerId,
                new FeedCallback(this, feedItem),
                new FeedEditHelper.Param(feedItem, null)
        );
    }

    public void showReferFeedEdit(FeedItemParcel referFeed) {
        FeedItemParcel feedItem = new FeedItemParcel(userId, gameAccountInfo);
        // The refer id is what makes FeedEditHelper.Param switch to forward mode, so it must be
        // set before the Param is built below.
        feedItem.setReferId(referFeed.getId());
        Assert.assertNotNull(feedContainerId);

        activeHelpers.add(feedEditHelper);
        feedEditHelper.startEdit(activity, feedContainerId,
                new ReferFeedCallback(this, feedItem),
                new FeedEditHelper.Param(feedItem, referFeed)
        );
    }

    /**
     * The same feed is the comment target in the Param and the feed reported to the comment
     * listener.
     */
    public void showCommentEdit(FeedItemParcel feed) {
        Assert.assertNotNull(commentContainerId);

        activeHelpers.add(commentEditHelper);
        commentEditHelper.startEdit(activity, commentContainerId,
                new CommentCallback(this, feed),
                new CommentEditHelper.Param(feed)
        );
    }

    /**
     * Reaches each helper shown since construction, in HashSet order; a helper never shown
     * receives nothing.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        for (EditHelper helper: activeHelpers) {
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static interface OnContainerVisibilityChangedListener {
    }

    public static class OnContainerVisibilityChangedListenerAdapter implements OnContainerVisibilityChangedListener {
    }

    /**
     * Passes a new feed's progress on to the feed listener.
     */
    private static class FeedCallback extends BaseEditHelper.Callback<FeedEditHelper.Param> {
        protected final FeedEditFragmentHelper helper;
        protected final FeedItemParcel feedItem;

        FeedCallback(FeedEditFragmentHelper helper, FeedItemParcel feedItem) {
            this.helper = helper;
            this.feedItem = feedItem;
        }

        @Override
        public void onSend(FeedEditHelper.Param param, Object... extras) {
            helper.getFeedListener().onFeedStart(feedItem);
        }

        @Override
        public void onSuccess(FeedEditHelper.Param param, Object... extras) {
            // The id comes from the local feed object, since PubWorkerListener does not pass the
            // worker's id on.
            helper.getFeedListener().onFeedSuccess(feedItem, feedItem.getId());
        }

        @Override
        public void onFailure(Integer code, String msg, FeedEditHelper.Param param, Object... extras) {
            // A missing code becomes -1 because the listener takes a primitive int.
            helper.getFeedListener().onFeedFailed(feedItem, code != null ? code : -1);
        }

        @Override
        public void onCancel(FeedEditHelper.Param param, Object... extras) {
            helper.getFeedListener().onFeedCancelled(feedItem);
        }
    }

    /**
     * A forward reports to the same feed listener as a new feed.
     */
    private static class ReferFeedCallback extends FeedCallback {
        ReferFeedCallback(FeedEditFragmentHelper helper, FeedItemParcel feedItem) {
            super(helper, feedItem);
        }
    }

    /**
     * Passes a comment's progress on to the comment listener, with the new comment on success.
     */
    private static class CommentCallback extends BaseEditHelper.Callback<CommentEditHelper.Param> {
        private final FeedEditFragmentHelper helper;
        private final FeedItemParcel feed;

        CommentCallback(FeedEditFragmentHelper helper, FeedItemParcel feed) {
            this.helper = helper;
            this.feed = feed;
        }

        @Override
        public void onSend(CommentEditHelper.Param param, Object... extras) {
            helper.getCommentListener().onCommentStart(feed);
        }

        @Override
        public void onSuccess(CommentEditHelper.Param param, Object... extras) {
            // param.commentEntry was filled by AddCommentCallback just before this call.
            helper.getCommentListener().onCommentSuccess(feed, param.commentEntry);
        }

        @Override
        public void onFailure(Integer code, String msg, CommentEditHelper.Param param, Object... extras) {
            // code and msg pass through unchanged, so errNo may be null.
            helper.getCommentListener().onCommentFailed(feed, code, msg);
        }
    }
}

/*
 * Hosts a single FeedEditFragment in an activity's container view and opens it as a new-feed,
 * repost or comment editor. Each public entry point hands a FeedItemParcel to showEditor.
 * showEditor either reuses the fragment this helper created or removes whatever occupies the
 * container, adds a fresh hidden fragment and shows it on a later loop pass. Show and hide use
 * slide animations, and the container listener hears when the editor appears. handleBackPressed
 * lets the fragment consume back first and otherwise hides the editor.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

public class FeedEditFragmentHelper {

    private FragmentActivity activity;

    private FragmentManager fragmentManager;

    private int containerId;

    /**
     * The fragment this helper last created. showEditor compares it by identity with the
     * container's fragment to decide whether to reuse it.
     */
    private FeedEditFragment editFragment;

    View container;

    private int gameId;

    private GameAcountInfo accountInfo;

    private UserSybInfoParcel sybInfo;

    private UserGameInfoParcel gameInfo;

    private FeedEditFragment.FeedEditListenerAdapter feedListener;

    private FeedEditFragment.CommentEditListenerAdapter commentListener;

    /**
     * sybInfo and gameInfo are built once here and shared by every fragment this helper creates.
     * The activity's layout must already contain containerId, because the container view is looked
     * up at once.
     */
    public FeedEditFragmentHelper(FragmentActivity activity, int containerId, int gameId, GameAcountInfo account,
            FeedEditFragment.FeedEditListenerAdapter feedEditListenerAdapter,
            FeedEditFragment.CommentEditListenerAdapter commentEditListenerAdapter,
            OnContainerVisibilityChangedListenerAdapter containerListener) {
        this.activity = activity;
        this.containerId = containerId;
        this.gameId = gameId;
        this.accountInfo = account;
        this.sybInfo = new UserSybInfoParcel(gameId);
        this.gameInfo = new UserGameInfoParcel(account);
        this.feedListener = feedEditListenerAdapter;
        this.commentListener = commentEditListenerAdapter;
        this.containerListener = containerListener;

        container = activity.findViewById(containerId);
        fragmentManager = activity.getSupportFragmentManager();
    }

    public static interface OnContainerVisibilityChangedListener {
        void onContainerShown();

        void onContainerHidden();
    }

    private OnContainerVisibilityChangedListener containerListener;

    public static class OnContainerVisibilityChangedListenerAdapter implements OnContainerVisibilityChangedListener {

        @Override
        public void onContainerShown() {
        }

        @Override
        public void onContainerHidden() {
        }
    }

    private OnContainerVisibilityChangedListener defaultContainerListener = new OnContainerVisibilityChangedListenerAdapter();

    final OnContainerVisibilityChangedListener getContainerListener() {
        return containerListener == null ? defaultContainerListener : containerListener;
    }

    final FeedEditFragment findEditFragment() {
        return (FeedEditFragment)fragmentManager.findFragmentById(containerId);
    }

    /**
     * Added hidden, so showFragment can reveal it with the slide animation. The commit is
     * asynchronous, so findEditFragment may not see the fragment right away.
     */
    private void createFragment() {
        FeedEditFragment fragment = new FeedEditFragment();
        editFragment = fragment;
        fragment.setListeners(feedListener, commentListener, sybInfo, gameInfo);
        fragmentManager
                .beginTransaction()
                .add(containerId, fragment)
                .hide(fragment)
                .commit();
    }

    public void hideEditor() {
        FeedEditFragment fragment = findEditFragment();
        if (fragment != null) {
            // Swaps in EditorHideListener before hiding so the fragment reports back to this
            // helper. FeedEditFragment.showEditor later restores its own listener.
            fragment.setListener(new EditorHideListener(this));
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.mgc_slide_in, R.anim.mgc_slide_out, R.anim.mgc_slide_in, R.anim.mgc_slide_out)
                    .hide(fragment).commit();
        }

    }

    /**
     * The fragment is filled through showEditor before the container turns visible and the show
     * transaction commits.
     */
    final void showFragment(FeedEditFragment fragment, FeedItemParcel feed, FeedItemParcel sourceFeed,
            boolean isComment) {
        if (fragment != null) {
            fragment.showEditor(feed, sourceFeed, isComment);
            container.setVisibility(View.VISIBLE);
            getContainerListener().onContainerShown();
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.mgc_slide_in, R.anim.mgc_slide_out, R.anim.mgc_slide_in, R.anim.mgc_slide_out).show(fragment)
                    .commit();
        }
    }

    private void showEditor(FeedItemParcel feed, FeedItemParcel sourceFeed, boolean isComment) {
        FeedEditFragment fragment = findEditFragment();

        if (fragment != null) {
            // Reuse happens only when the container holds exactly the fragment this helper
            // created; listeners are re-applied first.
            if (editFragment == fragment) {
                fragment.setListeners(feedListener, commentListener, sybInfo, gameInfo);
                showFragment(fragment, feed, sourceFeed, isComment);
                return;
            } else {
                // Any other fragment in the container is removed before a new one is added.
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
        createFragment();
        // The new fragment is attached asynchronously, so show it on the next loop pass.
        new Handler().post(new ShowEditorTask(this, feed, sourceFeed, isComment));
    }

    public void showNewFeed() {
        FeedItemParcel newFeed = new FeedItemParcel(gameId, accountInfo);
        showEditor(newFeed, null, false);
    }

    /**
     * The new feed references the source only by id. The source itself goes to showEditor so a
     * chained repost can quote it.
     */
    public void showRepost(FeedItemParcel feed) {
        FeedItemParcel newFeed = new FeedItemParcel(gameId, accountInfo);
        newFeed.setReferFeedId(feed.getId());
        showEditor(newFeed, feed, false);
    }

    public void showComment(FeedItemParcel feed) {
        // Comments act on the existing feed object itself, with no copy made.
        showEditor(feed, null, true);
    }

    public boolean isShowing() {
        FeedEditFragment fragment = findEditFragment();
        return fragment == null ? false : fragment.isVisible();
    }

    /**
     * Returns true whenever the editor is showing, either because the fragment handled back or
     * because it was hidden. False leaves back handling to the activity.
     */
    public boolean handleBackPressed() {

        boolean ret = false;
        FeedEditFragment fragment = findEditFragment();
        if (fragment != null && isShowing()) {
            if (fragment.onBackPressed()) {
                ret = true;
            } else {
                hideEditor();
                ret = true;
            }
        }
        return ret;
    }
}

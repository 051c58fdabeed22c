/*
 * Shows one feed with its comments as a detail page, with a bottom bar for refer, like and
 * comment. The static launchers pack the feed, its original feed and an event-center flag into the
 * intent, and initLayout reads them back. initLayout then keeps a baseline copy of the feed,
 * builds the bottom bar and calls refreshAll. Each count change, and each feed replacement
 * reported through the shared ControllerListener, goes through refreshAll. refreshAll pushes the
 * current feed to both list controllers, rebuilds the activity result and redraws the like icon.
 * Refer, like and comment are allowed only when the user has a guild or the page was opened from
 * the event center.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.FavourTopicProxyEx;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.controller.FeedDetailCommentsController;
import com.tencent.gamemgc.ttxd.sociaty.controller.FeedDetailItemController;
import com.tencent.gamemgc.ttxd.sociaty.edit.v2.FeedEditFragment;
import com.tencent.gamemgc.ttxd.sociaty.edit.v2.FeedEditFragmentHelper;
import com.tencent.mgcproto.gamectx.GameCtxType;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class FeedDetailActivity extends SociatyBaseActivity {

    /**
     * The feed being shown. Count updates change it in place, and controller callbacks replace it.
     * It is returned in the result intent, and it is null when the launching intent carried none.
     */
    FeedItemParcel feedItem;
    /**
     * The original feed passed along with the feed. It may be null, as when onFeedItemClick opens
     * a nested page. It is forwarded to both controllers and to the result intent.
     */
    private FeedItemParcel originalFeedItem;

    /**
     * Built in initLayout. Its game id, client type and uuid go into the like request, and its
     * game id also goes to the edit helper.
     */
    UserSybInfoParcel selfUserSybInfo;
    /**
     * Built from gameAcountInfo in initLayout. Its guild id decides hasGuild, and its byte-string
     * form is sent with the like request.
     */
    private UserGameInfoParcel selfUserGameInfo;

    /**
     * Created on the first refer or comment click. Until then it is null, which onBackPressed and
     * onActivityResult both check.
     */
    FeedEditFragmentHelper feedEditHelper;

    private FeedDetailItemController feedItemController;
    private FeedDetailCommentsController commentsController;
    /**
     * Created on the first like request that passes the checks, and reused for later ones.
     */
    private FavourTopicProxyEx favourTopicProxy;

    /**
     * A single toast that is reused, so a new prompt replaces the text of the previous one.
     */
    private Toast toast;

    //底部三个按钮区域
    private View referArea;
    private TextView referAreaIcon;
    private TextView referAreaText;
    private View verticalLine;
    private View likeArea;
    private TextView likeAreaIcon;
    private TextView likeAreaText;
    private View commentArea;
    private TextView commentAreaIcon;
    private TextView commentAreaText;

    /**
     * Read from the intent. It hides the refer area when there is no guild, and it lets
     * canInteract pass without a guild.
     */
    private boolean isFromEventCenter;

    /**
     * Built from feedItem in initLayout before any count update. isCountChanged compares the live
     * feed against it.
     */
    private FeedItemParcel initialFeedItem;

    /**
     * One listener instance serves both controllers, so updates from either side land in the same
     * fields.
     */
    private ControllerListener listener = new ControllerListener();

    /**
     * Each message is prefixed with the current feed id. When no feed is set, String.format
     * renders the null id as "null".
     */
    private void logInfo(String msg) {
        ALog.info("quietfox|FeedDetailActivity", String.format("[%s] %s", feedItem == null ? null : feedItem.getId(), msg));
    }

    private void logError(String msg) {
        ALog.e("quietfox|FeedDetailActivity", String.format("[%s] %s", feedItem == null ? null : feedItem.getId(), msg));
    }

    /**
     * The caller's onActivityResult receives whatever setResultIntent last stored: the feed, the
     * original feed, isDeleted and isCountChanged. Pages launched this way are never flagged as
     * from the event center. Launch exceptions are printed and swallowed, so a failed start is
     * silent.
     */
    public static void startForResult(Activity context, int requestCode, FeedItemParcel feed, FeedItemParcel originalFeed) {
        try {
            Intent i = new Intent(context, FeedDetailActivity.class);
            putExtras(i, feed, originalFeed, false);

            context.startActivityForResult(i, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, FeedItemParcel feed, FeedItemParcel originalFeed) {
        startInternal(context, feed, originalFeed, false);
    }

    public static void startFromEventCenter(Context context, FeedItemParcel feed, FeedItemParcel originalFeed) {
        startInternal(context, feed, originalFeed, true);
    }

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK. An
     * Activity context keeps the new page in the caller's task.
     */
    private static void startInternal(Context context, FeedItemParcel feed, FeedItemParcel originalFeed, boolean isFromEventCenter) {
        try {
            Intent i = new Intent(context, FeedDetailActivity.class);
            putExtras(i, feed, originalFeed, isFromEventCenter);

            if (!(context instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three keys must match the ones initListState reads back. The method returns null only
     * when the intent is null.
     */
    private static Intent putExtras(Intent i, FeedItemParcel feed, FeedItemParcel originalFeed, boolean isFromEventCenter) {
        if (null == i) {
            return null;
        }

        i.putExtra("feedItem", feed);
        i.putExtra("originalFeedItem", originalFeed);
        i.putExtra("isFromEventCenter", isFromEventCenter);

        return i;
    }

    /**
     * Missing extras leave the feeds null and the flag false rather than failing. The method
     * returns false only when reading the intent throws, and initLayout then finishes the page.
     */
    private boolean initListState() {
        try {
            Intent i = getIntent();
            feedItem = i.getParcelableExtra("feedItem");
            originalFeedItem = i.getParcelableExtra("originalFeedItem");

            isFromEventCenter = i.getBooleanExtra("isFromEventCenter", false);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Runs after every dispatch, so the pending result always reflects the feed as it was just
     * sent to the controllers, with isDeleted false.
     */
    private void bindControllers() {
        setResultIntent(false);
    }

    /**
     * The result code is RESULT_OK even for a deletion; only the isDeleted extra tells the two
     * cases apart.
     */
    private void setResultIntent(boolean isDeleted) {
        Intent i = new Intent();
        i.putExtra("feedItem", feedItem).putExtra("originalFeedItem", originalFeedItem)
                .putExtra("isDeleted", isDeleted).putExtra("isCountChanged", isCountChanged());
        setResult(Activity.RESULT_OK, i);
    }

    /**
     * Compares only the refer, like and comment counts; a change to the like-disabled flag alone
     * does not count. It also reports a change when either feed is null. Example: an initial like
     * count of 3 and a current count of 4 return true.
     */
    private boolean isCountChanged() {
        return null == feedItem
                || null == initialFeedItem
                || feedItem.getReferCount() != initialFeedItem.getReferCount()
                || feedItem.getLikeCount() != initialFeedItem.getLikeCount()
                || feedItem.getCommentCount() != initialFeedItem.getCommentCount();
    }

    @Override
    public void initLayout() {
        super.initLayout();

        // The window is not resized or panned when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        setActivityTitle("\u65b0\u9c9c\u4e8b\u8be6\u60c5");

        selfUserSybInfo = new UserSybInfoParcel(102);
        selfUserGameInfo = new UserGameInfoParcel(gameAcountInfo);

        // A parse failure ends the page here, before any code that needs the feed.
        if (!initListState()) {
            logError("[onCreate] parseIntent failed, about to finish myself");
            finish();

            return;
        }

        // This baseline must exist before the first refreshAll; otherwise the first result intent
        // would report counts as changed.
        initialFeedItem = new FeedItemParcel(feedItem);

        logInfo(String.format("[onCreate] feedItem = %s, originalFeedItem = %s, selfUserSybInfo = %s, selfUserGameInfo = %s",
                feedItem, originalFeedItem, selfUserSybInfo, selfUserGameInfo));

        // The bottom bar is built before refreshAll so that the first refresh can set the like
        // icon from the feed's like-disabled flag.
        inflateBottomLayer(R.layout.mgc_feed_detail_bottom_toolbar);
        initBottomBar(findViewById(R.id.feed_detail_bottom_toolbar));

        refreshAll();

        inflateFloatLayer(R.layout.mgc_feed_detail_floating);
        onFloatingAreaReady(findViewById(R.id.floating_area));

        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#FFd9d9d9"));
        getPagingListView().getRefreshableView().setBackgroundResource(R.drawable.mgc_layer_trend_detail_list_bkg);
        getPagingListView().getRefreshableView().setDividerHeight(0);
    }

    /**
     * Created on first use with the shared listener attached once. getControllers and
     * dispatchFeedData therefore work on the same instance.
     */
    private FeedDetailItemController getFeedItemController() {
        if (null == feedItemController) {
            feedItemController = new FeedDetailItemController();
            feedItemController.setListener(listener);
        }

        return feedItemController;
    }

    final FeedDetailCommentsController getCommentsController() {
        if (null == commentsController) {
            commentsController = new FeedDetailCommentsController();
            commentsController.setListener(listener);
        }

        return commentsController;
    }

    /**
     * Each call returns a new list, but the list always holds the same two cached controller
     * instances.
     */
    @Override
    protected List<ViewController> getControllers() {
        List<ViewController> controllers = new ArrayList<ViewController>();
        controllers.add(getFeedItemController());
        controllers.add(getCommentsController());

        return controllers;
    }

    /**
     * The toast is created from the application context with empty text, and each call only swaps
     * the text and shows it again.
     */
    private void showToast(String text) {
        if (null == toast) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }

        toast.setText(text);
        toast.show();
    }

    /**
     * Finds each button area and its icon and text views in the given bottom bar and attaches a
     * click listener to each area. The like icon starts in its not-disabled look until
     * refreshLikeIcon applies the feed's flag.
     */
    private void initBottomBar(View bottomBar) {
        referArea = bottomBar.findViewById(R.id.refer_area);
        referArea.setOnClickListener(new ReferAreaClickListener(this));
        referAreaIcon = (TextView)bottomBar.findViewById(R.id.refer_area_icon);
        referAreaText = (TextView)bottomBar.findViewById(R.id.refer_area_text);
        verticalLine = bottomBar.findViewById(R.id.vertical_line_0);

        // Example: opened from the event center with an empty guild id, the refer area and its
        // divider are gone. Opened any other way, they stay visible whatever the guild state. The
        // like and comment areas are never hidden here.
        boolean shouldHideBottomStuff = isFromEventCenter && ! hasGuild();
        referArea.setVisibility(shouldHideBottomStuff ? View.GONE : View.VISIBLE);
        verticalLine.setVisibility(shouldHideBottomStuff ? View.GONE : View.VISIBLE);

        likeArea = bottomBar.findViewById(R.id.like_area);
        likeArea.setOnClickListener(new LikeAreaClickListener(this));
        likeAreaIcon = (TextView)bottomBar.findViewById(R.id.like_area_icon);
        likeAreaIcon.setTextColor(FeedItemMainViewHolder.getLikeTextColor(false));
        likeAreaIcon.setText(FeedItemMainViewHolder.getLikeTextResId(false));
        likeAreaText = (TextView)bottomBar.findViewById(R.id.like_area_text);

        commentArea = bottomBar.findViewById(R.id.comment_area);
        commentArea.setOnClickListener(new CommentAreaClickListener(this));
        commentAreaIcon = (TextView)bottomBar.findViewById(R.id.comment_area_icon);
        commentAreaText = (TextView)bottomBar.findViewById(R.id.comment_area_text);
    }

    /**
     * Stores the given absolute count rather than adding to it, then refreshes so that the
     * controllers and the result intent see it. When there is no feed, nothing happens.
     */
    private void updateReferCount(int referCount) {
        if (null != feedItem) {
            int oldCount = feedItem.getReferCount();
            feedItem.setReferCount(referCount);
            logInfo(String.format("[updateReferInfo] referCount: %d -> %d", oldCount, feedItem.getReferCount()));
            refreshAll();
        }
    }

    private void checkFeedItemForRefer() {
        if (null == feedItem) {
            return;
        }
    }

    /**
     * likeStatus is stored as the like-disabled flag, so true means the user can no longer like
     * this feed. The count is stored as given, then everything is refreshed.
     */
    private void updateLikeInfo(boolean likeStatus, int likeCount) {
        if (null != feedItem) {
            boolean oldLikeStatus = feedItem.isLikeDisabled();
            feedItem.setLikeDisabled(likeStatus);
            int oldLikeCount = feedItem.getLikeCount();
            feedItem.setLikeCount(likeCount);
            logInfo(String.format("[updateLikeInfo] likeStatus: %s -> %s, likeCount: %s -> %s",
                    oldLikeStatus, feedItem.isLikeDisabled(), oldLikeCount, feedItem.getLikeCount()));
            refreshAll();
        }
    }

    /**
     * Both the icon colour and its text resource come from FeedItemMainViewHolder, keyed on the
     * like-disabled flag.
     */
    private void refreshLikeIcon() {
        if (null != feedItem) {
            if (null != likeAreaIcon) {
                likeAreaIcon.setTextColor(FeedItemMainViewHolder.getLikeTextColor(feedItem.isLikeDisabled()));
                likeAreaIcon.setText(FeedItemMainViewHolder.getLikeTextResId(feedItem.isLikeDisabled()));
            }
        }
    }

    /**
     * Sets the comment count to the given value and refreshes. Callers pass either the current
     * count plus one or a count taken from a controller's feed.
     */
    private void updateCommentCount(int newCommentCount) {
        if (null != feedItem) {
            int oldCommentCount = feedItem.getCommentCount();
            feedItem.setCommentCount(newCommentCount);
            logInfo(String.format("[updateCommentInfo] commentCount: %d -> %d", oldCommentCount, feedItem.getCommentCount()));
            refreshAll();
        }
    }

    private void checkFeedItemForComment() {
        if (null == feedItem) {
            return;
        }
    }

    /**
     * Both controllers receive the same four values, then the result intent is rebuilt from them.
     */
    private void dispatchFeedData() {
        getFeedItemController().setFeedContext(feedItem, originalFeedItem, selfUserSybInfo, selfUserGameInfo);
        getCommentsController().setFeedContext(feedItem, originalFeedItem, selfUserSybInfo, selfUserGameInfo);
        bindControllers();
    }

    /**
     * Called from initLayout, from every count update and from onFeedItemUpdate. Each of these
     * paths therefore redistributes the feed and rewrites the result.
     */
    private void refreshAll() {
        dispatchFeedData();
        checkFeedItemForRefer();
        refreshLikeIcon();
        checkFeedItemForComment();
    }

    /**
     * A null game info, or a null or empty guild id, means no guild.
     */
    private boolean hasGuild() {
        return null != selfUserGameInfo && ! TextUtils.isEmpty(selfUserGameInfo.getGuildId());
    }

    /**
     * Opening from the event center grants interaction even without a guild. In that case the
     * refer area is hidden, but like and comment still work.
     */
    private boolean canInteract() {
        return hasGuild() || isFromEventCenter;
    }

    /**
     * Without interaction rights the user gets a prompt. If the feed is already like-disabled, the
     * user is told they already liked it and no request is sent. Otherwise a favour request goes
     * out with the feed id, the author's uuid, the user's uuid, the feed content and the
     * serialized game info. FavourTopicCallback then updates the count or reports the failure.
     */
    final void onClickLikeArea() {
        if (! canInteract()) {
            showToast(DLApp.getAppContext().getString(R.string.mgc_feed_like_prompt_when_has_no_guild));
        } else if (feedItem.isLikeDisabled()) {
            logInfo("[onClickLikeArea] user click like btn with can NOT like");
            showToast(getString(R.string.mgc_comment_you_already_favoured));
        } else {
            logInfo("[onClickLikeArea] user click like btn with can like");
            if (null == favourTopicProxy) {
                favourTopicProxy = new FavourTopicProxyEx();
            }

            logInfo("[onClickLikeArea] about to post favour-topic req");

            favourTopicProxy.send(new FavourTopicCallback(this),
                    new FavourTopicProxyEx.Param(selfUserSybInfo.getGameId(), selfUserSybInfo.getClientType(),
                            feedItem.getId(), feedItem.getUserSybInfo().getUuid(), selfUserSybInfo.getUuid(),
                            FeedItemParcel.getBusinessId(), feedItem.getFeedContent().getContent(),
                            feedItem.getFeedContent().getContent(), null,
                            null,
                            GameCtxType.GAME_CTX_TYPE_TTXD_FAVOUR_FEED.getValue(),
                            selfUserGameInfo.toByteString()
                    ));
        }
    }

    private void sendMtaEvent(String eventName, Properties props) {
        ALog.info("quietfox|FeedDetailActivity", String.format("[MTA] %s = %s", eventName, props));
        MtaHelper.trackEventWithProps(eventName, props);
    }

    /**
     * Sends a like-result event carrying the game id, topic type, feed id, the current time in
     * milliseconds and the error code, with 0 meaning success. Any exception while building or
     * sending it is printed and swallowed, so reporting never interrupts the like flow.
     */
    public void reportLikeResult(int gameId, int topicType, String feedId, Integer errorCode) {
        try {
            Properties p = new Properties();
            p.setProperty("gameId", String.valueOf(gameId));
            p.setProperty("topicType", String.valueOf(topicType));
            p.setProperty("feedId", feedId);
            p.setProperty("timestampInMS", String.valueOf(System.currentTimeMillis()));
            p.setProperty("errorCode", errorCode.toString());

            sendMtaEvent(MGCMTAEvent.xdSociatyEvent.SOCIATY_LIKE_FEED_RESULT.name(), p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the refer editor for the current feed. The count only changes later, through
     * ReferSuccessCallback.
     */
    final void onClickReferArea() {
        if (! canInteract()) {
            showToast(DLApp.getAppContext().getString(R.string.mgc_feed_refer_prompt_when_has_no_guild));
        } else {
            logInfo("[onClickReferArea] user click refer btn, about to popup refer-feed-edit fragment");
            getEditHelper().showReferFeedEdit(feedItem);
        }
    }

    /**
     * Opens the comment editor for the current feed. The count only changes later, through
     * CommentSuccessCallback.
     */
    final void onClickCommentArea() {
        if (! canInteract()) {
            showToast(DLApp.getAppContext().getString(R.string.mgc_feed_comment_prompt_when_has_no_guild));
        } else {
            logInfo("[onClickCommentArea] user click comment btn, about to popup comment-edit fragment");
            getEditHelper().showCommentEdit(feedItem);
        }
    }

    private FeedEditFragmentHelper getEditHelper() {
        ensureEditHelper();

        return feedEditHelper;
    }

    /**
     * Created once with the fragment container id, the game id, the account info and the refer and
     * comment success callbacks. The helper lives until the activity ends.
     */
    private void ensureEditHelper() {
        if (null == feedEditHelper) {
            feedEditHelper = new FeedEditFragmentHelper(this, R.id.fragment_container, selfUserSybInfo.getGameId(), gameAcountInfo,
                    new ReferSuccessCallback(this),
                    new CommentSuccessCallback(this),
                    null);

            feedEditHelper.setContainerIds(100, 101);
        }
    }

    private void onFloatingAreaReady(View floatingContainer) {
    }

    /**
     * Back closes the page only when no edit helper exists or the helper reports no pending edit.
     * Otherwise the press is not passed to the base class.
     */
    @Override
    public void onBackPressed() {
        if (null == feedEditHelper || !feedEditHelper.hasPendingEdit()) {
            super.onBackPressed();
        }
    }

    /**
     * Results are first offered to the edit helper, if one exists, and then to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != feedEditHelper) {
            feedEditHelper.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Implements both controllers' listener interfaces. Feed replacements from either list flow
     * back into this activity's fields and refresh.
     */
    class ControllerListener implements FeedDetailCommentsController.Listener, FeedDetailItemController.Listener {

        @Override
        public void onFeedItemUpdate(FeedItemParcel feedItem, FeedItemParcel originalFeedItem) {
            FeedDetailActivity.this.feedItem = feedItem;
            FeedDetailActivity.this.originalFeedItem = originalFeedItem;
            logInfo(String.format("[FeedDetailItemController.onFeedItemDataUpdate] feedItem = %s, originalFeedItem = %s",
                    FeedDetailActivity.this.feedItem, FeedDetailActivity.this.originalFeedItem));
            refreshAll();
        }

        @Override
        public void onFeedItemDelete(FeedItemParcel feedItem) {
            FeedDetailActivity.this.feedItem = feedItem;
            logInfo(String.format("[FeedDetailItemController.onFeedDelOK] feedItem = %s, originalFeedItem = %s",
                    FeedDetailActivity.this.feedItem, FeedDetailActivity.this.originalFeedItem));

            setResultIntent(true);
            new Handler(Looper.getMainLooper()).post(new FeedDeleteCallback(FeedDetailActivity.this));
        }

        @Override
        public void onFeedItemClick(FeedItemParcel feedItem) {
            logInfo(String.format("[FeedDetailItemController.onClickOriginal] feedItem = %s, originalFeedItem = %s",
                    FeedDetailActivity.this.feedItem, FeedDetailActivity.this.originalFeedItem));

            start(FeedDetailActivity.this, feedItem, null);
        }

        @Override
        public void onFeedItemChanged(FeedItemParcel feedItem) {
            FeedDetailActivity.this.feedItem = feedItem;
            logInfo(String.format("[FeedDetailCommentsController.onCommentDelOK] feedItem = %s, originalFeedItem = %s",
                    FeedDetailActivity.this.feedItem, FeedDetailActivity.this.originalFeedItem));

            updateCommentCount(feedItem.getCommentCount());
        }
    }

    /**
     * Static click forwarder; it holds only the activity and calls its refer handler.
     */
    private static class ReferAreaClickListener implements View.OnClickListener {
        private final FeedDetailActivity activity;

        ReferAreaClickListener(FeedDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onClickReferArea();
        }
    }

    /**
     * Static click forwarder; it holds only the activity and calls its like handler.
     */
    private static class LikeAreaClickListener implements View.OnClickListener {
        private final FeedDetailActivity activity;

        LikeAreaClickListener(FeedDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onClickLikeArea();
        }
    }

    /**
     * Static click forwarder; it holds only the activity and calls its comment handler.
     */
    private static class CommentAreaClickListener implements View.OnClickListener {
        private final FeedDetailActivity activity;

        CommentAreaClickListener(FeedDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onClickCommentArea();
        }
    }

    /**
     * A like that went through disables liking and counts one more; either way the outcome is
     * reported.
     */
    private static class FavourTopicCallback implements BaseProxy.Callback<FavourTopicProxyEx.Param> {
        private final FeedDetailActivity activity;

        FavourTopicCallback(FeedDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(FavourTopicProxyEx.Param result) {
            activity.logInfo("[FavourTopicCallback] favour-topic ok");
            activity.reportLikeResult(activity.selfUserSybInfo.getGameId(), FeedItemParcel.getTopicType(),
                    activity.feedItem.getId(), 0);
            activity.updateLikeInfo(true, activity.feedItem.getLikeCount() + 1);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            activity.logError(String.format("[FavourTopicCallback] favour-topic failed, code = %s, msg = %s", code, msg));
            activity.reportLikeResult(activity.selfUserSybInfo.getGameId(), FeedItemParcel.getTopicType(),
                    activity.feedItem.getId(), code);
        }
    }

    /**
     * A refer that was sent counts one more refer on this feed.
     */
    private static class ReferSuccessCallback extends FeedEditFragment.FeedEditListenerAdapter {
        private final FeedDetailActivity activity;

        ReferSuccessCallback(FeedDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFeedSuccess(FeedItemParcel entity, String serviceFeedId) {
            if (activity.feedItem != null) {
                activity.updateReferCount(activity.feedItem.getReferCount() + 1);
            }
        }
    }

    /**
     * A comment that was sent counts one more comment on this feed.
     */
    private static class CommentSuccessCallback extends FeedEditFragment.CommentEditListenerAdapter {
        private final FeedDetailActivity activity;

        CommentSuccessCallback(FeedDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCommentSuccess(FeedItemParcel feed, CommentEntry entry) {
            if (activity.feedItem != null) {
                activity.updateCommentCount(activity.feedItem.getCommentCount() + 1);
            }
        }
    }

    /**
     * Closes the page once its feed is deleted.
     */
    private static class FeedDeleteCallback implements Runnable {
        private final FeedDetailActivity activity;

        FeedDeleteCallback(FeedDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.finish();
        }
    }
}

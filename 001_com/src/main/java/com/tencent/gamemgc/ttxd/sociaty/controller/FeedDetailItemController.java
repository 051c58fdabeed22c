/*
 * Shows the single feed post at the top of the feed detail page and keeps its counters current.
 * setFeedContext stores the feed and viewer, seeds a uuid-to-picture cache and draws. Each refresh
 * redraws, then fetches the feed again through GetFeedItemDataProxy; its callback swaps in the new
 * feed, binds a comment model once, asks that model for the owner's user info if the cache lacks
 * it, and reports the update to the listener. Taps on the post go to the listener, while long
 * presses open a report dialog whose delete outcome is also reported.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.GetFeedItemDataProxy;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.FeedItemMainViewHolder;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedDetailItemController extends RefreshableViewController {
    public FeedDetailItemController() {
    }

    // base
    private GameIdentity gameIdentity;
    private GameAcountInfo gameAccountInfo;
    /**
     * Maps a user uuid to that user's head picture URL; cacheUserName only stores non-empty ids
     * and URLs, so a present key always has a non-empty value.
     */
    private Map<String, String> userNameMap;

    // feed
    FeedItemParcel originalFeedItem;
    /**
     * Replaced whenever a fetch returns a feed; click and delete callbacks read it at event time,
     * so they report the newest copy.
     */
    FeedItemParcel feedItem;
    private UserSybInfoParcel selfUserSybInfo;
    private UserGameInfoParcel selfUserGameInfo;

    // view
    private View mainContentView;
    private TextView referCountView;
    private TextView likeCountView;
    private TextView commentCountView;
    private FeedItemMainViewHolder mainViewHolder;
    private GetFeedItemDataProxy feedItemDataProxy;

    // action
    private CommentModel commentModel;
    private Listener listener;

    @Override
    protected void onInit() {
        super.onInit();
        parseArguments();
        inflateLayout(R.layout.mgc_feed_detail_feed_item);
        // Must follow inflateLayout because bindView looks views up under getView().
        bindView(getView());

        initViewWithErrorState();
    }

    private static Toast toast;

    public static void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    private void bindView(View root) {
        log("[bindView]");

        // Tap and long press on the post body take the same paths as the matching callbacks from
        // the view holder.
        mainContentView = root.findViewById(R.id.main_content);
        mainContentView.setOnClickListener(new MainContentClickListener(this));
        mainContentView.setOnLongClickListener(new MainContentLongClickListener(this));

        mainViewHolder = new FeedItemMainViewHolder(root);
        mainViewHolder.setListener(new MainViewHolderCallback(this));

        referCountView = (TextView) root.findViewById(R.id.txt_refer_count);
        // Counters start at "0" so the row shows a value before the first updateView.
        referCountView.setText("0");
        likeCountView = (TextView) root.findViewById(R.id.txt_like_count);
        likeCountView.setText("0");
        commentCountView = (TextView) root.findViewById(R.id.txt_comment_count);
        commentCountView.setText("0");
    }

    /**
     * A null owner uuid counts as not self; feedItem and its owner info must be non-null or this
     * throws.
     */
    private boolean isSelfFeed() {
        String feedOwnerId = feedItem.getUserSybInfo().getUuid();

        return feedOwnerId != null && feedOwnerId.equals(MGCContext.getInstance().getUserId());
    }

    /**
     * Requires the feed's owner info to be non-null. Does nothing while feedItem or
     * selfUserSybInfo is missing; without game info the nick passed on is null.
     */
    final void showReportDialog() {
        // Without the feed or the viewer there is nothing to report, so the long press only gets
        // consumed.
        if (feedItem == null || selfUserSybInfo == null) {
            return;
        }
        boolean isSelf = isSelfFeed();
        // The dialog gets the feed id, owner uuid, owner nickname and the viewer's game id; its
        // delete choices come back through LikeActionCallback.
        FeedItemMainViewHolder.showFeedReportDialog(feedItem.getId(),
                feedItem.getUserSybInfo().getUuid(),
                feedItem.getUserGameInfo() == null ? null : feedItem.getUserGameInfo().getNickName(),
                false,
                selfUserSybInfo.getGameId(),
                getActivity(), isSelf, new LikeActionCallback(this));
    }

    /**
     * Requires a non-null feedItem. Nothing is drawn until the feed carries game info, so such a
     * feed keeps the earlier values; each view is null-checked so a call before bindView only
     * touches what exists.
     */
    final void updateView() {
        log(String.format("[updateView] referCount = %s, isLikedByMe = %s, likeCount = %s, commentCount = %s", feedItem.getReferCount(), feedItem.isLikeDisabled(),
                feedItem.getLikeCount(),
                feedItem.getCommentCount()));

        if (feedItem.getUserGameInfo() != null) {
            if (mainViewHolder != null) {
                mainViewHolder.bind(feedItem, originalFeedItem);
            }
            if (referCountView != null) {
                referCountView.setText(StringUtils.formatCount(feedItem.getReferCount()));
            }
            if (likeCountView != null) {
                likeCountView.setText(StringUtils.formatCount(feedItem.getLikeCount()));
            }
            if (commentCountView != null) {
                commentCountView.setText(StringUtils.formatCount(feedItem.getCommentCount()));
            }
        }
    }

    /**
     * True only when the cache holds a picture URL for the owner's uuid; an owner whose picture is
     * unknown still counts as missing, so requestFeedOwnerInfo will ask for it.
     */
    final boolean hasFeedOwnerInfo() {
        return feedItem != null && feedItem.getUserSybInfo() != null && !TextUtils.isEmpty(getUserName(feedItem.getUserSybInfo().getUuid()));
    }

    private void initViewWithErrorState() {
        log("[initViewWithErrorState]");
    }

    /**
     * Same argument layout as the comments controller: slot 0 a GameIdentity, slot 1 an optional
     * GameAcountInfo; a wrong type throws ClassCastException.
     */
    private void parseArguments() {
        Object[] args = getArguments();

        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];
            log(String.format("[parseArguments] gameId = %s", gameIdentity == null ? null : gameIdentity.getGameId()));

            if (args.length > 1) {
                gameAccountInfo = (GameAcountInfo) args[1];
                log(String.format("[parseArguments] userName = %s, areaName = %s, level = %s, groupId = %s, " + "groupName = %s", gameAccountInfo == null ? null : gameAccountInfo.userNameInRole,
                        gameAccountInfo == null ? null : gameAccountInfo.gameAreaName, gameAccountInfo == null ? null : gameAccountInfo.userLevel, gameAccountInfo == null ? null : gameAccountInfo
                                .userSociatyId, gameAccountInfo == null ? null : gameAccountInfo.userSociatyName));
            }
        }
    }

    /**
     * 刷新feed帖子
     */
    @Override
    protected void onRefreshStart() {
        log("[onRefresh] >>>>>>>>>>>>>>>>");

        // The current feed is redrawn at once and the server copy replaces it in
        // FeedItemDataCallback; both steps need setFeedContext to have set feedItem.
        updateView();
        refreshFeedItemData();

        log("[onRefresh] <<<<<<<<<<<<<<<<");
    }

    /**
     * Bound lazily on the first successful fetch; in this class it serves only the owner user-info
     * lookup, whose reply reaches CommentModelCallback. selfUserSybInfo is dereferenced, so it
     * must be set.
     */
    final void initCommentModel() {
        if (commentModel == null) {
            // comment model
            commentModel = new CommentModel();
            CommentModel.BaseInfo info = new CommentModel.BaseInfo();
            info.picUrl = selfUserSybInfo.getHeadPicUrl();
            info.name = selfUserSybInfo.getNickName();
            info.opUuid = selfUserSybInfo.getUuid();
            info.topicId = feedItem.getId();
            info.topicType = FeedItemParcel.getTopicType();
            log(String.format("[initCommentModel] topicId/feedId = %s, topicType = %d", info.topicId, info.topicType));
            commentModel.bind(info, new CommentModelCallback(this));
        }
    }

    private void refreshFeedItemData() {
        // One proxy is kept and reused for every refresh.
        if (feedItemDataProxy == null) {
            feedItemDataProxy = new GetFeedItemDataProxy();
        }

        log(String.format("[refreshFeedItemData] about to post get-feed-item-data req"));

        // The viewer's info travels with the request, and the result goes to FeedItemDataCallback,
        // which ends the refresh on every outcome.
        feedItemDataProxy.send(new FeedItemDataCallback(this), new GetFeedItemDataProxy.Param(this.feedItem.getId(), selfUserSybInfo));
    }

    final void requestFeedOwnerInfo() {
        // Skips the request when the model is unbound, the owner's picture is already cached or
        // the feed has no owner info; feedItem must be non-null.
        if (commentModel != null && !hasFeedOwnerInfo() && feedItem.getUserSybInfo() != null) {
            Map<String, CommentUserInfoProxy.UserInfo> ids = new HashMap<String, CommentUserInfoProxy.UserInfo>();
            // The map's keys name the uuids to fetch; values start null.
            ids.put(feedItem.getUserSybInfo().getUuid(), null);

            log("[reqFeedOwnerSybUserInfo] about to post get-feed-owner-syb-user-info req");

            commentModel.loadUserInfo(ids);
        }
    }

    /**
     * Seeds the picture cache from what is already known: the viewer from the signed-in profile,
     * then the owners of the feed and of its original feed; cacheUserName drops empty ids or URLs.
     */
    private void loadUserInfos() {
        SybUserInfo user = SybUserInfoManager.getInstance().getSybUserInfo();
        if (user != null && selfUserSybInfo != null) {
            cacheUserName(selfUserSybInfo.getUuid(), user.getHeadUrl());
        }
        if (feedItem != null && feedItem.getUserSybInfo() != null) {
            cacheUserName(feedItem.getUserSybInfo().getUuid(), feedItem.getUserSybInfo().getHeadPicUrl());
        }
        if (originalFeedItem != null && originalFeedItem.getUserSybInfo() != null) {
            cacheUserName(originalFeedItem.getUserSybInfo().getUuid(), originalFeedItem.getUserSybInfo().getHeadPicUrl());
        }
    }

    private void cacheUserName(String id, String headPicUrl) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(headPicUrl)) {
            if (userNameMap == null) {
                userNameMap = new HashMap<String, String>();
            }
            userNameMap.put(id, headPicUrl);
        }
    }

    /**
     * Since cached values are never empty, a result of "" means the id is not cached.
     */
    private String getUserName(String id) {
        String name = id != null && userNameMap != null && userNameMap.containsKey(id) ? userNameMap.get(id) : "";
        return name;
    }

    private void log(String log) {
        ALog.debug("mgcdev|FeedDetailItemController", String.format("[%s] %s", feedItem == null ? null : feedItem.getId(), log));
    }

    /**
     * Sets the feed and viewer and draws at once without fetching; the server copy and the comment
     * model only arrive with a refresh.
     */
    public void setFeedContext(FeedItemParcel feedItem, FeedItemParcel originalFeedItem, UserSybInfoParcel selfUserSybInfo,
            UserGameInfoParcel selfUserGameInfo) {
        this.feedItem = feedItem;
        this.originalFeedItem = originalFeedItem;
        this.selfUserSybInfo = selfUserSybInfo;
        this.selfUserGameInfo = selfUserGameInfo;
        log(String.format("[setFeedContext] feedItem = %s, originalFeedItem = %s, selfUserSybInfo = %s, selfUserGameInfo = %s", feedItem, originalFeedItem, selfUserSybInfo, selfUserGameInfo));

        loadUserInfos();
        updateView();
    }

    /**
     * Empty fallback so every callback can call getListener() without a null check.
     */
    private Listener defaultListener = new ListenerAdapter();

    final Listener getListener() {
        return listener == null ? defaultListener : listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onFeedItemClick(FeedItemParcel feedItem);
        void onFeedItemUpdate(FeedItemParcel feedItem, FeedItemParcel originalFeedItem);
        void onFeedItemDelete(FeedItemParcel feedItem);
    }

    public static class ListenerAdapter implements Listener {
        @Override
        public void onFeedItemClick(FeedItemParcel feedItem) {
        }

        @Override
        public void onFeedItemUpdate(FeedItemParcel feedItem, FeedItemParcel originalFeedItem) {
        }

        @Override
        public void onFeedItemDelete(FeedItemParcel feedItem) {
        }
    }

    /**
     * 点击帖子主体：交给外部监听器
     */
    static class MainContentClickListener implements View.OnClickListener {
        private final FeedDetailItemController controller;

        MainContentClickListener(FeedDetailItemController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.getListener().onFeedItemClick(controller.feedItem);
        }
    }

    /**
     * 长按帖子主体：弹出举报/删除框
     */
    static class MainContentLongClickListener implements View.OnLongClickListener {
        private final FeedDetailItemController controller;

        MainContentLongClickListener(FeedDetailItemController controller) {
            this.controller = controller;
        }

        @Override
        public boolean onLongClick(View v) {
            controller.showReportDialog();
            // Returning true consumes the long press, so no click fires after it.
            return true;
        }
    }

    /**
     * 帖子内容区的点击：看图、点击、长按
     */
    static class MainViewHolderCallback extends FeedItemMainViewHolder.ListenerAdapter {
        private final FeedDetailItemController controller;

        MainViewHolderCallback(FeedDetailItemController controller) {
            this.controller = controller;
        }

        @Override
        public void onPicClick(List<PicInfo> picInfos, int picIndex) {
            // Opens the picture preview at the tapped index.
            FeedItemMainViewHolder.previewPics(picInfos, picIndex, controller.getActivity());
        }

        @Override
        public void onItemClick(FeedItemParcel feedItem) {
            // Both tap callbacks report the controller's current feed rather than the passed
            // parcels, so the listener sees the latest fetched copy.
            controller.getListener().onFeedItemClick(controller.feedItem);
        }

        @Override
        public void onContentClick(FeedItemParcel feedItem, FeedItemParcel transFeedItem) {
            controller.getListener().onFeedItemClick(controller.feedItem);
        }

        @Override
        public void onContentLongClick(FeedItemParcel feedItem) {
            controller.showReportDialog();
        }
    }

    /**
     * 举报框的删除选择：帖子已删除
     */
    static class LikeActionCallback implements FeedItemMainViewHolder.FeedDelListener {
        private final FeedDetailItemController controller;

        LikeActionCallback(FeedDetailItemController controller) {
            this.controller = controller;
        }

        @Override
        public void onDeleteWithReason(String feedId, String deleteReason) {
            // Both delete paths report the current feed; the feed id, topic id and reason are not
            // passed on.
            controller.getListener().onFeedItemDelete(controller.feedItem);
        }

        @Override
        public void onDelete(String topicId) {
            controller.getListener().onFeedItemDelete(controller.feedItem);
        }
    }

    /**
     * 帖子作者信息到达：缓存后重画
     */
    static class CommentModelCallback extends CommentModel.ListenerAdapter {
        private final FeedDetailItemController controller;

        CommentModelCallback(FeedDetailItemController controller) {
            this.controller = controller;
        }

        @Override
        public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> results) {
            // Each non-null result is cached by uuid, and updateView runs even when the result is
            // null or empty.
            if (results != null) {
                for (Map.Entry<String, CommentUserInfoProxy.UserInfo> entry : results.entrySet()) {
                    if (entry.getValue() != null) {
                        controller.cacheUserName(entry.getKey(), entry.getValue().headPicUrl);
                    }
                }
            }
            controller.updateView();
        }
    }

    /**
     * 帖子数据到达：替换帖子，拉作者信息，通知外部，结束刷新
     */
    static class FeedItemDataCallback implements BaseProxy.Callback<GetFeedItemDataProxy.Param> {
        private final FeedDetailItemController controller;

        FeedItemDataCallback(FeedDetailItemController controller) {
            this.controller = controller;
        }

        @Override
        public void onSuccess(GetFeedItemDataProxy.Param result) {
            // A success without a feed keeps the old one but still ends the refresh below.
            if (result.feedItem != null) {
                controller.feedItem = result.feedItem;
                controller.originalFeedItem = result.referFeedItem;
                controller.loadUserInfos();
                controller.updateView();
                // The model must be bound first, since requestFeedOwnerInfo does nothing without
                // it; as it binds only once, the first fetch both binds it and asks for the owner.
                controller.initCommentModel();
                controller.requestFeedOwnerInfo();
                controller.getListener().onFeedItemUpdate(controller.feedItem, controller.originalFeedItem);
            }
            // Each of the three outcomes ends the refresh, so it never stays pending.
            controller.resolveRefresh(true);
        }

        @Override
        public void onCancel() {
            controller.resolveRefresh(false);
        }

        @Override
        public void onFailure(Integer code, String msg) {
            controller.log(String.format("[onFailure] code = %s, msg = %s", code, msg));
            controller.resolveRefresh(false);
        }
    }
}

/*
 * Keeps the comment list shown under a feed detail page and fills it from a comment model.
 * setFeedContext must run first: it stores the feed and the viewer's info, seeds a user-info cache
 * and binds the model. The model's callback merges each arriving page into commentList and then
 * asks for the commenters' user infos, which land in userInfoMap and trigger a redraw.
 * createAdapter builds the list around a single placeholder entry that stands for an empty list,
 * so once built the list never holds zero rows. The isRefreshing flag, set by the refresh or
 * load-more request, tells the callback whether to replace the list and which completion call to
 * make.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.topic.CommonAdapter;
import com.tencent.gamemgc.activity.topic.ViewHolder;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

public class FeedDetailCommentsController extends PagerAdapterController {
    public FeedDetailCommentsController() {
    }

    // base
    private GameIdentity gameIdentity;
    private GameAcountInfo gameAccountInfo;
    /**
     * Keyed by user uuid and created lazily by updateUserInfo, so it stays null until the first
     * non-empty id arrives; every reader checks for null.
     */
    private Map<String, CommentUserInfoProxy.UserInfo> userInfoMap;

    // feed
    private FeedItemParcel originalFeedItem;
    FeedItemParcel feedItem;
    UserSybInfoParcel selfUserSybInfo;
    private UserGameInfoParcel selfUserGameInfo;

    // action
    CommonAdapter<CommentEntry> commentAdapter;
    private CommentModel commentModel;
    /**
     * Set to true by requestRefreshComments and to false by requestMoreComments, then read by
     * CommentRequestCallback when a page arrives, so the most recent request kind decides how that
     * page is merged.
     */
    boolean isRefreshing;
    private Listener listener;

    // comment list logic
    private List<CommentEntry> commentList;
    /**
     * isPlaceHolder compares ids, so any entry carrying this id is drawn as the empty-list row.
     */
    private String placeHolderId = "commentEntryPlaceHolderId";
    private CommentEntry placeHolderEntry;

    /**
     * Binds the model once; later calls do nothing. feedItem and selfUserSybInfo are both
     * dereferenced, which is why setFeedContext stores them before calling this. userInfoMap is
     * seeded first so the viewer and feed owners have names before any server reply.
     */
    private void initCommentModel() {
        if (commentModel == null) {
            loadUserInfos();
            // comment model
            commentModel = new CommentModel();
            CommentModel.BaseInfo info = new CommentModel.BaseInfo();
            info.picUrl = selfUserSybInfo.getHeadPicUrl();
            info.name = selfUserSybInfo.getNickName();
            info.opUuid = selfUserSybInfo.getUuid();
            info.topicId = feedItem.getId();
            info.topicType = FeedItemParcel.getTopicType();
            log(String.format("[initCommentModel] topicId/feedId = %s, topicType = %d", info.topicId, info.topicType));
            // The callback holds this controller and routes loaded comments and user infos back
            // into it.
            commentModel.bind(info, new CommentRequestCallback(this));
        }
    }

    @Override
    protected ListAdapter createAdapter() {
        // Arguments are parsed and the list with its placeholder is built before the adapter wraps
        // that same list object, so later edits to commentList appear after notifyDataSetChanged.
        parseArguments();
        initCommentList();
        commentAdapter = new CommentListAdapter(this, getContext(), commentList, R.layout.mgc_feed_detail_feed_comment_item);
        return commentAdapter;
    }

    /**
     * 刷新评论列表
     */
    @Override
    protected void onRefreshStart() {
        log("[onRefresh] >>>>>>>>>>>>>>>>");

        // Does nothing until setFeedContext has bound the model.
        requestRefreshComments();

        log("[onRefresh] <<<<<<<<<<<<<<<<");
    }

    /**
     * Shared by all instances and reused across calls, with only its text replaced each time.
     */
    private static Toast toast;

    public static void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    // loads the next page of comments
    @Override
    public void registerListeners() {
        log("[loadMorePage] >>>>>>>>>>>>>>>>");

        // Like refresh, nothing is requested until the model is bound.
        requestMoreComments();

        log("[loadMorePage] <<<<<<<<<<<<<<<<");
    }

    private void log(String log) {
        ALog.debug("mgcdev|FeedDetailCommentsController", String.format("[%s] %s", feedItem == null ? null : feedItem.getId(), log));
    }

    /**
     * Merges partial info: an unknown id first gets the default nickname and an empty picture URL,
     * then only non-empty fields overwrite. Example: ("u1", "", "Ann") for a new id stores
     * nickname Ann with picture ""; a later ("u1", "p.png", null) keeps Ann and sets the picture.
     * Empty ids are ignored. Each call redraws the list once the adapter exists.
     */
    private void updateUserInfo(String id, String headPicUrl, String nickname) {
        if (!TextUtils.isEmpty(id)) {
            if (userInfoMap == null) {
                userInfoMap = new HashMap<String, CommentUserInfoProxy.UserInfo>();
            }
            if (!userInfoMap.containsKey(id)) {
                userInfoMap.put(id, new CommentUserInfoProxy.UserInfo(id, DLApp.getAppContext().getString(R.string.mgc_topic_nick_name_default), ""));
            }
            CommentUserInfoProxy.UserInfo info = userInfoMap.get(id);
            if (!TextUtils.isEmpty(headPicUrl)) {
                info.headPicUrl = headPicUrl;
            }
            if (!TextUtils.isEmpty(nickname)) {
                info.nickName = nickname;
            }
            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    private String getUserName(String id) {
        // Returns the cached head picture URL, which the adapter hands to the avatar view; an
        // empty, unknown or uncached id gives "".
        return !TextUtils.isEmpty(id) && userInfoMap != null && userInfoMap.containsKey(id) ? userInfoMap.get(id).headPicUrl : "";
    }

    private String getUserNickName(String id) {
        // Unknown ids fall back to the same default nickname that updateUserInfo stores for a new
        // id.
        return !TextUtils.isEmpty(id) && userInfoMap != null && userInfoMap.containsKey(id) ? userInfoMap.get(id).nickName : DLApp.getAppContext().getString(R.string.mgc_topic_nick_name_default);
    }

    // caches the known user infos of the current user and the feed owners
    private void loadUserInfos() {
        SybUserInfo user = SybUserInfoManager.getInstance().getSybUserInfo();
        // The viewer's entry takes picture and name from the signed-in profile but its uuid from
        // selfUserSybInfo, so both must be present.
        if (user != null && selfUserSybInfo != null) {
            updateUserInfo(selfUserSybInfo.getUuid(), user.getHeadUrl(), user.getNickName());
        }
        if (feedItem != null && feedItem.getUserSybInfo() != null) {
            updateUserInfo(feedItem.getUserSybInfo().getUuid(), feedItem.getUserSybInfo().getHeadPicUrl(), feedItem.getUserSybInfo().getNickName());
        }
        if (originalFeedItem != null && originalFeedItem.getUserSybInfo() != null) {
            updateUserInfo(originalFeedItem.getUserSybInfo().getUuid(), originalFeedItem.getUserSybInfo().getHeadPicUrl(),
                    originalFeedItem.getUserSybInfo().getNickName());
        }
    }

    /**
     * The only shown path that binds the comment model, so refresh and load-more stay idle until
     * it runs; a second call replaces the stored feed while the model stays bound to the first
     * feed's id.
     */
    public void setFeedContext(FeedItemParcel feedItem, FeedItemParcel originalFeedItem, UserSybInfoParcel selfUserSybInfo,
            UserGameInfoParcel selfUserGameInfo) {
        this.feedItem = feedItem;
        this.originalFeedItem = originalFeedItem;
        this.selfUserSybInfo = selfUserSybInfo;
        this.selfUserGameInfo = selfUserGameInfo;
        log(String.format("[setFeedContext] feedItem = %s, originalFeedItem = %s, selfUserSybInfo = %s, selfUserGameInfo = %s", feedItem, originalFeedItem, selfUserSybInfo, selfUserGameInfo));

        initCommentModel();
    }

    /**
     * Slot 0 must be a GameIdentity and slot 1, if present, a GameAcountInfo, or the casts throw
     * ClassCastException; null entries are allowed and logged as null.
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
     * Puts a freshly posted comment on top without a server round trip; a null entry leaves the
     * list unchanged but still redraws. createAdapter must have built the list first.
     */
    public void addNewComment(CommentEntry commentEntry) {
        log(String.format("[addNewComment] about to insert a new comment at front. commentEntry = %s", commentEntry));
        insertFrontComment(commentEntry);
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    // creates the placeholder entry and the list, which starts with only the placeholder
    private void initCommentList() {
        // One placeholder object is kept so later remove(placeHolderEntry) calls target that same
        // object.
        if (placeHolderEntry == null) {
            placeHolderEntry = new CommentEntry();
            placeHolderEntry.setId(placeHolderId);
        }
        if (commentList == null) {
            commentList = new ArrayList<CommentEntry>();
        }
        resetCommentList();
    }

    private boolean isPlaceHolder(CommentEntry entry) {
        // A null entry fails the JUnit assertion with AssertionFailedError.
        Assert.assertNotNull(entry);
        return placeHolderId.equals(entry.getId());
    }

    private void insertFrontComment(CommentEntry comment) {
        if (comment != null) {
            // Dropping the placeholder first keeps the empty-list row from sitting under real
            // comments; if it is already gone the remove changes nothing.
            commentList.remove(placeHolderEntry);
            commentList.add(0, comment);
        }
    }

    private void appendComments(List<CommentEntry> comments) {
        if (comments != null) {
            // An empty page resets the list to just the placeholder, clearing comments already
            // shown; the callback skips empty load-more pages to avoid that. A null page changes
            // nothing.
            if (comments.isEmpty()) {
                resetCommentList();
            } else {
                commentList.remove(placeHolderEntry);
                commentList.addAll(comments);
            }
        }
    }

    final void resetCommentList() {
        commentList.clear();
        commentList.add(placeHolderEntry);
    }

    /**
     * Removes every entry with the id, so duplicates all go; if that empties the list the
     * placeholder comes back.
     */
    private void removeComment(String commentId) {
        if (commentId != null) {
            Iterator<CommentEntry> iterator = commentList.iterator();
            while (iterator.hasNext()) {
                CommentEntry entry = iterator.next();
                if (commentId.equals(entry.getId())) {
                    iterator.remove();
                }
            }
            if (commentList.isEmpty()) {
                resetCommentList();
            }
        }
    }

    private void requestRefreshComments() {
        if (commentModel != null) {
            isRefreshing = true;
            log("[requestRefreshComments] about to req new comments");
            commentModel.refresh();
        }
    }

    private void requestMoreComments() {
        if (commentModel != null) {
            isRefreshing = false;
            log("[requestMoreComments] about to req more comments");
            commentModel.loadComments(1);
        }
    }

    /**
     * Empty fallback so getListener never returns null.
     */
    private Listener defaultListener = new ListenerAdapter();

    final Listener getListener() {
        return listener == null ? defaultListener : listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onFeedItemChanged(FeedItemParcel feedItem);
    }

    public static class ListenerAdapter implements Listener {
        public ListenerAdapter() {
        }

        @Override
        public void onFeedItemChanged(FeedItemParcel feedItem) {
        }
    }

    /**
     * 评论回调：一页评论到达时并入列表(刷新时先清空)，再拉取评论者信息
     */
    static class CommentRequestCallback extends CommentModel.ListenerAdapter {
        private final FeedDetailCommentsController controller;

        CommentRequestCallback(FeedDetailCommentsController controller) {
            this.controller = controller;
        }

        @Override
        public void onCommentsLoaded(boolean success, List<CommentEntry> entries, int direction, boolean hasRemain) {
            // Captured once and used both for the merge below and for choosing the completion
            // call.
            boolean refreshing = controller.isRefreshing;
            if (success) {
                // Example: a refresh returning 3 entries over a list of 10 leaves exactly those 3;
                // a refresh returning an empty page leaves only the placeholder, since
                // appendComments resets on empty.
                if (refreshing) {
                    controller.resetCommentList();
                }
                // 加载更多得到空页时保留已显示的评论
                if (refreshing || (entries != null && !entries.isEmpty())) {
                    controller.appendComments(entries);
                }
                if (entries != null) {
                    // Asks the model for the commenters' user infos; onUserInfoLoaded below is
                    // where this callback merges any it receives.
                    controller.commentModel.loadUsersOfComments(entries);
                }
                // commentAdapter is dereferenced, so createAdapter must have run.
                controller.commentAdapter.notifyDataSetChanged();
            }
            // Runs on success and on failure, so a failed request still completes the pending
            // refresh or page load; hasRemain is handed on to dispatchLoadComplete.
            if (refreshing) {
                controller.resolveRefresh(success);
            } else {
                controller.dispatchLoadComplete(success, hasRemain);
            }
        }

        @Override
        public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> results) {
            // Null values are skipped; each other entry goes through updateUserInfo, which redraws
            // the list once per entry.
            if (results != null) {
                for (Map.Entry<String, CommentUserInfoProxy.UserInfo> entry : results.entrySet()) {
                    CommentUserInfoProxy.UserInfo info = entry.getValue();
                    if (info != null) {
                        controller.updateUserInfo(entry.getKey(), info.headPicUrl, info.nickName);
                    }
                }
            }
        }
    }

    /**
     * 评论列表：头像、昵称、时间、内容；只有占位项时显示暂无评论
     */
    static class CommentListAdapter extends CommonAdapter<CommentEntry> {
        private final FeedDetailCommentsController controller;

        CommentListAdapter(FeedDetailCommentsController controller, Context context, List<CommentEntry> data, int itemLayoutId) {
            super(context, data, itemLayoutId);
            this.controller = controller;
        }

        @Override
        public void bindViewHolder(ViewHolder viewHolder, CommentEntry entry, int position) {
            // A row shows either the empty-list view or the comment content, never both, and
            // placeholder rows skip all data binding.
            boolean placeHolder = controller.isPlaceHolder(entry);
            viewHolder.getView(R.id.comment_empty).setVisibility(placeHolder ? View.VISIBLE : View.GONE);
            viewHolder.getView(R.id.comment_content_area).setVisibility(placeHolder ? View.GONE : View.VISIBLE);
            if (!placeHolder) {
                AvatarImageView head = viewHolder.getView(R.id.comment_head);
                // The avatar gets the cached picture URL, empty until user infos arrive, and the
                // nickname falls back to the default name.
                head.setAsyncImageUrl(controller.getUserName(entry.getUuid()));
                TextView nick = viewHolder.getView(R.id.comment_nick);
                nick.setText(controller.getUserNickName(entry.getUuid()));
                TextView time = viewHolder.getView(R.id.comment_time);
                time.setText(TimeUtils.formatRelativeTime(entry.getTimestamp()));
                TextView content = viewHolder.getView(R.id.comment_text);
                content.setText(entry.getContent());
            }
        }
    }
}

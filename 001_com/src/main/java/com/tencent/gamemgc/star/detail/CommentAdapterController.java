/*
 * Drives one comment list of a star blog detail page, either the hot or the time-ordered list as
 * chosen by mode. It loads pages of comments through ProtoHelper, appends them to a
 * CommentAdapter, and then fetches nicknames and avatars that the comments and their replies lack.
 * Missing users are queued in pendingUsers by uuid, so one lookup per uuid fills every row and
 * reply field waiting on it. Adapter taps are routed to liking, replying through
 * StarMessageSendHelper's edit screen (its result returns via onActivityResult), deleting a
 * comment or deleting a reply, and each of these updates the adapter on success. initParams
 * supplies blogId, starUuid and mode, which createAdapter and every request read, so it has to be
 * called before them.
 */
package com.tencent.gamemgc.star.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.comment.ReplyProxy;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.FavourCommentProxyEx;
import com.tencent.gamemgc.star.home.send.StarMessageSendHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import okio.ByteString;

public class CommentAdapterController extends PagerAdapterController {
    static final ALog.ALogger logger = new ALog.ALogger("StarDetail", "CommentAdapterController");
    String blogId;
    String starUuid;

    /**
     * Maps a uuid to every place (row, reply index, field) still waiting for that user's info. An
     * entry exists while a lookup is outstanding, and handUserInfo removes it once the result has
     * been applied.
     */
    private Map<String, Set<PendingUserRequest>> pendingUsers = new HashMap<String, Set<PendingUserRequest>>();
    /**
     * Paging cursor from the last comment response, sent back with the next request. It starts as
     * null.
     */
    ByteString attachInfo;
    /**
     * Maps a comment id to its adapter row. sendReply records it because replyCallback only gets
     * the comment id back and needs the row to extend. Entries are never removed here.
     */
    Map<String, Integer> commentPositions = new HashMap<String, Integer>();

    /**
     * Compared against ProtoHelper.hotType and timeType. It picks which half of a CommentResult is
     * shown and whether refresh events are subscribed.
     */
    private int mode;

    private ProtoHelper protoHelper = new ProtoHelper();
    private ReplyProxy replyProxy;
    private FavourCommentProxyEx favourProxy;
    private DelCommentProxyEx delProxy;
    UserInfoHelper userInfoHelper = new UserInfoHelper();

    private String extraParam = "";

    /**
     * The detail page's stat bar, shared by the hot and the time list.
     */
    private StatViewController statViewController;

    /**
     * Reloads the next page whenever an event it is subscribed to arrives. Only exitResumed
     * subscribes it, and only in time mode.
     */
    private Observer uiObserver = new Observer() {
        @Override
        public void onNotify(final Event ce) {
            logger.debug("uiObserver.update");
            enterResumed();
        }
    };

    @Override
    protected void onRefreshStart() {
    }

    private void exitResumed() {
        // Subscribes uiObserver to the "StarList" source for this event id, so a matching
        // notification from that source triggers enterResumed.
        EventCenter.getInstance().addUIObserver(uiObserver, "StarList", -268500480);
    }

    @Override
    protected ListAdapter createAdapter() {
        // Set here so that lookups issued later through userInfoHelper report back to
        // handUserInfo.
        userInfoHelper.setListener(userInfoListener);
        CommentAdapter adapter = new CommentAdapter(getContext(), mode);
        adapter.setNeedUserInfoListener(needUserInfoListener);
        adapter.setLikeClickListener(likeClickListener);
        adapter.setHeadClickListener(replyClickListener);
        // A tap on the nick opens the reply/delete menu rather than a profile.
        adapter.setNickClickListener(deleteClickListener);
        adapter.setNeedMoreReplyListener(moreReplyListener);
        adapter.setReplyClickListener(itemClickListener);
        adapter.setSpanClickListener(spanClickListener);
        // Only the time-ordered list listens for refresh events; the hot list never subscribes.
        if (mode == ProtoHelper.timeType) {
            logger.debug("registerBroadcast for mode==MODE_TIME");
            exitResumed();
        }
        return adapter;
    }

    public void initParams(String blogId, String starUuid, int mode) {
        this.blogId = blogId;
        this.starUuid = starUuid;
        this.mode = mode;
    }

    /**
     * Replaces the whole list with a fresh page and stores its cursor. User lookups start at index
     * 1, so infos.get(0) is queued as row 1 and infos.get(4) as row 5.
     */
    public void onCommentsLoaded(List<CommentInfo> infos, boolean notFinished, ByteString newFeed) {
        this.attachInfo = newFeed;
        setRefreshing(notFinished);
        getHost().replaceComments(infos);
        requestMissingUserInfo(infos, 1);
    }

    public void setStatViewController(StatViewController statViewController) {
        this.statViewController = statViewController;
    }

    /**
     * The cast throws ClassCastException if the adapter is not the CommentAdapter built by
     * createAdapter.
     */
    protected CommentAdapter getHost() {
        return (CommentAdapter) getAdapter();
    }

    @Override
    public void registerListeners() {
        enterResumed();
    }

    /**
     * Requests the next page using the stored cursor and mode. The response arrives in
     * blogCommentListener, which appends to the list and never replaces it.
     */
    private void enterResumed() {
        protoHelper.requestBlogComment(1, starUuid, mode, attachInfo, true, blogCommentListener);
    }

    /**
     * Fetches more replies for one comment. The proxy and its callback are created once and then
     * reused. userTime is split by StarDetailUtils.unpackInts, and its first two ints go into the
     * request after the user id.
     */
    private void sendReply(int position, String commentId, String fd, long userTime) {
        if (replyProxy == null) {
            replyProxy = new ReplyProxy();
            replyProxy.setCallback(replyCallback);
        }
        commentPositions.put(commentId, position);
        int[] times = StarDetailUtils.unpackInts(userTime);
        int bizType = 301;
        int subType = 0;
        replyProxy.requestReplies(1, bizType, starUuid, commentId, blogId, fd, getUserId(), times[0], times[1],
                307, subType);
    }

    private ProtoHelper.OnBlogCommentListener blogCommentListener = new ProtoHelper.OnBlogCommentListener() {
        @Override
        public void onResult(ProtoMessageRequest<Object, ProtoHelper.CommentResult, Boolean> request, Boolean rspStatus,
                ProtoHelper.CommentResult result) {
            // A null result is dropped, so the cursor and refreshing state stay as they were.
            if (result == null) {
                return;
            }
            // This controller shows the hot or the time list, by its mode.
            boolean ifHaveNext = mode == ProtoHelper.hotType ? result.hasMoreHot : result.hasMoreTime;
            List<CommentInfo> comments = mode == ProtoHelper.hotType ? result.hotList : result.timeList;
            // A missing list counts as empty, so the cursor and the has-more flag still get
            // updated.
            if (comments == null) {
                comments = new ArrayList<CommentInfo>();
            }
            setAttachment(result.relayBaton, ifHaveNext);
            getHost().appendComments(comments);
            // The offset is the row of the first appended comment. With 10 rows before and 5 new
            // ones, getCount() is 15 after appending, so the new comments are queued from row 10.
            requestMissingUserInfo(comments, getHost().getCount() - comments.size());
        }

        @Override
        public void onError(ProtoMessageRequest<Object, ProtoHelper.CommentResult, Boolean> request, BaseError ex) {
            logger.warn("load comments failed: " + ex);
        }

        // Stores the new cursor and passes the has-more flag to setRefreshing, the same way
        // onCommentsLoaded does.
        private void setAttachment(ByteString newFeed, boolean ifHaveNext) {
            attachInfo = newFeed;
            setRefreshing(ifHaveNext);
        }
    };

    /**
     * Queues a lookup for each comment author missing a nick or avatar. It also queues one for
     * each reply author missing a nick, and for each reply-to user that has a uuid but no nick.
     * index is the adapter row of commentInfos.get(0), so comment i maps to row i + index. The
     * comment author uses reply index -1 and field -1, the reply author uses field 0, and the
     * reply-to user uses field 1. All requests share one handler, flushed at the end.
     */
    private void requestMissingUserInfo(List<CommentInfo> commentInfos, int index) {
        // A null or empty list creates no handler and sends nothing.
        if (!CollectionUtils.isEmpty(commentInfos)) {
            UserInfoHelper.RequestHandler handler = userInfoHelper.newRequestHandler();
            for (int i = 0; i < commentInfos.size(); i++) {
                CommentInfo commentInfo = commentInfos.get(i);
                if (TextUtils.isEmpty(commentInfo.nick) || TextUtils.isEmpty(commentInfo.headUrl)) {
                    final String uuid = commentInfo.getUuid();
                    addPendingUser(uuid, i + index, -1, -1, handler);
                }
                List<CommentReplyInfo> replys = commentInfo.getReplies();
                if (!CollectionUtils.isEmpty(replys)) {
                    for (int j = 0; j < replys.size(); j++) {
                        CommentReplyInfo replyInfo = replys.get(j);
                        if (TextUtils.isEmpty(replyInfo.getNick())) {
                            final String userid = replyInfo.getUuid();
                            addPendingUser(userid, i + index, j, 0, handler);
                        }
                        if (!TextUtils.isEmpty(replyInfo.getReplyToUuid())
                                && TextUtils.isEmpty(replyInfo.getReplyToNick())) {
                            final String userid2 = replyInfo.getReplyToUuid();
                            addPendingUser(userid2, i + index, j, 1, handler);
                        }
                    }
                }
            }
            handler.flush();
        }
    }

    /**
     * Records one place that waits for uuid. Only the first place for a uuid calls
     * handler.request; later places join the existing set because the outstanding lookup will fill
     * them all. With a null handler, a new uuid is recorded but no request is sent.
     */
    private void addPendingUser(String uuid, int position, int replyIndex, int type,
            UserInfoHelper.RequestHandler handler) {
        boolean handled = false;
        Set<PendingUserRequest> positions = pendingUsers.get(uuid);
        if (positions == null) {
            positions = new HashSet<PendingUserRequest>();
            pendingUsers.put(uuid, positions);
        } else {
            handled = true;
        }
        PendingUserRequest request = new PendingUserRequest(uuid, position, replyIndex, type);
        // Duplicates are detected through PendingUserRequest.equals, so the same row, reply index
        // and field is stored only once.
        if (!positions.contains(request)) {
            positions.add(request);
        }
        if (!handled) {
            if (handler != null) {
                handler.request(uuid);
            }
        }
    }

    /**
     * Turns the fetched reply entries into CommentReplyInfo rows. Nick fields are left unset, so
     * handleReplies queues lookups for them.
     */
    private ReplyProxy.Callback replyCallback = new ReplyProxy.Callback() {
        @Override
        public void onReplies(int result, String topicId, String commentId, String topicUuid, String commentUuid,
                int endSec, int endUsec, List<ReplyEntry> entries, Integer replyNum) {
            // Each entry becomes a reply row, as ProtoHelper builds the rows of a comment.
            List<CommentReplyInfo> replies = new ArrayList<CommentReplyInfo>();
            // Null entries produce an empty list, which handleReplies logs and drops.
            if (entries != null) {
                for (ReplyEntry entry : entries) {
                    CommentReplyInfo info = new CommentReplyInfo();
                    info.replyId = entry.getReplyId();
                    info.uuid = entry.getFromUuid();
                    info.replyToUuid = entry.getToUuid();
                    info.content = entry.getContent();
                    info.timestamp = entry.getTimestamp();
                    replies.add(info);
                }
            }
            handleReplies(commentId, replies);
        }

        @Override
        public void onError(int errCode) {
            logger.warn("load replies failed, errCode=" + errCode);
        }

        // Appends the replies to the row that sendReply recorded for this comment id. offset is
        // the reply count before appending, so new reply j lands at index offset + j. With 3
        // existing replies, the first new one is index 3.
        private void handleReplies(String commentId, List<CommentReplyInfo> replies) {
            if (CollectionUtils.isEmpty(replies)) {
                logger.warn("empty reply returned");
                return;
            }
            // A comment id that was never requested from this controller is ignored.
            if (commentPositions.containsKey(commentId)) {
                int position = commentPositions.get(commentId);
                CommentInfo commentInfo = (CommentInfo) getHost().getItem(position);
                int offset = commentInfo.replies.size();
                commentInfo.replies.addAll(replies);
                getHost().notifyDataSetChanged();
                UserInfoHelper.RequestHandler handler = userInfoHelper.newRequestHandler();
                for (int j = 0; j < replies.size(); j++) {
                    CommentReplyInfo replyInfo = replies.get(j);
                    if (TextUtils.isEmpty(replyInfo.getNick())) {
                        addPendingUser(replyInfo.getUuid(), position, offset + j, 0, handler);
                    }
                    if (!TextUtils.isEmpty(replyInfo.getReplyToUuid())
                            && TextUtils.isEmpty(replyInfo.getReplyToNick())) {
                        addPendingUser(replyInfo.getReplyToUuid(), position, offset + j, 1, handler);
                    }
                }
                handler.flush();
            }
        }
    };

    private UserInfoHelper.OnUserInfoListener userInfoListener = new UserInfoHelper.OnUserInfoListener() {
        @Override
        public void onUserInfoList(List<SimpleUserInfo> userInfos) {
            for (SimpleUserInfo userInfo : userInfos) {
                handUserInfo(userInfo);
            }
        }

        @Override
        public void onUserInfo(SimpleUserInfo userInfo) {
            handUserInfo(userInfo);
        }

        @Override
        public void onError(BaseError error) {
            logger.warn("load user info failed: " + error);
        }
    };

    /**
     * Applies the info to every waiting place, then drops the uuid. A second result for the same
     * uuid is only logged, and a row that needs that uuid later starts a fresh lookup.
     */
    private void handUserInfo(SimpleUserInfo info) {
        Set<PendingUserRequest> positions = pendingUsers.get(info.uuid);
        if (positions == null) {
            logger.warn("handUserInfo: already handle, useInfo=" + info);
            return;
        }
        for (PendingUserRequest request : positions) {
            applyUserInfo(request, info);
        }
        pendingUsers.remove(info.uuid);
    }

    /**
     * Passes the recorded row, reply index and field type straight to the adapter, which decides
     * what to update.
     */
    private void applyUserInfo(PendingUserRequest pendingUserRequest, SimpleUserInfo info) {
        getHost()
        .updateUserInfo(pendingUserRequest.itemPosition, pendingUserRequest.replyPosition,
                pendingUserRequest.fieldType, info);
    }

    /**
     * One place awaiting a user's info: the adapter row, the reply index (-1 for the comment
     * itself) and the field to fill.
     */
    private class PendingUserRequest {
        String userId;
        int itemPosition;
        int replyPosition;
        int fieldType;

        public PendingUserRequest(String userId, int itemPosition, int replyPosition, int fieldType) {
            this.userId = userId;
            this.itemPosition = itemPosition;
            this.replyPosition = replyPosition;
            this.fieldType = fieldType;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (!(o instanceof PendingUserRequest)) {
                return false;
            }
            PendingUserRequest other = (PendingUserRequest) o;
            // Two requests are equal only when all four fields match.
            return (other.userId == userId || other.userId.equals(userId))
                    && other.itemPosition == this.itemPosition
                    && other.replyPosition == replyPosition
                    && other.fieldType == fieldType;
        }

        @Override
        public int hashCode() {
            // itemPosition is left out of the hash. Requests for the same user at the same reply
            // index in different rows share a bucket but stay distinct through equals.
            return 2033 + (userId == null ? 0 : userId.hashCode()) + replyPosition + fieldType;
        }
    }

    /**
     * Span taps are accepted and ignored.
     */
    private CommentAdapter.OnSpanClickListener spanClickListener = new CommentAdapter.OnSpanClickListener() {
        @Override
        public void onSpanClick(String uuid, String nickName, int position, int subPosition, int thirdPosition) {
        }

    };

    /**
     * When a reply was tapped, the reply event is reported first; either way the reply editor then
     * opens for the comment or reply.
     */
    private CommentAdapter.OnItemViewClickListener itemClickListener = new CommentAdapter.OnItemViewClickListener() {
        @Override
        public void onItemViewClick(int itemPosition, View view, Object data) {
            int[] position = toIndexes(itemPosition, data);
            if (position.length >= 2) {
                CommentInfo info = (CommentInfo) getHost().getItem(position[0]);
                CommentReplyInfo replyInfo = info.getReplies().get(position[1]);
                reportReplyEvent(blogId, starUuid, info.getCommentId(), info.getUuid(), replyInfo.getReplyId(),
                        replyInfo.getUuid());
            }
            handleReplyClick(position);
        }
    };

    /**
     * Asks for more replies of the row, passing the comment author's uuid as fd and the adapter's
     * fetchTime.
     */
    private CommentAdapter.OnNeedMoreReplyListener moreReplyListener = new CommentAdapter.OnNeedMoreReplyListener() {
        @Override
        public void onNeedMoreReply(int position, String lastUuid, String lastNickName, long fetchTime) {
            CommentInfo info = (CommentInfo) getHost().getItem(position);
            sendReply(position, info.getCommentId(), info.getUuid(),
                    fetchTime);
        }
    };

    private CommentAdapter.OnNeedUserInfoListener needUserInfoListener = new CommentAdapter.OnNeedUserInfoListener() {
        @Override
        public void onNeedUserInfo(String uuid, int position, int replyIndex, int fieldType) {
            logger.warn("onNeedUserInfo: fieldType=" + fieldType + ", replyIndex=" + replyIndex);
            // No handler is given, so a new uuid is only recorded. A lookup that another path
            // starts later for the same uuid will also fill this place.
            addPendingUser(uuid, position, replyIndex, fieldType, null);
        }
    };

    private CommentAdapter.OnItemViewClickListener likeClickListener = new CommentAdapter.OnItemViewClickListener() {
        @Override
        public void onItemViewClick(int position, View view, Object data) {
            int[] indexes = toIndexes(position, data);
            CommentInfo info = (CommentInfo) getHost().getItem(indexes[0]);
            // Likes the row's comment even when a reply was tapped, since only indexes[0] is used.
            // The stat event is reported before the server answers.
            likeComment(indexes[0], info.getCommentId(), info.getUuid());
            reportLikeEvent(blogId, starUuid, info.getCommentId(), info.getUuid());
        }
    };

    /**
     * Set as the head-click listener; it opens the reply editor.
     */
    private CommentAdapter.OnItemViewClickListener replyClickListener = new CommentAdapter.OnItemViewClickListener() {
        @Override
        public void onItemViewClick(int position, View view, Object data) {
            int[] indexes = toIndexes(position, data);
            handleReplyClick(indexes);
        }
    };

    /**
     * Set as the nick-click listener; it opens the menu with a reply option.
     */
    private CommentAdapter.OnItemViewClickListener deleteClickListener = new CommentAdapter.OnItemViewClickListener() {
        @Override
        public void onItemViewClick(int position, View view, Object data) {
            int[] indexes = toIndexes(position, data);
            showCommentMenu(true, indexes);
        }
    };

    /**
     * Shared across all edits. sendComment sets its position before opening the editor, so the
     * callback knows which row to update.
     */
    private ReplyEditHandler replyEditHandler = new ReplyEditHandler();

    private StarMessageSendHelper sendHelper;
    private Toast toast;
    AlertDialog dialog;

    private class ReplyEditHandler implements StarMessageSendHelper.ReplyEditListener {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onReplyPrepared(String topicId, String topicOwnerId, String commentId, String commentUuid,
                String ownerUserName, String newCommentId, String newCommentContent, Integer code) {
        }

        /**
         * If the row has more replies on the server than are loaded, the new reply is fetched
         * along with the rest via sendReply. Otherwise it is built from the response, with the
         * current user as author, and added through addReply. Its names are then queued for the
         * row's last reply index.
         */
        @Override
        public void onReplyPreparedFull(String topicId,
                                        String topicOwnerId,
                                        String commentId, String commentUuid,
                                        String replyId, String replyUuid,
                                        String replyOwnerUserName,
                                        String newReplyId,
                                        String newReplyContent,
                                        Integer replyCode) {
            logger.info("send reply success: topicId=" + topicId
                    + ", commentId=" + commentId + ", replyId=" + replyId
                    + ", replyOwnerUserName=" + replyOwnerUserName
                    + ", newReplyContent=" + newReplyContent);
            showToast(getContext().getResources().getString(R.string.mgc_comment_comment_suc), 1);
            CommentInfo info = (CommentInfo) getHost().getItem(position);
            if (info.hasMoreReplies()) {
                sendReply(position, info.getCommentId(), info.getUuid(), info.getFeedTime());
            } else {
                CommentReplyInfo reply = new CommentReplyInfo();
                reply.replyId = newReplyId;
                reply.uuid = getUserId();
                reply.replyToUuid = replyUuid;
                reply.content = newReplyContent;
                reply.replyCode = replyCode;
                getHost().addReply(position, reply);
                UserInfoHelper.RequestHandler handler = userInfoHelper.newRequestHandler();
                if (TextUtils.isEmpty(reply.getNick())) {
                    addPendingUser(reply.getUuid(), position,
                            info.getReplies().size() - 1, 0, handler);
                }
                if (!TextUtils.isEmpty(reply.getReplyToUuid()) && TextUtils.isEmpty(reply.getReplyToNick())) {
                    addPendingUser(reply.getReplyToUuid(), position, info.getReplies().size() - 1, 1,
                            handler);
                }
                handler.flush();
            }
        }

        @Override
        public void onCancel() {
        }

        /**
         * Shows the failure text, adding "," and the server message when one is given.
         */
        @Override
        public void onReplyCode(Integer code, String msg) {
            StringBuilder sb = new StringBuilder(getContext().getResources().getString(
                    R.string.mgc_comment_comment_failed));
            if (!TextUtils.isEmpty(msg)) {
                sb.append(",");
                sb.append(msg);
            }
            showToast(sb.toString(), 1);
        }
    }

    /**
     * The send helper sees the result before the superclass does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getSendHelper().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created on first use and reused, with the edit listener attached only once.
     */
    private StarMessageSendHelper getSendHelper() {
        if (sendHelper == null) {
            sendHelper =
                    new StarMessageSendHelper(getActivity(), null, 1, StarMessageSendHelper.State.WHEN_RE_PUB_FEED);
            sendHelper.setReplyEditListener(replyEditHandler);
        }
        return sendHelper;
    }

    /**
     * Stores the target row first, then opens the editor with request code 888. extraParam is
     * passed into two slots of setExtras.
     */
    private void sendComment(int position, String toNick, String commentId, String fd, String toReplyId,
            String replyUuid) {
        replyEditHandler.setPosition(position);
        getSendHelper().setExtras(toNick, starUuid, blogId, commentId, fd, toReplyId,
                replyUuid, extraParam,
                extraParam, null, null);
        getSendHelper().startEditActivity(888);
    }

    /**
     * A single index replies to the comment itself. Two indexes reply to that reply, passing its
     * id and author.
     */
    private void handleReplyClick(int[] indexes) {
        int position = indexes[0];
        CommentInfo info = (CommentInfo) getHost().getItem(indexes[0]);
        if (indexes.length < 2) {
            sendComment(position, info.getNick(), info.getCommentId(), info.getUuid(), null, null);
        } else {
            CommentReplyInfo replyInfo = info.getReplies().get(indexes[1]);
            sendComment(position, info.getNick(), info.getCommentId(), info.getUuid(),
                    replyInfo.getReplyId(), replyInfo.getUuid());
        }
    }

    /**
     * position is captured at tap time, and on success the adapter marks that row liked. The proxy
     * is created once and reused.
     */
    private void likeComment(final int position, String commentId, String commentUuid) {
        if (favourProxy == null) {
            favourProxy = new FavourCommentProxyEx();
        }

        favourProxy.send(new BaseProxy.Callback<FavourCommentProxyEx.Param>() {
            @Override
            public void onFailure(Integer errCode, String errMsg) {
                showToast(getContext().getResources().getString(R.string.mgc_opt_like_failed), 1);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(FavourCommentProxyEx.Param result) {
                showToast(getContext().getResources().getString(R.string.mgc_opt_like_success), 1);
                getHost().likeComment(position);
            }
        }, new FavourCommentProxyEx.Param(1, 301, starUuid, commentId,
                blogId, commentUuid,
                getUserId(), 307, null, null, null, null));
    }

    /**
     * One Toast is reused, so a new message replaces the shown one instead of stacking. resId is
     * read only when text is null; every caller here passes text from getString.
     */
    private void showToast(String text, int resId) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        }
        if (text == null) {
            toast.setText(resId);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * The dialog and its items are built on the first call and reused, so the first call's
     * canReply fixes the items. The click listener is replaced on every call so that it captures
     * the current indexes.
     */
    private void showCommentMenu(boolean canReply, final int[] indexes) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            String[] items;
            if (canReply) {
                items = new String[] { "回复", "删除", "取消" };
            } else {
                items = new String[] { "删除", "取消" };
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                    R.layout.mgc_star_dialog_textview, items);
            builder.setAdapter(adapter, null);
            dialog = builder.create();
            dialog.getListView().setDivider(new ColorDrawable(0xffe8e8e8));
            dialog.getListView().setDividerHeight(1);
        }
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 calls handleReplyClick, position 1 calls handleDeleteClick, and any
                // other position only dismisses.
                switch (position) {
                case 0:
                    handleReplyClick(indexes);
                    break;
                case 1:
                    handleDeleteClick(indexes);
                    break;
                default:
                    break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A single index deletes the comment. Two indexes delete that reply through sendReplyToReply.
     */
    private void handleDeleteClick(int[] indexes) {
        int position = indexes[0];
        CommentInfo item = (CommentInfo) getHost().getItem(position);
        if (indexes.length < 2) {
            deleteComment(position, item.getCommentId(), item.getUuid());
        } else {
            int replyIndex = indexes[1];
            CommentReplyInfo replyInfo = item.getReplies().get(replyIndex);
            sendReplyToReply(position, replyIndex, item.getCommentId(), item.getUuid(), replyInfo.getReplyId(),
                    replyInfo.getUuid());
        }
    }

    /**
     * On success, removes the row at the position captured when the delete was chosen.
     */
    private void deleteComment(final int position, String commentId, String fd) {
        if (delProxy == null) {
            delProxy = new DelCommentProxyEx();
        }
        delProxy.send(new BaseProxy.Callback<DelCommentProxyEx.Param>() {
            @Override
            public void onSuccess(DelCommentProxyEx.Param result) {
                showToast(getContext().getResources().getString(R.string.mgc_opt_del_success), 1);
                getHost().removeComment(position);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(Integer errCode, String errMsg) {
                logger.info("delete comment failed, errCode=" + errCode + " errMsg=" + errMsg);
                showToast(getContext().getResources().getString(R.string.mgc_opt_del_failed), 1);
            }
        }, new DelCommentProxyEx.Param(1, 301, getUserId(),
                starUuid, blogId,
                307, commentId, fd));
    }

    /**
     * Deletes one reply. On success it removes the reply locally and re-queues user lookups for
     * the comment, because later reply indices have shifted.
     */
    private void sendReplyToReply(final int position,
                                  final int replyIndex,
                                  String commentId,
                                  String commentUuid,
                                  String replyId,
                                  String replyUuid) {
        protoHelper.deleteReply(307, starUuid, blogId, commentId,
                commentUuid, replyId, replyUuid, new ProtoHelper.OnDeleteReplyListerer() {
                    @Override
                    public void onResult(ProtoMessageRequest<Object, ProtoHelper.DeleteReplyResult, Boolean> request,
                            Boolean rspStatus, ProtoHelper.DeleteReplyResult result) {
                        // Boolean.TRUE.equals treats a null status as a failure too.
                        if (!Boolean.TRUE.equals(rspStatus)) {
                            logger.info("delete reply failed: rspStatus=" + rspStatus);
                            return;
                        }
                        // The comment is fetched before removeReply and then rescanned with index
                        // = position, so the queued places use the shifted reply indices.
                        CommentInfo commentInfo = (CommentInfo) getHost().getItem(position);
                        getHost().removeReply(position, replyIndex);
                        requestMissingUserInfo(Arrays.asList(commentInfo), position);
                    }

                    @Override
                    public void onError(ProtoMessageRequest<Object, ProtoHelper.DeleteReplyResult, Boolean> request,
                            BaseError ex) {
                        logger.info("delete reply failed: " + ex);
                    }
                });
    }

    /**
     * The adapter hands over the row and the tapped item; a reply of the row becomes the second
     * index.
     */
    private int[] toIndexes(int position, Object data) {
        if (data instanceof CommentReplyInfo) {
            CommentInfo info = (CommentInfo) getHost().getItem(position);
            return new int[] { position, info.getReplies().indexOf(data) };
        }
        return new int[] { position };
    }

    /**
     * Read at each call, so it always reflects the current MGCContext user.
     */
    final String getUserId() {
        return MGCContext.getInstance().getUserId();
    }

    /**
     * Properties rejects null values, so a null id or uuid here throws NullPointerException.
     */
    private void reportLikeEvent(String blogId, String starUuid, String commentId, String fd) {
        Properties properties = new Properties();
        properties.setProperty("blogId", blogId);
        properties.setProperty("starUuid", starUuid);
        properties.setProperty("commmentId", commentId);
        properties.setProperty("commentUuid", fd);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_DETAIL_CLICK_ITEM_LIKE.name(), properties);
    }

    private void reportReplyEvent(String blogId, String starUuid, String commentId, String fd, String replyId,
            String replyFd) {
        Properties properties = new Properties();
        properties.setProperty("blogId", blogId);
        properties.setProperty("starUuid", starUuid);
        properties.setProperty("commmentId", commentId);
        properties.setProperty("commentUuid", fd);
        properties.setProperty("replyId", replyId);
        properties.setProperty("replyUuid", replyFd);
        MtaHelper.trackEventWithProps(MGCMTAEvent.StarEvent.STAR_DETAIL_CLICK_ITEM_REPLY.name(), properties);
    }
}

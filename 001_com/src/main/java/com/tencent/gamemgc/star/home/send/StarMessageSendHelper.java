/*
 * Drives one send action chosen by State. startEditActivity opens the edit screen with a character
 * limit, picture permission and hint for that state, and the caller must forward onActivityResult
 * so the returned text and pictures go to the feed publisher, the comment proxy or the reply
 * proxy. Feed uploads report to one lazily built dialog that shows progress, success or failure,
 * and a failed feed is kept in pendingFeed for retry until the dialog is dismissed. Each recorded
 * send time is handed to the next edit screen as the last send timestamp, with a 10 second minimum
 * interval. Results reach the caller through the three listener interfaces.
 */
package com.tencent.gamemgc.star.home.send;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.PubTrendsDialog;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.AddReplyProxyEx;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.star.home.active.StarPublishWorker;
import com.tencent.gamemgc.star.home.edit.EditActivity;
import com.tencent.gamemgc.star.home.edit.EditParam;
import com.tencent.gamemgc.star.home.edit.EditResult;
import com.tencent.mgcproto.commentsvr.AccountType;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.gamectx.GameCtxType;
import com.tencent.mgcproto.qgs_def_protos.ACCOUNT_TYPE;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 明星版发消息辅助类<br/>
 * 负责弹出对话框，发送消息
 *
 */
public class StarMessageSendHelper {

    /**
     * Each value selects limits in startEditActivity and a send method in onActivityResult, where
     * WHEN_RE_PUB_FEED sends a reply and WHEN_PUB_Reply matches no branch.
     */
    public static enum State {
        WHEN_PUB_FEED, WHEN_RE_PUB_FEED, WHEN_PUB_COMMENT, WHEN_PUB_Reply
    }

    private State state;
    String ownerUin;
    FeedItemParcel feed;
    String content;
    FeedItemParcel selectedFeed;
    /**
     * feedKey and the owner and extra fields are set only by setExtras and read only by
     * publishReply.
     */
    private String feedKey;
    private String ownerName;
    private String ownerNick;
    private String ownerAvatar;
    private String ownerFace;
    private String ownerRegion;
    private String ownerTag;
    private String extraA;
    private String extraB;
    private String extraC;

    /**
     * All three listeners are optional; every callback checks for null before calling one.
     */
    FeedEditListener feedEditListener;
    CommentEditListener commentEditListener;
    ReplyEditListener replyEditListener;

    private AddReplyProxyEx addReplyProxy;
    private int bizId;
    /**
     * Set by startEditActivity and matched in onActivityResult; it is 0 until an edit has been
     * started.
     */
    private int requestCode;

    private Activity activity;
    private AddCommentProxyEx addCommentProxy;
    private UserSybInfoParcel sybInfo;
    private PubTrendsDialog trendsDialog;
    /**
     * Created on the first feed publish and then reused, so retry and cancel act on the same
     * worker.
     */
    StarPublishWorker publishWorker;
    /**
     * The feed of the last failed task, which the retry button queues again.
     */
    FeedItemParcel pendingFeed;

    private UserGameInfoParcel gameInfo;

    /**
     * Each helper builds its own UserSybInfoParcel for bizId and a UserGameInfoParcel from null;
     * comment and reply sends read their account and game fields from these.
     */
    public StarMessageSendHelper(Activity activity, FeedItemParcel feed, int bizId, State state) {
        this.activity = activity;
        this.bizId = bizId;
        this.feed = feed;
        sybInfo = new UserSybInfoParcel(bizId);
        gameInfo = new UserGameInfoParcel(null);
        this.state = state;
    }

    public void setFeedEditListener(FeedEditListener feedEditListener) {
        this.feedEditListener = feedEditListener;
    }

    public void setCommentEditListener(CommentEditListener commentEditListener) {
        this.commentEditListener = commentEditListener;
    }

    /**
     * 默认用619调起消息编辑界面
     */
    public void startEdit() {
        startEditActivity(619);
    }

    /**
     * 启动消息编辑界面<br/>
     * 依据{@link #state}显示限制最多文本字数和内容提示<br/>
     * 调用{@link EditActivity#start} 进入编辑界面<br/>
     *
     * @param requestCode 请求码
     */
    public void startEditActivity(int requestCode) {
        this.requestCode = requestCode;
        // Index 0 is the time of the last recorded send, or 0 before any; index 1 is the 10 000 ms
        // minimum interval the edit screen is given.
        long[] timing = new long[]{lastRecordTime, 10 * 1000L};
        final int charLimit;
        boolean allowPic;
        // Feed posts allow 150 characters and pictures, comments 140, reposts 50 and anything else
        // 150, with pictures allowed only for feed posts.
        if (state == State.WHEN_PUB_FEED) {
            charLimit = 150;
            allowPic = true;
        } else if (state == State.WHEN_PUB_COMMENT) {
            charLimit = 140;
            allowPic = false;
        } else if (state == State.WHEN_RE_PUB_FEED) {
            charLimit = 50;
            allowPic = false;
        } else {
            charLimit = 150;
            allowPic = false;
        }
        EditParam param = new EditParam();
        param.lastSendTimestamp = timing[0];
        param.minIntervalInMS = timing[1];
        param.canChoosePics = allowPic;
        param.maxCharCount = charLimit;
        param.editTextHint = buildHint(charLimit);
        EditActivity.start(activity, requestCode, param.toBundle());
    }

    /**
     * Comments get a prompt to be the first to comment, or a count prompt when the feed already
     * has comments, e.g. 已有3人评论，我也说说 for 3. Every other state shows the limit, e.g. 可回复150字哦 for
     * 150.
     */
    protected String buildHint(int charLimit) {
        String hint;
        if (state == State.WHEN_PUB_COMMENT) {
            hint = "还木有人评论哦，赶紧来抢沙发！";
            if (feed != null && feed.getCommentCount() > 0) {
                hint = String.format("已有%1$s人评论，我也说说",
                        Integer.valueOf(feed.getCommentCount()));
            }
        } else {
            hint = String.format("可回复%d字哦", Integer.valueOf(charLimit));
        }
        return hint;
    }

    /**
     * 处理activityForResult结果<br/>
     * 调用者应转接onActivityResult以收到操作结果
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     * @return true表示已处理，false表示未处理
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        // Only an OK result with data for this helper's request code is handled; any other call
        // returns false, leaving it to the caller's other handlers.
        if (requestCode == this.requestCode && data != null &&
                resultCode == Activity.RESULT_OK) {
            final EditResult result = new EditResult();
            result.fromBundle(EditActivity.getEditResult(data));
            // attachPictures treats null pics as an empty list.
            final String[] paths = result.pics;
            final CharSequence text = result.text;
            if (this.state == State.WHEN_PUB_FEED) {
                publishFeed(text.toString(), paths);
            } else if (this.state == State.WHEN_PUB_COMMENT) {
                publishComment(text.toString());
            } else if (this.state == State.WHEN_RE_PUB_FEED) {
                publishReply(text.toString());
            }

            // Returns true once the request matches, even for a state with no send branch.
            handled = true;
        }
        return handled;
    }

    /**
     * Uses elapsedRealtime, which counts from boot and is not affected by wall-clock changes.
     */
    private long lastRecordTime;

    /**
     * Called from the comment and reply success callbacks and from the feed worker's onTextFailed;
     * the next edit screen receives this value as the last send timestamp.
     */
    final void recordTime() {
        lastRecordTime = SystemClock.elapsedRealtime();
    }

    /**
     * Writes the text and one PicInfo per picture path, converted to a file URI, into feed1's rich
     * content. An existing content object is reused, so only its text and picture list change.
     */
    private void attachPictures(FeedItemParcel feed1, String pureContent, String[] pictures) {
        final List<PicInfo> pics = new ArrayList<PicInfo>();
        if (pictures != null) {
            for (int i = 0; i < pictures.length; i++) {
                pics.add(new PicInfo(PreviewImageActivity.toFileUri(pictures[i])));
            }
        }

        FeedRichContentParcel feedRichContent = feed1.getFeedContent();
        if (feedRichContent == null) {
            feed1.setFeedContent(new FeedRichContentParcel(pureContent, pics));
        } else {
            feedRichContent.setContent(pureContent);
            feedRichContent.setPicInfos(pics);
        }
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * Built once and wired with show, dismiss and button listeners; each callback reaches the
     * dialog through this method, so they all share one instance.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    final PubTrendsDialog getTrendsDialog() {
        if (trendsDialog == null) {
            trendsDialog = new PubTrendsDialog(getActivity(), R.style.CommonDialogTheme);
            trendsDialog.setOnShowListener(new TrendsDialogShowListener(this));
            trendsDialog.setOnDismissListener(new TrendsDialogDismissListener(this));
            trendsDialog.setListener(new TrendsDialogPublishListener(this));
        }
        return trendsDialog;
    }

    /**
     * Returns false without showing when the activity is finishing or show throws, so callers skip
     * updating a dialog that is not on screen.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        boolean show = false;
        if (!getActivity().isFinishing()) {
            try {
                dialog.show();
                show = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return show;
    }

    private void publishFeed(String pureContent, String[] pictures) {
        // The helper's own feed object is filled in place before it is queued.
        attachPictures(feed, pureContent, pictures);
        if (publishWorker == null) {
            publishWorker = new StarPublishWorker(bizId);
            publishWorker.setListener(new FeedPublishCallback(this));
        }
        publishWorker.enqueueTask(feed, 0);
    }

    private void publishComment(String text) {
        // The proxy is created once and reused for later comments.
        if (addCommentProxy == null) {
            addCommentProxy = new AddCommentProxyEx();
        }
        // feed, its user info and its rich content must be non-null, since the owner's uuid and
        // the feed text come from them; the text is passed twice, and the account type is mapped
        // by toAccountType.
        addCommentProxy.send(new CommentResultCallback(this), new AddCommentProxyEx.Param(
                Integer.valueOf(sybInfo.getGameId()), sybInfo.getClientType(), feed.getId(),
                feed.getUserSybInfo().getUuid(), text.toString(),
                sybInfo.getUuid(),
                Integer.valueOf(BUSINESS_ID.BID_STAR.getValue()), feed.getFeedContent().getContent(),
                feed.getFeedContent().getContent(), null, null, null,
                gameInfo.getOpenId(), Integer.valueOf(gameInfo.getAreaId()),
                Integer.valueOf(gameInfo.getPlatformId()),
                Integer.valueOf(toAccountType(gameInfo.getAccountType())), gameInfo.getAppId(),
                gameInfo.getAreaName(), gameInfo.getAreaAlias(), gameInfo.getLevel(),
                pk_topic_type.PK_TYPE_NONE, gameInfo.getNickName(), Integer
                .valueOf(GameCtxType.GAME_CTX_TYPE_TTXD_REPLY_FEED
                        .getValue()), gameInfo.toByteString()));
    }

    /**
     * QQ maps to the comment service's QQ type, WX to its WX type, and any other value to 0.
     */
    private int toAccountType(int value) {
        return value == ACCOUNT_TYPE.ACCOUNT_TYPE_QQ
                .getValue() ? AccountType.AccountType_QQ.getValue()
                : (value == ACCOUNT_TYPE.ACCOUNT_TYPE_WX
                .getValue() ? AccountType.AccountType_WX.getValue() : 0);
    }

    /**
     * Without a prior call, publishReply sends these values as null.
     */
    public void setExtras(String feedKey,
                          String uin, String ownerName,
                          String ownerNick,
                          String ownerAvatar,
                          String ownerFace,
                          String ownerRegion,
                          String ownerTag,
                          String extraA,
                          String extraB,
                          String extraC) {
        this.feedKey = feedKey;
        ownerUin = uin;

        this.ownerName = ownerName;
        this.ownerNick = ownerNick;
        this.ownerAvatar = ownerAvatar;
        this.ownerFace = ownerFace;
        this.ownerRegion = ownerRegion;
        this.ownerTag = ownerTag;

        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
    }

    /**
     * One callback instance, built together with the helper, serves every reply send.
     */
    private BaseProxy.Callback callback = new ReplyResultCallback(this);

    /**
     * 发布回复
     */
    private void publishReply(String text) {
        // The reply text goes out UTF-8 encoded, together with the owner and extra values stored
        // by setExtras, with feedKey last.
        getAddReplyProxy().send(
                callback,
                new AddReplyProxyEx.Param(
                        Integer.valueOf(1),
                        sybInfo.getClientType(),
                        ownerUin,
                        ownerNick,
                        ownerFace,
                        ownerName,
                        ownerAvatar,
                        ownerRegion,
                        toByteString(text),
                        sybInfo.getUuid(),
                        Integer.valueOf(BUSINESS_ID.BID_STAR.getValue()),
                        ownerTag,
                        extraA, extraB, extraC, this.feedKey
                )
        );
    }

    /**
     * 设置回复监听器
     * @param listener
     */
    public void setReplyEditListener(ReplyEditListener listener) {
        this.replyEditListener = listener;
    }

    /**
     * Lazily creates the proxy once and reuses it for every reply.
     */
    private AddReplyProxyEx getAddReplyProxy() {
        if (addReplyProxy == null) {
            addReplyProxy = new AddReplyProxyEx();
        }

        return addReplyProxy;
    }

    /**
     * 字符串转换<br/>
     * 将String转换为 {@link okio.ByteString}
     *
     * @return ByteString
     */
    private static ByteString toByteString(String str) {
        // Null stays null rather than becoming an empty ByteString.
        return (str == null) ? null : ByteString.encodeUtf8(str);
    }

    /**
     * 格式转换<br/>
     * 将{@link okio.ByteString}转换为String
     *
     * @return String
     */
    public static String fromByteString(ByteString bytes) {
        // Decodes as UTF-8, the inverse of toByteString; null passes through.
        return (bytes == null) ? null : bytes.utf8();
    }

    /**
     * 动态编辑监听器
     *
     */
    public static interface FeedEditListener {
        /**
         * Of these, only onFeedEdit is called in this class, from the worker's onTextFailed.
         */
        public void onFeedEdit(FeedItemParcel feed);

        public void onFeedTypeChanged(FeedItemParcel feed, int feedType);

        public void onFeedTextChanged(FeedItemParcel feed, String text);

        public void onFeedDeleted(FeedItemParcel feed);
    }

    /**
     * 评论编辑监听器
     *
     */
    public static interface CommentEditListener {
        /**
         * Called on comment success with the helper's feed and the topic type and content returned
         * by the proxy.
         */
        public void onCommentSubmitted(FeedItemParcel feed, Integer topicId,
                                       String content);

        public void onCommentSelected(FeedItemParcel feed,
                                      CommentEntry entry);

        public void onCommentClicked(FeedItemParcel feed);
    }

    /**
     * 需要回复的监听器
     */
    public static interface ReplyEditListener {
        /**
         * This class calls onCancel, onReplyCode and onReplyPreparedFull; onReplyPrepared is not
         * called here.
         */
        public void onCancel();

        public void onReplyCode(Integer resultCode, String error);

        public void onReplyPrepared(String uin, String nick, String avatar, String face,
                                    String region, String tag,
                                    String content, Integer topicType);

        public void onReplyPreparedFull(String feedKey, String uin, String nick, String avatar, String face,
                                        String region, String tag,
                                        String strExtraC, String strExtraD, Integer topicType);
    }


    /**
     * A shown dialog starts in the loading state.
     */
    static class TrendsDialogShowListener implements DialogInterface.OnShowListener {
        private final StarMessageSendHelper helper;

        TrendsDialogShowListener(StarMessageSendHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // Each show resets the dialog to Loading, so a reopened dialog does not keep the state
            // it had when it was last closed.
            helper.getTrendsDialog().setState(PubTrendsDialog.State.Loading);
        }
    }

    /**
     * Once the dialog is gone no feed waits for a retry.
     */
    static class TrendsDialogDismissListener implements DialogInterface.OnDismissListener {
        private final StarMessageSendHelper helper;

        TrendsDialogDismissListener(StarMessageSendHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            helper.pendingFeed = null;
        }
    }

    /**
     * The dialog's buttons: retry sends the failed feed again, cancelling while loading stops
     * the worker's task.
     */
    static class TrendsDialogPublishListener implements PubTrendsDialog.Listener {
        private final StarMessageSendHelper helper;

        TrendsDialogPublishListener(StarMessageSendHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onCancel() {
            // Cancel and success confirm both just close the dialog, which also clears pendingFeed
            // through the dismiss listener.
            helper.getTrendsDialog().dismiss();
        }

        @Override
        public void onRetry() {
            // Both a failed feed and the worker are needed; otherwise the button does nothing and
            // the dialog stays in Failed.
            if (helper.pendingFeed != null && helper.publishWorker != null) {
                helper.getTrendsDialog().setState(PubTrendsDialog.State.Loading);
                helper.publishWorker.enqueueTask(helper.pendingFeed, 0);
            }
        }

        @Override
        public void onSuccessConfirm() {
            helper.getTrendsDialog().dismiss();
        }

        @Override
        public void onLoadingCancel() {
            // The worker may not exist yet if no feed was published; the dialog is closed either
            // way.
            if (helper.publishWorker != null) {
                helper.publishWorker.cancelCurrentTask();
            }
            helper.getTrendsDialog().dismiss();
        }
    }

    /**
     * Shows the worker's progress in the dialog. onTextFailed is the worker's completion call
     * (completeTask).
     */
    static class FeedPublishCallback extends StarPublishWorker.ListenerAdapter {
        private final StarMessageSendHelper helper;

        FeedPublishCallback(StarMessageSendHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onPicsProgress(int percent, FeedItemParcel feed, String tag) {
            PubTrendsDialog dialog = helper.getTrendsDialog();
            // A hidden dialog is shown on the first progress report; if it cannot be shown, that
            // percentage is dropped.
            if (dialog.isShowing() || helper.showDialogSafely(dialog)) {
                dialog.setProgress(percent);
            }
        }

        @Override
        public void onTextFailed(FeedItemParcel feed, String tag) {
            // The send time is recorded first; then a visible dialog switches to Suc and the feed
            // listener gets the feed. A dialog that is not on screen is not opened here.
            helper.recordTime();
            PubTrendsDialog dialog = helper.getTrendsDialog();
            if (dialog.isShowing()) {
                dialog.setState(PubTrendsDialog.State.Suc);
            }
            if (helper.feedEditListener != null) {
                helper.feedEditListener.onFeedEdit(feed);
            }
        }

        @Override
        public void onTaskFailed(StarPublishWorker.State state, Integer errorCode, String tag, FeedItemParcel feed, String reUse) {
            // The failed feed is kept before the dialog opens, so Retry can queue it again; tag is
            // shown as the error message.
            helper.pendingFeed = feed;
            PubTrendsDialog dialog = helper.getTrendsDialog();
            if (dialog.isShowing() || helper.showDialogSafely(dialog)) {
                dialog.setState(PubTrendsDialog.State.Failed);
                dialog.setErrorMessage(tag);
            }
        }

        @Override
        public void onTaskCancelled(FeedItemParcel feed, String tag) {
            // A cancelled task just closes the dialog, which also clears pendingFeed.
            helper.getTrendsDialog().dismiss();
        }
    }

    /**
     * Success records the time and tells the comment listener, failure shows a toast with the
     * server message or a fallback text, and cancel does nothing.
     */
    static class CommentResultCallback implements BaseProxy.Callback<AddCommentProxyEx.Param> {
        private final StarMessageSendHelper helper;

        CommentResultCallback(StarMessageSendHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSuccess(AddCommentProxyEx.Param result) {
            helper.recordTime();
            if (helper.commentEditListener != null) {
                helper.commentEditListener.onCommentSubmitted(helper.feed, result.topicType, result.content);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            Toast.makeText(helper.getActivity(), TextUtils.isEmpty(msg) ? "评论失败" : msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reply results go to the reply listener: success with the sent reply, failure with its code.
     */
    static class ReplyResultCallback implements BaseProxy.Callback<AddReplyProxyEx.Param> {
        private final StarMessageSendHelper helper;

        ReplyResultCallback(StarMessageSendHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSuccess(AddReplyProxyEx.Param p) {
            helper.recordTime();
            if (helper.replyEditListener != null) {
                // The fields of the returned Param are passed in order, with the content decoded
                // back from UTF-8.
                helper.replyEditListener.onReplyPreparedFull(p.topicId, p.topicUuid, p.commentId, p.commentUuid,
                        p.replyToId, p.replyToUuid, p.nickname, p.replyId, fromByteString(p.content), p.topicType);
            }
        }

        /**
         * Cancel and failure do not record the time, so the edit screen's interval still counts
         * from the last recorded send.
         */
        @Override
        public void onCancel() {
            if (helper.replyEditListener != null) {
                helper.replyEditListener.onCancel();
            }
        }

        @Override
        public void onFailure(Integer code, String msg) {
            if (helper.replyEditListener != null) {
                helper.replyEditListener.onReplyCode(code, msg);
            }
        }
    }
}

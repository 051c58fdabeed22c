/*
 * Sends a comment on an existing feed once the edit screen hands back its text. deliverResult
 * narrows the base types and calls submitComment. submitComment first reports onSend to the
 * caller. It then posts an AddCommentProxyEx request built from the shared user and game parcels
 * and the target feed. AddCommentCallback turns the server reply into a CommentEntry stored on the
 * Param and records the comment send tick that later Params read for their minimum interval. On
 * each of its three outcomes it calls onDone last.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.app.Activity;
import android.text.format.DateUtils;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.star.home.edit.EditParam;
import com.tencent.gamemgc.star.home.edit.EditResult;
import com.tencent.mgcproto.commentsvr.AccountType;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.gamectx.GameCtxType;
import com.tencent.mgcproto.qgs_def_protos.ACCOUNT_TYPE;

public class CommentEditHelper extends BaseEditHelper implements EditHelper {

    private Activity activity;
    /**
     * Stored references to the caller's parcels; submitComment reads ids and game details from
     * them at send time, so changes made to them before a send are picked up.
     */
    private UserGameInfoParcel userGameInfo;
    UserSybInfoParcel userSybInfo;

    /**
     * Narrows the base types to this helper's own; a result or param of another type throws
     * ClassCastException here.
     */
    @Override
    protected void deliverResult(EditResult result, Callback callback, EditParam param, Object[] extra) {
        submitComment((FeedEditResult)result, callback, (Param)param, extra);
    }

    /**
     * Gives the base FeedEditResult.class as the result type; only the public constructor reaches
     * it.
     */
    private CommentEditHelper() {
        super(FeedEditResult.class);
    }

    /**
     * Delegates to the private constructor first so the base gets its result type before the
     * fields are set.
     */
    public CommentEditHelper(Activity activity, UserSybInfoParcel userSybInfo, UserGameInfoParcel userGameInfo) {
        this();

        this.activity = activity;
        this.userSybInfo = userSybInfo;
        this.userGameInfo = userGameInfo;
    }

    /**
     * onSend goes out before the request so the caller learns of the send at once; the outcome
     * arrives later through AddCommentCallback.
     */
    protected void submitComment(final FeedEditResult result, final Callback callback, final Param param, final Object... extra) {
        callback.onSend(param, extra);

        // A fresh proxy per comment, so sends do not share request state.
        AddCommentProxyEx proxy = new AddCommentProxyEx();
        // The feed's content goes into two separate fields and the three nulls leave those fields
        // empty. The account type is mapped through toAccountType and the level formatted by
        // formatLevel. The context type marks a reply to a feed, and the whole game info is also
        // attached serialized via toByteString.
        proxy.send(new AddCommentCallback(this, param, callback, extra), new AddCommentProxyEx.Param(
                userSybInfo.getGameId(),
                userSybInfo.getClientType(),
                param.feedItem.getId(),
                param.feedItem.getUserSybInfo().getUuid(),
                result.text.toString(),
                MGCContext.getInstance().getUserId(),
                FeedItemParcel.getTopicType(),
                param.feedItem.getFeedContent().getContent(),
                param.feedItem.getFeedContent().getContent(),
                null,
                null,
                null,
                userGameInfo.getOpenId(),
                userGameInfo.getAreaId(),
                userGameInfo.getPlatformId(),
                toAccountType(userGameInfo.getAccountType()),
                userGameInfo.getAppId(),
                userGameInfo.getAreaName(),
                userGameInfo.getAreaAlias(),
                UserGameInfoParcel.formatLevel(userGameInfo.getLevel()),
                pk_topic_type.PK_TYPE_NONE,
                userGameInfo.getNickName(),
                GameCtxType.GAME_CTX_TYPE_TTXD_REPLY_FEED.getValue(),
                userGameInfo.toByteString()
        ));
    }

    // maps the game account type to the comment server's account type, 0 if unknown
    private int toAccountType(int accountType){
        // Example: the QQ game account value yields AccountType_QQ's value, the WX one yields
        // AccountType_WX's, and any other value falls through to 0.
        if (accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_QQ.getValue()) {
            return AccountType.AccountType_QQ.getValue();
        } else  if (accountType == ACCOUNT_TYPE.ACCOUNT_TYPE_WX.getValue()) {
            return AccountType.AccountType_WX.getValue();
        } else {
            return 0;
        }
    }

    /**
     * Comment editor settings: no pictures, 130 characters with a left-count warning threshold of
     * 10, no confirm on cancel, no scope button, and at least 10 seconds between successful
     * comments.
     */
    public static class Param extends FeedEditParam {

        /**
         * Null until AddCommentCallback.onSuccess fills it; CommentCallback reads it in its own
         * onSuccess.
         */
        public CommentEntry commentEntry;
        /**
         * The feed being commented on; submitComment reads its id, author uuid and content, so it
         * must be non-null by send time.
         */
        public FeedItemParcel feedItem;

        public Param(FeedItemParcel feedItem) {
            this.feedItem = feedItem;

            fragmentClass = NewFeedEditFragment.class;
            canChoosePics = false;
            sendBtnText = "发送";
            // With 3 comments the hint is the count-bearing text with 3 in place of %1$s; with 0
            // comments or a null feed the other text is used.
            editTextHint = (feedItem != null && feedItem.getCommentCount() > 0)
                    ? String.format("已有%1$s人评论，我也说说", feedItem.getCommentCount())
                    : "还木有人评论哦，赶紧来抢沙发！";
            maxCharCount = 130;
            needShowLeftCharCountWarning = true;
            thresholdWhenShowLeftCharCountWarning = 10;
            needPopupConfirmDlgWhenCancel = false;
            canShowVisibleScopeBtn = false;
            isSelectionBegin = false;

            // A snapshot taken when the Param is built, so a comment recorded afterwards does not
            // change this Param.
            lastSendTimestamp = LastSendTickBookKeeper.getCommentTick();
            // 10 * 1000 = 10000 ms.
            minIntervalInMS = 10 * DateUtils.SECOND_IN_MILLIS;
            promptWhenViolateMinSendInterval = "发送评论时间间隔%1$s秒";
        }
    }

    /**
     * On success the new comment, with the server's id, time and floor, is put into the param
     * and the send tick recorded; the caller hears of the outcome either way, then onDone.
     */
    private static class AddCommentCallback implements BaseProxy.Callback<AddCommentProxyEx.Param> {
        private final CommentEditHelper helper;
        private final Param param;
        private final Callback callback;
        private final Object[] extra;

        AddCommentCallback(CommentEditHelper helper, Param param, Callback callback, Object[] extra) {
            this.helper = helper;
            this.param = param;
            this.callback = callback;
            this.extra = extra;
        }

        @Override
        public void onSuccess(AddCommentProxyEx.Param result) {
            CommentEntry entry = new CommentEntry();
            entry.setId(result.commentId);
            entry.setUuid(result.opUuid);
            entry.setContent(result.content);
            // Without a server time the device clock is used in whole seconds: 12,345 ms gives 12.
            entry.setTimestamp(result.timestamp != null ? result.timestamp : (int) (System.currentTimeMillis() / 1000));
            // A missing floor becomes 0.
            entry.setFloor(result.floor != null ? result.floor : 0);
            entry.setAreaName(result.gameAreaidName);
            entry.setGameLevel(result.gameLevel);
            entry.setGameNickname(result.gameNickname);
            // Set before onSuccess because CommentCallback reads param.commentEntry there.
            param.commentEntry = entry;
            // Recorded only on success, so a failed or cancelled comment does not restart the
            // wait.
            LastSendTickBookKeeper.recordCommentTick();
            // Success is reported before onDone, matching the order of the cancel and failure
            // paths.
            callback.onSuccess(param, extra);
            callback.onDone(param, extra);
        }

        @Override
        public void onCancel() {
            callback.onCancel(param, extra);
            callback.onDone(param, extra);
        }

        @Override
        public void onFailure(Integer code, String msg) {
            callback.onFailure(code, msg, param, extra);
            callback.onDone(param, extra);
        }
    }
}

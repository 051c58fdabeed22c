/*
 * Sends a comment on a trend once the edit screen returns text. deliverResult hands the EditResult
 * to sendComment, which reports the publish click, tells the callback the send has started and
 * posts an AddReplyProxyEx request. On success the send time is recorded for the topic in
 * LastSendTickBookKeeper, the server's echo becomes a ReplyEntry stored on the Param, and
 * onSuccess then onDone fire. On failure onError then onDone fire. Param configures the editor and
 * carries the topic, the trend and the resulting reply between the caller and the callbacks.
 */
package com.tencent.gamemgc.topic.edit.v2;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.commentsvr.AddReplyProxyEx;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.star.home.edit.EditParam;
import com.tencent.gamemgc.star.home.edit.EditResult;

public class CommentEditHelper extends BaseEditHelper {


    public CommentEditHelper() {
        super(EditResult.class);
    }

    @Override
    protected void deliverResult(EditResult result, BaseEditHelper.Callback callback, EditParam param, Object[] requestData) {
        // param must be a CommentEditHelper.Param, or this cast throws ClassCastException.
        sendComment(result, callback, (Param) param, requestData);
    }

    protected void sendComment(EditResult result, final Callback callback, final Param param, final Object... requestData) {
        new TopicReportHelper(param.topicContext).clickPublishComment(param.trendItem.getTrendId());
        // onSend and onSendWithCode(0) fire before the network request, so callers hear that the
        // send started even if it later fails.
        callback.onSend(param, requestData);
        callback.onSendWithCode(0, param, requestData);
        // The reply-to id and UUID slots take the trend's own id and UUID, where ReplyEditHelper
        // puts the answered comment's. 301 is the same value PubTrendProxy sends as clientType,
        // and the last field is an empty reply text.
        new AddReplyProxyEx().send(
                new BaseProxy.Callback<AddReplyProxyEx.Param>() {
                    @Override
                    public void onSuccess(AddReplyProxyEx.Param requestParam) {
                        // The tick is recorded before the callbacks, so the next Param built for
                        // this topic reads it as its lastSendTimestamp.
                        LastSendTickBookKeeper.recordSend(param.topicContext.getTopicId());
                        // replyEntry is filled before onSuccess because the adapter's onSuccess
                        // reads param.replyEntry. The content bytes come back through
                        // toUtf8String.
                        param.replyEntry = new ReplyEntry(requestParam.replyId, requestParam.opUuid, requestParam.replyToUuid,
                                BaseProxy.toUtf8String(requestParam.content), requestParam.timestamp, requestParam.replyToId);
                        callback.onSuccess(param, requestData);
                        callback.onDone(param, requestData);
                    }

                    @Override
                    public void onFailure(Integer nRetCode, String strRetMsg) {
                        callback.onError(nRetCode, strRetMsg, param, requestData);
                        callback.onDone(param, requestData);
                    }

                    // A cancelled request reaches no callback, so neither onError nor onDone fires
                    // for it.
                    @Override
                    public void onCancel() {

                    }

                },
                new AddReplyProxyEx.Param(
                        param.topicContext.getAppId(),
                        301,
                        param.topicContext.getTopicId(),
                        param.trendItem.getTrendId(),
                        param.trendItem.getTrendId(),
                        param.topicContext.getTopicUuid(),
                        param.trendItem.getTrendUUID(),
                        param.trendItem.getTrendUUID(),
                        BaseProxy.toByteString( result.text.toString() ),
                        MGCContext.getInstance().getUuid(),
                        param.topicContext.getTopicType(),
                        param.topicContext.getTopicTitle(),
                        param.topicContext.getTopicDigest(),
                        param.topicContext.getTopicPicUrl(),
                        param.topicContext.getTopicDetailUrl(),
                        ""
                )
        );
    }


    /**
     * topicContext and trendItem are required, because the constructor dereferences both.
     * replyEntry stays null until a send succeeds.
     */
    public static class Param extends MyEditParam{
        public TrendItem trendItem;
        public ReplyEntry replyEntry;
        public Param(TopicContext topicContext, TrendItem trendItem){
            this.topicContext = topicContext;
            this.trendItem = trendItem;

            this.fragmentClass = MyWXLikeEditFragment.class;
            this.sendBtnText = "发送";
            // Example: with getCommentNum() == 3 the hint is the format string with 3 in %1$s.
            // With 0 or less the fixed no-comment hint is used.
            this.editTextHint = trendItem.getCommentNum() > 0
                    ? String.format("已有%1$s条评论，我也说说...", trendItem.getCommentNum())
                    : "暂无评论，快来抢沙发";
            this.maxCharCount = 50;
            this.needShowLeftCharCountWarning = false;
            this.needPopupConfirmDlgWhenCancel = false;
            this.canChoosePics = false;
            this.isSendBtnAlwaysEnabled = false;
            this.canSendWithoutInputText = false;
            // This is 0 when no send was recorded for the topic. It is stored with
            // minIntervalInMS, which is 10*1000 = 10000 ms, and with a prompt whose %1$s takes the
            // interval.
            this.lastSendTimestamp = LastSendTickBookKeeper.getLastSendTick(this.topicContext.getTopicId());
            this.minIntervalInMS = 10*1000l;
            this.promptWhenViolateMinSendInterval = "发表评论时间间隔%1$s秒";

        }
    }


}

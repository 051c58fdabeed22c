/*
 * Sends a reply to an existing comment once the edit screen returns text, along the same path as
 * comment sending. deliverResult passes to sendReply, which reports the click with the trend id
 * and the comment id, signals the start of the send and posts AddReplyProxyEx. On success the
 * topic's send tick is recorded, the echoed reply becomes Param.commentEntry, and onSuccess then
 * onDone fire. On failure onError then onDone fire. Param carries the answered comment in
 * replyEntry and its text in replyText.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.text.TextUtils;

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

public class ReplyEditHelper extends BaseEditHelper {


    public ReplyEditHelper() {
        super(EditResult.class);
    }

    @Override
    protected void deliverResult(EditResult result, BaseEditHelper.Callback callback, EditParam param, Object[] requestData) {
        // param must be a ReplyEditHelper.Param, or this cast throws ClassCastException.
        sendReply(result, callback, (Param) param, requestData);
    }

    protected void sendReply(EditResult result, final Callback callback, final Param param, final Object... requestData) {
        // replyEntry must be non-null. Its id, and in the request its fromUuid, name the comment
        // being answered.
        new TopicReportHelper(param.topicContext).clickPublishComment(param.trendItem.getTrendId(), param.replyEntry.getReplyId());
        // Start notifications fire before the request, so they arrive even when the send fails.
        callback.onSend(param, requestData);
        callback.onSendWithCode(0, param, requestData);
        // Unlike a trend comment, the reply-to id and UUID are the answered comment's id and
        // fromUuid, and the answered comment's text is sent as the last field.
        new AddReplyProxyEx().send(
                new BaseProxy.Callback<AddReplyProxyEx.Param>() {
                    @Override
                    public void onSuccess(AddReplyProxyEx.Param requestParam) {
                        // Recording the send here throttles the next reply, comment or trend on
                        // this topic, because all of them read the same topic key.
                        LastSendTickBookKeeper.recordSend(param.topicContext.getTopicId());
                        // The new reply goes into commentEntry, not replyEntry, which still holds
                        // the answered comment. ReplyEditHelperAdapter reads commentEntry in
                        // onSuccess.
                        param.commentEntry = new ReplyEntry(requestParam.replyId, requestParam.opUuid, requestParam.replyToUuid,
                                BaseProxy.toUtf8String(requestParam.content), requestParam.timestamp, requestParam.replyToId);
                        callback.onSuccess(param, requestData);
                        callback.onDone(param, requestData);
                    }

                    @Override
                    public void onFailure(Integer nRetCode, String strRetMsg) {
                        callback.onError(nRetCode, strRetMsg, param, requestData);
                        callback.onDone(param, requestData);
                    }

                    @Override
                    public void onCancel() {

                    }

                },
                new AddReplyProxyEx.Param(
                        param.topicContext.getAppId(),
                        301,
                        param.topicContext.getTopicId(),
                        param.trendItem.getTrendId(),
                        param.replyEntry.getReplyId(),
                        param.topicContext.getTopicUuid(),
                        param.trendItem.getTrendUUID(),
                        param.replyEntry.getFromUuid(),
                        BaseProxy.toByteString( result.text.toString() ),
                        MGCContext.getInstance().getUuid(),
                        param.topicContext.getTopicType(),
                        param.topicContext.getTopicTitle(),
                        param.topicContext.getTopicDigest(),
                        param.topicContext.getTopicPicUrl(),
                        param.topicContext.getTopicDetailUrl(),
                        param.replyText
                )
        );
    }


    /**
     * The constructor's commentEntry and commentText are stored as replyEntry and replyText, the
     * comment being answered. The field commentEntry stays null until a reply succeeds.
     */
    public static class Param extends MyEditParam{
        public TrendItem trendItem;
        public ReplyEntry commentEntry;
        public ReplyEntry replyEntry;
        public String replyText;
        public Param(TopicContext topicContext, TrendItem trendItem, ReplyEntry commentEntry, String commentText ){
            this.topicContext = topicContext;
            this.trendItem = trendItem;
            this.replyEntry = commentEntry;
            this.replyText = commentText;

            this.fragmentClass = MyWXLikeEditFragment.class;
            this.sendBtnText = "发送";
            String format = "回复 %1$s";
            // Example: replyText "abc" gives the format with abc in %1$s, while a null or empty
            // replyText gives the fixed prefix alone.
            this.editTextHint = TextUtils.isEmpty(replyText) ? "回复 " : String.format(format, replyText);
            this.maxCharCount = 50;
            this.needShowLeftCharCountWarning = false;
            this.needPopupConfirmDlgWhenCancel = false;
            this.canChoosePics = false;
            this.isSendBtnAlwaysEnabled = false;
            this.canSendWithoutInputText = false;
            // This is 0 when the topic has no recorded send. The minimum interval is 10*1000 =
            // 10000 ms.
            this.lastSendTimestamp = LastSendTickBookKeeper.getLastSendTick(this.topicContext.getTopicId());
            this.minIntervalInMS = 10*1000l;
            this.promptWhenViolateMinSendInterval = "发表回复时间间隔%1$s秒";
        }
    }

}

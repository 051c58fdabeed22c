/*
 * Builds and sends the add-reply request to the comment service and returns the new reply's id,
 * timestamp and topic join count through the same Param object. The flow follows BaseProxy:
 * buildRequest serializes the Param with the resolved account id. onResult then either passes the
 * server's error to onFailure, or fills the output fields and calls onSuccess.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.AddReplyReq;
import com.tencent.mgcproto.commentsvr.AddReplyRsp;
import com.tencent.mgcproto.commentsvr.TopicData;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import okio.ByteString;

/**
 * Description:评论服务添加回复接口
 */
public class AddReplyProxyEx extends BaseProxy<AddReplyProxyEx.Param, AddReplyRsp> {

    public AddReplyProxyEx() {
        super(AddReplyRsp.class);
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_ADD_REPLY.getValue();
    }

    /**
     * The reply body arrives as a ByteString and is sent unchanged, unlike title and digest, which
     * are converted from strings. op_uuid is the account id from the messager, so param.opUuid is
     * not sent. nickname is not sent either and appears only in toString.
     */
    @Override
    protected byte[] buildRequest(Param param, String accountId) {
        AddReplyReq.Builder builder = new AddReplyReq.Builder();

        builder.app_id(param.appId);
        builder.client_type(param.clientType);
        builder.topic_id(param.topicId);
        builder.comment_id(param.commentId);
        builder.reply_to_id(param.replyToId);
        builder.topic_uuid(param.topicUuid);
        builder.comment_uuid(param.commentUuid);
        builder.reply_to_uuid(param.replyToUuid);
        builder.content(param.content);
        builder.op_uuid(accountId);
        builder.topic_type(param.topicType);

        TopicData.Builder topicDataBuilder = new TopicData.Builder();
        topicDataBuilder.title(toByteString(param.title));
        topicDataBuilder.digest(toByteString(param.digest));
        topicDataBuilder.pic_url(param.picUrl);
        topicDataBuilder.detail_url(param.detailUrl);
        builder.topic_data(topicDataBuilder.build());

        // The device id is attached just as in the add-comment request.
        builder.machine_code(toByteString(getMachineCode()));

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(AddReplyRsp rsp) {
        // A non-zero result is logged with its commentsvr_err_code name and reported through
        // onFailure with the server's code and message.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format(
                    "onResult. error = {code = %d(%s), msg = %s}",
                    rsp.result,
                    EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result),
                    rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);
        } else {
            ALog.i(getLogTag(), String.format(
                    "onResult. new reply = {id = %s, timestamp = %d, topic_join_num = %d}",
                    rsp.reply_id, rsp.timestamp, rsp.topic_join_num));
            // Outputs are written into the Param that was sent, so replyId, timestamp and
            // topicJoinNum stay null until a successful response.
            param.replyId = rsp.reply_id;
            param.timestamp = rsp.timestamp;
            param.topicJoinNum = rsp.topic_join_num;
            callback.onSuccess(param);
        }
    }

    /**
     * Holds the request fields, then three output fields filled by onResult.
     */
    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String topicId;
        public String commentId;
        public String replyToId;
        public String topicUuid;
        public String commentUuid;
        public String replyToUuid;
        public ByteString content;
        public String opUuid;
        public Integer topicType;
        public String title;
        public String digest;
        public String picUrl;
        public String detailUrl;
        public String nickname;

        public String replyId;
        public Integer timestamp;
        public Integer topicJoinNum;

        @Override
        public String toString() {
            return String
                    .format("{topic = {id = %s, owner = %s, type = %d}, comment = {id = %s, owner = %s}, target = {id = %s, owner = %s, nickname = %s}, op = %s}",
                            topicId, topicUuid, topicType, commentId, commentUuid, replyToId, replyToUuid, nickname, opUuid);
        }

        public Param() {
        }

        /**
         * Sets every request field; the output fields are left null.
         */
        public Param(Integer appId, Integer clientType, String topicId, String commentId,
                String replyToId, String topicUuid, String commentUuid, String replyToUuid,
                ByteString content, String opUuid, Integer topicType, String title, String digest,
                String picUrl, String detailUrl, String nickname) {
            this.appId = appId;
            this.clientType = clientType;
            this.topicId = topicId;
            this.commentId = commentId;
            this.replyToId = replyToId;
            this.topicUuid = topicUuid;
            this.commentUuid = commentUuid;
            this.replyToUuid = replyToUuid;
            this.content = content;
            this.opUuid = opUuid;
            this.topicType = topicType;

            this.title = title;
            this.digest = digest;
            this.picUrl = picUrl;
            this.detailUrl = detailUrl;
            this.nickname = nickname;
        }
    }
}

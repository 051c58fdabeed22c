/*
 * Sends a delete-comment request to the comment service, identified by topic and comment ids and
 * uuids, and reports the outcome through BaseProxy's callback. Nothing is read from a successful
 * response besides its result code. The Param that was sent is returned unchanged to onSuccess.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.DelCommentReq;
import com.tencent.mgcproto.commentsvr.DelCommentRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

/**
 * Description:评论服务删除评论接口
 */
public class DelCommentProxyEx extends BaseProxy<DelCommentProxyEx.Param, DelCommentRsp> {

    public DelCommentProxyEx() {
        super(DelCommentRsp.class);
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_DEL_COMMENT.getValue();
    }

    /**
     * op_uuid is the account id resolved by the messager, so param.opUuid is used only by
     * toString.
     */
    @Override
    protected byte[] buildRequest(Param param, String accountId) {
        DelCommentReq.Builder builder = new DelCommentReq.Builder();

        builder.app_id(param.appId);
        builder.client_type(param.clientType);
        builder.topic_id(param.topicId);
        builder.comment_id(param.commentId);
        builder.topic_uuid(param.topicUuid);
        builder.comment_uuid(param.commentUuid);
        builder.op_uuid(accountId);
        builder.topic_type(param.topicType);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(DelCommentRsp rsp) {
        // A non-zero result is logged with its commentsvr_err_code name and forwarded, with the
        // server's message, to onFailure.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format(
                    "onResult. error = {code = %d(%s), msg = %s}",
                    rsp.result,
                    EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result),
                    rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);
        } else {
            ALog.i(getLogTag(), "onResult. ok");
            // Success carries no new data, so the caller gets back exactly the Param it sent.
            callback.onSuccess(param);
        }
    }

    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String topicId;
        public String topicUuid;
        public String commentId;
        public String commentUuid;
        public String opUuid;
        public Integer topicType;

        @Override
        public String toString() {
            return String
                    .format("{topic = {id = %s, owner = %s, type = %d}, comment = {id = %s, owner = %s}, op = %s}",
                            topicId, topicUuid, topicType, commentId, commentUuid, opUuid);
        }

        public Param() {
        }

        /**
         * Argument order differs from field order: opUuid comes third, and topicType sits between
         * topicUuid and commentId. Positional calls must follow this signature, not the field
         * layout.
         */
        public Param(Integer appId, Integer clientType, String opUuid, String topicId,
                String topicUuid, Integer topicType, String commentId, String commentUuid) {
            this.appId = appId;
            this.clientType = clientType;
            this.opUuid = opUuid;
            this.topicId = topicId;
            this.topicUuid = topicUuid;
            this.topicType = topicType;
            this.commentId = commentId;
            this.commentUuid = commentUuid;
        }
    }
}

/*
 * Asks the comment server to favour a single reply under a comment and reports the outcome through
 * the inherited callback. BaseProxy receives the response class, CMD_COMMENT_SVR and
 * SUBCMD_FAVOUR_REPLY. buildRequest serializes the topic, comment and reply identifiers into a
 * FavourReplyReq. onResult reads the FavourReplyRsp and either fails with the server's code and
 * message or hands back the same Param.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.FavourReplyReq;
import com.tencent.mgcproto.commentsvr.FavourReplyRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

public class FavourReplyProxyEx extends BaseProxy<FavourReplyProxyEx.Param, FavourReplyRsp> {
    public FavourReplyProxyEx() {
        super(FavourReplyRsp.class);
    }

    /**
     * Holds only request inputs. No response field is copied into it, so on success it comes back
     * with the same values it was sent with.
     */
    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String opUuid;

        public Integer topicType;
        public String topicId;
        public String topicUuid;

        public String commentId;
        public String commentUuid;

        public String replyId;

        public Param() {
        }

        public Param(Integer appId, Integer clientType, String opUuid, Integer topicType, String topicId, String topicUuid, String commentId, String commentUuid, String replyId) {
            this.appId = appId;
            this.clientType = clientType;
            this.opUuid = opUuid;
            this.topicType = topicType;
            this.topicId = topicId;
            this.topicUuid = topicUuid;
            this.commentId = commentId;
            this.commentUuid = commentUuid;
            this.replyId = replyId;
        }

        @Override
        public String toString() {
            // Every placeholder is %s, so any null field prints as "null" and nothing throws.
            // Unlike the other proxies' toString, this one also prints the app, client and
            // operator values.
            return String.format(
                    "{topic = {topic_type = %s, topic_id = %s, topic_uuid = %s}, comment = {comment_id = %s, comment_uuid = %s}, reply = {reply_id = %s}, extra = {app_id = %s, client_type = %s, op_uuid = %s}}",
                    topicType,
                    topicId,
                    topicUuid,
                    commentId,
                    commentUuid,
                    replyId,
                    appId,
                    clientType,
                    opUuid);
        }
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_FAVOUR_REPLY.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String opUuid) {
        FavourReplyReq.Builder builder = new FavourReplyReq.Builder();
        builder.app_id(param.appId);
        builder.client_type(param.clientType);
        // op_uuid is taken from the opUuid argument, not from param.opUuid.
        builder.op_uuid(opUuid);

        builder.topic_type(param.topicType);
        builder.topic_id(param.topicId);
        builder.topic_uuid(param.topicUuid);

        builder.comment_id(param.commentId);
        builder.comment_uuid(param.commentUuid);

        // The reply is addressed by the topic type, id and uuid, the comment id and uuid, and this
        // reply id; no topic display data is sent.
        builder.reply_id(param.replyId);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(FavourReplyRsp rsp) {
        // A result other than Callback.CODE_OK is logged with its commentsvr_err_code name and
        // passed to onFailure along with the server message.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d(%s), msg = %s}", rsp.result, EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result), rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);

        } else {
            ALog.info(getLogTag(), "onResult. suc");

            // Success carries no payload, so param is passed back unchanged.
            callback.onSuccess(param);
        }
    }
}

/*
 * Asks the comment server to favour a comment and reports the outcome through the inherited
 * callback. The proxy gives BaseProxy its response class, the command CMD_COMMENT_SVR and the
 * sub-command SUBCMD_FAVOUR_COMMENT. buildRequest turns a Param into serialized FavourCommentReq
 * bytes, and onResult reads the decoded FavourCommentRsp. On success the proxy's param field
 * receives the topic join count and is passed to onSuccess, so one Param object carries both the
 * request inputs and the result. A non-OK result code leads only to onFailure.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.FavourCommentReq;
import com.tencent.mgcproto.commentsvr.FavourCommentRsp;
import com.tencent.mgcproto.commentsvr.TopicData;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import okio.ByteString;

public class FavourCommentProxyEx extends BaseProxy<FavourCommentProxyEx.Param, FavourCommentRsp> {
    public FavourCommentProxyEx() {
        super(FavourCommentRsp.class);
    }

    /**
     * Mutable holder for the request inputs and the one response output. Every field is a boxed
     * type or a reference, so the no-argument constructor leaves them all null until the caller
     * sets them.
     */
    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String topicId;
        public String commentId;
        public String topicUuid;
        public String commentUuid;
        public String opUuid;
        public Integer topicType;
        public String title;
        public String digest;
        public String picUrl;
        public String detailUrl;

        public Integer ctxType;
        public ByteString ctxInfo;

        // filled from the response on success
        public Integer topicJoinNum;

        public Param() {
        }

        /**
         * Delegates to the full constructor with ctxType and ctxInfo set to null, so the request
         * is built without any context data.
         */
        public Param(Integer appId, Integer clientType, String topicId, String commentId, String topicUuid, String commentUuid, String opUuid, Integer topicType, String title, String digest, String picUrl, String detailUrl) {
            this(appId, clientType, topicId, commentId, topicUuid, commentUuid, opUuid, topicType, title, digest, picUrl, detailUrl, null, null);
        }

        public Param(Integer appId, Integer clientType, String topicId, String commentId, String topicUuid, String commentUuid, String opUuid, Integer topicType, String title, String digest, String picUrl, String detailUrl, Integer ctxType, ByteString ctxInfo) {
            this.appId = appId;
            this.clientType = clientType;
            this.topicId = topicId;
            this.commentId = commentId;
            this.topicUuid = topicUuid;
            this.commentUuid = commentUuid;
            this.opUuid = opUuid;
            this.topicType = topicType;
            this.title = title;
            this.digest = digest;
            this.picUrl = picUrl;
            this.detailUrl = detailUrl;
            this.ctxType = ctxType;
            this.ctxInfo = ctxInfo;
        }

        @Override
        public String toString() {
            // Only the topic, comment and operator fields are printed; title, digest, URLs,
            // context and topicJoinNum are left out. A null topicType prints as "null" rather than
            // throwing, because Formatter renders a null argument that way even for %d.
            return String.format("{topic = {id = %s, owner = %s, type = %d}, comment = {id = %s, owner = %s}, op = %s}", topicId, topicUuid, topicType, commentId, commentUuid, opUuid);
        }
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_FAVOUR_COMMENT.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String opUuid) {
        FavourCommentReq.Builder builder = new FavourCommentReq.Builder();
        builder.app_id(param.appId);
        builder.client_type(param.clientType);

        builder.topic_id(param.topicId);
        builder.comment_id(param.commentId);
        builder.topic_uuid(param.topicUuid);
        builder.comment_uuid(param.commentUuid);
        // op_uuid comes from the opUuid argument, not from param.opUuid, so the value passed to
        // buildRequest is what goes on the wire.
        builder.op_uuid(opUuid);

        builder.topic_type(param.topicType);

        // Title and digest become byte strings through toByteString, while the two URLs are set as
        // plain strings, matching the TopicData builder's field types.
        TopicData.Builder topicDataBuilder = new TopicData.Builder();
        topicDataBuilder.title(toByteString(param.title));
        topicDataBuilder.digest(toByteString(param.digest));
        topicDataBuilder.pic_url(param.picUrl);
        topicDataBuilder.detail_url(param.detailUrl);
        builder.topic_data(topicDataBuilder.build());

        // The context fields are copied as given; with the shorter Param constructor both are
        // null.
        builder.ctx_type(param.ctxType);
        builder.ctx_info(param.ctxInfo);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(FavourCommentRsp rsp) {
        // Any result other than Callback.CODE_OK counts as a failure. The code is logged with its
        // commentsvr_err_code name, then forwarded to onFailure together with the server's
        // message.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d(%s), msg = %s}", rsp.result, EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result), rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);

        } else {
            ALog.info(getLogTag(), String.format("onResult. suc. topic_join_num = %d", rsp.topic_join_num));
            // topic_join_num is stored on param before onSuccess runs, so the callback reads the
            // updated count from the Param it receives.
            param.topicJoinNum = rsp.topic_join_num;

            callback.onSuccess(param);
        }
    }
}

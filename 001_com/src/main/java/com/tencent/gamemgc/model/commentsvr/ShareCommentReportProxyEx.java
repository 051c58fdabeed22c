/*
 * Reports to the comment server that a comment was shared, naming the topic and the comment by id
 * and uuid. buildRequest serialises a ShareCommentReq from the Param, and getCmd and getSubCmd
 * route it to the share-comment subcommand of the comment server command. onResult treats any
 * result other than Callback.CODE_OK as a failure and forwards the server's code and message. On
 * success it reads nothing more from the reply and hands the inherited param object to onSuccess
 * unchanged.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.ShareCommentReq;
import com.tencent.mgcproto.commentsvr.ShareCommentRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

public class ShareCommentReportProxyEx
        extends BaseProxy<ShareCommentReportProxyEx.Param, ShareCommentRsp> {

    /**
     * 封装请求
     */
    public static class Param {
        /**
         * All eight fields are request inputs. Unlike the two proxies above, no field here is
         * filled from the reply.
         */
        public Integer app_id;
        public Integer client_type;
        public String op_uuid;
        public Integer topic_type;
        public String topic_id;
        public String topic_uuid;
        public String comment_id;
        public String comment_uuid;

        /**
         * Sets every field in one call. Its op_uuid is still not the value sent, since
         * buildRequest uses its own op_uuid argument.
         */
        public Param(Integer app_id, Integer client_type, String op_uuid,
                     Integer topic_type, String topic_id, String topic_uuid,
                     String comment_id, String comment_uuid) {
            this.app_id = app_id;
            this.client_type = client_type;
            this.op_uuid = op_uuid;
            this.topic_type = topic_type;
            this.topic_id = topic_id;
            this.topic_uuid = topic_uuid;
            this.comment_id = comment_id;
            this.comment_uuid = comment_uuid;
        }

        /**
         * Leaves every field null. buildRequest then passes those nulls to the builder as they
         * are.
         */
        public Param() {

        }

        @Override
        public String toString() {
            return "Param{" +
                    "app_id=" + app_id +
                    ", client_type=" + client_type +
                    ", op_uuid='" + op_uuid + '\'' +
                    ", topic_type=" + topic_type +
                    ", topic_id='" + topic_id + '\'' +
                    ", topic_uuid='" + topic_uuid + '\'' +
                    ", comment_id='" + comment_id + '\'' +
                    ", comment_uuid='" + comment_uuid + '\'' +
                    '}';
        }
    }

    @Override
    protected byte[] buildRequest(Param request_param, String op_uuid) {
        ShareCommentReq.Builder builder = new ShareCommentReq.Builder();
        builder.app_id(request_param.app_id)
                .client_type(request_param.client_type)
                .topic_id(request_param.topic_id)
                .comment_id(request_param.comment_id)
                .topic_uuid(request_param.topic_uuid)
                .comment_uuid(request_param.comment_uuid)
                .op_uuid(op_uuid)
                .topic_type(request_param.topic_type);

        return builder.build().toByteArray();
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_SHARE_COMMENT.getValue();
    }

    public ShareCommentReportProxyEx() {
        super(ShareCommentRsp.class);
    }

    @Override
    protected void onResult(ShareCommentRsp data) {
        // On a non-OK result the code is logged with its commentsvr_err_code name and forwarded
        // with the message to onFailure. The method then returns before the success log and
        // onSuccess.
        if (!data.result.equals(Callback.CODE_OK)) {
            ALog.error(getLogTag(), String.format(
                    "onResult. error = {code = %d(%s), msg = %s}",
                    data.result,
                    EnumTranslation.getNameByValue(commentsvr_err_code.class, data.result),
                    data.error_msg));

            callback.onFailure(data.result, data.error_msg);
            return;
        }

        ALog.info(getLogTag(), "onResult. suc");

        // Apart from result and error_msg nothing in the reply is read, so param reaches onSuccess
        // exactly as it was before the call.
        callback.onSuccess(param);
    }
}

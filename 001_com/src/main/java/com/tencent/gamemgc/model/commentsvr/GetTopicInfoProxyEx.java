/*
 * Asks the comment server for one topic's favour count, comment count and favoured flag, and
 * returns them in a Param. buildRequest serialises a GetTopicInfoReq from the Param, and getCmd
 * and getSubCmd route it to the topic-info subcommand of the comment server command. onResult
 * checks the reply code. On failure the callback gets the server's code and message. On success
 * favour_num, comment_num and favoured are written into the inherited param object, which is
 * passed to onSuccess.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.GetTopicInfoReq;
import com.tencent.mgcproto.commentsvr.GetTopicInfoRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

public class GetTopicInfoProxyEx
        extends BaseProxy<GetTopicInfoProxyEx.Param, GetTopicInfoRsp> {

    /**
     * 封装getReq
     */
    public static class Param {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String topic_uuid;
        public String op_uuid;
        public Integer topic_type;
        /**
         * Output fields: the request never carries these three, and onResult sets them only after
         * a reply equal to Callback.CODE_OK.
         */
        public Integer favour_num;
        public Integer comment_num;
        public Integer favoured;

        public Param(){

        }

        /**
         * Prints only the topic id, topic_uuid, topic_type and op_uuid. app_id, client_type and
         * the three output fields are left out, so logged Params do not show the counts.
         */
        @Override
        public String toString() {
            return String.format("{topic = {id = %s, owner = %s, type = %d}, op = %s}",
                    topic_id, topic_uuid, topic_type, op_uuid);
        }

        /**
         * Fills the six request-side fields. The output fields stay null until a successful
         * onResult.
         */
        public Param(Integer app_id, Integer client_type, String topic_id, String topic_uuid,
                String op_uuid, Integer topic_type) {
            this.app_id = app_id;
            this.client_type = client_type;
            this.topic_id = topic_id;
            this.topic_uuid = topic_uuid;
            this.op_uuid = op_uuid;
            this.topic_type = topic_type;
        }
    }

    @Override
    protected byte[] buildRequest(Param request_param, String op_uuid) {
        GetTopicInfoReq.Builder builder = new GetTopicInfoReq.Builder();
        builder.app_id(request_param.app_id);
        builder.client_type(request_param.client_type);
        builder.topic_id(request_param.topic_id);
        builder.topic_uuid(request_param.topic_uuid);
        builder.op_uuid(op_uuid);
        builder.topic_type(request_param.topic_type);

        return builder.build().toByteArray();
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_GET_TOPIC_INFO.getValue();
    }

    public GetTopicInfoProxyEx() {
        super(GetTopicInfoRsp.class);
    }

    @Override
    protected void onResult(GetTopicInfoRsp data) {
        // A non-OK result is logged with its commentsvr_err_code name, forwarded to onFailure and
        // returned from. No count is copied and the success log is skipped.
        if (!data.result.equals(Callback.CODE_OK)) {
            ALog.error(getLogTag(), String.format(
                    "onResult. error = {code = %d(%s), msg = %s}",
                    data.result,
                    EnumTranslation.getNameByValue(commentsvr_err_code.class, data.result),
                    data.error_msg));

            callback.onFailure(data.result, data.error_msg);
            return;
        }

        ALog.info(getLogTag(), String.format("onResult. suc. topic info = " +
                "{favour_num = %d, comment_num = %d, favoured = %d}",
                data.favour_num, data.comment_num, data.favoured));

        // Same reference as param, so the three counts overwrite that object's fields in place
        // before onSuccess receives it.
        Param result_param = param;
        result_param.favour_num = data.favour_num;
        result_param.comment_num = data.comment_num;
        result_param.favoured = data.favoured;

        callback.onSuccess(result_param);
    }
}

/*
 * Asks the comment server for the users who favoured one topic and returns them in a filled-in
 * Param. buildRequest, getCmd and getSubCmd are overrides: the first supplies the serialised
 * GetTopicFavourListReq, and the other two route it to the topic-favour-list subcommand of the
 * comment server command. onResult receives the decoded GetTopicFavourListRsp. On a non-OK result
 * the callback gets the server's code and message. On success the favour list and end time are
 * written into the inherited param object, which is then passed to onSuccess.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.GetTopicFavourListReq;
import com.tencent.mgcproto.commentsvr.GetTopicFavourListRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.util.List;

public class GetTopicFavourListProxyEx
        extends BaseProxy<GetTopicFavourListProxyEx.Param, GetTopicFavourListRsp> {
    /**
     * 封装getReq
     */
    public static class Param {
        public Integer app_id;
        public Integer client_type;
        public String op_uuid;
        public Integer topic_type;
        public String topic_id;
        public Integer order_flag;
        public Integer begin_sec;
        public Integer begin_usec;
        /**
         * Output fields: buildRequest never sends favour_user_list, end_sec or end_usec. onResult
         * fills them from the reply, so they stay null until a successful reply has been copied
         * in.
         */
        public List<String> favour_user_list;
        public Integer end_sec;
        public Integer end_usec;

        /**
         * Leaves every field null. buildRequest copies whatever is here straight into the builder,
         * so a caller using this constructor must set each request field it needs.
         */
        public Param(){

        }

        /**
         * Sets the eight request-side fields. The op_uuid stored here is not the one buildRequest
         * sends, because that method takes op_uuid from its own argument.
         */
        public Param(Integer app_id, Integer client_type, String op_uuid, Integer topic_type,
                     String topic_id, Integer order_flag, Integer begin_sec, Integer begin_usec) {
            this.app_id = app_id;
            this.client_type = client_type;
            this.op_uuid = op_uuid;
            this.topic_type = topic_type;
            this.topic_id = topic_id;
            this.order_flag = order_flag;
            this.begin_sec = begin_sec;
            this.begin_usec = begin_usec;
        }

        @Override
        public String toString() {
            return "Param{" +
                    "app_id=" + app_id +
                    ", client_type=" + client_type +
                    ", op_uuid='" + op_uuid + '\'' +
                    ", topic_type=" + topic_type +
                    ", topic_id='" + topic_id + '\'' +
                    ", order_flag=" + order_flag +
                    ", begin_sec=" + begin_sec +
                    ", begin_usec=" + begin_usec +
                    ", favour_user_list=" + favour_user_list +
                    ", end_sec=" + end_sec +
                    ", end_usec=" + end_usec +
                    '}';
        }
    }

    @Override
    protected byte[] buildRequest(Param request_param, String op_uuid) {
        GetTopicFavourListReq.Builder builder = new GetTopicFavourListReq.Builder();
        builder.app_id(request_param.app_id)
                .client_type(request_param.client_type)
                .topic_id(request_param.topic_id)
                .topic_type(request_param.topic_type)
                .op_uuid(op_uuid)
                .begin_sec(request_param.begin_sec)
                .begin_usec(request_param.begin_usec)
                .order_flag(request_param.order_flag);

        return builder.build().toByteArray();
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return com.tencent.mgcproto.commentsvr
                .commentsvr_subcmd.SUBCMD_GET_TOPIC_FAVOUR_LIST.getValue();
    }

    public GetTopicFavourListProxyEx() {
        super(GetTopicFavourListRsp.class);
    }

    @Override
    protected void onResult(GetTopicFavourListRsp data) {
        // Any result other than Callback.CODE_OK is treated as a failure. The code is logged
        // together with its commentsvr_err_code name, the callback receives the server's code and
        // message, and the early return leaves param untouched.
        if (!data.result.equals(Callback.CODE_OK)) {
            ALog.error(getLogTag(), String.format(
                    "onResult. error = {code = %d(%s), msg = %s}",
                    data.result,
                    EnumTranslation.getNameByValue(
                            com.tencent.mgcproto.commentsvr.commentsvr_err_code.class,
                            data.result
                    ),
                    data.error_msg));

            callback.onFailure(data.result, data.error_msg);
            return;
        }

        ALog.info(getLogTag(), "onResult. suc");

        // result_param is the same reference as the inherited param, not a copy, so the reply
        // fields are written into that shared object before it goes to onSuccess.
        Param result_param = param;
        result_param.favour_user_list = data.favour_user_list;
        result_param.end_sec = data.end_sec;
        result_param.end_usec = data.end_usec;

        callback.onSuccess(result_param);
    }
}

/*
 * Fetches a page of users who favoured a comment and hands them back through the inherited
 * callback. BaseProxy receives the response class, CMD_COMMENT_SVR and
 * SUBCMD_GET_COMMENT_LIST_FAVOUR. buildRequest sends the topic and comment identity, an order flag
 * and a begin position given as seconds plus microseconds. On success onResult copies the user
 * list and the end position into the proxy's param and passes it to onSuccess; otherwise only
 * onFailure is called.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.GetCommentListFavourReq;
import com.tencent.mgcproto.commentsvr.GetCommentListFavourRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.util.List;

public class GetCommentFavourListProxyEx extends BaseProxy<GetCommentFavourListProxyEx.Param, GetCommentListFavourRsp> {
    public GetCommentFavourListProxyEx() {
        super(GetCommentListFavourRsp.class);
    }

    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String opUuid;
        public Integer topicType;
        public String topicId;
        public String commentId;

        /**
         * Request inputs for paging: the order flag and the begin position, split into seconds and
         * microseconds.
         */
        public Integer orderFlag;
        public Integer beginSec;
        public Integer beginUsec;

        /**
         * Output fields, written only on success. endSec/endUsec have the same
         * seconds-plus-microseconds shape as the begin pair.
         */
        public List<String> favourUserList;
        public Integer endSec;
        public Integer endUsec;

        public Param() {
        }

        public Param(Integer appId, Integer clientType, String opUuid, Integer topicType, String topicId, String commentId, Integer orderFlag, Integer beginSec, Integer beginUsec) {
            this.appId = appId;
            this.clientType = clientType;
            this.opUuid = opUuid;
            this.topicType = topicType;
            this.topicId = topicId;
            this.commentId = commentId;
            this.orderFlag = orderFlag;
            this.beginSec = beginSec;
            this.beginUsec = beginUsec;
        }

        @Override
        public String toString() {
            // Plain concatenation prints null fields as "null", so this works before and after a
            // response has filled the output fields.
            return "Param{" +
                    "app_id=" + appId +
                    ", client_type=" + clientType +
                    ", op_uuid='" + opUuid + '\'' +
                    ", topic_type=" + topicType +
                    ", topic_id='" + topicId + '\'' +
                    ", comment_id='" + commentId + '\'' +
                    ", order_flag=" + orderFlag +
                    ", begin_sec=" + beginSec +
                    ", begin_usec=" + beginUsec +
                    ", favour_user_list=" + favourUserList +
                    ", end_sec=" + endSec +
                    ", end_usec=" + endUsec +
                    '}';
        }
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_FAVOUR.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String opUuid) {
        // op_uuid comes from the opUuid argument, not from param.opUuid; param.opUuid is used only
        // in toString. Boxed fields left null are passed to the builder as they are.
        GetCommentListFavourReq.Builder builder = new GetCommentListFavourReq.Builder()
        .app_id(param.appId)
        .client_type(param.clientType)
        .topic_id(param.topicId)
        .topic_type(param.topicType)
        .comment_id(param.commentId)
        .op_uuid(opUuid)
        .begin_sec(param.beginSec)
        .begin_usec(param.beginUsec)
        .order_flag(param.orderFlag);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(GetCommentListFavourRsp rsp) {
        if (!rsp.result.equals(Callback.CODE_OK)) {
            // A result other than Callback.CODE_OK is logged with its commentsvr_err_code name and
            // forwarded to onFailure; the output fields keep their previous values.
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d(%s), msg = %s}", rsp.result, EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result), rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);

        } else {
            ALog.info(getLogTag(), "onResult. suc");
            // favourUserList refers to the response's own list object, and the end pair is copied
            // as received, including nulls.
            param.favourUserList = rsp.favour_user_list;
            param.endSec = rsp.end_sec;
            param.endUsec = rsp.end_usec;

            callback.onSuccess(param);
        }
    }
}

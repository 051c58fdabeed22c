/*
 * Fetches a page of replies to one comment, together with a hot-reply list and the comment's
 * counters, through the inherited callback. BaseProxy receives the response class, CMD_COMMENT_SVR
 * and SUBCMD_GET_REPLY_LIST. buildRequest sends the topic and comment identity plus the paging
 * inputs (order flag, count, begin time pair and start index). On success onResult copies the
 * counters and paging results onto the proxy's param, converts both reply lists with
 * ReplyEntry.fromReplyItems, and passes the Param to onSuccess. Any non-OK code goes to onFailure.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.mgcproto.commentsvr.GetReplyListReq;
import com.tencent.mgcproto.commentsvr.GetReplyListRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.util.List;

public class GetReplyListWithHotProxyEx extends BaseProxy<GetReplyListWithHotProxyEx.Param, GetReplyListRsp> {

    public GetReplyListWithHotProxyEx() {
        super(GetReplyListRsp.class);
    }

    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String opUuid;
        public Integer topicType;
        public String topicId;
        public String topicUuid;
        public String commentId;
        public String commentUuid;
        /**
         * Paging inputs: orderFlag, num, the beginSec/beginUsec time pair and the start index are
         * all sent on every request, null or not.
         */
        public Integer orderFlag;
        public Integer num;
        public Integer beginSec;
        public Integer beginUsec;
        public Integer start;

        /**
         * Output fields, filled only on success: the comment's favour and reply counts, the
         * caller's own favoured value, the converted replies and hot replies, the end time pair,
         * how many replies remain, and next.
         */
        public Integer commentFavourNum;
        public Integer commentReplyNum;
        public Integer commentFavoured;
        public List<ReplyEntry> replyList;
        public Integer endSec;
        public Integer endUsec;
        public Integer replyLeftNum;
        public List<ReplyEntry> hotList;
        public Integer next;

        public Param() {
        }

        public Param(Integer appId, Integer clientType, String opUuid, Integer topicType, String topicId,
                String topicUuid, String commentId, String commentUuid, Integer orderFlag, Integer num, Integer beginSec,
                Integer beginUsec, Integer start) {
            this.appId = appId;
            this.clientType = clientType;
            this.opUuid = opUuid;
            this.topicType = topicType;
            this.topicId = topicId;
            this.topicUuid = topicUuid;
            this.commentId = commentId;
            this.commentUuid = commentUuid;
            this.orderFlag = orderFlag;
            this.num = num;
            this.beginSec = beginSec;
            this.beginUsec = beginUsec;
            this.start = start;
        }

        @Override
        public String toString() {
            // Includes both input and output fields, with the reply lists printed through their
            // own toString; null fields print as "null".
            return "Param{" +
                    "app_id=" + appId +
                    ", client_type=" + clientType +
                    ", op_uuid='" + opUuid + '\'' +
                    ", topic_type=" + topicType +
                    ", topic_id='" + topicId + '\'' +
                    ", topic_uuid='" + topicUuid + '\'' +
                    ", comment_id='" + commentId + '\'' +
                    ", comment_uuid='" + commentUuid + '\'' +
                    ", order_flag=" + orderFlag +
                    ", num=" + num +
                    ", begin_sec=" + beginSec +
                    ", begin_usec=" + beginUsec +
                    ", start=" + start +
                    ", comment_favour_num=" + commentFavourNum +
                    ", comment_reply_num=" + commentReplyNum +
                    ", comment_favoured=" + commentFavoured +
                    ", reply_list=" + replyList +
                    ", end_sec=" + endSec +
                    ", end_usec=" + endUsec +
                    ", reply_left_num=" + replyLeftNum +
                    ", hot_list=" + hotList +
                    ", next=" + next +
                    '}';
        }
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_GET_REPLY_LIST.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String opUuid) {
        // Both uuids are sent along with the ids. op_uuid comes from the opUuid argument rather
        // than param.opUuid.
        GetReplyListReq.Builder builder = new GetReplyListReq.Builder()
        .app_id(param.appId)
        .client_type(param.clientType)
        .topic_id(param.topicId)
        .comment_id(param.commentId)
        .topic_uuid(param.topicUuid)
        .comment_uuid(param.commentUuid)
        .op_uuid(opUuid)
        .begin_sec(param.beginSec)
        .begin_usec(param.beginUsec)
        .order_flag(param.orderFlag)
        .num(param.num)
        .topic_type(param.topicType)
        .start(param.start);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(GetReplyListRsp rsp) {
        if (!rsp.result.equals(Callback.CODE_OK)) {
            // A result other than Callback.CODE_OK is logged with its commentsvr_err_code name and
            // forwarded to onFailure; no output field is changed.
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d(%s), msg = %s}", rsp.result, EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result), rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);

        } else {
            ALog.info(getLogTag(), "onResult. suc");
            // The three comment counters are copied as received, so they may be null if the
            // response leaves them unset.
            param.commentFavourNum = rsp.comment_favour_num;
            param.commentReplyNum = rsp.comment_reply_num;
            param.commentFavoured = rsp.comment_favoured;
            // reply_list and hot_list both go through ReplyEntry.fromReplyItems, so callers get
            // ReplyEntry objects rather than protocol items.
            param.replyList = ReplyEntry.fromReplyItems(rsp.reply_list);
            param.endSec = rsp.end_sec;
            param.endUsec = rsp.end_usec;
            // reply_left_num and next are stored next to the end time pair, giving the caller both
            // a time-based and an index-based position from the same response.
            param.replyLeftNum = rsp.reply_left_num;
            param.hotList = ReplyEntry.fromReplyItems(rsp.hot_list);
            param.next = rsp.next;

            callback.onSuccess(param);
        }
    }
}

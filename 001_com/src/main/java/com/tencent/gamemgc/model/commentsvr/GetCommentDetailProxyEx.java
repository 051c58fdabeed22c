/*
 * Fetches one comment's full details from the comment server and converts them into a
 * CommentEntry. BaseProxy receives the response class, CMD_COMMENT_SVR and
 * SUBCMD_GET_COMMENT_DETAIL. buildRequest sends the topic id and type and the comment id. onResult
 * maps the response item field by field into a new CommentEntry, stores it on the proxy's param
 * and passes that Param to onSuccess. A non-OK code, or an OK response without an item, ends in
 * onFailure instead.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.mgcproto.commentsvr.GetCommentDetailReq;
import com.tencent.mgcproto.commentsvr.GetCommentDetailRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.util.ArrayList;
import java.util.List;

public class GetCommentDetailProxyEx extends BaseProxy<GetCommentDetailProxyEx.Param, GetCommentDetailRsp> {
    public GetCommentDetailProxyEx() {
        super(GetCommentDetailRsp.class);
    }

    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String opUuid;

        public String topicId;
        public Integer topicType;

        public String commentId;

        /**
         * Output slot, set only on success to the CommentEntry built from the response item; it
         * stays null after any failure.
         */
        public CommentEntry commentEntry;

        public Param() {
        }

        public Param(Integer appId, Integer clientType, String opUuid, String topicId, Integer topicType, String commentId) {
            this.appId = appId;
            this.clientType = clientType;
            this.opUuid = opUuid;
            this.topicId = topicId;
            this.topicType = topicType;
            this.commentId = commentId;
        }

        @Override
        public String toString() {
            // commentEntry is printed through its own toString, so the log line includes whatever
            // CommentEntry chooses to show.
            return String.format("{app_id = %d, client_type = %d, op_uuid = %s, topic_id = %s, topic_type = %d, comment_id = %s, commentEntry = %s}", appId, clientType, opUuid, topicId, topicType, commentId, commentEntry);
        }
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_GET_COMMENT_DETAIL.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String opUuid) {
        GetCommentDetailReq.Builder builder = new GetCommentDetailReq.Builder();
        builder.app_id(param.appId);
        builder.client_type(param.clientType);
        // op_uuid comes from the opUuid argument, not param.opUuid.
        builder.op_uuid(opUuid);

        builder.topic_id(param.topicId);
        builder.topic_type(param.topicType);

        builder.comment_id(param.commentId);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(GetCommentDetailRsp rsp) {
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d(%s), msg = %s}", rsp.result, EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result), rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);

        } else if (rsp.item == null) {
            ALog.d(getLogTag(), "onResult. error. rsp.item == null");
            callback.onFailure(Callback.CODE_ERROR, "");

        } else {
            CommentEntry commentEntry = new CommentEntry();
            // hot comments get type 1, all others type 2
            commentEntry.setType(intOr(rsp.item.is_hot, 0) != 0 ? 1 : 2);
            commentEntry.setId(rsp.item.comment_id);
            commentEntry.setUuid(rsp.item.comment_uuid);
            // Byte-string fields (content, area name, game level, nickname) are decoded with
            // toUtf8String. Numeric fields go through intOr with 0 as the fallback.
            commentEntry.setContent(toUtf8String(rsp.item.content));
            commentEntry.setFloor(intOr(rsp.item.floor, 0));
            commentEntry.setTimestamp(intOr(rsp.item.timestamp, 0));
            commentEntry.setFavour(intOr(rsp.item.favour, 0));
            commentEntry.setFavourNum(intOr(rsp.item.favour_num, 0));
            commentEntry.shareNum = intOr(rsp.item.share_num, 0);
            commentEntry.setEndSec(intOr(rsp.item.end_sec, 0));
            commentEntry.setEndUsec(intOr(rsp.item.end_usec, 0));
            commentEntry.setReplyNum(intOr(rsp.item.reply_num, 0));
            commentEntry.setAreaName(toUtf8String(rsp.item.game_areaid_name));
            commentEntry.setGameLevel(toUtf8String(rsp.item.game_level));
            commentEntry.setGameNickname(toUtf8String(rsp.item.game_nickname));
            commentEntry.setReplyLeftNum(intOr(rsp.item.reply_left_num, 0));

            // pk_type is applied only when present; otherwise the entry keeps whatever topic type
            // CommentEntry starts with.
            if (rsp.item.pk_type != null) {
                commentEntry.setTopicType(rsp.item.pk_type);
            }

            // Reply items and picture parameters are handed over as the response's own objects,
            // without conversion.
            commentEntry.setReplyItems(rsp.item.reply_list);

            commentEntry.setPicParams(rsp.item.pic_struct);

            // setPics is called only when pic_info is present, so a missing list leaves pics unset
            // rather than empty. Each element's pic_id becomes picUrl, and its width and height
            // fall back to 0; two items yield two picinfo objects in the same order.
            if (rsp.item.pic_info != null) {
                List<CommentEntry.picinfo> pics = new ArrayList<CommentEntry.picinfo>();
                for (int i = 0; i < rsp.item.pic_info.size(); ++i) {
                    CommentEntry.picinfo pic = new CommentEntry.picinfo();
                    pic.picUrl = rsp.item.pic_info.get(i).pic_id;
                    pic.width = intOr(rsp.item.pic_info.get(i).pic_width, 0);
                    pic.height = intOr(rsp.item.pic_info.get(i).pic_height, 0);
                    pics.add(pic);
                }
                commentEntry.setPics(pics);
            }

            // The entry is stored on param before logging and the callback, so both see the
            // finished object.
            param.commentEntry = commentEntry;

            ALog.info(getLogTag(), String.format("onResult. suc. param.commentEntry = %s", param.commentEntry));

            callback.onSuccess(param);
        }
    }
}

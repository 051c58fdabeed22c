/*
 * Sends two comment-server requests through ProtoMessager subclasses: fetching a topic's comment
 * feed, and deleting a reply. Each public method passes its arguments positionally to sendRequest.
 * buildRequestData and parse read them back by index with casts, so argument order and boxed types
 * must match on both sides. parse turns the protobuf response into a plain result object and
 * publishes true with the result, or false with null. The feed's relay baton is carried as opaque
 * bytes between calls to page through comments.
 */
package com.tencent.gamemgc.star.detail;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessager;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.DelReplyReq;
import com.tencent.mgcproto.commentsvr.DelReplyRsp;
import com.tencent.mgcproto.commentsvr.GetFeedsListReq;
import com.tencent.mgcproto.commentsvr.GetFeedsListRsp;
import com.tencent.mgcproto.commentsvr.ListItem;
import com.tencent.mgcproto.commentsvr.ReplyItem;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.commentsvr.feeds_type;
import com.tencent.mgcproto.commentsvr.m_relay_baton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 负责协议的收发
 */
public class ProtoHelper {

    private static final ALog.ALogger LOG = new ALog.ALogger("StarDetail", "ProtoHelper");

    /**
     * Feed type values taken from the protocol enum. Callers pass them as the type argument of
     * requestBlogComment and as the comment controllers' mode.
     */
    public static final int timeType = feeds_type.TYPE_TIME.getValue();
    public static final int hotType = feeds_type.TYPE_HOT.getValue();
    public static final int combinType = feeds_type.TYPE_COMBIN.getValue();

    public interface OnBlogCommentListener extends OnProtoMessagerListener<Object, CommentResult, Boolean> {

    }

    private CommentListMessager commentMessager = new CommentListMessager();

    public static class CommentResult {
        public String topicId;
        public int topicType;
        public int topicJoinUsers;
        public int commentTotalNum; //评论总数

        public int feedsType;
        /**
         * The baton from the last response, encoded again as bytes. Passing it back as
         * relayBatonByte asks for the following page.
         */
        public ByteString relayBaton;
        public boolean hasMoreHot; // 是否还有热评
        public List<CommentInfo> hotList; // 热评数据
        public boolean hasMoreTime;  // 是否还有近期评论
        public List<CommentInfo> timeList; // 近期评论数据
    }


    /**
     * Arguments reach buildRequestData as params 0-4 in this exact order: appId, topId, type,
     * relayBatonByte, topicJoin. A null baton requests the first page.
     */
    public void requestBlogComment(int appId, String topId, int type, ByteString relayBatonByte,
            boolean topicJoin, OnBlogCommentListener l) {
        LOG.b("requestBlogComment: mode=" + type + ", relayBatonByte=" + relayBatonByte);
        commentMessager.sendRequest(l, appId, topId, type, relayBatonByte, topicJoin);
    }


    private static class CommentListMessager extends ProtoMessager<Object, CommentResult, Boolean> {

        @Override
        public int getCommand() {
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        public int getSubCommand() {
            return commentsvr_subcmd.SUBCMD_GET_FEEDS_LIST.getValue();
        }

        @Override
        public byte[] buildRequestData(Object... params) {
            // The int and boolean arguments were boxed by the varargs call, so these casts unbox
            // them. A wrong type in the caller fails here with ClassCastException.
            int appId = (int) params[0];
            String topId = (String) params[1];
            int mode = (int) params[2];
            ByteString relayBatonByte = (ByteString) params[3];
            boolean topicJoin = (boolean) params[4];
            m_relay_baton relayBaton = parseRelayBaton(relayBatonByte);
            GetFeedsListReq.Builder builder = new GetFeedsListReq.Builder();
            //int, clientType永远是301
            builder.client_type(301);
            builder.app_id(appId);
            builder.feeds_type(mode);
            builder.op_uuid(getUserId());
            builder.topic_id(topId);
            builder.topic_type(307);
            builder.relay_baton(relayBaton);
            // topicJoin true is sent as 1 and false as 0.
            builder.order_flag(topicJoin ? 1 : 0);
            return builder.build().toByteArray();
        }

        @Override
        public void parse(Object[] params, byte[] content,
                          PBParser.ResultPublisher<CommentResult, Boolean> publisher) throws IOException {
            GetFeedsListRsp resp = parseMessage(content, GetFeedsListRsp.class);
            // A response with no result field counts as status -1, so it is treated as a failure.
            int status = Wire.get(resp.result, -1);
            String echo = Wire.get(resp.error_msg, null);
            if (status != 0) {
                LOG.e("parse star comment list error: status=" + status + ", echo=" + echo);
                publisher.publish(false, null);
            } else {
                CommentResult result = new CommentResult();
                // The feed type is copied from the request's params rather than from the response.
                result.feedsType = (int) params[2];
                result.topicId = Wire.get(resp.topic_id, null);
                result.topicType = Wire.get(resp.topic_type, 0);
                result.topicJoinUsers = Wire.get(resp.topic_join_users, 0);
                result.commentTotalNum = Wire.get(resp.comment_total_num, 0);

                m_relay_baton relayBaton = resp.relay_baton;
                if (relayBaton != null) {
                    // A positive begin_sec means more time-ordered comments remain, and a positive
                    // start means more hot ones. With no baton, both flags stay false and
                    // relayBaton stays null.
                    result.hasMoreTime = Wire.get(relayBaton.begin_sec, 0) > 0;
                    result.hasMoreHot = Wire.get(relayBaton.start, 0) > 0;
                    result.relayBaton = toByteString(relayBaton);
                }


                result.timeList = toCommentInfos(resp.time_list);
                result.hotList = toCommentInfos(resp.hot_list);

                publisher.publish(true, result);
            }
        }

        /**
         * Returns an empty list, never null, when the response has no items. Missing ids stay null
         * and missing numbers become 0.
         */
        private List<CommentInfo> toCommentInfos(List<ListItem> listItems) {
            List<CommentInfo> list = new ArrayList<>();
            if (listItems != null) {
                for (int i = 0; i < listItems.size(); ++i) {
                    ListItem item = listItems.get(i);
                    CommentInfo info = new CommentInfo();

                    info.commentId = Wire.get(item.comment_id, null);
                    info.uuid = Wire.get(item.comment_uuid, null);
                    info.content = byteStringToString(Wire.get(item.content, null));
                    info.likeCount = Wire.get(item.favour_num, 0);
                    // Only a favour value of exactly 1 counts as liked. 0, 2 or a missing field
                    // all give false.
                    info.liked = Wire.get(item.favour, 0) == 1 ? true : false;
                    info.replyTotal = Wire.get(item.reply_num, 0);
                    info.timestamp = Wire.get(item.timestamp, 0);
                    info.floor = Wire.get(item.floor, 0);
                    // Packs end_sec and end_usec into a single value with
                    // StarDetailUtils.packInts.
                    info.feedTime = StarDetailUtils.packInts(Wire.get(item.end_sec, 0), Wire.get(item.end_usec, 0));
                    info.replies = toReplyInfos(item.reply_list);

                    list.add(info);
                }
            }
            return list;
        }

        private List<CommentReplyInfo> toReplyInfos(List<ReplyItem> replyList) {
            List<CommentReplyInfo> list = new ArrayList<>();
            if (replyList != null) {
                for (int i = 0; i < replyList.size(); ++i) {
                    ReplyItem replyItem = replyList.get(i);
                    CommentReplyInfo info = new CommentReplyInfo();

                    info.replyId = Wire.get(replyItem.reply_id, null);
                    info.uuid = Wire.get(replyItem.from_uuid, null);
                    info.replyToUuid = Wire.get(replyItem.to_uuid, null);
                    info.content = byteStringToString(Wire.get(replyItem.content, null));
                    info.timestamp = Wire.get(replyItem.timestamp, 0);

                    list.add(info);
                }
            }
            return list;
        }

        /**
         * A null input and bytes that fail to parse both return null, which leaves the request's
         * relay_baton unset.
         */
        private m_relay_baton parseRelayBaton(ByteString relayBatonByte) {
            m_relay_baton relayBaton = null;
            try {
                relayBaton = relayBatonByte == null ? null : parseMessage(
                        relayBatonByte.toByteArray(), m_relay_baton.class);
            } catch (IOException e) {
            }
            return relayBaton;
        }

        private ByteString toByteString(m_relay_baton relayBaton) {
            return ByteString.of(relayBaton.toByteArray());
        }

    }

    public interface OnDeleteReplyListerer extends OnProtoMessagerListener<Object, DeleteReplyResult, Boolean> {

    }

    public static class DeleteReplyResult {
        public int topicType; // 评论原文的主题类型
        public String topicId; // 评论原文的主题ID
        public String commentId;
        public String replyId;
    }

    /**
     * Arguments reach buildRequestData as params 0-6 in this order. parse later checks params 0
     * and 1 against the response.
     */
    public void deleteReply(int type, String topicId, String topicUuid, String commentId, String commentUuid, String replyId, String replyUuid, OnDeleteReplyListerer l) {
        deleteMessager.sendRequest(l, type, topicId, topicUuid, commentId, commentUuid, replyId, replyUuid);
    }

    private DeleteReplyMessager deleteMessager = new DeleteReplyMessager();

    private static class DeleteReplyMessager extends ProtoMessager<Object, DeleteReplyResult, Boolean> {

        @Override
        public int getCommand() {
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        public int getSubCommand() {
            return commentsvr_subcmd.SUBCMD_DEL_REPLY.getValue();
        }

        @Override
        public byte[] buildRequestData(Object... params) {
            String userId = getUserId();
            int type = (int) params[0];
            String topicId = (String) params[1];
            String topicUuid = (String) params[2];
            String commentId = (String) params[3];
            String commentUuid = (String) params[4];
            String replyId = (String) params[5];
            String replyUuid = (String) params[6];

            DelReplyReq.Builder builder = new DelReplyReq.Builder();
            // Unlike the feed request, the app id is fixed at 1 here instead of being passed in.
            builder.app_id(1);
            builder.client_type(301);
            builder.op_uuid(userId);
            builder.topic_type(type);
            builder.topic_id(topicId);
            builder.topic_uuid(topicUuid);
            builder.comment_id(commentId);
            builder.comment_uuid(commentUuid);
            builder.reply_id(replyId);
            builder.reply_uuid(replyUuid);
            return builder.build().toByteArray();
        }

        @Override
        public void parse(Object[] params, byte[] content,
                          PBParser.ResultPublisher<DeleteReplyResult, Boolean> publisher)
                throws IOException {

            DelReplyRsp delReplyRsp = parseMessage(content, DelReplyRsp.class);
            // Here a missing result defaults to 0, so only the topic check below can reject a
            // response without a status.
            int status = Wire.get(delReplyRsp.result, 0);
            String echo = Wire.get(delReplyRsp.error_msg, null);

            int returnTopicType = Wire.get(delReplyRsp.topic_type, 0);
            String returnTopicId = Wire.get(delReplyRsp.topic_id, null);

            // Success requires status 0 plus an echoed topic type and id equal to the request's.
            // For example, a request for type 5 and topic "t" with result 0, type 5 and id "t"
            // succeeds. A null or different returned id fails, because equals is called on the
            // request's id.
            if (status != 0 || returnTopicType != (int) params[0] ||
                    !params[1].equals(returnTopicId)) {
                LOG.e("DeleteReplyMessager.parseResponse:" +
                        " status=" + status +
                        ", errorMsg=" + echo +
                        ", topicType=" + returnTopicType +
                        ", topicId=" + returnTopicId);
                publisher.publish(false, null);

            } else {
                DeleteReplyResult result = new DeleteReplyResult();
                result.topicId = returnTopicId;
                result.topicType = returnTopicType;
                result.commentId = Wire.get(delReplyRsp.comment_id, null);
                result.replyId = Wire.get(delReplyRsp.reply_id, null);

                publisher.publish(true, result);
            }
        }
    }
}

/*
 * Fetches one page of ranked feeds for a topic from the comment server and reports the outcome
 * through a Callback. requestFeeds packs its arguments into a RequestParams, Sender turns them
 * into a GetCommentListRankReq and decodes the GetCommentListRankRsp, and ResponseListener
 * converts the returned feeds_list into CommentEntry objects before invoking the callback. The
 * Sender and ResponseListener are built on the first request and kept for later ones. The callback
 * is looked up only when a reply or transport error comes in, so it may be set after requestFeeds;
 * if it is null then, the result is discarded.
 */
package com.tencent.gamemgc.topic.model;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.topic.TopicUtil;
import com.tencent.mgcproto.commentsvr.GetCommentListRankReq;
import com.tencent.mgcproto.commentsvr.GetCommentListRankRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 話題關聯的排行Feeds數據代理
 *
 */
public class TopicRankFeedsProxy {
    /**
     * Shares the "TopicFeeds" log group with the picture proxy and adds this class's name.
     */
    private static final ALog.ALogger LOG = new ALog.ALogger("TopicFeeds", "TopicRankFeedsProxy");

    private Sender sender;
    private ResponseListener listener;
    /**
     * Optional; both reply paths check it for null before calling it.
     */
    private Callback callback;

    /**
     * Creates the helpers only when missing, so repeated requests go through one Sender and one
     * ResponseListener.
     */
    private void ensureHelpers() {
        if (sender == null) {
            sender = new Sender();
        }
        if (listener == null) {
            listener = new ResponseListener();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * To continue paging, pass the start value that the previous onFeedsLoaded delivered.
     */
    public void requestFeeds(int appId, int clientType, String topicId, String opUuid, int start, int topicType) {
        ensureHelpers();

        RequestParams params = new RequestParams(appId, clientType, topicId, opUuid, start, topicType);
        // The listener is set before send, so it is already registered when the request is sent.
        sender.sendWithListener(listener);
        // The array's runtime type must be RequestParams[], because encode casts the array it
        // receives to that type.
        sender.send(new RequestParams[]{params});
    }

    /**
     * onFeedsLoaded gets the converted list plus the reply's next and has_more. onError gets the
     * server's nonzero result, or -1 when the request itself failed.
     */
    public interface Callback {
        /**
         * 拉取Feeds成功
         *
         * @param feedsList 排行榜对象列表
         * @param start 下一页拉取的起始下标值，如果再拉，需要还用这个参数值
         * @param hasMore 是否还有更多数据可以拉取
         */
        void onFeedsLoaded(List<CommentEntry> feedsList, int start, int hasMore);

        /**
         * 拉取Feeds对象失败
         *
         * @param errorCode error values
         */
        void onError(int errorCode);
    }

    /**
     * 封装拉取的请求参数
     */
    private class RequestParams {
        int appId;
        int clientType;
        String topicId;

        String opUuid;
        int start;
        int topicType;

        RequestParams(int appId, int clientType, String topicId, String opUuid, int start, int topicType) {
            this.appId = appId;
            this.clientType = clientType;
            this.topicId = topicId;
            this.opUuid = opUuid;
            this.start = start;
            this.topicType = topicType;
        }
    }

    /**
     * 真正发送请求
     */
    private class Sender extends ProtoMessager {

        @Override
        protected byte[] encode(Object[] params) {
            return buildRequest((RequestParams[]) params);
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            // A decode failure yields null instead of an exception.
            return parseResponse(data);
        }

        @Override
        protected int getCmd() {
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            // Selects the ranked comment list request within the comment server command.
            return commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_RANK.getValue();
        }

        /**
         * Reads only the first element. Any others are ignored, and an empty array throws
         * ArrayIndexOutOfBoundsException.
         */
        protected byte[] buildRequest(RequestParams... params) {
            GetCommentListRankReq.Builder builder = new GetCommentListRankReq.Builder();

            RequestParams param = params[0];
            builder.app_id(param.appId);
            builder.client_type(param.clientType);
            builder.topic_id(param.topicId);
            builder.op_uuid(param.opUuid);
            builder.start(param.start);
            builder.topic_type(param.topicType);

            LOG.debug("发送排行请求：start=" + param.start + ",param.app_id=" + param.appId +
                            ",param.client_type=" + param.clientType + ",param.topic_id=" + param.topicId + ",param.op_uuid=" + param.opUuid +
                            "param.topic_type=" + param.topicType
            );
            GetCommentListRankReq req = builder.build();
            return req.toByteArray();
        }

        public GetCommentListRankRsp parseResponse(byte[] data) throws IOException {
            GetCommentListRankRsp rsp = null;
            try {
                // Uses the inherited overload that takes a target class, so this call does not
                // recurse.
                rsp = (GetCommentListRankRsp) parseResponse(data, GetCommentListRankRsp.class);
            } catch (IOException e) {
                // The IOException is logged and swallowed, leaving rsp null.
                LOG.e("parseResponse failed: " + e.toString());
            }

            return rsp;
        }

    }

    /**
     * 接收数据监听，并进行数据对象的转化处理
     */
    private class ResponseListener implements OnProtoMessagerListener<GetCommentListRankRsp, Boolean> {
        @Override
        public void onResult(Boolean request, GetCommentListRankRsp response) {
            // The result is logged whether or not a callback is set.
            LOG.debug("收到排行包：result=" + response.result);
            if (callback == null) {
                return;
            }
            // On success, convertFeeds sees result 0, so the list it returns is never null.
            if (response.result == 0) {
                callback.onFeedsLoaded(convertFeeds(response), response.next, response.has_more);
            } else {
                LOG.e("拉取排行列表异常：result = " + response.result);
                // The server's nonzero result becomes the error code as-is.
                callback.onError(response.result);
            }
        }

        @Override
        public void onError(ProtoError err) {
            // -1 is reported regardless of the ProtoError details.
            if (callback != null) {
                callback.onError(-1);
            }
        }

        /**
         * Yields null when the response is absent or failed and an empty list when feeds_list is
         * null. Otherwise it yields TopicUtil.toCommentEntries applied to feeds_list with 2 as the
         * second argument.
         */
        public List<CommentEntry> convertFeeds(GetCommentListRankRsp response) {
            if (response != null && response.result == 0) {
                if (response.feeds_list != null) {
                    LOG.debug("排行数据：rsp.feeds_list=" + response.feeds_list);
                    return TopicUtil.toCommentEntries(response.feeds_list, 2);
                } else {
                    return new ArrayList<>();
                }
            } else {
                return null;
            }
        }
    }
}

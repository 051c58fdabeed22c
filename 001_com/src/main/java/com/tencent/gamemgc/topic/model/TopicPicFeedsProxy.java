/*
 * Fetches one page of picture feeds for a topic from the comment server and hands the outcome to a
 * Callback. requestFeeds wraps its arguments in a RequestParams, Sender encodes them into a
 * GetCommentListPicReq and decodes the GetCommentListPicRsp, and ResponseListener turns the
 * reply's feeds_list into CommentEntry objects before calling back. Sender and ResponseListener
 * are created on the first request and reused afterwards. The callback field is read only when a
 * reply or error arrives, so a callback set after requestFeeds still receives that reply, and with
 * a null callback the result is dropped.
 */
package com.tencent.gamemgc.topic.model;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.topic.TopicUtil;
import com.tencent.mgcproto.commentsvr.GetCommentListPicReq;
import com.tencent.mgcproto.commentsvr.GetCommentListPicRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题关联的有图Feeds数据代理，统一提供Callback
 *
 */
public class TopicPicFeedsProxy {
    /**
     * Log output is tagged with the "TopicFeeds" group, which the rank proxy shares, plus this
     * class's name.
     */
    private static final ALog.ALogger LOG = new ALog.ALogger("TopicFeeds", "TopicPicFeedsProxy");

    private Sender sender;
    private ResponseListener listener;
    /**
     * May be null; both reply paths in ResponseListener check it before use.
     */
    private Callback callback;

    /**
     * Creates the helpers lazily, so every requestFeeds after the first reuses the same Sender and
     * ResponseListener.
     */
    private void ensureHelpers() {
        if (sender == null) sender = new Sender();
        if (listener == null) listener = new ResponseListener();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * start is the paging offset: to fetch the following page, pass the start value delivered by
     * the previous onFeedsLoaded.
     */
    public void requestFeeds(int appId, int clientType, String topicId, String opUuid, int start, int topicType) {
        ensureHelpers();

        RequestParams params = new RequestParams(appId, clientType, topicId, opUuid, start, topicType);
        // The listener is attached before send so that it is in place when the request goes out.
        sender.sendWithListener(listener);
        // encode casts the array it receives to RequestParams[], so the array must be created with
        // that element type; an Object[] holding the same params would fail the cast.
        sender.send(new RequestParams[]{params});
    }

    /**
     * Results arrive through onFeedsLoaded, whose start and hasMore come from the reply's next and
     * has_more fields. Failures arrive through onError, with either the server's nonzero result
     * code or -1 for a transport error.
     */
    public interface Callback {
        /**
         * 拉取Feeds成功
         *
         * @param feedsList Feeds对象列表
         * @param start  下一页拉取的起始下标值，如果再拉，需要还用这个参数值
         * @param hasMore  是否可以接着拉取
         */
        void onFeedsLoaded(List<CommentEntry> feedsList, int start, int hasMore);

        /**
         * 拉取 Feeds 对象失败
         * @param errorCode error code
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
            // Returns null rather than throwing when the bytes cannot be decoded.
            return parseResponse(data);
        }

        @Override
        protected int getCmd() {
            // Together, the command and subcommand select the picture comment list request on the
            // comment server.
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_PIC.getValue();
        }

        /**
         * Only params[0] is read. Extra elements are ignored, and an empty array throws
         * ArrayIndexOutOfBoundsException.
         */
        protected byte[] buildRequest(RequestParams... params) {
            GetCommentListPicReq.Builder builder = new GetCommentListPicReq.Builder();

            RequestParams param = params[0];
            builder.app_id(param.appId);
            builder.client_type(param.clientType);
            builder.topic_id(param.topicId);
            builder.op_uuid(param.opUuid);
            builder.start(param.start);
            builder.topic_type(param.topicType);

            LOG.debug("发送有图请求：start=" + param.start + ",param.app_id=" + param.appId +
                            ",param.client_type=" + param.clientType + ",param.topic_id=" + param.topicId + ",param.op_uuid=" + param.opUuid +
                            "param.topic_type=" + param.topicType
            );
            GetCommentListPicReq req = builder.build();
            return req.toByteArray();
        }

        public GetCommentListPicRsp parseResponse(byte[] data) throws IOException {
            GetCommentListPicRsp rsp = null;
            try {
                // Calls the inherited two-argument parseResponse, not this method, so there is no
                // recursion.
                rsp = (GetCommentListPicRsp) parseResponse(data, GetCommentListPicRsp.class);
            } catch (IOException e) {
                LOG.e("parseResponse failed: " + e.toString());
            }

            return rsp;
        }

    }

    /**
     * 接收数据监听，并进行数据对象的转化处理
     */
    private class ResponseListener implements OnProtoMessagerListener<GetCommentListPicRsp, Boolean> {
        @Override
        public void onResult(Boolean request, GetCommentListPicRsp response) {
            // Logged before the callback check, so replies are logged even when no callback is
            // set.
            LOG.debug("收到有图包：result=" + response.result);
            if (callback == null) {
                return;
            }
            // A result of 0 means success. convertFeeds is reached only on this branch, so it
            // hands over a list, never null.
            if (response.result == 0) {
                callback.onFeedsLoaded(convertFeeds(response), response.next, response.has_more);
            } else {
                LOG.e("拉取有图列表异常：result = " + response.result);
                // Any nonzero result is passed on unchanged as the error code.
                callback.onError(response.result);
            }
        }

        @Override
        public void onError(ProtoError err) {
            // Reports -1 whatever the ProtoError contains.
            if (callback != null)
                callback.onError(-1);
        }

        /**
         * Returns null for a missing or failed response and an empty list when feeds_list is null.
         * Otherwise it returns the entries built by TopicUtil.toCommentEntries, called with 2 as
         * the second argument.
         */
        public List<CommentEntry> convertFeeds(GetCommentListPicRsp response) {
            if (response != null && response.result == 0) {
                if (response.feeds_list != null) {
                    LOG.debug("获取到有图数据：rsp.feeds_list=" + response.feeds_list);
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

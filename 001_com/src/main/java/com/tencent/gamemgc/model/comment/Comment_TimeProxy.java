/*
 * Fetches a time-ordered page of comments for a topic from the comment server and reports the
 * outcome to one registered Callback. requestLatest packs its arguments into a CommentTimeParams,
 * which the ProtoMessager base hands to CommentTimeRequester.encode to build a
 * GetCommentListTimeReq. The reply bytes come back through parse and decodeResponse, and
 * CommentTimeListener turns the GetCommentListTimeRsp into CommentEntry objects or an error code.
 * The requester and listener are created on first use and reused for every later request. The
 * success branches call the callback without a null check, so setCallback should run before
 * requestLatest.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.topic.TopicUtil;
import com.tencent.mgcproto.commentsvr.GetCommentListTimeReq;
import com.tencent.mgcproto.commentsvr.GetCommentListTimeRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求最新评论列表
 */
public class Comment_TimeProxy
{
    public interface Callback
    {
        void onLatestEntries(List<CommentEntry> entries, int end_sec, int end_usec, int order_flag);
        void onError(int errCode);
    }

    /**
     * The one receiver for all outcomes. The listener reads this field when a reply arrives, so a
     * later setCallback also takes the replies to requests that were already sent.
     */
    private Callback callback;

    /**
     * Built by ensureHelpers on the first request and kept for the life of this proxy, together
     * with the listener.
     */
    private CommentTimeRequester requester;
    private CommentTimeListener listener;

    /**
     * Creates each helper only when it is missing, so repeated requests share one requester and
     * one listener.
     */
    private void ensureHelpers() {
        if (requester == null) {
            requester = new CommentTimeRequester();
        }
        if (listener == null) {
            listener = new CommentTimeListener();
        }
    }

    public void setCallback(Callback cb)
    {
        callback = cb;
    }

    /**
     *
     * @param app_id
     * APP id
     * @param client_type
     * 客户端类型
     * @param topicId
     * 评论的话题id
     * @param op_uuid
     * 操作的用户uuid
     * @param begin_sec
     * 评论的起始时间（秒）
     */
    public void requestLatest(int app_id, int client_type, String topicId, String op_uuid, int begin_sec, int begin_usec, int order_flag, int topicType)
    {
        // The helpers must exist before setListener and send use them below.
        ensureHelpers();
        CommentTimeParams params = new CommentTimeParams(app_id, client_type, topicId, op_uuid, begin_sec, begin_usec, order_flag, topicType);
        // The listener is attached before send so that the reply is routed to CommentTimeListener.
        requester.setListener(listener);
        requester.send(params);
    }

    // <editor-fold desc="监听和请求类">

    private class CommentTimeListener implements OnProtoMessagerListener<GetCommentListTimeRsp, Boolean>
    {
        /**
         * Branches only on the server's result field; the success flag is not read. Result 0
         * delivers entries and the end time, 3 delivers a null list, and any other value goes to
         * onError with the server code.
         */
        @Override
        public void onResult(Boolean success, GetCommentListTimeRsp response)
        {
            ALog.d("Comment_TimeProxy", "拉取最新列表：result = " + response.result);
            if (response.result == 0)
            {
                // convertEntries checks the result again, so here it returns a list, which is
                // empty when time_list is null.
                callback.onLatestEntries(convertEntries(response), response.end_sec, response.end_usec, response.order_flag);
            }
            else if (response.result == 3)
            {
                // Result 3 goes through onLatestEntries, not onError. The null list and the zero
                // end time tell it apart from a successful empty page.
                callback.onLatestEntries(null, 0, 0, response.order_flag);
            }
            else
            {
                // Other non-zero results are reported as an error with the server's code.
                ALog.d("Comment_TimeProxy", "拉取最新列表异常：result = " + response.result);
                if (callback != null)
                {
                    callback.onError(response.result);
                }
            }
        }

        /**
         * Framework failures have no server result, so -1 is reported in its place.
         */
        @Override
        public void onError(ProtoError err)
        {
            if (callback != null)
            {
                callback.onError(-1);
            }
        }

        /**
         * Returns null unless result is 0. With result 0, a missing time_list gives an empty
         * ArrayList instead of null.
         */
        public List<CommentEntry> convertEntries(GetCommentListTimeRsp result) {
            if (result != null && result.result == 0)
            {
                if (result.time_list != null)
                {
                    return TopicUtil.toCommentEntries(result.time_list, 2);
                }
                return new ArrayList<CommentEntry>();
            }
            return null;
        }
    }

    private class CommentTimeParams {
        int appId;
        int clientType;
        String topicId;
        String opUuid;
        int beginSec;
        int beginUsec;
        int orderFlag;
        int topicType;

        CommentTimeParams(int appId, int clientType, String topicId, String opUuid, int beginSec, int beginUsec, int orderFlag, int topicType) {
            this.appId = appId;
            this.clientType = clientType;
            this.beginSec = beginSec;
            this.beginUsec = beginUsec;
            this.topicId = topicId;//话题id
            this.opUuid = opUuid;//用户id
            this.orderFlag = orderFlag;//排序id
            this.topicType = topicType;//话题类型
        }
    }

    /**
     * getCmd and getSubCmd choose the comment server's time-ordered list call, and the
     * ProtoMessager base uses them to address the request.
     */
    private class CommentTimeRequester extends ProtoMessager
    {
        @Override
        protected int getCmd()
        {
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        protected int getSubCmd()
        {
            return commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_TIME.getValue();
        }

        /**
         * The base passes the arguments of send as an array, and only the first element is used.
         */
        @Override
        protected byte[] encode(Object[] objects)
        {
            // The first element handed to encode is expected to be a CommentTimeParams.
            return encodeRequest((CommentTimeParams) objects[0]);
        }

        @Override
        public Object parse(byte[] body) throws IOException
        {
            return decodeResponse(body);
        }

        /**
         * Copies each CommentTimeParams field into the request builder, logs the start second and
         * serialises the request. Any elements after the first are ignored.
         */
        protected byte[] encodeRequest(CommentTimeParams... params)
        {
            GetCommentListTimeReq.Builder reqBuilder = new GetCommentListTimeReq.Builder();
            CommentTimeParams param = params[0];
            reqBuilder.app_id(param.appId);
            reqBuilder.client_type(param.clientType);
            reqBuilder.topic_id(param.topicId);
            reqBuilder.begin_sec(param.beginSec);
            reqBuilder.begin_usec(param.beginUsec);
            reqBuilder.op_uuid(param.opUuid);
            reqBuilder.order_flag(param.orderFlag);
            reqBuilder.topic_type(param.topicType);
            GetCommentListTimeReq req = reqBuilder.build();
            ALog.i("Comment_TimeProxy", "发送最新列表的请求begin_sec= " + param.beginSec);
            return req.toByteArray();
        }

        /**
         * A parse IOException is logged and turned into a null return instead of being rethrown,
         * despite the throws clause.
         */
        public GetCommentListTimeRsp decodeResponse(byte[] body) throws IOException
        {
            GetCommentListTimeRsp getCommentListRsp = null;
            try
            {
                getCommentListRsp = (GetCommentListTimeRsp) parseResponse(body, GetCommentListTimeRsp.class);
            }
            catch (IOException e)
            {
                ALog.e("Comment_TimeProxy", "parseResponse failed: " + e.toString());
            }
            return getCommentListRsp;
        }
    }

    // </editor-fold>
}

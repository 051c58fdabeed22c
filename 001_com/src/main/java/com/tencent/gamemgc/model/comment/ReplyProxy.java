/*
 * Fetches one page of replies to a single comment from the comment server and reports it through a
 * Callback. requestReplies bundles its arguments into a ReplyParams. ReplyRequester encodes that
 * into a GetReplyListReq for the ProtoMessager base to send, then decodes the reply bytes into a
 * GetReplyListRsp. ReplyListListener converts the reply items to ReplyEntry objects and passes
 * them on with the topic and comment ids the server echoes back, the end time and the reply count.
 * The requester and listener are created once and reused.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.commentsvr.GetReplyListReq;
import com.tencent.mgcproto.commentsvr.GetReplyListRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.io.IOException;
import java.util.List;

public class ReplyProxy
{
    public interface Callback
    {
        void onReplies(int result, String topicId, String commentId, String topicUuid, String commentUuid, int endSec, int endUsec, List<ReplyEntry> entries, Integer replyNum);
        void onError(int errCode);
    }

    /**
     * Read when a reply arrives. The onResult branches call it without a null check, so set it
     * before requestReplies.
     */
    private Callback callback = null;

    private ReplyRequester requester = null;
    private ReplyListListener listener = null;

    /**
     * Creates each helper only when it is missing, so every request shares one requester and one
     * listener.
     */
    private void ensureHelpers() {
        if (requester == null) {
            requester = new ReplyRequester();
        }
        if (listener == null) {
            listener = new ReplyListListener();
        }
    }

    public void setCallback(Callback cb)
    {
        callback = cb;
    }

    public void requestReplies(int appId, int clientType, String topic_id, String comment_id, String topic_uuid, String comment_uuid, String op_uuid, int beginSec, int beginUsec, int topic_type, int order_flag)
    {
        ensureHelpers();
        ReplyParams params = new ReplyParams(appId, clientType, topic_id, comment_id, topic_uuid, comment_uuid, op_uuid, beginSec, beginUsec, topic_type, order_flag);
        // The listener is attached before send so that the reply reaches ReplyListListener.
        requester.setListener(listener);
        requester.send(params);
    }

    private class ReplyListListener implements OnProtoMessagerListener<GetReplyListRsp, Boolean>
    {
        @Override
        public void onResult(Boolean success, GetReplyListRsp response)
        {
            // On success this passes result 0, the ids and end time from the response, and the
            // converted list. The list is null when reply_list is null, because fromReplyItems
            // maps null to null.
            if (response.result == 0)
                callback.onReplies(0, response.topic_id, response.comment_id, response.topic_uuid, response.comment_uuid, response.end_sec, response.end_usec, convertReplies(response), response.comment_reply_num);
            else if (response.result == 3){
                // Result 3 and every other non-zero result give the same callback. It carries -1,
                // the comment id and the reply count, with null ids, a zero end time and a null
                // list; only the last branch also logs the code.
                callback.onReplies(-1, null, response.comment_id, null, null, 0, 0, null, response.comment_reply_num);
            }else{
                callback.onReplies(-1, null, response.comment_id, null, null, 0, 0, null, response.comment_reply_num);
                ALog.d("ReplyProxy","请求回复回报result:" + response.result);
            }
        }

        /**
         * Framework failures go to onError(-1). Server-side failures instead arrive through
         * onReplies with result -1.
         */
        @Override
        public void onError(ProtoError err)
        {
            if (callback != null)
                callback.onError(-1);
        }

        /**
         * Returns null unless result is 0, so the caller gets a list only on the success path.
         */
        public List<ReplyEntry> convertReplies(GetReplyListRsp result)
        {
            if (result == null || result.result != 0) return null;

            return ReplyEntry.fromReplyItems(result.reply_list);
        }
    }

    private class ReplyRequester extends ProtoMessager
    {
        @Override
        protected int getCmd()
        {
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        protected int getSubCmd()
        {
            return commentsvr_subcmd.SUBCMD_GET_REPLY_LIST.getValue();
        }

        @Override
        protected byte[] encode(Object[] objects)
        {
            // This relies on the first element handed to encode being a ReplyParams.
            return encodeRequest((ReplyParams) objects[0]);
        }

        @Override
        public Object parse(byte[] body) throws IOException
        {
            return decodeResponse(body);
        }

        /**
         * Only the first ReplyParams is encoded. Each builder call sets its own field, so the
         * order of begin_usec and begin_sec has no effect.
         */
        protected byte[] encodeRequest(ReplyParams... params)
        {
            GetReplyListReq.Builder reqBuilder = new GetReplyListReq.Builder();
            ReplyParams param = params[0];
            reqBuilder.app_id(param.appId);
            reqBuilder.client_type(param.clientType);
            reqBuilder.topic_id(param.topicId);
            reqBuilder.comment_id(param.commentId);
            reqBuilder.comment_uuid(param.commentUuid);
            reqBuilder.op_uuid(param.opUuid);
            reqBuilder.begin_usec(param.beginUsec);
            reqBuilder.begin_sec(param.beginSec);
            reqBuilder.order_flag(param.orderFlag);
            reqBuilder.topic_type(param.topicType);
            GetReplyListReq req = reqBuilder.build();
            return req.toByteArray();//序列化
        }

        /**
         * A parse IOException is logged and gives a null response instead of being rethrown.
         */
        public GetReplyListRsp decodeResponse(byte[] body) throws IOException
        {
            GetReplyListRsp getReplyListRsp = null;
            try
            {
                getReplyListRsp = (GetReplyListRsp) parseResponse(body, GetReplyListRsp.class);
            }
            catch (IOException e)
            {
                ALog.e("ReplyProxy", "parseResponse failed: " + e.toString());
            }
            return getReplyListRsp;
        }
    }

    /**
     * Plain holder for the requestReplies arguments between send and encode. Each field is
     * assigned by name, whatever the parameter order.
     */
    private class ReplyParams {
        int appId;
        int clientType;
        String commentId;
        String commentUuid;
        String topicUuid;
        String opUuid;
        int beginSec;
        int beginUsec;
        String topicId;
        int topicType;
        int orderFlag;

        ReplyParams(int appId, int clientType, String topicId, String commentId, String topicUuid, String commentUuid, String opUuid, int beginSec, int beginUsec, int topicType, int orderFlag) {
            this.appId = appId;
            this.clientType = clientType;
            this.commentId = commentId;
            this.commentUuid = commentUuid;
            this.topicUuid = topicUuid;
            this.opUuid = opUuid;
            this.beginSec = beginSec;
            this.beginUsec = beginUsec;
            this.topicId = topicId;
            this.topicType = topicType;
            this.orderFlag = orderFlag;
        }
    }
}

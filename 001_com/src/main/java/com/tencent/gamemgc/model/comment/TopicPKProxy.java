/*
 * Sends a user's vote for the red or the blue side of a topic to the comment server and reports
 * the updated counts. votePk builds a Param. PkVoteRequester maps the integer side to
 * pk_topic_type and encodes a PkTopicVoteReq. PkVoteListener passes the side, the red and blue
 * totals and the join count from the response to the Callback, or forwards the server's error
 * code. The requester and listener are created once and reused.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.commentsvr.PkTopicVoteReq;
import com.tencent.mgcproto.commentsvr.PkTopicVoteRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.io.IOException;

public class TopicPKProxy {

    public interface Callback
    {
        void onVoteResult(int pkType, int red, int blue, int join_num);
        void onError(int errcode);
    }

    private Callback callback;
    private PkVoteRequester requester;
    private PkVoteListener listener;

    /**
     * Creates each helper only when it is missing, so every vote shares one requester and one
     * listener.
     */
    private void ensureHelpers() {
        if (requester == null) {
            requester = new PkVoteRequester();
        }
        if (listener == null) {
            listener = new PkVoteListener();
        }
    }

    public void setCallback(Callback cb) {
        callback = cb;
    }

    public void votePk(int app_id, String op_uuid, String topic_id, int client_type, int topic_type, int pk_type)
    {
        ensureHelpers();
        Param params = new Param(app_id, op_uuid, topic_id, client_type, topic_type, pk_type);
        requester.setListener(listener);
        requester.send(params);
    }

    public class Param {
        int appId;
        String opUuid;
        String topicId;
        int clientType;
        int topicType;
        int pkType;

        /**
         * The userUuid argument is stored as opUuid and sent as op_uuid.
         */
        Param(int appId, String userUuid, String topicId, int clientType, int topicType, int pkType) {
            this.appId = appId;
            opUuid = userUuid;
            this.topicId = topicId;
            this.clientType = clientType;
            this.topicType = topicType;
            this.pkType = pkType;
        }
    }

    /**
     * Maps 1 to red and 2 to blue. 3 and any other value, such as 0 or a negative number, map to
     * PK_TYPE_NONE.
     */
    private pk_topic_type toPkType(int pk_type) {
        switch(pk_type){
            case 1 : return pk_topic_type.PK_TYPE_RED;
            case 2 : return pk_topic_type.PK_TYPE_BLUE;
            case 3 : return pk_topic_type.PK_TYPE_NONE;
            default: return pk_topic_type.PK_TYPE_NONE;
        }
    }

    private class PkVoteRequester extends ProtoMessager
    {
        @Override
        protected int getCmd()
        {
            return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
        }

        @Override
        protected int getSubCmd()
        {
            return commentsvr_subcmd.SUBCMD_PK_TOPIC_VOTE.getValue();
        }

        @Override
        protected byte[] encode(Object[] objects)
        {
            // This relies on the first element handed to encode being a Param.
            return encodeRequest((Param) objects[0]);
        }

        @Override
        public Object parse(byte[] body) throws IOException
        {
            return decodeResponse(body);
        }

        /**
         * Only the first Param is encoded. The side passes through toPkType, so an out-of-range
         * pk_type is sent as PK_TYPE_NONE.
         */
        protected byte[] encodeRequest(Param... params)
        {
            PkTopicVoteReq.Builder reqBuilder = new PkTopicVoteReq.Builder();
            Param param = params[0];
            reqBuilder.app_id(param.appId);
            reqBuilder.client_type(param.clientType);
            reqBuilder.op_uuid(param.opUuid);
            reqBuilder.topic_id(param.topicId);
            reqBuilder.topic_type(param.topicType);
            reqBuilder.pk_type(toPkType(param.pkType));
            PkTopicVoteReq req = reqBuilder.build();
            return req.toByteArray();
        }

        /**
         * A parse IOException is logged and gives a null response instead of being rethrown.
         */
        public PkTopicVoteRsp decodeResponse(byte[] body) throws IOException
        {
            PkTopicVoteRsp rsp = null;
            try
            {
                rsp = (PkTopicVoteRsp) parseResponse(body, PkTopicVoteRsp.class);
            }
            catch (IOException e)
            {
                ALog.e("dirk|TopicPKProxy", "parseResponse failed: " + e.toString());
            }
            return rsp;
        }
    }

    private class PkVoteListener implements OnProtoMessagerListener<PkTopicVoteRsp, Boolean>
    {
        @Override
        public void onResult(Boolean success, PkTopicVoteRsp response)
        {
            if (response.result == 0){
                // Reports the numeric value of the side the response carries, not the integer
                // given to votePk. The other values are the red total, the blue total and the join
                // count.
                callback.onVoteResult(response.pk_type.getValue(), response.pk_red_num, response.pk_blue_num, response.join_num);
            } else {
                ALog.d("dirk|TopicPKProxy","点击pk支持，回报错误，result：" + response.result);
                if (callback != null)
                    callback.onError(response.result);
            }
        }

        /**
         * Reports code 0 for framework failures. A server result of 0 never reaches onError,
         * because it goes to onVoteResult.
         */
        @Override
        public void onError(ProtoError err)
        {
            if (callback != null)
                callback.onError(0);
        }
    }
}

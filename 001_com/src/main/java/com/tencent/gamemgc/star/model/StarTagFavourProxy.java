/*
 * Sends one request to like a celebrity's tag on the celebrity hall server and reports the outcome
 * through a caller-supplied Callback. favourTag creates a single messager and listener on first
 * use, registers the listener, then sends a one-element Param array. The messager encodes that
 * element into a FavourTagReq and decodes replies into FavourTagRsp. The inner listener reads the
 * outer callback field: a zero result becomes onSuccess, and any other result, a transport error,
 * or an exception from onSuccess becomes onFailure. setCallback must run before a reply is
 * handled.
 */
package com.tencent.gamemgc.star.model;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.celebrityhallsvr_proto.FavourTagReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.FavourTagRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;

import java.io.IOException;

/**
 * 点赞红人标签
 */
public class StarTagFavourProxy {

    private Callback callback = null;
    /**
     * Created once by ensureHelpers and reused by every later favourTag call, so all requests
     * share this messager and the listener below.
     */
    private FavourTagMessager messager = null;
    private FavourTagListener listener = null;


    public interface Callback {
        /**
         * reqId is taken from the reply's req_id field, not from the favourTag argument.
         */
        void onSuccess(String tagId, int favourNum, int reqId);
        /**
         * errCode is the server's non-zero result with its error_msg, or -1 with an empty message
         * after a transport error or an exception thrown by onSuccess.
         */
        void onFailure(Integer errCode, String msg);
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void favourTag(String uuid, String opUuid, String tagId, int tagType, int reqId) {
        ensureHelpers();
        StarTagFavourProxy.Param param = new Param(uuid, opUuid, tagId, tagType, reqId);
        // The listener is attached before the request goes out, so it is in place when this
        // request's reply is dispatched.
        messager.sendWithListener(listener);
        messager.send(new Param[]{param});
    }


    private void ensureHelpers() {
        if (messager == null) {
            messager = new FavourTagMessager();
        }
        if (listener == null) {
            listener = new FavourTagListener();
        }
    }

    /**
     * 点赞红人标签
     */
    private static class FavourTagMessager extends ProtoMessager {
        protected byte[] encode(Param... p) {
            FavourTagReq.Builder builder = new FavourTagReq.Builder();
            // Only the first element is encoded; an empty array throws
            // ArrayIndexOutOfBoundsException here.
            Param param = p[0];
            builder.uuid(param.uuid);
            builder.op_uuid(param.opUuid);
            builder.tag_id(param.tagId);
            builder.tag_type(param.tagType);

            return builder.build().toByteArray();
        }

        public FavourTagRsp parseRsp(byte[] data) throws IOException {
            FavourTagRsp rsp = null;
            // An IOException from parseResponse is logged and not rethrown, so parse returns null
            // in that case.
            try {
                rsp = (FavourTagRsp) parseResponse(data, FavourTagRsp.class);
            } catch (IOException e) {
                ALog.e("sam|StarTagFavourProxy", "parseResponse failed:" + e.toString());
            }
            return rsp;
        }

        @Override
        protected byte[] encode(Object[] params) {
            // Bridges the base class's untyped encode to the Param overload; the cast needs a real
            // Param[] at runtime, which favourTag supplies.
            return encode((Param[]) params);
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseRsp(data);
        }


        @Override
        protected int getCmd() {
            // Together with getSubCmd, this selects the favour-tag operation on the celebrity hall
            // server.
            return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return celebrityhallsvr_subcmd.SUBCMD_FAVOUR_TAG.getValue();
        }

    }

    /**
     * Holds the four fields copied into FavourTagReq; the reqId constructor argument is not
     * stored.
     */
    public static class Param {
        String uuid;
        String opUuid;
        String tagId;
        int tagType;

        public Param(String uuid, String opUuid, String tagId, int tagType, int reqId) {
            this.uuid = uuid;
            this.opUuid = opUuid;
            this.tagId = tagId;
            this.tagType = tagType;
        }
    }

    /**
     * 点赞返回监听器
     */
    private class FavourTagListener implements OnProtoMessagerListener<FavourTagRsp, Boolean> {
        @Override
        public void onResult(Boolean isTimeout, FavourTagRsp response) {
            // A result of 0 means success; isTimeout is not consulted on either branch.
            if (response.result == 0) {
                try {
                    callback.onSuccess(response.tag_id, response.favour_num, response.req_id);
                    ALog.debug("sam|StarTagFavourProxy", "tag_id:\u3010" + response.tag_id + "\u3011" + "favour_num:\u3010" + response.favour_num);
                } catch (Exception e) {
                    // Reached when onSuccess or the debug log throws, so the caller hears of the
                    // failure instead of the exception escaping.
                    callback.onFailure(-1,"");
                }

            } else {
                ALog.e("sam|StarTagFavourProxy", "请求红人标签点赞失败，回报result：" + response.result +  "错误信息：" + response.error_msg);
                callback.onFailure(response.result,response.error_msg);
            }
        }

        @Override
        public void onError(ProtoError error) {
            // listener is the outer field, set by ensureHelpers before any send, so this test
            // passes whenever this listener is in use.
            if (listener != null) {
                callback.onFailure(-1,"");
                ALog.e("sam|StarTagFavourProxy", "请求红人点赞失败，错误信息：" + error);
            }
        }
    }

}

/*
 * Sends a request to stop following a celebrity and reports the outcome through a caller-supplied
 * Callback. unfollowStar creates one UnFollowMessager and one UnFollowListener on first use,
 * registers the listener and sends a one-element Param array. The messager encodes uuid and opUuid
 * into UnFollowCelebrityReq and decodes replies into UnFollowCelebrityRsp. A zero result calls
 * onSuccess with the reply's uuid. A non-zero result calls onFailure with the server's code and
 * message, and a transport error or an exception from onSuccess calls onFailure(-1, "").
 */
package com.tencent.gamemgc.star.model;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.celebrityhallsvr_proto.UnFollowCelebrityReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.UnFollowCelebrityRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;

import java.io.IOException;

/**
 * 取消关注红人
 */
public class UnFollowStarProxy {

    /**
     * Read by the inner listener at reply time, so setCallback must run before a reply is handled.
     */
    private Callback callback = null;
    /**
     * Created once by ensureHelpers and reused for every unfollowStar call, together with
     * listener.
     */
    private UnFollowMessager messager = null;
    private UnFollowListener listener = null;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void ensureHelpers() {
        if (messager == null) {
            messager = new UnFollowMessager();
        }
        if (listener == null) {
            listener = new UnFollowListener();
        }
    }

    public interface Callback {
        /**
         * uuid is read from the reply, not echoed from the unfollowStar argument.
         */
        void onSuccess(String uuid);
        void onFailure(Integer errCode, String msg);
    }

    /**
     * 取消关注红人
     */
    public void unfollowStar(String uuid,String opUuid) {
        ensureHelpers();
        Param param = new Param(uuid,opUuid);
        // The listener is registered before send so it is in place for this request's reply.
        messager.sendWithListener(listener);
        messager.send(new Param[]{param});
    }



    /**
     * 取消关注Messager
     */
    private static class UnFollowMessager extends ProtoMessager {
        protected byte[] encode(Param... p) {
            UnFollowCelebrityReq.Builder builder = new UnFollowCelebrityReq.Builder();
            // Only the first array element is encoded; an empty array throws
            // ArrayIndexOutOfBoundsException.
            Param param = p[0];
            builder.uuid(param.uuid);
            builder.op_uuid(param.opUuid);
            return builder.build().toByteArray();
        }

        public UnFollowCelebrityRsp parseRsp(byte[] data) throws IOException {
            UnFollowCelebrityRsp rsp = null;
            // A parse IOException is logged and swallowed, so parse returns null in that case.
            try {
                rsp = (UnFollowCelebrityRsp) parseResponse(data, UnFollowCelebrityRsp.class);
            } catch (IOException e) {
                ALog.e("sam|UnFollowStarProxy", "parseResponse failed:" + e.toString());
            }
            return rsp;
        }

        @Override
        protected byte[] encode(Object[] params) {
            // Bridges the untyped base encode to the typed overload; the cast requires a real
            // Param[], as unfollowStar creates.
            return encode((UnFollowStarProxy.Param[]) params);
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseRsp(data);
        }


        @Override
        protected int getCmd() {
            // With SUBCMD_UNFOLLOW_CELEBRITY from getSubCmd, this selects the unfollow operation
            // on the celebrity hall server.
            return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return celebrityhallsvr_subcmd.SUBCMD_UNFOLLOW_CELEBRITY.getValue();
        }

    }

    /**
     * Param is a non-static inner class, so outside code can build one only through an
     * UnFollowStarProxy instance, as in proxy.new Param(uuid, opUuid).
     */
    public class Param {
        String uuid;
        String opUuid;

        public Param(String uuid,String opUuid) {
            this.uuid = uuid;
            this.opUuid = opUuid;
        }
    }

    /**
     * 取消关注返回监听器
     */
    private class UnFollowListener implements OnProtoMessagerListener<UnFollowCelebrityRsp, Boolean> {

        @Override
        public void onResult(Boolean isTimeout, UnFollowCelebrityRsp response) {
            // A result of 0 means success; isTimeout is not consulted.
            if (response.result == 0) {
                try {
                    callback.onSuccess(response.uuid);
                    ALog.debug("sam|UnFollowStarProxy", "请求关注红人成功，UUID：\u3010" + response.uuid + "\u3011");
                } catch (Exception e) {
                    // Reached when onSuccess or the debug log throws, reporting code -1 with an
                    // empty message.
                    callback.onFailure(-1,"");
                }
            } else {
                ALog.e("sam|UnFollowStarProxy", "请求关注失败，回报result：" + response.result + "错误信息" + response.error_msg);
                callback.onFailure(response.result,response.error_msg);
            }
        }

        @Override
        public void onError(ProtoError error) {
            // listener is the outer field assigned in ensureHelpers before any send, so this check
            // passes whenever this listener receives an error.
            if (listener != null) {
                callback.onFailure(-1,"");
                ALog.e("sam|UnFollowStarProxy", "请求取消关注失败，错误信息：" + error);
            }
        }
    }

}

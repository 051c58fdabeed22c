/*
 * Sends a follow request for a star to the celebrity hall server and reports the outcome through a
 * caller-supplied Callback. follow builds a Param from the star's and the caller's uuids, lazily
 * creates one FollowRequester and one FollowResponseListener, attaches the listener and sends. The
 * requester encodes the Param into a FollowCelebrityReq and decodes the reply as a
 * FollowCelebrityRsp. The listener reads the callback field when the reply arrives, so setCallback
 * should come before follow, and a later setCallback redirects any reply still pending.
 */
package com.tencent.gamemgc.star.model;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.celebrityhallsvr_proto.FollowCelebrityReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.FollowCelebrityRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;

import java.io.IOException;

/*
 * 关注红人
 */

public class FollowStarProxy {
    
    private Callback callback = null;
    private FollowRequester requester = null;
    private FollowResponseListener listener = null;
    
    /**
     * Creates the requester and listener on first use only, so repeated follow calls reuse the
     * same pair.
     */
    private void initProxies() {
        if (null == requester) {
            requester = new FollowRequester();
        }

        if (null == listener) {
            listener = new FollowResponseListener();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void follow(String starUuid, String selfUuid) {
        initProxies();
        Param param = new Param(starUuid, selfUuid);
        // The listener is registered before send(param) is issued.
        requester.sendWithListener(listener);
        requester.send(param);
    }

    // The request object
    private static class FollowRequester extends ProtoMessager {
        @Override
        protected byte[] encode(Object[] params) {
            return buildRequest((Param) params[0]);
        }

        @Override
        public Object parse(byte[] response) throws IOException {
            return parseResponse(response);
        }
        
        @Override
        protected int getCmd() {
            return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return celebrityhallsvr_subcmd.SUBCMD_FOLLOW_CELEBRITY.getValue();
        }
        
        /**
         * uuid carries the star being followed and op_uuid the caller, in the same order as
         * follow's arguments.
         */
        protected byte[] buildRequest(Param... params) {
            FollowCelebrityReq.Builder builder = new FollowCelebrityReq.Builder();
            
            Param param = params[0];
            builder.uuid(param.uuid);
            builder.op_uuid(param.opUuid);
            
            return builder.build().toByteArray();
        }
        
        /**
         * Delegates to the inherited two-argument parseResponse; a decode IOException is logged
         * and becomes a null return instead of propagating.
         */
        public FollowCelebrityRsp parseResponse(byte[] response) throws IOException {
            FollowCelebrityRsp rsp = null;
            
            try {
                rsp = (FollowCelebrityRsp) parseResponse(response, FollowCelebrityRsp.class);
            } catch (IOException e) {
                ALog.e("robin|FollowStarProxy", "parseResponse failed:" + e.toString());
                return null;
            }
            
            return rsp;
        }
    }
    
    private class FollowResponseListener implements OnProtoMessagerListener<FollowCelebrityRsp, Boolean> {
        
        @Override
        public void onResult(Boolean multiPackage, FollowCelebrityRsp response) {
            // Result 0 means success: for example, result 0 with uuid "abc" calls
            // onSuccess("abc"), while result 5 calls onFailure(5, error_msg). An exception thrown
            // inside onSuccess is reported as onFailure(-1, "").
            if (response.result == 0) {
                try {
                    callback.onSuccess(response.uuid);
                    
                    ALog.b("robin|FollowStarProxy", "请求关注红人成功，UUID：【" + response.uuid + "】");
                } catch (Exception e) {
                    e.printStackTrace();
                    
                    callback.onFailure(-1, "");
                }
            } else {
                ALog.e("robin|FollowStarProxy", "请求关注失败，回报result：" + response.result + "错误信息" + response.error_msg);
                
                callback.onFailure(response.result, response.error_msg);
            }
        }
        
        @Override
        public void onError(ProtoError error) {
            // Transport errors are reported with the fixed code -1 and an empty message, the same
            // values used when onSuccess throws.
            if (null != listener) {
                callback.onFailure(-1, "");
                
                ALog.e("robin|FollowStarProxy", "请求关注失败，错误信息："+error);
            }
        }
    };
    
    // The request param
    public static class Param {
        String uuid;
        String opUuid;
        
        public Param(String uuid, String opUuid) {
            this.uuid = uuid;
            this.opUuid = opUuid;
        }
    }
    
    /**
     * onFailure receives either the server's nonzero result with its error_msg, or -1 with an
     * empty string for local and transport failures.
     */
    public interface Callback {
        void onSuccess(String uuid);
        void onFailure(Integer result, String errorMsg);
    }
    
}

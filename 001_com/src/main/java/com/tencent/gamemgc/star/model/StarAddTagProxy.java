/*
 * Asks the celebrity hall server to add a user-written tag to a star and reports the created tag
 * back through a Callback. addTag wraps the star uuid, the caller uuid and the tag text in a
 * Param, lazily builds a single AddTagRequester and AddTagResponseListener, attaches the listener
 * and sends. The requester encodes an AddTagReq with the tag text as UTF-8 bytes and decodes the
 * AddTagRsp. The listener turns the reply into onSuccess or onFailure on whatever callback is set
 * when the reply arrives.
 */
package com.tencent.gamemgc.star.model;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.celebrityhallsvr_proto.AddTagReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.AddTagRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.tag_type;

import java.io.IOException;

import okio.ByteString;

/*
 * 添加红人标签
 */

public class StarAddTagProxy {

    private Callback callback = null;
    private AddTagRequester requester = null;
    private AddTagResponseListener listener = null;

    /**
     * Creates the requester and listener once, so every addTag call reuses them.
     */
    private void initProxies() {
        if (null == requester) {
            requester = new AddTagRequester();
        }
        
        if (null == listener) {
            listener = new AddTagResponseListener();
        }
    }

    public void addTag(String starUuid, String selfUuid, String tag) {
        initProxies();
        Param param = new Param(starUuid, selfUuid, tag);
        requester.sendWithListener(listener);
        requester.send(param);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private static class AddTagRequester extends ProtoMessager {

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
            return celebrityhallsvr_subcmd.SUBCMD_ADD_TAG.getValue();
        }

        protected byte[] buildRequest(Param... params) {
            AddTagReq.Builder builder = new AddTagReq.Builder();

            Param param = params[0];
            builder.uuid(param.uuid);
            builder.op_uuid(param.opUuid);
            // The tag text goes out as UTF-8 bytes; the listener decodes the reply's tag back with
            // utf8().
            builder.tag(ByteString.encodeUtf8(param.tag));
            builder.tag_type(tag_type.TAG_USER.getValue());   // 自己添加的标签都为 TAG_USER
            return builder.build().toByteArray();
        }

        /**
         * Decode failures are logged and yield null rather than an IOException.
         */
        public AddTagRsp parseResponse(byte[] response) throws IOException {
            AddTagRsp rsp = null;
            try {
                rsp = (AddTagRsp) parseResponse(response, AddTagRsp.class);
            } catch (IOException e) {
                ALog.e("robin|StarAddTagProxy", "parseResponse failed:" + e.toString());
                return null;
            }

            return rsp;
        }
    }

    // The request param
    public static class Param {
        String uuid;
        String opUuid;
        String tag;

        public Param(String uuid, String opUuid, String tag) {
            this.uuid = uuid;
            this.opUuid = opUuid;
            this.tag = tag;
        }
    }

    private class AddTagResponseListener implements OnProtoMessagerListener<AddTagRsp, Boolean> {

        @Override
        public void onResult(Boolean multiPackage, AddTagRsp response) {
            // On result 0, the reply's tag_id, decoded tag and unboxed tag_type go to onSuccess.
            // If tag or tag_type is missing, utf8() or intValue() throws and the catch reports
            // onFailure(-1, ""). A nonzero result is passed through together with the server's
            // error_msg.
            if (response.result == 0) {
                try {
                    callback.onSuccess(response.tag_id, response.tag.utf8(), response.tag_type.intValue());

                    ALog.b("robin|StarAddTagProxy", "tag_id:【" + response.tag_id + "】tag:【" + response.tag.utf8());
                } catch (Exception e) {
                    callback.onFailure(-1, "");
                }
            } else {
                ALog.e("robin|StarAddTagProxy", "请求添加标签失败，回报result：" + response.result + "错误信息" + response.error_msg);

                callback.onFailure(response.result, response.error_msg);
            }
        }

        @Override
        public void onError(ProtoError error) {
            // Transport errors map to the fixed code -1 with an empty message.
            if (null != listener) {
                callback.onFailure(-1, "");

                ALog.e("robin|StarAddTagProxy", "请求添加标签失败，错误信息：" + error);
            }
        }
    }

    public interface Callback {
        /**
         * tagType is the value in the server's reply, not the TAG_USER value set in the request.
         */
        void onSuccess(String tagId, String tag, int tagType);

        void onFailure(Integer result, String errorMsg);
    }
}

/*
 * Fetches a celebrity's tag list from the celebrity hall server and hands it to a Callback as
 * StarTagEntry objects. queryTags creates a single TagMessager and TagListener on first use,
 * registers the listener and sends a one-element Param array. The messager encodes uuid and opUuid
 * into a GetTagReq that always asks for TAG_MIX, and decodes replies into GetTagRsp. On a zero
 * result the listener converts the reply through toTagEntries and passes the list to onSuccess.
 * The shared helpers serve every call, and the callback field must be set before a reply is
 * handled.
 */
package com.tencent.gamemgc.star.model;

import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.star.banner.StarTagEntry;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetTagReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetTagRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.tag_type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取红人标签
 */
public class StarTagProxy {

    /**
     * Read by TagListener only when a reply arrives, so replacing it between queryTags and the
     * reply changes which callback receives the result.
     */
    private Callback callback = null;
    /**
     * Built once by ensureHelpers and shared across all queryTags calls, together with
     * tempListener.
     */
    private TagMessager tempMessager = null;
    private TagListener tempListener = null;

    private void ensureHelpers() {
        if (tempMessager == null) {
            tempMessager = new TagMessager();
        }
        if (tempListener == null) {
            tempListener = new TagListener();
        }
    }

    /**
     * onFailure runs from onError and when a successful reply cannot be delivered. A reply with a
     * non-zero result is logged and reaches
     * neither method.
     */
    public interface Callback {
        /**
         * Entries arrive in the same order as the reply's tags list.
         */
        void onSuccess(List<StarTagEntry> starTagList);
        void onFailure();
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void queryTags(String uuid,String opUuid) {
        ensureHelpers();
        Param param = new Param(uuid,opUuid);
        // The listener is attached before sending so it is in place for this request's reply.
        tempMessager.sendWithListener(tempListener);
        tempMessager.send(new Param[]{param});
    }



    /**
     * 请求红人标签列表
     */
    private class TagListener implements OnProtoMessagerListener<GetTagRsp, Boolean> {

        @Override
        public void onResult(Boolean isTimeout, GetTagRsp response) {
            // A result of 0 means success; isTimeout is not consulted.
            if (response.result == 0) {
                try {
                    // starTagList is null, not empty, when the reply holds no tags. Anything
                    // thrown here is caught and logged, and onFailure is called.
                    callback.onSuccess(toTagEntries(response));
                } catch (Exception e) {
                    ALog.e("sam|StarTagProxy", "处理红人标签失败：" + e.toString());
                    callback.onFailure();
                }

            } else {
                ALog.e("sam|StarTagProxy", "请求红人标签失败，回报result：" + response.result + "错误信息" + response.error_msg);
            }
        }




        @Override
        public void onError(ProtoError error) {
            // tempListener is the outer field set in ensureHelpers before any send, so this test
            // passes whenever this listener is in use.
            if (tempListener != null) {
                callback.onFailure();
                ALog.e("sam|StarTagProxy", "请求红人标签失败，错误信息：" + error);
            }
        }

        /**
         * Builds one StarTagEntry per reply tag, keeping tag_id, the tag text decoded to UTF-8 by
         * StringUtils, favour_num and tag_type. Both a null rsp and an empty tags list give null;
         * for example, 3 tags give a 3-element list and 0 tags give null.
         */
        public List<StarTagEntry> toTagEntries(GetTagRsp rsp) {
            if (rsp != null) {
                int size = rsp.tags.size();
                ALog.debug("sam|StarTagProxy", "拉取标签的size：\u3010" + size + "\u3011");
                if (size > 0) {
                    List<StarTagEntry> tagEntries = new ArrayList<StarTagEntry>();
                    for (int i = 0; i < size; i++) {
                        tagEntries.add(new StarTagEntry(rsp.tags.get(i).tag_id,
                                StringUtils.byteStringToUtf8(rsp.tags.get(i).tag),
                                rsp.tags.get(i).favour_num,rsp.tags.get(i).tag_type));

                        // The debug text decodes the tag with ByteString.utf8(), separately from
                        // the StringUtils decoding stored in the entry.
                        ALog.debug("sam|StarTagProxy", "Tag:\u3010" + rsp.tags.get(i).tag.utf8()
                                +"\u3011"+ "tag_id:\u3010" + rsp.tags.get(i).tag_id+
                                "\u3011" + "favour_num:\u3010" + rsp.tags.get(i).favour_num +
                                "\u3011" + "tag_type:\u3010" + rsp.tags.get(i).tag_type);
                    }
                    return tagEntries;
                }
            }
            return null;
        }
    }



    /**
     * 获取标签
     */
    private static class TagMessager extends ProtoMessager {
        protected byte[] encode(Param... p) {
            GetTagReq.Builder builder = new GetTagReq.Builder();
            // Only p[0] is read, and an empty array throws here; get_type is fixed to TAG_MIX, so
            // callers cannot choose the kind of tag returned.
            Param param = p[0];
            builder.uuid(param.uuid);
            builder.op_uuid(param.opUuid);
            builder.get_type(tag_type.TAG_MIX.getValue());

            return builder.build().toByteArray();
        }

        public GetTagRsp parseRsp(byte[] data) throws IOException {
            GetTagRsp rsp = null;
            // An IOException is logged and swallowed, so parse yields null rather than throwing.
            try {
                rsp = (GetTagRsp) parseResponse(data, GetTagRsp.class);
            } catch (IOException e) {
                ALog.e("sam|StarTagProxy", "parseResponse failed:" + e.toString());
            }
            return rsp;
        }

        @Override
        protected byte[] encode(Object[] params) {
            // Bridges the untyped base encode to the Param overload; the cast needs a real
            // Param[], as queryTags sends.
            return encode((Param[]) params);
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseRsp(data);
        }


        @Override
        protected int getCmd() {
            // Combined with SUBCMD_GET_TAG from getSubCmd, this routes the request to the
            // tag-listing operation.
            return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return celebrityhallsvr_subcmd.SUBCMD_GET_TAG.getValue();
        }

    }


    public static class Param {
        String uuid;
        String opUuid;

        public Param(String uuid, String opUuid) {
            this.uuid = uuid;
            this.opUuid = opUuid;
        }
    }

}

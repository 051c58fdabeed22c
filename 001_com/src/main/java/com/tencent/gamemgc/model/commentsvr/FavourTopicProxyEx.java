/*
 * Asks the comment server to favour a topic and reports the outcome through the inherited
 * callback. BaseProxy receives the response class, CMD_COMMENT_SVR and SUBCMD_FAVOUR_TOPIC.
 * buildRequest packs the topic identity, its display data (title, digest, picture and detail URLs)
 * and optional context into a FavourTopicReq. On success onResult copies already_favoured from the
 * FavourTopicRsp into the proxy's param and passes that Param to onSuccess; on any other result
 * code only onFailure is called.
 */
package com.tencent.gamemgc.model.commentsvr;

import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.commentsvr.FavourTopicReq;
import com.tencent.mgcproto.commentsvr.FavourTopicRsp;
import com.tencent.mgcproto.commentsvr.TopicData;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import okio.ByteString;

public class FavourTopicProxyEx extends BaseProxy<FavourTopicProxyEx.Param, FavourTopicRsp> {
    public FavourTopicProxyEx() {
        super(FavourTopicRsp.class);
    }

    /**
     * Mutable holder for the request inputs plus the already-favoured flag taken from the
     * response. It mirrors the comment-favouring Param without the comment fields.
     */
    public static class Param {
        public Integer appId;
        public Integer clientType;
        public String topicId;
        public String topicUuid;
        public String opUuid;
        public Integer topicType;
        public String title;
        public String digest;
        public String picUrl;
        public String detailUrl;

        public Integer ctxType;
        public ByteString ctxInfo;

        // filled from the response on success
        public Integer alreadyFavoured;

        public Param() {
        }

        /**
         * Delegates with ctxType and ctxInfo set to null, so no context is sent.
         */
        public Param(Integer appId, Integer clientType, String topicId, String topicUuid, String opUuid, Integer topicType, String title, String digest, String picUrl, String detailUrl) {
            this(appId, clientType, topicId, topicUuid, opUuid, topicType, title, digest, picUrl, detailUrl, null, null);
        }

        public Param(Integer appId, Integer clientType, String topicId, String topicUuid, String opUuid, Integer topicType, String title, String digest, String picUrl, String detailUrl, Integer ctxType, ByteString ctxInfo) {
            this.appId = appId;
            this.clientType = clientType;
            this.topicId = topicId;
            this.topicUuid = topicUuid;
            this.opUuid = opUuid;
            this.topicType = topicType;
            this.title = title;
            this.digest = digest;
            this.picUrl = picUrl;
            this.detailUrl = detailUrl;
            this.ctxType = ctxType;
            this.ctxInfo = ctxInfo;
        }

        @Override
        public String toString() {
            // Prints only the topic id, owner uuid, type and operator. A null topicType still
            // formats, because %d prints "null" for a null argument.
            return String.format(
                    "{topic = {id = %s, owner = %s, type = %d}, op = %s}",
                    topicId,
                    topicUuid,
                    topicType,
                    opUuid);
        }
    }

    @Override
    protected int getCmd() {
        return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return commentsvr_subcmd.SUBCMD_FAVOUR_TOPIC.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String opUuid) {
        FavourTopicReq.Builder builder = new FavourTopicReq.Builder();
        builder.app_id(param.appId);
        builder.client_type(param.clientType);

        builder.topic_id(param.topicId);
        builder.topic_uuid(param.topicUuid);
        // The wire op_uuid is the opUuid argument, not param.opUuid.
        builder.op_uuid(opUuid);

        builder.topic_type(param.topicType);

        // Title and digest are converted with toByteString because TopicData holds them as bytes;
        // pic_url and detail_url stay strings.
        TopicData.Builder topicDataBuilder = new TopicData.Builder();
        topicDataBuilder.title(toByteString(param.title));
        topicDataBuilder.digest(toByteString(param.digest));
        topicDataBuilder.pic_url(param.picUrl);
        topicDataBuilder.detail_url(param.detailUrl);
        builder.topic_data(topicDataBuilder.build());

        // Context fields are copied as given and stay null when the shorter constructor was used.
        builder.ctx_type(param.ctxType);
        builder.ctx_info(param.ctxInfo);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(FavourTopicRsp rsp) {
        // A result other than Callback.CODE_OK is logged with its commentsvr_err_code name and
        // forwarded to onFailure with the server message; alreadyFavoured is then left untouched.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d(%s), msg = %s}", rsp.result, EnumTranslation.getNameByValue(commentsvr_err_code.class, rsp.result), rsp.error_msg));
            callback.onFailure(rsp.result, rsp.error_msg);

        } else {
            ALog.info(getLogTag(), String.format("onResult. suc. already_favoured = %d", rsp.already_favoured));
            // The value is copied as received, so it can be null if the response leaves it unset;
            // the success log above prints such a null as "null".
            param.alreadyFavoured = rsp.already_favoured;

            callback.onSuccess(param);
        }
    }
}

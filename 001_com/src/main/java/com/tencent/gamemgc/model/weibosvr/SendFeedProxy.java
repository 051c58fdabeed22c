/*
 * Posts one feed item to the weibo server. The caller fills a Param with the sender, content and
 * context. buildRequest copies each input field into a SendFeedReq. On a successful reply,
 * onResult writes the new feed id and its time back into the same Param before calling onSuccess.
 * A non-OK result is logged and passed to onFailure with its code and message.
 */
package com.tencent.gamemgc.model.weibosvr;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.weibosvr.BizType;
import com.tencent.mgcproto.weibosvr.SendFeedReq;
import com.tencent.mgcproto.weibosvr.SendFeedRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import okio.ByteString;

/**
 * 
 * 发送信息信息流
 */
public class SendFeedProxy extends BaseProxy<SendFeedProxy.Param, SendFeedRsp> {

    public SendFeedProxy() {
        super(SendFeedRsp.class);
    }

    @Override
    protected int getCmd() {
        return weibosvr_cmd_types.CMD_WEIBOSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return weibosvr_subcmd_types.SUBCMD_SEND_FEED.getValue();
    }

    @Override
    protected byte[] buildRequest(Param parma, String verifyData) {
        SendFeedReq.Builder sendFeedReqBuilder = new SendFeedReq.Builder();
        sendFeedReqBuilder.uid(toByteString(parma.userInfo.getUuid()));
        sendFeedReqBuilder.usi(parma.userInfo.toUserSybInfo());
        sendFeedReqBuilder.type(parma.feedDataType);
        sendFeedReqBuilder.data(parma.data);
        sendFeedReqBuilder.tiid(toByteString(parma.referFeedId));
        sendFeedReqBuilder.user_ctx(parma.visibleScope);
        sendFeedReqBuilder.group_id(toByteString(parma.groupId));
        sendFeedReqBuilder.game_ctx(parma.gameCtx);
        sendFeedReqBuilder.ctx_data(parma.ctxData);
        sendFeedReqBuilder.biz_type(parma.bizType);

        try {
            UserGameInfoParcel userGameInfoParcel = UserGameInfoParcel
                    .fromByteString(parma.ctxData);
            ALog.b(getLogTag(),
                    String.format("[convertParamToPBBuf] userGameInfoParcel = %s",
                            userGameInfoParcel));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendFeedReqBuilder.build().toByteArray();
    }

    @Override
    protected void onResult(SendFeedRsp response) {
        // On error, newFeedId and timestamp keep whatever values they had before.
        Integer result = response.result;
        if (!result.equals(Callback.CODE_OK)) {
            String errmsg = toUtf8String(response.errmsg);
            ALog.d(getLogTag(),
                    String.format("onResult. error = {code = %d, msg = %s}", result, errmsg));
            this.callback.onFailure(result, errmsg);
        } else {
            // The returned id bytes are turned into a String with toUtf8String.
            param.newFeedId = toUtf8String(response.new_iid);
            param.timestamp = response.new_time;
            ALog.b(getLogTag(), String.format("onResult. new feed = %s", param));
            this.callback.onSuccess(param);
        }
    }

    /**
     * Request inputs plus the two outputs, newFeedId and timestamp, that onResult fills on
     * success.
     */
    public static class Param {
        /**
         * BIZ_TYPE_XDGH unless the 11-argument constructor supplies another value.
         */
        public int bizType = BizType.BIZ_TYPE_XDGH.getValue();

        /** 本人的uid信息 */
        public UserSybInfoParcel userInfo;
        /** 引用的TIID */
        public String referFeedId;
        /** 可见性 */
        public Integer visibleScope;
        /** 数据种类 */
        public Integer feedDataType;
        /** 数据 */
        public ByteString data;
        /** 组id */
        public String groupId;
        /** 游戏信息 */
        public Integer gameCtx;
        /** 扩展数据. */
        public ByteString ctxData;

        /** 新的TIID */
        public String newFeedId;
        /** 新的TIID的发送时间 */
        public Long timestamp;

        public Param() {
        }

        public Param(UserSybInfoParcel userInfo, String referFeedId, Integer visibleScope,
                Integer feedDataType, ByteString data, String groupId, Integer gameCtx,
                ByteString ctxData, String newFeedId, Long timestamp) {
            // Delegates with BIZ_TYPE_XDGH as bizType, matching the field default.
            this(userInfo, referFeedId, visibleScope, feedDataType, data, groupId, gameCtx,
                    ctxData, newFeedId, timestamp, BizType.BIZ_TYPE_XDGH.getValue());
        }

        public Param(UserSybInfoParcel userInfo, String referFeedId, Integer visibleScope,
                Integer feedDataType, ByteString data, String groupId, Integer gameCtx,
                ByteString ctxData, String newFeedId, Long timestamp, int bizType) {
            this.userInfo = userInfo;
            this.referFeedId = referFeedId;
            this.visibleScope = visibleScope;
            this.feedDataType = feedDataType;
            this.data = data;
            this.groupId = groupId;
            this.gameCtx = gameCtx;
            this.ctxData = ctxData;
            this.newFeedId = newFeedId;
            this.timestamp = timestamp;
            this.bizType = bizType;
        }

        @Override
        public String toString() {
            // The data and ctxData bytes are left out of the text.
            return String
                    .format(
                            "{user_syb_info = %s, refer_feed_id = %s, visible_scope = %d, feed_data_type = %d, group_id = %s, game_ctx = %d, new_feed_id = %s, timestamp = %d, biz_type=%d}",
                            userInfo, referFeedId, visibleScope, feedDataType, groupId, gameCtx,
                            newFeedId, timestamp, bizType);
        }
    }
}

/*
 * Fetches one post from the feed service by its id, together with the post it refers to.
 * buildRequest turns the Param's id and user info into a GetFeedItemDataReq. onResult converts the
 * response and writes the posts back into that same Param, which is then passed to the callback,
 * so Param serves as both input and output.
 */
package com.tencent.gamemgc.model.weibosvr;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.weibosvr.GetFeedItemDataReq;
import com.tencent.mgcproto.weibosvr.GetFeedItemDataRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

public class GetFeedItemDataProxy extends BaseProxy<GetFeedItemDataProxy.Param, GetFeedItemDataRsp> {

    public GetFeedItemDataProxy() {
        super(GetFeedItemDataRsp.class);
    }

    @Override
    protected int getCmd() {
        return weibosvr_cmd_types.CMD_WEIBOSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return weibosvr_subcmd_types.SUBCMD_GET_FEED_ITEM_DATA.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String spid) {
        GetFeedItemDataReq.Builder builder = new GetFeedItemDataReq.Builder();
        builder.uid(toByteString(param.userSybInfo.getUuid()));
        builder.usi(param.userSybInfo.toUserSybInfo());

        builder.iid(toByteString(param.feedId));
        // biz_type is sent only when positive; the Param default of 0 leaves it out of the
        // request.
        if(param.bizType > 0){
            builder.biz_type(param.bizType);
        }

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(GetFeedItemDataRsp rsp) {
        // A result code other than OK is passed to onFailure together with the server's message.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            String msg = toUtf8String(rsp.errmsg);
            ALog.error(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}",
                    rsp.result, msg));
            callback.onFailure(rsp.result, msg);
        } else {
            FeedItemParcel feedItem = FeedItemParcel.fromFeedItem(rsp.data);
            FeedItemParcel referFeedItem = FeedItemParcel.fromFeedItem(rsp.tdata);

            // Even when the result is OK, the call fails with CODE_ERROR and an empty message if
            // the main post is missing or isValid is false, that is, when its id is empty or
            // starts with "FeedItem".
            if (feedItem != null && feedItem.isValid()) {
                param.feedItem = feedItem;

               // An invalid referred post does not fail the call; referFeedItem is simply not set
               // and keeps whatever value Param already held.
               if (referFeedItem != null && referFeedItem.isValid()) {
                    param.referFeedItem = referFeedItem;
               }

               ALog.debug(getLogTag(), String.format("onResult. the rsp = %s", param));
               callback.onSuccess(param);
            } else {
               ALog.error(getLogTag(), String.format("onResult. error. feedItem is not valid but errorCode indicates no error"));
               callback.onFailure(Callback.CODE_ERROR, "");
            }
        }
    }

    public static class Param {
        public String feedId;
        public UserSybInfoParcel userSybInfo;

        public FeedItemParcel feedItem;
        public FeedItemParcel referFeedItem;
        /**
         * 0 unless set by the caller, in which case biz_type is left out of the request.
         */
        public int bizType;

        public Param(String id, UserSybInfoParcel userSybInfo) {
            this.feedId = id;
            this.userSybInfo = userSybInfo;
        }
        @Override
        public String toString() {
            return String.format("{feed_id = %s, user_syb_info = %s, " +
                            "feed_item = %s, refer_feed_item = %s}",
                    feedId, userSybInfo,
                    feedItem, referFeedItem);
        }
    }

}

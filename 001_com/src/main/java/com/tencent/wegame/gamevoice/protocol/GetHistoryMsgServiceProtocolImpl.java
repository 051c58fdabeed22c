/*
 * Fetches a range of room messages for a channel over the WGAccess connection. The arguments are
 * packed into a GetHistoryMsgByRangeSerializer and sent. The reply, or an error, is forwarded to
 * the caller's callback, which runs once per send.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.qt.qq.middle_roommsgsvr.MsgInfoItem;
import com.tencent.wegame.framework.services.business.GetHistoryMsgServiceProtocol;
import com.tencent.wglogin.wgaccess.WGAError;
import com.tencent.wglogin.wgaccess.WGAccessInstance;
import com.tencent.wgroom.serializer.GetHistoryMsgByRangeSerializer;

public class GetHistoryMsgServiceProtocolImpl implements GetHistoryMsgServiceProtocol<MsgInfoItem> {
    @Override
    public void getHistoryMsg(final long channelId, long ownerId, int appId, long begMsgId, long endMsgId, int needCount, long needLevel, int msgType, int reqType, final ResultCallback<MsgInfoItem> callback) {
        // Arguments go in the serializer's own order, with endMsgId ahead of begMsgId, not in the
        // order this method declares them.
        GetHistoryMsgByRangeSerializer serializer = new GetHistoryMsgByRangeSerializer(ownerId, channelId, endMsgId, begMsgId, appId, needCount, needLevel, msgType, reqType);
        WGAccessInstance.getInstance().send(serializer, new WGAccessInstance.WResponsHandler<GetHistoryMsgByRangeSerializer>() {
            @Override
            public void onError(WGAError error) {
                // A null callback is skipped. The WGAError detail is not forwarded; callers get
                // only a fixed failure message.
                if (callback != null) callback.onFail("接口请求失败！");
            }

            @Override
            public void onResponse(GetHistoryMsgByRangeSerializer getHistoryMsgByRangeSerializer) {
                // Passes on the message list, the unread count and the id to start the next fetch
                // from, all read from the filled serializer.
                if (callback != null)
                    callback.onSuccess(getHistoryMsgByRangeSerializer.msgList, getHistoryMsgByRangeSerializer.unreadCount, getHistoryMsgByRangeSerializer.nextStartId);
            }
        });
    }
}

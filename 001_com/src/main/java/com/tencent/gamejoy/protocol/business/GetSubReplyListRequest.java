/*
 * Fetches one page of sub-replies under a reply, command 864. The reply id and begin number pass
 * to super as arguments and come back in packageJceStruct as args[0] and args[1]. There they join
 * fixed forum, ranking and page-size values in a TQuerySubReplyListReq. Success sends message 8428
 * with the responseArgs array, and failure sends 8429 with the code, command and text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TQuerySubReplyListReq;
import TelreZo.TQuerySubReplyListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetSubReplyListRequest extends QQGameProtocolRequest {

    public long replyId;

    /**
     * Null until a success arrives, then this request followed by the business reply, in that
     * order.
     */
    public Object[] responseArgs;

    /**
     * the constructor
     * 
     * @param reqHandler the req handler
     */
    public GetSubReplyListRequest(Handler reqHandler, long reply_id, int begin_no) {
        // Order matters: packageJceStruct casts args[0] to Long and args[1] to Integer, which the
        // autoboxed long and int satisfy.
        super(864, reqHandler, reply_id, begin_no);
        this.replyId = reply_id;
        this.setNeedDeviceInfo(false);
        this.setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        responseArgs = new Object[] {
                this, response.getBusiResponse()
        };
        // The payload is the two-element array, so a receiver gets the request back alongside the
        // reply.
        sendMessage(8428, getSeqNo(), response.getTimestamp(),
                responseArgs);
    }

    @Override
    public void onRequestFailed(int resultCode, String resultMessage) {
        sendMessage(8429, resultCode, getCmd(), resultMessage);
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TQuerySubReplyListReq rRoomReq = new TQuerySubReplyListReq();
        // Every request carries the same forum, topic, rank and page-size values; only reply_id
        // and begin_no come from the caller.
        rRoomReq.forum_type = 5;
        rRoomReq.forum_id = 1;
        rRoomReq.topic_id = 0;
        rRoomReq.rank_way = 5;
        rRoomReq.page_size = 10;
        rRoomReq.query_by_rand = true;
        rRoomReq.reply_id = (Long) args[0];
        rRoomReq.begin_no = (Integer) args[1];
        return rRoomReq;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TQuerySubReplyListRsp.class;
    }
}

/*
 * Request under command 24627, sub-command 42, for a channel, with the plain ProtocolResult as its
 * reply. msg_ids is a single String rather than a list.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 删除消息
 */

public class ChannelDelMsgProtocol extends BaseJsonHttpProtocol<ChannelDelMsgProtocol.Param, ProtocolResult> {

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 42;
    }

    public static class Param implements NonProguard {
        public long channel_id;
        public String msg_ids;
    }

}

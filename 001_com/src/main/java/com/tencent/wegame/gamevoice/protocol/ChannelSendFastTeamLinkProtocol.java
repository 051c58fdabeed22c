/*
 * Declares the request that posts a quick team-join link into a channel for a user. The reply is
 * read as a plain ProtocolResult, so callers get only the base result fields.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 频道创建快速入队链接
 */
public class ChannelSendFastTeamLinkProtocol extends BaseJsonHttpProtocol<ChannelSendFastTeamLinkProtocol.Param, ProtocolResult>{
    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 56;
    }

    public static class Param implements NonProguard {
        public long channel_id;    // 频道号
        public String user_id;    // 用户id
        public String link;    // 链接
    }
}

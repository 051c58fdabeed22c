/*
 * Pins channel_id to the top for user_id; the empty Result holds only the inherited outcome.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 设置频道置顶
 */

public class SetChannelTopProtocol extends BaseJsonHttpProtocol<SetChannelTopProtocol.Param, SetChannelTopProtocol.Result> {

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x35;
    }
}

/*
 * Tells the server that user_id is leaving channel_id; the response has no fields beyond the
 * inherited result code and error message.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 退出频道
 */

public class QuitChannelProtocol extends BaseJsonHttpProtocol<QuitChannelProtocol.Param, QuitChannelProtocol.Result> {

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
        return 0x14;
    }
}

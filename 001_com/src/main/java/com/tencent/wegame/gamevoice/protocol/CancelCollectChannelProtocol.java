/*
 * Request under command 24627, sub-command 73, identifying the user and channel by user_id and
 * channel_id. The empty Result means callers learn only what the ProtocolResult base reports.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class CancelCollectChannelProtocol extends BaseJsonHttpProtocol<CancelCollectChannelProtocol.Param, CancelCollectChannelProtocol.Result> {

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 73;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
    }

}

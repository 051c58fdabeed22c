/*
 * Asks for user_id to get a mic position in channel_id; success or failure comes back only through
 * the inherited result code and message.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 申请上麦
 */

public class RequestMicProtocol extends BaseJsonHttpProtocol<RequestMicProtocol.Param, RequestMicProtocol.Result> {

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
        return 0x0E;
    }
}

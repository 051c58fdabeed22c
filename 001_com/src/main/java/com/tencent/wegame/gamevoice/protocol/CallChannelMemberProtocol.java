/*
 * Request under command 24627, sub-command 12, whose Param holds only the caller's user_id and
 * channel_id, with no target user. Its Result adds no fields beyond ProtocolResult.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 呼ta
 */

public class CallChannelMemberProtocol extends BaseJsonHttpProtocol<CallChannelMemberProtocol.Param, CallChannelMemberProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 12;
    }

    public static class Result extends ProtocolResult implements NonProguard {

    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;

    }

}

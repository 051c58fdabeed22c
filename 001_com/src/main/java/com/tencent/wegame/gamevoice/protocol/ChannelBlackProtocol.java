/*
 * Request under command 24627, sub-command 52, naming the acting user, the affected object_user_id
 * and the channel. duration defaults to 0 and reason to an empty string, so both fields are always
 * filled even when the caller leaves them unset.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 设置与取消黑名单
 */

public class ChannelBlackProtocol extends BaseJsonHttpProtocol<ChannelBlackProtocol.Param, ChannelBlackProtocol.Result> {
    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 52;
    }

    public static class Result extends ProtocolResult implements NonProguard {

    }

    public static class Param implements NonProguard{
        public String object_user_id;
        public String user_id;
        public long channel_id;

        public long duration = 0;
        public String reason = "";
    }
}

/*
 * Request under command 24627, sub-command 50, that either bans or lifts a ban in a channel,
 * depending on do_type. do_type defaults to 1, so an unban must set it to 0 explicitly.
 * ban_duration and ban_reason go with it.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class BanChannelProtocol extends BaseJsonHttpProtocol<BanChannelProtocol.Param, BanChannelProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 50;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public int do_type = 1;    //0:取消禁言   1:禁言
        public int ban_duration;
        public String ban_reason;
    }

}

/*
 * Declares the request that deletes one member role from a channel. Its command pair comes from
 * the constants in cmd_types and subcmd_types through getValue(), not from literals, and the reply
 * is a plain ProtocolResult.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

public class DelChannelMemberRoleProtocol extends BaseJsonHttpProtocol<DelChannelMemberRoleProtocol.Param, ProtocolResult> {
    @Override
    protected int getCmd() {
        return cmd_types.CMD_CHANNEL_EXT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_DEL_CHANNEL_MEMBER_ROLE.getValue();
    }

    public static class Param implements NonProguard {
        public long channel_id;//频道id
        public long role_id;//角色id
    }
}

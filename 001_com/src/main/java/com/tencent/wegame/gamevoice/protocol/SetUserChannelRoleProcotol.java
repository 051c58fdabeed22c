/*
 * Assigns role_id to to_set_user_id in channel_id and returns a channel_role_info. As in
 * GetRoleColorListProtocol, the command pair comes from the cmd_types and subcmd_types enums
 * rather than hex literals.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

/**
 * 设置频道成员角色
 */

public class SetUserChannelRoleProcotol extends BaseJsonHttpProtocol<SetUserChannelRoleProcotol.Param, SetUserChannelRoleProcotol.Result> {
    public static class Param implements NonProguard {
        public long channel_id;
        public String to_set_user_id;
        public long role_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public ChannelRoleInfo channel_role_info;
    }

    @Override
    protected int getCmd() {
        // getValue converts the enum constant into the int the base class expects.
        return cmd_types.CMD_CHANNEL_EXT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_SET_USER_CHANNEL_MEMBER_ROLE.getValue();
    }
}

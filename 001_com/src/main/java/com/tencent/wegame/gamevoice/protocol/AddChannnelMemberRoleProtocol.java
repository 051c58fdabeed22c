/*
 * Adds a member role to a channel, with the role's permission set, name and color in Param, and
 * receives the created ChannelRoleInfo. The command and sub-command come from generated enum
 * values rather than integer literals.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

/**
 * 添加频道成员身份
 */

public class AddChannnelMemberRoleProtocol extends BaseJsonHttpProtocol<AddChannnelMemberRoleProtocol.Param, AddChannnelMemberRoleProtocol.Result> {

    @Override
    protected int getCmd() {
        return cmd_types.CMD_CHANNEL_EXT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_ADD_CHANNEL_MEMBER_ROLE.getValue();
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public ChannelRoleInfo channel_role_info;
    }

    public static class Param implements NonProguard {
        public long channel_id;
        public int role_perm_set;
        public String role_name;
        public String role_color;
    }

}

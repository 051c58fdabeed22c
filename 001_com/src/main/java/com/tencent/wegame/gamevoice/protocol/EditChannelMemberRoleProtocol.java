/*
 * Declares the request that edits a channel member role's name, color and permission bits. It
 * takes its command pair from the cmd_types and subcmd_types constants, like the delete-role
 * request. The server returns the role as updated in channel_role_info.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

public class EditChannelMemberRoleProtocol extends BaseJsonHttpProtocol<EditChannelMemberRoleProtocol.Param, EditChannelMemberRoleProtocol.Result> {
    @Override
    protected int getCmd() {
        return cmd_types.CMD_CHANNEL_EXT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_EDIT_CHANNEL_MEMBER_ROLE.getValue();
    }

    /**
     * Callers can refresh their local role from channel_role_info instead of rebuilding it from
     * the Param they sent.
     */
    public static class Result extends ProtocolResult implements NonProguard {
        public ChannelRoleInfo channel_role_info;
    }

    public static class Param implements NonProguard {
        public long channel_id;//频道id
        public long role_id;//角色id
        public String role_name;//角色名
        public String role_color;//角色颜色
        public int role_perm_set;//权限设置（低7位有用）
    }
}

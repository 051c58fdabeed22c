/*
 * Fetches the role colors available in channel_id as a list of strings. The command pair comes
 * from the cmd_types and subcmd_types enums rather than literal hex numbers.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

import java.util.List;

public class GetRoleColorListProtocol extends BaseJsonHttpProtocol<GetRoleColorListProtocol.Param, GetRoleColorListProtocol.Result> {
    public static class Param implements NonProguard {
        public long channel_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public List<String> role_colors;
    }

    @Override
    protected int getCmd() {
        // getValue turns the enum constant into the int the base class expects.
        return cmd_types.CMD_CHANNEL_EXT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_ROLE_COLOR_LIST.getValue();
    }
}

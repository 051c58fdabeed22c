/*
 * Fetches the game role a user holds in one channel, keyed by user_id and channel_id, and returns
 * it as game_role_info.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.GameRoleInfo;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 获取用户在频道中的游戏角色信息
 */

public class GetUserChannelInfoProtocol extends BaseJsonHttpProtocol<GetUserChannelInfoProtocol.Param, GetUserChannelInfoProtocol.Result> {

    public static class Param implements NonProguard {

        /**
         * This is the only constructor, so every Param must be built with both ids; there is no
         * no-argument form.
         */
        public Param(String userId, long channelId) {
            user_id = userId;
            channel_id = channelId;
        }

        public String user_id;
        public long channel_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public GameRoleInfo game_role_info;

        @Override
        public String toString() {
            // Prints only game_role_info; the inherited result code and errMsg are left out.
            return "Result{" +
                    "game_role_info=" + game_role_info +
                    '}';
        }
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x2C;
    }
}

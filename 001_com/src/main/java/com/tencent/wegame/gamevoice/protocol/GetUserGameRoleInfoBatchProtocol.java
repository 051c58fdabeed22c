/*
 * Fetches game role details for one or more users of a single game. It sends user_ids with game_id
 * and gets back a RoleInfo per user plus the game's id and name, under command 0x901C instead of
 * the 0x6033 shared by most of the other protocols here.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.RoleInfo;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取一些或者一个用户的游戏角色详情信息
 */

public class GetUserGameRoleInfoBatchProtocol extends BaseJsonHttpProtocol<GetUserGameRoleInfoBatchProtocol.Param,
        GetUserGameRoleInfoBatchProtocol.Result> {

    public static class Param implements NonProguard {
        /**
         * Starts as an empty list, so callers can add ids without creating one.
         */
        public List<String> user_ids = new ArrayList<>();
        public long game_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public List<RoleInfo> user_role_infos = new ArrayList<>();
        public long game_id;
        public String game_name;
    }

    @Override
    public int getCmd() {
        return 0x901C;
    }

    @Override
    public int getSubCmd() {
        return 0x17;
    }
}

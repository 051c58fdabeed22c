/*
 * Lists seven sub-command codes, numbered 1 to 7 in declaration order, each reported through
 * getValue as its protocol number.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.ProtoEnum;

public enum TTXDGameDataSubCmd implements ProtoEnum {
    /**
     * These numbers must stay fixed once in use, because peers match on the number, not on the
     * constant name.
     */
    SUBCMD_GET_USER_RECENT_POWER(1),

    /**
     *请求角色的PK简略记录
     */
    SUBCMD_GetUserPkBriefFlowList(2),

    /**
     *请求角色某次PK详细记录
     */
    SUBCMD_GetUserPkDetailFlow(3),

    /**
     *请求多个角色的PK简略记录
     */
    SUBCMD_GetMultiUserPkBriefFlowList(4),

    /**
     *请求多个角色的PK详细记录
     */
    SUBCMD_GetMultiUserPkDetailFlow(5),

    /**
     *请求用户战力组成
     */
    SUBCMD_GetUserPowerComponent(6),

    /**
     *拉取TTXD玩家信息
     */
    SUBCMD_GetTtxdPlayerInfo(7);

    private final int value;

    TTXDGameDataSubCmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}

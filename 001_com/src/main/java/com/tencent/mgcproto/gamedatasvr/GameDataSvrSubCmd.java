/*
 * Sub-command codes numbered 1 to 5 in declaration order, so getValue() equals ordinal() plus one
 * for every constant.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum GameDataSvrSubCmd implements ProtoEnum {
    SubCmdGetPlayerSelfInfo(1),
    SubCmdGetPlayerRoundInfo(2),
    SubCmdGetCostedData(3),
    SubCmdGetTopHeroTeam(4),
    SubCmdGetPopularItem(5);

    private final int value;

    private GameDataSvrSubCmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}

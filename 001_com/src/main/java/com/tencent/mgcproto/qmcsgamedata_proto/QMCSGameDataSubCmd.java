/*
 * Lists three sub-command codes, 1 to 3, each returned by getValue as its wire integer. Any added
 * code needs a distinct value.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.ProtoEnum;

public enum QMCSGameDataSubCmd implements ProtoEnum {
    SUBCMD_GetUserStatistics(1),
    SUBCMD_GetUserPkBriefFlowList(2),
    SUBCMD_GetUserPkDetailFlow(3);

    private final int value;

    QMCSGameDataSubCmd(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}

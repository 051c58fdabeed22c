/*
 * Protobuf enum of the data-report service's sub-command numbers. Each constant carries its wire
 * value, and the enum provides a Wire adapter and a reverse lookup from number to constant.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameDataReportSvrSubcmdTypes implements WireEnum {
    SUBCMD_REPORT_DATA(1),
    SUBCMD_GET_START_GAME_DATA(3),
    SUBCMD_GET_LAST_START_GAME(4);
    
    public static final ProtoAdapter<EMwegameDataReportSvrSubcmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameDataReportSvrSubcmdTypes.class);
    private final int value;

    EMwegameDataReportSvrSubcmdTypes(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * The numbers are not contiguous, because 2 has no constant. So fromValue(2) falls to default
     * and returns null, as does any other value not listed.
     */
    public static EMwegameDataReportSvrSubcmdTypes fromValue(int i) {
        switch(i) {
            case 1:
                return SUBCMD_REPORT_DATA;
            case 3:
                return SUBCMD_GET_START_GAME_DATA;
            case 4:
                return SUBCMD_GET_LAST_START_GAME;
            default:
                return null;
        }
    }
}

/*
 * Single-constant protobuf enum that holds the command number for the data-report service. It also
 * provides a Wire adapter and a lookup from wire number back to the constant.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameDataReportSvrCmdTypes implements WireEnum {
    CMD_MWEGAME_DATA_REPORT_SVR(24585);
    
    public static final ProtoAdapter<EMwegameDataReportSvrCmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameDataReportSvrCmdTypes.class);
    private final int value;

    EMwegameDataReportSvrCmdTypes(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Matches only 24585 exactly. Any other number returns null rather than throwing.
     */
    public static EMwegameDataReportSvrCmdTypes fromValue(int i) {
        switch(i) {
            case 24585:
                return CMD_MWEGAME_DATA_REPORT_SVR;
            default:
                return null;
        }
    }
}

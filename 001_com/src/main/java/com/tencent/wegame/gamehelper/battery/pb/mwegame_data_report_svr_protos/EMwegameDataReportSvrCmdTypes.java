/*
 * Wire enum holding the single command code of the data report server. fromValue turns a wire int
 * back into the constant, returning null for any other number, and ADAPTER lets Wire encode and
 * decode it as a protobuf enum.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameDataReportSvrCmdTypes implements WireEnum {

    CMD_MWEGAME_DATA_REPORT_SVR(0x6009);

    private final int value;

    EMwegameDataReportSvrCmdTypes(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static EMwegameDataReportSvrCmdTypes fromValue(int value) {
        switch (value) {
        case 0x6009:
            return CMD_MWEGAME_DATA_REPORT_SVR;
        default:
            return null;
        }
    }

    public static final ProtoAdapter<EMwegameDataReportSvrCmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameDataReportSvrCmdTypes.class);

    @Override
    public int getValue() {
        return value;
    }
}

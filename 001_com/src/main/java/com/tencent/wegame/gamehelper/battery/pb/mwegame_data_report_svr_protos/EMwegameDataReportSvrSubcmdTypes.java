/*
 * Wire enum of data report server subcommands. fromValue maps 0x0001, 0x0003 and 0x0004 to
 * constants; any other value, 2 included, gives null. ADAPTER reads and writes these constants as
 * protobuf enum values.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameDataReportSvrSubcmdTypes implements WireEnum {
    SUBCMD_REPORT_DATA(0x0001),

  SUBCMD_GET_START_GAME_DATA(0x0003),

  SUBCMD_GET_LAST_START_GAME(0x0004);

    private final int value;

    EMwegameDataReportSvrSubcmdTypes(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static EMwegameDataReportSvrSubcmdTypes fromValue(int value) {
        switch (value) {
          case 0x0001: return SUBCMD_REPORT_DATA;
          case 0x0003: return SUBCMD_GET_START_GAME_DATA;
          case 0x0004: return SUBCMD_GET_LAST_START_GAME;
          default: return null;
        }
    }

    public static final ProtoAdapter<EMwegameDataReportSvrSubcmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameDataReportSvrSubcmdTypes.class);

    @Override
    public int getValue() {
        return value;
    }
}

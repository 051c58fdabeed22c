/*
 * Battery report protocol that reuses the base report request and supplies only its action and
 * sub-action names.
 */
package com.tencent.wegame.gamehelper.battery;

public class BatteryReportProto extends BaseReportProto {
    @Override
    protected String getAction() {
        return "mwegame";
    }

    @Override
    protected String getSubAction() {
        return "power_report";
    }
}

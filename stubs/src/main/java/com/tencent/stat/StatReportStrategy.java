// Stand-in for the MTA statistics SDK (com.tencent.stat): when statistics are sent. Nothing is
// sent here; callers pick a strategy by its number (values()[n]).
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT, WIFI_ONLY, BATCH, ON_LAUNCH, PERIODIC
}

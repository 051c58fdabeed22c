// Stand-in for the MTA statistics SDK (com.tencent.stat): the app key a report is filed under.
package com.tencent.stat;

public class StatSpecifyReportedInfo {
    private String appKey;

    public void a(String appKey) {
        this.appKey = appKey;
    }
}

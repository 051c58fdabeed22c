// Stand-in for the MTA statistics SDK (com.tencent.stat): reports filed under another app key.
// Statistics record nothing here.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatServiceImpl {
    public static void a(Context context, String eventId, Properties properties, StatSpecifyReportedInfo info) {
    }
}

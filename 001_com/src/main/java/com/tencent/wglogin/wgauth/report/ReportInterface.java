/*
 * Sends one event (id, duration, error code and error message, all as strings) with a Context.
 */
package com.tencent.wglogin.wgauth.report;

import android.content.Context;

public interface ReportInterface {
    public void report(Context context,String eid,String du,String ec,String em);
}

/*
 * Receives one analytics event: an event id and its string properties.
 */
package com.tencent.wglogin.wgauth.report;

import java.util.Properties;

public interface LoginSuccessRateReportInterface {
    public void report(String s, Properties properties);
}

/*
 * Gives access to the login success-rate reporter; getInterface can return null, and callers check
 * for that.
 */
package com.tencent.wglogin.wgauth.report;

public class LoginSuccessRateReporService{
    private static LoginSuccessRateReportInterface reportInterface = null;

    public static LoginSuccessRateReportInterface getInterface() {
        return LoginSuccessRateReporService.reportInterface;
    }
}

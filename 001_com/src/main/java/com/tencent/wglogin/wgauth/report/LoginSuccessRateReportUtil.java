/*
 * Builds login success-rate events and hands them to the reporter from
 * LoginSuccessRateReporService, or drops them when no reporter is set. Each public method picks
 * the total-count or failed-count event id and sets a "type". Failure events also get a "reason"
 * string, and fillCommonProperties then adds version, app id, user id, open id and token. Some
 * failures return before anything is built: cancel or uninstall errors, network errors and certain
 * business reason codes. Every event that is sent is also logged at debug level with the token
 * removed.
 */
package com.tencent.wglogin.wgauth.report;

import android.annotation.SuppressLint;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.framework.common.ALog;

import java.util.Properties;

public class LoginSuccessRateReportUtil {
    public static void reportManualLoginCount(SsoAuthType loadconfigauthtype) {
        String s = LoginSuccessRateReportUtil.getTotalCountEventId();
        Properties properties = new Properties();
        // "" + turns a null auth type into the text "null" instead of throwing.
        properties.setProperty("type", "" + loadconfigauthtype);
        LoginSuccessRateReportUtil.fillCommonProperties(properties);
        LoginSuccessRateReportUtil.log("reportManuaLoginCount eventId:" + s + ", " + LoginSuccessRateReportUtil.describeForLog(properties));
        LoginSuccessRateReportUtil.report(s, properties);
    }

    private static String getTotalCountEventId() {
        return "login_sdk_totalcount";
    }

    private static String getFailedCountEventId() {
        return "login_sdk_failedcount";
    }

    private static String getMappId() {
        return String.valueOf(AppConfig.appId);
    }

    private static String getVersion() {
        return AppConfig.version;
    }

    private static String getToken() {
        return AppConfig.getToken2();
    }

    private static void report(String s, Properties properties) {
        LoginSuccessRateReportInterface loginSuccessRateReportInterface = LoginSuccessRateReporService.getInterface();
        if (loginSuccessRateReportInterface != null) {
            loginSuccessRateReportInterface.report(s, properties);
        }
    }

    private static void log(String s) {
        ALog.debug("LoginSuccessRateReport", s);
    }

    // Keeps the token ("ct") out of the log output
    private static String describeForLog(Properties properties) {
        // Works on a copy so the token stays in the properties that are actually reported.
        Properties copy = new Properties();
        copy.putAll(properties);
        copy.remove("ct");
        return copy.toString();
    }

    @SuppressLint(value={"DefaultLocale"})
    public static void reportManualLoginThirdSdkAuthFailed(SsoAuthType loadconfigauthtype, AuthError authError) {
        if (authError == AuthError.CANCELED || authError == AuthError.UNINSTALL) {
            return;
        }
        String s = LoginSuccessRateReportUtil.getFailedCountEventId();
        Properties properties = new Properties();
        properties.setProperty("type", "" + loadconfigauthtype);
        // Example: type T with error code 2, reason 5 and message "x" gives
        // "3sdkauth_failed_T_2_5_x". Unlike the "type" line above, toString here needs a non-null
        // type.
        properties.setProperty("reason", String.format("3sdkauth_failed_%s_%d_%d_%s", new Object[]{loadconfigauthtype.toString(), authError.getCode(), authError.getReason(), authError.getMessage()}));
        LoginSuccessRateReportUtil.fillCommonProperties(properties);
        LoginSuccessRateReportUtil.log("reportManualLoginThirdSdkAuthFailed eventId:" + s + ", " + LoginSuccessRateReportUtil.describeForLog(properties));
        LoginSuccessRateReportUtil.report(s, properties);
    }

    private static void fillCommonProperties(Properties properties) {
        properties.setProperty("version", LoginSuccessRateReportUtil.getVersion());
        properties.setProperty("mappId", LoginSuccessRateReportUtil.getMappId());
        properties.setProperty("userId", AppConfig.getUserId2());
        properties.setProperty("openId", AppConfig.getOpenId2());
        // The token goes under "ct"; describeForLog removes this exact key to keep it out of logs.
        properties.setProperty("ct", LoginSuccessRateReportUtil.getToken());
    }

    @SuppressLint(value={"DefaultLocale"})
    public static void reportManualLoginRequestFailed(SsoAuthType loadconfigauthtype, AuthError authError) {
        // Network errors are dropped first; then the telephone-only business codes are checked.
        if (LoginSuccessRateReportUtil.isNetError(authError)) {
            return;
        }
        if (LoginSuccessRateReportUtil.isIgnorableBusinessError(loadconfigauthtype, authError)) {
            return;
        }
        String s = LoginSuccessRateReportUtil.getFailedCountEventId();
        Properties properties = new Properties();
        properties.setProperty("type", "" + loadconfigauthtype);
        properties.setProperty("reason", String.format("loginrequest_failed_%s_%d_%d_%s", new Object[]{loadconfigauthtype.toString(), authError.getCode(), authError.getReason(), authError.getMessage()}));
        LoginSuccessRateReportUtil.fillCommonProperties(properties);
        LoginSuccessRateReportUtil.log("reportManualLoginRequestFailed eventId:" + s + ", " + LoginSuccessRateReportUtil.describeForLog(properties));
        LoginSuccessRateReportUtil.report(s, properties);
    }

    private static boolean isIgnorableBusinessError(SsoAuthType ssoAuthType, AuthError authError) {
        // True only for the TELEPHONE type with the BUSINESS_ERROR code and one of the five listed
        // reasons; any other type or code is still reported.
        if (ssoAuthType == SsoAuthType.TELEPHONE && authError.getCode() == AuthError.BUSINESS_ERROR.getCode() && (authError.getReason() == 10700 || authError.getReason() == 10703 || authError.getReason() == 10704 || authError.getReason() == 10705 || authError.getReason() == 10706)) {
            return true;
        }
        return false;
    }

    public static void reportQuickLoginCount() {
        String s = LoginSuccessRateReportUtil.getTotalCountEventId();
        Properties properties = new Properties();
        // Quick login has no auth type argument, so the fixed type "quick" is used.
        properties.setProperty("type", "quick");
        LoginSuccessRateReportUtil.fillCommonProperties(properties);
        LoginSuccessRateReportUtil.log("reportQuickLoginCount eventId:" + s + ", " + LoginSuccessRateReportUtil.describeForLog(properties));
        LoginSuccessRateReportUtil.report(s, properties);
    }

    @SuppressLint(value={"DefaultLocale"})
    public static void reportQuickLoginRequestFailed(AuthError authError) {
        // Reports unless the error is a network error or a BUSINESS_ERROR with reason 11000 or
        // 11003. Because && binds tighter than ||, the reason test applies only together with the
        // business code.
        if (!(LoginSuccessRateReportUtil.isNetError(authError) || authError.getCode() == AuthError.BUSINESS_ERROR.getCode() && (authError.getReason() == 11000 || authError.getReason() == 11003))) {
            String s = LoginSuccessRateReportUtil.getFailedCountEventId();
            Properties properties = new Properties();
            properties.setProperty("type", "quick");
            // Example: code 2 and reason 7 give "quicklogin_failed_2_7"; the message is not part
            // of this reason.
            properties.setProperty("reason", String.format("quicklogin_failed_%d_%d", authError.getCode(), authError.getReason()));
            LoginSuccessRateReportUtil.fillCommonProperties(properties);
            LoginSuccessRateReportUtil.log("reportQuickLoginRequestFailed eventId:" + s + ", " + LoginSuccessRateReportUtil.describeForLog(properties));
            LoginSuccessRateReportUtil.report(s, properties);
        }
    }

    private static boolean isNetError(AuthError authError) {
        // Compares codes only, so any AuthError with NET_ERROR's code counts, not just that one
        // instance.
        return authError.getCode() == AuthError.NET_ERROR.getCode();
    }
}

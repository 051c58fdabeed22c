/*
 * Builds and sends statistics reports. getCommonProperties gathers device, app-version, user and
 * account-type fields into one Properties bag. Every report overload funnels into report(String,
 * String, Properties), which copies the caller's properties, adds modId and hands the result to
 * the report service. reportDau assembles device details and sends them through that same path
 * under fixed module and event ids. Each service is looked up from WGServiceManager on every call,
 * so a missing service only drops its fields or the report.
 */
package com.tencent.wegame.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

import java.util.List;
import java.util.Properties;

public class StatisticUtils {

    /**
     * Each key is added only when its source exists. modId is added only when it is non-empty.
     * userId needs a user service, its live data, a current user and a non-empty id. accountType
     * needs the session service. Without an application context, the VersionUtils calls give ""
     * and 0.
     */
    public static Properties getCommonProperties(String modId) {
        Properties properties = new Properties();
        if (!TextUtils.isEmpty(modId)) {
            properties.put("modId", modId);
        }
        properties.put("cImei", DeviceUtils.getImei());
        properties.put("cModel", Build.MODEL);
        properties.put("cBrand", Build.BRAND);
        properties.put("cSysVersionCode", Build.VERSION.SDK_INT);
        properties.put("cSysVersionName", Build.VERSION.RELEASE);

        Context context = ContextHolder.getApplicationContext();
        properties.put("cVersionName", VersionUtils.getVersionName(context));
        properties.put("cVersionCode", VersionUtils.getVersionCode(context));

        UserServiceProtocol userService = WGServiceManager.getInstance().getService(UserServiceProtocol.class);
        if (userService != null && userService.getUserLiveData() != null) {
            UserServiceProtocol.User user = userService.getUserLiveData().getValue();
            if (user != null && !TextUtils.isEmpty(user.getUserId())) {
                properties.put("userId", user.getUserId());
            }
        }

        SessionServiceProtocol sessionService = WGServiceManager.getInstance().getService(SessionServiceProtocol.class);
        if (sessionService != null) {
            // The session's account type code is compared with the WT and WX enum values; any
            // other code, including an unknown one, falls to the third label.
            if (sessionService.getAccountType() == SessionServiceProtocol.AccountType.WT.getValue()) {
                properties.put("accountType", "qq");
            } else  if (sessionService.getAccountType() == SessionServiceProtocol.AccountType.WX.getValue()) {
                properties.put("accountType", "wechat");
            } else {
                properties.put("accountType", "vistor");
            }
        }

        return properties;
    }

    /**
     * Int ids become decimal strings, so report(3, 12) turns into report("3", "12").
     */
    public static void report(int modId, int eventId) {
        report(modId + "", eventId + "");
    }

    public static void report(int modId, int eventId, Properties properties) {
        report(modId + "", eventId + "", properties);
    }

    public static void report(String modId, String eventId) {
        report(modId, eventId, null);
    }

    /**
     * Nothing is sent when either id is null or empty. The caller's properties are copied into a
     * fresh Properties, so adding modId leaves the caller's object unchanged. A modId key passed
     * in by the caller is overwritten by the argument.
     */
    public static void report(String modId, String eventId, Properties properties) {
        if (!TextUtils.isEmpty(modId) && !TextUtils.isEmpty(eventId)) {
            Properties prop = new Properties();
            if (properties != null) {
                prop.putAll(properties);
            }
            if (!TextUtils.isEmpty(modId)) {
                prop.put("modId", modId);
            }
            // If no report service is registered, the event is silently dropped. Otherwise eventId
            // goes out as the event name with the merged properties as its payload.
            ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
            if (reportService != null) {
                reportService.reportError(ContextHolder.getApplicationContext(), eventId, prop);
            }
        }
    }

    /**
     * The device fields use Build constants. A null ABI list is sent as an empty string rather
     * than omitted, and a real list is written in List.toString form, such as "[arm64-v8a,
     * armeabi-v7a]".
     */
    public static void reportDau() {
        String deviceID = DeviceUtils.imei(ContextHolder.getApplicationContext());
        Properties properties = new Properties();
        properties.put("deviceId", deviceID);
        properties.put("MODEL", Build.MODEL);
        properties.put("BRAND", Build.BRAND);
        properties.put("PRODUCT", Build.PRODUCT);
        properties.put("MANUFACTURER", Build.MANUFACTURER);
        properties.put("RELEASE", Build.VERSION.RELEASE);

        List<String> cpuAbiList = DeviceUtils.getSupportedCpuABI();
        String cpuAbis = "";
        if (cpuAbiList != null) {
            cpuAbis = cpuAbiList.toString();
        }
        properties.put("cpu_abis", cpuAbis);

        report("9999", "999999", properties);
    }
}

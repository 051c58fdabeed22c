/*
 * Process-wide settings set by the host app, plus getters that read the current user id, open id
 * and token from WGAuthManager. The getters turn null into an empty string so the values can go
 * straight into report properties.
 */
package com.tencent.wglogin.wgauth.report;

import com.tencent.wglogin.wgauth.WGAuthManager;

public class AppConfig {
    public static int appId;
    public static int clientType;
    public static String version = "";
    public static String mtaId = "";

    public static String getUserId2() {
        String userId = WGAuthManager.getInstance().getUserId();
        return userId == null ? "" : userId;
    }

    public static String getOpenId2() {
        String openId = WGAuthManager.getInstance().getOpenId();
        return openId == null ? "" : openId;
    }

    public static String getToken2() {
        String token = WGAuthManager.getInstance().getToken();
        return token == null ? "" : token;
    }


}

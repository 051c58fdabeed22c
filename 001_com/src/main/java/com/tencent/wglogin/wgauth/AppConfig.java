/*
 * Holds the mobile app id and key as mutable public static strings.
 */
package com.tencent.wglogin.wgauth;

public class AppConfig {
    //移动端应用相关信息
    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";
}

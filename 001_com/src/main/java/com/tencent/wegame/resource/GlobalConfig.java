/*
 * Keeps app-wide settings as public static fields that any code can read or assign. Nothing here
 * sets them, so each one holds its Java default (null for strings, 0 for numbers) until other code
 * writes it.
 */
package com.tencent.wegame.resource;

/**
 * 所有全局配置项
 */
public class GlobalConfig {


    /**
     * The lettered settings are grouped only by type. No code here gives them values or checks
     * them.
     */
    public static String stringConfigA;
    public static String stringConfigB;
    public static String stringConfigC;

    public static long longConfigD;
    public static long longConfigE;

    public static String stringConfigF;
    public static String stringConfigG;
    public static String stringConfigH;

    public static int intConfigI;
    public static int intConfigJ;
    public static int intConfigK;

    public static String stringConfigL;
    public static String stringConfigM;
    public static String stringConfigN;
    public static String stringConfigO;

    /**
     * The app's ids and addresses toward its servers, set by the app module at start.
     */
    public static int appId;
    public static int mappId;
    public static int clientType;
    public static String serverUrl;
    public static String testServerUrl;
    public static String userAgentAppName;
    public static String applicationId;
    public static String appScheme;
    public static String WEGAME_LIVE_QQ_APPID;
    public static String WEGAME_LIVE_WECHAT_APPID;

}

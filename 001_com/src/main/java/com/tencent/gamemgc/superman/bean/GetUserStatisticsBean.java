/*
 * Request fields ruid and count, plus a static currentRuid shared by all callers in the process
 * through its setter and getter.
 */
package com.tencent.gamemgc.superman.bean;

/**
 * <功能描述> 获取用户统计数据request bean
 */
public class GetUserStatisticsBean {
    private static String currentRuid = "";  // 当前的ruid 超神订制id
    public String ruid;
    public int count;

    public static void setCurrentRuid(String ruid) {
        currentRuid = ruid;
    }

    public static String getCurrentRuid() {
        return currentRuid;
    }
}

/*
 * Declares empty nested classes named after modules; none of them holds any member here.
 */
package com.tencent.gamemgc.common;

public class MGCEventConstant {

    /* 赛事模块 */
    public static final class PKList
    {
    }
    
    /*视频模块*/
    public final static class VideoList {
    }
    
    public final static class StarList {
    }
    
    /*通知消息*/
    public static final class NotifyCenter {
    }
    
    /*启动专区结果*/
    public static final class LaunchZoneResult {
    }
}

package com.tencent.wegame.videoplayer.common.config;

/**
 * 播放器界面配置：控制层风格，以及界面上的点击回报给播放器的状态
 */
public class UIconfig {

    /**
     * 控制层风格
     */
    public enum SCHEME {
        COMMON_STYLE
    }

    /**
     * 界面回报给播放器的点击
     */
    public enum RESPANSESTATE {
        BACK_CLICK,               // 返回
        BACK_CLICK_ON_FULLSCREEN, // 全屏时返回
        ATTATION_CLICK,           // 关注
        CACHE_CLICK               // 缓存
    }

    public static SCHEME defaultScheme = SCHEME.COMMON_STYLE;
}

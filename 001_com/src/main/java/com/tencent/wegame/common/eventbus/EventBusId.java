package com.tencent.wegame.common.eventbus;

/**
 * 事件总线事件常量定义
 */
public interface EventBusId {
    /**
     * Context 相关事件id
     */
    interface Login {
        /**
         * 首页LauncherActivity被创建了
         */
        String APP_LAUNCHER_ACTIVITY_CREATED = "App_Launcher_Activity_Created";
    }

    /**
     * 聊天模块
     *
     */
    interface Chat {
        /**
         * 删除某条聊天消息
         */
        String DEL_CHAT_MSG = "DEL_CHAT_MSG";
    }

    /**
     * 首页相关事件
     *
     */
    interface Hall {
        /**
         * 帖子通知开关监听的key
         */
        String TOPIC_PUSH_SWITCH_CHANGED = "Topic_Push_Switch_Changed";
    }
}

package com.tencent.gamemgc.framework.viewcontroller;

/**
 * 宿主组件的类型
 */
public enum HostType {
    /**
     * 目标组件是Activity类型
     */
    ACTIVITY,
    /**
     * 目标组件是Fragment类型
     */
    FRAGMENT,
    /**
     * 非真实宿主，用于内部派发的事件
     */
    DUMMY;
}

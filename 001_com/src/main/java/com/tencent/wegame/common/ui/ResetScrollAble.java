package com.tencent.wegame.common.ui;

/**
 * 可以恢复到初始滚动位置的页面
 */
public interface ResetScrollAble {
    void resetScroll();
}

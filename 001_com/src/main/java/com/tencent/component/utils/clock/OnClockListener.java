package com.tencent.component.utils.clock;

public interface OnClockListener {

    /**
     * 时钟到点
     *
     * @return true 继续下一次（重复的时钟），false 停止
     */
    boolean onClockArrived(Clock clock);
}

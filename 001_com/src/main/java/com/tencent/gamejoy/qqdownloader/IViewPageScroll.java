/*
 * Implemented by pager fragments; GameJoyTouchListener asks it only when the header is collapsed
 * and the finger moves down.
 */
package com.tencent.gamejoy.qqdownloader;

public interface IViewPageScroll
{
    /**
     * 当前viewpage是否消费下滑事件
     * 
     *@return 返回值表示是否需要截获下滑事件
     */
    boolean consumeScroll();
}

package com.tencent.component.event;

/**
 * 事件拦截器：在事件分发给订阅者之前调用
 */
public interface EventInterceptor {

    /**
     * @return true 表示事件已被消费，不再分发
     */
    boolean intercept(Event event);
}

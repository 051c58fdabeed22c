/*
 * Callback EventCenter calls with the event and the object given to dispatchEvent.
 */
package com.tencent.wegame.freeplay.event;

/**
 * 事件处理接口
 */
public interface IEventHandler {

    void onEvent(EventId eventId, Object params);

}

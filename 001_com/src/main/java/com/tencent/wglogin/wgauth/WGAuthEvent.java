package com.tencent.wglogin.wgauth;

import com.tencent.wglogin.datastruct.AuthEvent;

/**
 * WG授权事件，payload为事件类型
 */
public class WGAuthEvent extends AuthEvent {

    public WGAuthEvent(Type type) {
        super(type);
    }

    public Type getPayload() {
        return getType();
    }
}

package com.tencent.wglogin.datastruct;

/**
 * 授权事件
 */
public class AuthEvent {

    public enum Type {
        AUTH_CREATED,
        AUTH_UPDATED,
        AUTH_CLEARED,
        WEB_TOKEN_UPDATED
    }

    private Type type;

    public AuthEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}

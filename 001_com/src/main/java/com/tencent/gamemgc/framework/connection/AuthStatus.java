package com.tencent.gamemgc.framework.connection;

/**
 * 授权结果：成功、沿用缓存的身份、未知错误；getErrorCode() 为 0 表示成功
 */
public enum AuthStatus {
    AUTH_SUCCESS(0),
    USE_CACHE(1),
    ERROR_UNKNOW(-1);

    private final int errorCode;

    AuthStatus(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

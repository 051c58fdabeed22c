package com.tencent.gamemgc.framework.base;

/**
 * 通用错误
 */
public class ErrorFactory {
    public static final BaseError UNKNOWN_ERROR = new BaseError(1, "unknown error", "未知错误");
    public static final BaseError TIMEOUT = new BaseError(2, "timeout", "请求超时");
    public static final BaseError IO_ERROR = new BaseError(3, "io error", "网络错误");
    public static final BaseError INVALID_PARAM = new BaseError(4, "invalid param", "参数错误");

    public static final BaseError TIMEOUT_ERROR = TIMEOUT;
    public static final BaseError timeoutError = TIMEOUT;
    public static final BaseError ioError = IO_ERROR;
    public static final BaseError commonError = UNKNOWN_ERROR;
}

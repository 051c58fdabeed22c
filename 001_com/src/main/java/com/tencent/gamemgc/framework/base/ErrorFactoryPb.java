package com.tencent.gamemgc.framework.base;

/**
 * pb 请求的错误，另有 {@link ErrorFactory} 的通用错误
 */
public class ErrorFactoryPb extends ErrorFactory {
    public static final BaseError SEND_FAILED = new BaseError(101, "send failed", "发送失败");
    public static final BaseError ACCESS_DENIED = new BaseError(102, "access denied", "没有访问权限");
    public static final BaseError EMPTY_RESPONSE = new BaseError(103, "empty response", "服务器返回空的数据");
    public static final BaseError CONNECTION_CLOSED = new BaseError(104, "connection closed", "连接已断开");
    public static final BaseError RETRY_ABANDONED = new BaseError(105, "retry abandoned", "请求已放弃");
    public static final BaseError FORMAT_ERROR = new BaseError(106, "format error", "数据格式错误");
    public static final BaseError ERROR_SERVER = new BaseError(107, "server error", "服务器错误");
    public static final BaseError ERROR_BUSY = new BaseError(108, "busy", "请求正在进行");
    public static final BaseError PARAM_ERROR = new BaseError(109, "param error", "参数错误");

    public static final BaseError SEND_ERROR = SEND_FAILED;
    public static final BaseError ERROR_TRANSMISSION = IO_ERROR;
    public static final BaseError INVALID_FORMAT = FORMAT_ERROR;
    public static final BaseError PARSE_FAILED = FORMAT_ERROR;
    public static final BaseError formatError = FORMAT_ERROR;
    public static final BaseError emptyResultError = EMPTY_RESPONSE;
    public static final BaseError serverRetError = ERROR_SERVER;
}

/*
 * Pairs a request with a typed failure reason and defines the numeric reason codes used across the
 * access layer. The -200xx types are the ones raised by the engine and the future themselves, for
 * queueing, auth and parsing failures. fromCode turns a channel error code back into a type, and
 * toException wraps a type in a throwable.
 */
package com.tencent.wglogin.wgaccess;

public class WGAError {

    WGARequest request;
    Type error;

    WGAError(WGARequest request, Type error) {
        this.request = request;
        this.error = error;
    }

    public Type getError() {
        return error;
    }

    @Override
    public String toString() {
        return "WGAError{" +
                "request=" + request +
                ", error=" + error +
                '}';
    }

    public enum Type {
        // 未找到原因
        UNKNOWN(-1),

        // 主动放弃了重发
        DISCARD_RETRY(-20001),

        // 请求被等待超时了
        WAIT_CHANNEL_TIMEOUT(-20002),

        // 登录态被清理了
        AUTH_CLEARED(-20003),

        // body为空
        EMPTY_BODY(-20004),

        // body中的协议组包没有解析出来
        PARSE_ERROR(-20005),

        // 包解析失败
        FORMAT_ERROR(-20007),

        // 业务错误
        BUSINESS_ERROR(-20008),

        // 等待服务器超时了
        WAIT_SERVER_TIME_OUT(-10001),

        // 发送失败
        SEND_FAILED(-10002),

        // 连接中断
        CONNECT_ABORT(-10003),

        // 通道已关闭
        CHANNEL_CLOSED(-10004),

        // 票据无效
        TICKET_EXPIRED(-10005),

        // 通道已销毁
        CHANNEL_DESTROYED(-10006),

        // 等待发送超时了
        WAIT_SEND_TIMEOUT(-10007);

        /**
         * The numeric code returned by getCode, fixed for each constant.
         */
        private int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Maps a code to a type with an explicit switch. A code that is not listed, such as -1 or
         * 0, falls to default and yields UNKNOWN; for example, -10003 gives CONNECT_ABORT.
         */
        static Type fromCode(int code) {
            switch (code) {
                case -20001:
                    return DISCARD_RETRY;
                case -20002:
                    return WAIT_CHANNEL_TIMEOUT;
                case -20003:
                    return AUTH_CLEARED;
                case -20004:
                    return EMPTY_BODY;
                case -20005:
                    return PARSE_ERROR;
                case -20006:
                    return CHANNEL_DESTROYED;
                case -20007:
                    return FORMAT_ERROR;
                case -20008:
                    return BUSINESS_ERROR;
                case -10001:
                    return WAIT_SERVER_TIME_OUT;
                case -10002:
                    return SEND_FAILED;
                case -10003:
                    return CONNECT_ABORT;
                case -10004:
                    return CHANNEL_CLOSED;
                case -10005:
                    return TICKET_EXPIRED;
                case -10006:
                    return CHANNEL_DESTROYED;
                case -10007:
                    return WAIT_SEND_TIMEOUT;
                default:
                    return UNKNOWN;
            }
        }

        /**
         * Builds a new exception on each call. WGAFuture catches WGAErrorException during parsing
         * and reports the type it carries through getError.
         */
        public WGAErrorException toException() {
            return new WGAErrorException(this);
        }
    }
}

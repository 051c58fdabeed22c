package com.tencent.gamemgc.framework.protomessager;

/**
 * {@link ProtoMessager} 报给监听者的错误。最近一次出错的异常（可为 null）挂在取值上。
 */
public enum ProtoError {
    BUSY(1, "上一个请求还没有返回"),
    TIMEOUT(2, "请求超时"),
    SEND_ERROR(3, "发送失败"),
    IO_ERROR(4, "网络错误"),
    FORMAT_ERROR(5, "数据格式错误"),
    OTHER_ERROR(6, "其他错误");

    private final int code;
    private final String description;
    private Exception exception;

    ProtoError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 描述，有异常时加上异常信息
     */
    public String getErrorMsg() {
        return exception == null ? description : description + ": " + exception;
    }

    void setException(Exception exception) {
        this.exception = exception;
    }
}

package com.tencent.gamemgc.framework.base;

/**
 * 错误：错误码、给开发看的描述和给用户看的提示
 */
public class BaseError {
    /**
     * 没有具体原因的错误（超时、失败不再细分时用）
     */
    public static final BaseError NONE = new BaseError(-1, "none", "");

    private final int code;
    private final String message;
    private final String displayMessage;

    public BaseError(int code, String message, String displayMessage) {
        this.code = code;
        this.message = message;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message=" + message + ", displayMessage=" + displayMessage + "}";
    }
}

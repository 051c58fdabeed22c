package com.tencent.wglogin.framework.error;

/**
 * Carries a {@link BaseError} as an exception, see {@link BaseError#toException()}.
 */
public class BaseErrorException extends RuntimeException {
    private BaseError error;

    public BaseErrorException(BaseError error) {
        super(String.valueOf(error));
        this.error = error;
    }

    public BaseError getError() {
        return error;
    }
}

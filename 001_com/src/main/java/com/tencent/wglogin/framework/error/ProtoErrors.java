package com.tencent.wglogin.framework.error;

/**
 * Errors of a protocol exchange that the serializers throw through {@link BaseError#toException()}
 * when a response's result is not 0. BUSINESS_ERROR takes the code of
 * {@link com.tencent.wglogin.datastruct.AuthError#BUSINESS_ERROR}.
 */
public class ProtoErrors {

    /**
     * The server answered with a business error code.
     */
    public static final BaseError BUSINESS_ERROR = new BaseError(-10, "business error");

    /**
     * The response carried a failed result.
     */
    public static final BaseError RESULT_FAILED = new BaseError(-11, "result failed");
}

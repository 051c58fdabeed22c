/*
 * Holds an error code with a message and optional extra text, and can wrap itself in a
 * BaseErrorException.
 */
package com.tencent.wglogin.framework.error;

import com.tencent.wglogin.framework.utils.FormatUtils;

public class BaseError {
    protected int code;
    protected String message;
    protected String extra;

    public BaseError(int code, String message) {
        this(code, message, null);
    }

    public BaseError(int code, String message, String extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "BaseError[" + message + ", " + FormatUtils.formatCode(code) + "]";
    }

    public BaseErrorException toException() {
        return new BaseErrorException(this);
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the code alone, so BaseError(5, "a") equals BaseError(5, "b").
        // hashCode returns the code to stay consistent with this.
        boolean same = false;
        if (null != other && other instanceof BaseError) {
            same = this.code == ((BaseError) other).code;
        }

        return same;
    }

    @Override
    public int hashCode() {
        return code;
    }
}

package com.tencent.wglogin.wgaccess;

/**
 * Thrown while parsing a response to fail the request with a given Type.
 */
public class WGAErrorException extends RuntimeException {
    private WGAError.Type error;

    public WGAErrorException(WGAError.Type error) {
        super(String.valueOf(error));
        this.error = error;
    }

    public WGAError.Type getError() {
        return error;
    }
}

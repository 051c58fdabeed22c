// Stand-in for the JCE (TAF) codec: thrown when bytes cannot be read back, e.g. a required tag is missing.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}

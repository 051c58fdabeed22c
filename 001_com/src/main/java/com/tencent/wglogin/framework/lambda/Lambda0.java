package com.tencent.wglogin.framework.lambda;

/**
 * A supplier taking no argument.
 */
public interface Lambda0<R> {
    R call();
}

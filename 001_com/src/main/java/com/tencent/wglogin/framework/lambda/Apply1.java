package com.tencent.wglogin.framework.lambda;

/**
 * A callback taking one argument.
 */
public interface Apply1<T> {
    void apply(T t);
}

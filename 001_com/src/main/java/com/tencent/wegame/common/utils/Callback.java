/*
 * Single-method callback that receives an untyped result object.
 */
package com.tencent.wegame.common.utils;

public interface Callback {
    void callback(Object obj);
}

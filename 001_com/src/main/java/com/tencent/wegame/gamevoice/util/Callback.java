/*
 * Single-method callback that hands back one result as a plain Object.
 */
package com.tencent.wegame.gamevoice.util;

public interface Callback {

    void onResult(Object result);
}

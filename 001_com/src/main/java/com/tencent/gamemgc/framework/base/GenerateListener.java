/*
 * Declares a generic callback that receives one result value of type DATA.
 */
package com.tencent.gamemgc.framework.base;

public interface GenerateListener<DATA> {
    void onResult(DATA data);
}

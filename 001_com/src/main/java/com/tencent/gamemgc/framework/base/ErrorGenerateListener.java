/*
 * Extends the result callback with an error callback that receives a BaseError.
 */
package com.tencent.gamemgc.framework.base;

public interface ErrorGenerateListener<DATA> extends GenerateListener<DATA> {
    void onError(BaseError error);
}

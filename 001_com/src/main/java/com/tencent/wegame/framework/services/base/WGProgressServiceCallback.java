/*
 * Service callback that also receives integer progress updates.
 */
package com.tencent.wegame.framework.services.base;

public interface WGProgressServiceCallback<Result> extends WGServiceCallback<Result> {
    void onProgress(int progress);
}

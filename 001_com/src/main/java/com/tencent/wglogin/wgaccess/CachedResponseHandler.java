package com.tencent.wglogin.wgaccess;

/**
 * Like ResponseHandler, and also told whether the response came from the local cache.
 */
public interface CachedResponseHandler {
    void onResponse(WGAResponse response, boolean fromCache);
}

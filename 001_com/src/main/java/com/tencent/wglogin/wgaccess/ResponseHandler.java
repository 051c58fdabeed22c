package com.tencent.wglogin.wgaccess;

public interface ResponseHandler<T extends WGAResponse> {
    void onResponse(T response);
}

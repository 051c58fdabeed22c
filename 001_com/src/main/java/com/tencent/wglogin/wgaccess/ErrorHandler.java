package com.tencent.wglogin.wgaccess;

public interface ErrorHandler {
    void onError(WGAError error);
}

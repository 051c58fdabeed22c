package com.tencent.wglogin.sso;

public interface SsoUserProfileLambda {
    void onResult(SsoUserProfile profile);
}

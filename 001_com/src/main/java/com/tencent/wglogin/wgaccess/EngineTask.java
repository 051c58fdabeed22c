/*
 * Contract the engine uses for one request: build its package from the current license, take the
 * response or error, and accept access and refresh tokens through the tryAuth methods.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.RequestPackage;
import com.tencent.wglogin.connect.ResponsePackage;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.wgauth.WGLicense;

interface EngineTask {
    boolean tryAuth(String token, SsoAuthType type);
    boolean tryAuthPair(String accessToken, SsoAuthType accessType, String refreshToken, SsoAuthType refreshType);
    RequestPackage createRequest(WGLicense license);
    void onResponse(ResponsePackage responsePackage);
    void onError(WGAError.Type type);
}

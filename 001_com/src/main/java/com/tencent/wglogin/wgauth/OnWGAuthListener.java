package com.tencent.wglogin.wgauth;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.SsoAuthType;

/**
 * WG授权回调
 */
public interface OnWGAuthListener {
    void onAuthSuccess(WGLicense license);

    void onAuthError(SsoAuthType authType, AuthError error);
}

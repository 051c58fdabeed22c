package com.tencent.wglogin.sso;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.SsoLicense;

/**
 * 第三方授权回调
 */
public interface OnSsoAuthListener {
    void onAuthSuccess(SsoLicense ssoLicense);

    void onAuthError(AuthError authError);
}

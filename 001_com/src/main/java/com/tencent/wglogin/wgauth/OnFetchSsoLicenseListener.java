package com.tencent.wglogin.wgauth;

import com.tencent.wglogin.datastruct.AuthError;

/**
 * 刷新第三方登录态的回调，成功时给出第三方token
 */
public interface OnFetchSsoLicenseListener {
    void onSuccess(String license);

    void onError(AuthError authError);
}

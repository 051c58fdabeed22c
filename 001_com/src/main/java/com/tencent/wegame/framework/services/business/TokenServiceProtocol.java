/*
 * Declares an SSO license request made under a Context, which reports an open id on success or an
 * int error code on failure.
 */
package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface TokenServiceProtocol extends WGServiceProtocol {
    interface SsoLicenseListener {
        void onSuccess(String openId);

        void onError(int errorCode);
    }

    void requestSsoLicense(Context context, SsoLicenseListener listener);
}

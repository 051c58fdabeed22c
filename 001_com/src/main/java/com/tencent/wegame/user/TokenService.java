/*
 * Supplies an SSO license string for the current session. requestSsoLicense checks the account
 * type held by the session service and the cached WGLogin license. Only when both checks pass does
 * it ask WGLogin for a license asynchronously, then relays the license or the error code to the
 * listener.
 */
package com.tencent.wegame.user;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.TokenServiceProtocol;
import com.tencent.wglogin.authsuite.WGLogin;
import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.wgauth.OnFetchSsoLicenseListener;
import com.tencent.wglogin.wgauth.WGLicense;

public class TokenService implements TokenServiceProtocol {
    @Override
    public void requestSsoLicense(Context context, final SsoLicenseListener listener) {
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        int accountType = sessionService.getAccountType();

        // only WeChat accounts with a valid license can fetch one; others get an empty license
        if(accountType != SessionServiceProtocol.AccountType.WX.getValue()) {
            // Delivered synchronously, before the method returns, unlike the asynchronous path
            // below.
            listener.onSuccess("");
            return;
        }
        WGLicense wgLicense = WGLogin.getWGLicense();
        // A missing license and one whose isValid returns false are treated alike.
        if(wgLicense == null || !wgLicense.isValid()) {
            listener.onSuccess("");
            return;
        }

        WGLogin.requestSsoLicense(context, new OnFetchSsoLicenseListener() {
            @Override
            public void onSuccess(String license) {
                if(listener != null) {
                    listener.onSuccess(license);
                }
            }

            @Override
            public void onError(AuthError authError) {
                if(listener != null) {
                    // Only the numeric code of the AuthError is passed on; its other details are
                    // dropped.
                    listener.onError(authError.getCode());
                }
            }
        });
    }
}

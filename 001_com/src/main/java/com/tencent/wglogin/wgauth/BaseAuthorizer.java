/*
 * Base for login authorizers: subclasses override run to start an auth attempt, then report the
 * outcome through onNativeAuthSuccess or onNativeAuthFailed. The success path builds a WGLicense
 * from the raw fields and the held SsoLicense. The failure path wraps the three error values in an
 * AuthError. Both paths end at the listener, which may be null; in that case results are only
 * logged.
 */
package com.tencent.wglogin.wgauth;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;

public class BaseAuthorizer {
    private static final ALog.ALogger logger = new ALog.ALogger("WGAuthManager", "BaseAuthorizer");

    protected SsoLicense ssoLicense;
    private OnWGAuthListener listener;

    BaseAuthorizer(SsoLicense ssoLicense, OnWGAuthListener listener) {
        this.ssoLicense = ssoLicense;
        this.listener = listener;
    }

    /**
     * Empty here; subclasses put the auth work in this method.
     */
    public void run() {
    }

    protected void notifyAuthSuccess(WGLicense license) {
        if (listener != null) {
            listener.onAuthSuccess(license);
        }
    }

    protected void notifyAuthError(AuthError error) {
        if (listener != null) {
            // The auth type is read from ssoLicense, so ssoLicense must be non-null by the time an
            // error is reported, even though listener is null-checked.
            listener.onAuthError(ssoLicense.getAuthType(), error);
        }
    }

    protected void onNativeAuthSuccess(String userId, String openId, String token, String ssoOpenId, String webToken, boolean isNewUser) {
        logger.info("native auth success, userId = " + userId +
                " openId = " + openId +
                " ssoOpenId = " + ssoOpenId +
                " isNewUser = " + isNewUser);

        WGLicense license = new WGLicense();
        license.setUserId(userId);
        license.setOpenId(openId);
        license.setSsoLicense(ssoLicense);
        // The auth type comes from ssoLicense, not from the native result.
        license.setAuthType(ssoLicense.getAuthType());
        license.setTicket(token);
        license.setSsoOpenId(ssoOpenId);
        license.setNewUser(isNewUser);
        license.setWebToken(webToken);
        logger.info("native auth success hasThirdToken:" + (ssoLicense.getAccessTicket() != null));
        // A missing access ticket becomes an empty string, so licenses built on this path never
        // carry a null third token.
        license.setThirdToken(ssoLicense.getAccessTicket() == null ? "" : ssoLicense.getAccessTicket());
        notifyAuthSuccess(license);
    }

    protected void onNativeAuthFailed(int errorType, int errorCode, String errorMsg) {
        logger.error("native auth fail, errorType = " + errorType +
                " errorCode = " + errorCode +
                " errorMsg = " + errorMsg);

        AuthError error = AuthError.from(errorType, errorCode, errorMsg);
        notifyAuthError(error);
    }
}

/*
 * Provides the WX sign-in backend for the shared SSO manager, setting up a WxAuthHelper with the
 * wx_appid meta-data the first time it is needed. createAuthorizer makes a WxAuthorizer the
 * current one. Its startAuth sends the request, and its commitAuthSeed, fed by the SDK response
 * handler, passes the error code, the code and an optional state to the helper. The helper's
 * result goes to the authorizer's listener and is broadcast as AUTH_CREATED, after which the
 * authorizer stops being current.
 */
package com.tencent.wglogin.sso.wx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.AuthEvent;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.framework.utils.PackageUtils;
import com.tencent.wglogin.sso.BaseSsoAuthManager;
import com.tencent.wglogin.sso.OnSsoAuthListener;
import com.tencent.wglogin.sso.SsoAuthEvent;
import com.tencent.wglogin.sso.SsoAuthorizer;
import com.tencent.wglogin.sso.SsoUserProfile;
import com.tencent.wglogin.sso.SsoUserProfileLambda;

public class WxAuthManager extends BaseSsoAuthManager {

    private static final String TAG = "WxAuthManager";
    private Context mContext;

    private WxAuthHelper wxAuthHelper;
    /**
     * Set before init() runs, so init() runs at most once, even if it throws.
     */
    private boolean isInit;

    public WxAuthManager(Context context) {

        mContext = context;
        wxAuthHelper = new WxAuthHelper(mContext);
    }

    private void init() {

        // The app id comes only from the meta-data; there are no defaults.
        Bundle bundle = PackageUtils.getMetaData(mContext);
        String appId = bundle.getString("wx_appid");
        wxAuthHelper.initialize(appId);
    }

    private void ensureInit() {

        if (!isInit) {
            isInit = true;
            init();
        }
    }

    @Override
    public String getUserId() {

        return null;
    }

    @Override
    public SsoLicense getLicense() {

        // The first call here performs initialization; the license is whatever the helper's last
        // successful reply produced, or null.
        ensureInit();
        return wxAuthHelper.getLicense();
    }

    @Override
    public SsoUserProfile getUserProfile() {

        ensureInit();
        return wxAuthHelper.getUserProfile();
    }

    @Override
    public void requestUserProfile(SsoUserProfileLambda callback) {

        new ProfileRetriever(callback).run();
    }

    @Override
    public boolean isAuthorized() {

        return false;
    }

    @Override
    public boolean isAppInstalled() {

        return true;
    }

    @Override
    public SsoAuthorizer createAuthorizer(OnSsoAuthListener listener) {
        // A newer authorizer makes the previous one answer REENTER.
        currentAuthorizer = new WxAuthorizer(listener);
        return currentAuthorizer;
    }

    @Override
    public void clearAuth() {

    }

    @Override
    public SsoAuthType getType() {

        return SsoAuthType.WX;
    }

    @Override
    protected SsoAuthRefresher createRefresher() {
        return new WxAuthRefresher();
    }

    private void broadcastAuthSuccess(WxLicense license) {

        // Always AUTH_CREATED with only the license set; the event carries no account.
        AuthEvent.Type eventType = AuthEvent.Type.AUTH_CREATED;
        SsoAuthEvent event = createEvent(eventType);
        event.setLicense(license);
        broadcastEvent(event);
    }

    private static class ProfileRetriever {

        ProfileRetriever(SsoUserProfileLambda callback) {

        }

        void run() {

        }
    }

    public class WxAuthRefresher extends SsoAuthRefresher {

        public WxAuthRefresher() {
            super();
        }

        @Override
        protected void refresh() {

        }
    }

    public class WxAuthorizer extends BaseSsoAuthorizer {

        private boolean started;

        WxAuthorizer(OnSsoAuthListener listener) {

            super(listener);
        }

        @Override
        public void startAuth(Activity activity) {

            // A stale authorizer logs and reports REENTER without touching the helper.
            if (this != currentAuthorizer) {
                ALog.error(TAG, "startAuth AuthError.REENTER");
                notifyError(AuthError.REENTER);
                return;
            }

            ensureInit();
            started = true;
            // The listener must be in place before requestAuth, because a missing app is reported
            // through it synchronously.
            wxAuthHelper.setListener(helperListener);
            wxAuthHelper.requestAuth();
        }

        @Override
        public void commitAuthSeed(Object... seeds) {

            // Seeds arriving before startAuth cause an exception rather than a listener error.
            if (!started) {
                ALog.error(TAG, "commitAuthSeed isPrepared false, call startAuth first");
                throw new IllegalStateException("call startAuth first");
            }

            if (this != currentAuthorizer) {
                ALog.error(TAG, "commitAuthSeed currentAuthorizer error, " + (this != currentAuthorizer));
                notifyError(AuthError.REENTER);
                return;
            }

            // seeds[0] must be a boxed Integer and seeds[1] a String; a wrong type or too few
            // seeds throws here, outside the try block.
            int errCode = (int) seeds[0];
            String code = (String) seeds[1];

            // Exceptions from the helper or the listeners are logged and not rethrown to the SDK
            // callback.
            try {
                // A third seed selects the state-checked path; two seeds skip the state check.
                if (seeds.length > 2) {
                    wxAuthHelper.onAuthResult(errCode, code, (String) seeds[2]);
                } else {
                    wxAuthHelper.onAuthResult(errCode, code);
                }
            } catch (Exception e) {
                ALog.error(TAG, e.getMessage());
            }
        }

        private WxAuthHelper.OnWxAuthListener helperListener = new WxAuthHelper.OnWxAuthListener() {

            @Override
            public void onAuthSuccess(WxLicense license) {

                notifySuccess(license);
                broadcastAuthSuccess(license);
                // After success or error this authorizer is no longer current, so later seeds get
                // REENTER.
                currentAuthorizer = null;
            }

            @Override
            public void onAuthError(AuthError error) {

                notifyError(error);
                currentAuthorizer = null;
            }
        };
    }
}

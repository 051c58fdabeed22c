/*
 * Provides the WT sign-in backend for the shared SSO manager: account, license, profile,
 * authorization and clear calls first configure a WtAuthHelper once, from the meta-data Bundle,
 * and then delegate to it. Interactive sign-in goes through a WtAuthorizer held as
 * currentAuthorizer: startAuth hands the Activity to the helper and commitAuthSeed feeds the
 * returned Intent back, so they must be called in that order. Silent refreshes go through
 * WtAuthRefresher, which registers itself as the helper's silent listener. Both paths report
 * outcomes to their own listener and broadcast created, updated or cleared events through the base
 * class.
 */
package com.tencent.wglogin.sso.wt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.AuthEvent;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.utils.PackageUtils;
import com.tencent.wglogin.sso.BaseSsoAuthManager;
import com.tencent.wglogin.sso.OnSsoAuthListener;
import com.tencent.wglogin.sso.SsoAuthEvent;
import com.tencent.wglogin.sso.SsoAuthorizer;
import com.tencent.wglogin.sso.SsoUserProfile;
import com.tencent.wglogin.sso.SsoUserProfileLambda;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WtAuthManager extends BaseSsoAuthManager {

    // Holds the application context rather than the caller's context, so the manager does not keep
    // an Activity alive.
    private Context mContext;
    private WtAuthHelper wtAuthHelper;
    // Set by ensureInit before init() runs, so configuration happens at most once per manager,
    // even if init() throws.
    private boolean isInit;

    public WtAuthManager(Context context) {

        mContext = context.getApplicationContext();
        wtAuthHelper = new WtAuthHelper(mContext);
    }

    // The built-in defaults apply only when no meta-data Bundle exists. If a Bundle exists but
    // lacks the keys, getInt yields 0 and getString yields null, and a null domain string reaches
    // setup as a null list.
    private void init() {

        final long DEFAULT_APP_ID = 0L;
        final String DEFAULT_DOMAINS =
                        "portal.example," +
                        "games.example," +
                        "chat.example," +
                        "play.example," +
                        "community.example";

        long appId;
        String domains;

        Bundle bundle = PackageUtils.getMetaData(mContext);
        if (bundle != null) {
            // Read as an int and widened to long for setup.
            appId = bundle.getInt("wt_appid");
            domains = bundle.getString("wt_domains");
        } else {
            appId = DEFAULT_APP_ID;
            domains = DEFAULT_DOMAINS;
        }

        // Split on commas without trimming, so "a, b" gives "a" and " b".
        List<String> domainList = domains == null ? null : Arrays.asList(domains.split(","));
        wtAuthHelper.setup(appId, domainList);
    }

    private void ensureInit() {

        if (!isInit) {
            isInit = true;
            init();
        }
    }

    @Override
    public String getUserId() {

        ensureInit();
        return wtAuthHelper.getAccount();
    }

    @Override
    public SsoLicense getLicense() {

        ensureInit();
        return wtAuthHelper.getLicense();
    }

    @Override
    public SsoUserProfile getUserProfile() {

        ensureInit();
        return wtAuthHelper.getUserProfile();
    }

    @Override
    public void requestUserProfile(SsoUserProfileLambda callback) {

        // A null callback is ignored without initialising; otherwise the profile is handed over
        // synchronously on the calling thread.
        if (callback != null) {
            ensureInit();
            callback.onResult(wtAuthHelper.getUserProfile());
        }
    }

    @Override
    public boolean isAuthorized() {

        ensureInit();
        // Authorized here means the helper reports its license ready; this manager does no expiry
        // check of its own.
        return wtAuthHelper.isLicenseReady();
    }

    @Override
    public boolean isAppInstalled() {
        return true;
    }

    @Override
    public SsoAuthorizer createAuthorizer(OnSsoAuthListener listener) {
        // Replacing currentAuthorizer makes any earlier authorizer answer REENTER on its next
        // startAuth or commitAuthSeed.
        currentAuthorizer = new WtAuthorizer(listener);
        return currentAuthorizer;
    }

    @Override
    public void clearAuth() {

        ensureInit();
        wtAuthHelper.clearAuth();
    }

    @Override
    public SsoAuthType getType() {

        return SsoAuthType.WT;
    }

    @Override
    protected SsoAuthRefresher createRefresher() {
        return new WtAuthRefresher();
    }

    // isUpdated chooses AUTH_UPDATED over AUTH_CREATED; the event carries the account, the license
    // and the profile.
    private void broadcastAuthSuccess(String account, WtLicense license, SsoUserProfile profile, boolean isUpdated) {

        AuthEvent.Type eventType = isUpdated ? AuthEvent.Type.AUTH_UPDATED : AuthEvent.Type.AUTH_CREATED;
        SsoAuthEvent event = createEvent(eventType);
        event.setAccount(account);
        event.setLicense(license);
        event.setUserProfile(profile);
        broadcastEvent(event);
    }

    private void broadcastAuthCleared(String account) {

        SsoAuthEvent event = createEvent(AuthEvent.Type.AUTH_CLEARED);
        event.setAccount(account);
        broadcastEvent(event);
    }

    // 静默刷新授权
    public class WtAuthRefresher extends SsoAuthRefresher implements WtAuthHelper.OnWtAuthListener {

        /**
         * Registering in the constructor means the helper's silent listener is whichever refresher
         * was built last.
         */
        WtAuthRefresher() {
            wtAuthHelper.setSilentAuthListener(this);
        }

        @Override
        protected void refresh() {

            // Starts a login for the current account; the outcome comes back through the callbacks
            // below, not as a return value.
            ensureInit();
            wtAuthHelper.authorizeCurrentAccount();
        }

        @Override
        public void onAuthSuccess(String account, WtLicense license, SsoUserProfile profile, boolean isUpdated) {

            notifySuccess(license);
            broadcastAuthSuccess(account, license, profile, isUpdated);
        }

        @Override
        public void onAuthError(String account, AuthError error, boolean isCancel) {

            notifyError(error);
        }

        @Override
        public void onAccountCleared(String account) {

            // During refresh a cleared account is reported to the refresher as EXPIRED and
            // broadcast as AUTH_CLEARED.
            notifyError(AuthError.EXPIRED);
            broadcastAuthCleared(account);
        }
    }

    public class WtAuthorizer extends BaseSsoAuthorizer {

        /**
         * True only after startAuth has passed the reentry check; commitAuthSeed depends on it.
         */
        private boolean started;

        WtAuthorizer(OnSsoAuthListener listener) {
            super(listener);
        }

        @Override
        public void startAuth(Activity activity) {

            // An authorizer that is no longer current, because a newer one was created or this one
            // already finished, reports REENTER and does nothing else.
            if (this != currentAuthorizer) {
                notifyError(AuthError.REENTER);
                return;
            }

            ensureInit();
            started = true;
            // The per-authorizer listener is installed before quickLogin2 so that the helper's
            // response reaches this authorizer.
            wtAuthHelper.setAuthListener(wtListener);
            wtAuthHelper.quickLogin2(activity);
        }

        @Override
        public void commitAuthSeed(Object... seeds) {

            // Called before startAuth, this throws instead of reporting through the listener.
            if (!started) {
                throw new IllegalStateException("call startAuth first");
            }

            if (this != currentAuthorizer) {
                notifyError(AuthError.REENTER);
                return;
            }

            // Only the first seed is used, and it must be an Intent; an empty array or another
            // type throws here.
            Intent data = (Intent) seeds[0];
            wtAuthHelper.handleAuthResult(data);
        }

        private WtAuthHelper.OnWtAuthListener wtListener = new WtAuthHelper.OnWtAuthListener() {
            @Override
            public void onAuthSuccess(String account, WtLicense license, SsoUserProfile profile, boolean isUpdated) {
                notifySuccess(license);
                broadcastAuthSuccess(account, license, profile, isUpdated);
                // After any outcome currentAuthorizer is cleared, so further calls on this
                // authorizer get REENTER.
                currentAuthorizer = null;
            }

            @Override
            public void onAuthError(String account, AuthError error, boolean isCancel) {
                notifyError(error);
                currentAuthorizer = null;
            }

            @Override
            public void onAccountCleared(String account) {
                // During interactive sign-in a cleared account is reported as UNKNOWN, where the
                // refresher reports EXPIRED.
                notifyError(AuthError.UNKNOWN);
                broadcastAuthCleared(account);
                currentAuthorizer = null;
            }
        };
    }
}

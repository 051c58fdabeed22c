/*
 * Supplies the channel's connect license by blocking the calling thread while the auth flow runs
 * on the main looper. fetchLicense clears the last result, posts dispatchFetch, and waits on this
 * object's monitor. dispatchFetch requests a CTT if already authorized, runs SSO auth if an SSO
 * license is held, or otherwise asks the listener for auth. Each auth-manager callback path ends
 * in notifyReady, which wakes the waiter. Only onCTTSuccess sets a license, so every other outcome
 * returns null.
 */
package com.tencent.wglogin.wgaccess;

import android.os.Handler;
import android.os.Looper;

import com.tencent.wglogin.connect.ConnectLicense;
import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.wgauth.OnWGAuthListener;
import com.tencent.wglogin.wgauth.WGAuthManager;
import com.tencent.wglogin.wgauth.WGLicense;

class ConnectLicenseFetcher implements WGAccessAuthorizer, OnWGAuthListener, WGAuthManager.OnRequestCTTListener {
    private static final ALog.ALogger logger = new ALog.ALogger("WGAccess","ConnectLicenseFetcher");
    /**
     * Result of the latest fetch, written only by onCTTSuccess.
     */
    private ConnectLicense connectLicense;
    private boolean authPending;
    OnLicenseFetcherListener listener;
    private SsoLicense ssoLicense;
    /**
     * Main-looper handler, so auth-manager calls and the callbacks they trigger start on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private WGAuthManager authManager;
    private WGAuthManager getAuthManager(){
        return authManager;
    }

    public ConnectLicenseFetcher(OnLicenseFetcherListener listener, WGAuthManager authManager) {
        this.listener = listener;
        this.authManager = authManager;
    }

    // Starts the fetch on the main thread and blocks the caller until it is notified
    ConnectLicense fetchLicense() {
        // Cleared so a failed fetch returns null instead of the previous license.
        connectLicense = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchFetch();
            }
        });
        // Must not be called on the main thread, because the posted fetch runs there and could not
        // start while this thread waits.
        waitUntilReady();
        return connectLicense;
    }

    private void dispatchFetch() {
        // An existing authorization takes priority over a held SSO license.
        if (getAuthManager().isAuthorized())
            fetchFromCtt();
        else if (ssoLicense != null)
            fetchFromSso();
        else
            fetchWithoutAuth();
    }

    private void fetchFromCtt() {
        logger.debug("ConnectLicenseFetcher: fetchFromCT");
        getAuthManager().requestCTT(this);
    }

    private void fetchFromSso() {
        logger.debug("ConnectLicenseFetcher: fetchFromSso");
        getAuthManager().startAuth(ssoLicense, this);
    }

    private void fetchWithoutAuth() {
        logger.debug("ConnectLicenseFetcher: fetchFromNoAuth");
        // No credentials at all: ask for auth, then release the waiter with a null license.
        listener.onAuthRequired(WGAccessAuthProvider.Reason.NO_AUTH);
        notifyReady();
    }

    public void setSsoLicense(SsoLicense ssoLicense) {
        this.ssoLicense = ssoLicense;
    }

    /**
     * Acts only while authPending is set. A null license releases the waiter empty-handed; a
     * non-null one starts SSO auth, which moves on to the CTT request if it succeeds.
     */
    public void authWithSsoLicense(SsoLicense ssoLicense) {
        if (authPending) {
            authPending = false;
            logger.debug("ConnectLicenseFetcher: authWithSsoLicense: " + ssoLicense);
            if (ssoLicense != null) {
                this.ssoLicense = ssoLicense;
                fetchFromSso();
            } else {
                notifyReady();
            }
        }
    }

    @Override
    public void notifyAuthAlreadyCreated() {
        if (authPending) {
            authPending = false;
            logger.debug("ConnectLicenseFetcher: notifyAuthAlreadyCreated");
            fetchFromCtt();
        }
    }

    @Override
    public void onAuthSuccess(WGLicense wgLicense) {
        logger.info("ConnectLicenseFetcher: wgauth success succeed");
        // The SSO license is used up; once authorized, later fetches take the CTT path.
        ssoLicense = null;
        fetchFromCtt();
    }

    @Override
    public void onAuthError(SsoAuthType type, AuthError error) {
        logger.error("ConnectLicenseFetcher: wgauth error: " + error);
        // A network error keeps the SSO license so the next fetch can retry it; any other error
        // discards it and asks for new auth.
        if (error == AuthError.NET_ERROR) {
            notifyReady();
        } else {
            logger.debug("ConnectLicenseFetcher: onAuthError");
            ssoLicense = null;
            listener.onAuthRequired(WGAccessAuthProvider.Reason.INVALID);
            notifyReady();
        }
    }

    @Override
    public void onCTTSuccess(String cttTicket, String sessionKey, int expire) {
        logger.info("request ctt succeed");
        connectLicense = new ConnectLicense();
        connectLicense.cttTicket = cttTicket;
        connectLicense.sessionKey = sessionKey;
        connectLicense.appId = getAuthManager().getAppId();
        connectLicense.userId = getAuthManager().getUserId();
        // The waiter is woken before the listener is told; the listener runs on the main thread.
        notifyReady();
        listener.onLicenseFetched(connectLicense);
    }

    @Override
    public void onCTTError(AuthError error) {
        logger.error("request ctt error: " + error);
        // Only an invalid token triggers a new auth request; other CTT errors just return null.
        if (error != AuthError.WG_TOKEN_INVALID) {
            notifyReady();
        } else {
            logger.debug("ConnectLicenseFetcher: onCTTError");
            listener.onAuthRequired(WGAccessAuthProvider.Reason.INVALID);
            notifyReady();
        }
    }

    private void waitUntilReady() {
        synchronized (this) {
            try {
                // An interrupt is logged, and fetchLicense returns whatever license is currently
                // stored.
                wait();
            } catch (InterruptedException e) {
                logger.error("ConnectLicenseFetcher being interrupted");
            }
        }
    }

    private void notifyReady() {
        synchronized (this) {
            notifyAll();
        }
    }
}

/*
 * Broadcasts SSO auth events to observers and answers refresh requests for a concrete auth
 * manager. refreshAuth serves the cached license while it is still valid and otherwise hands the
 * work to one refresher, created lazily by the subclass and reused afterwards. Events are tagged
 * with the subclass's getType() and stored in the observable container. Nested AuthMonitor objects
 * register an observer there and pass each event on to onEvent.
 */
package com.tencent.wglogin.sso;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.AuthEvent;
import com.tencent.wglogin.datastruct.AuthRefresher;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.framework.observer.ObservableContainer;
import com.tencent.wglogin.framework.observer.Observer;
import com.tencent.wglogin.framework.observer.WriteSafeObservableContainer;
import com.tencent.wglogin.framework.other.ReentrySafeState;

/**
 * Base implementation of {@link SsoAuthManager} with a cached refresher and event broadcasting.
 */
public abstract class BaseSsoAuthManager extends SsoAuthManager {

    private static final ALog.ALogger logger = SsoUtils.createLogger("BaseSsoAuthManager");
    /**
     * broadcastEvent stores each event here with setValue, and the observer of every started
     * AuthMonitor is added here.
     */
    private ObservableContainer<SsoAuthEvent> observableContainer = new WriteSafeObservableContainer<>();
    /**
     * Set on the first obtainRefresher call and kept afterwards; nothing in this class resets it.
     */
    private SsoAuthRefresher currentRefresher;

    public abstract class SsoAuthRefresher extends AuthRefresher<SsoLicense> {

        protected SsoAuthRefresher() {
        }

    }

    public abstract class BaseSsoAuthorizer implements SsoAuthorizer {

        private OnSsoAuthListener listener;

        /**
         * The listener may be null, in which case notifySuccess and notifyError do nothing.
         */
        protected BaseSsoAuthorizer(OnSsoAuthListener listener) {
            this.listener = listener;
        }

        protected void notifySuccess(SsoLicense license) {
            if (listener != null) {
                listener.onAuthSuccess(license);
            }
        }

        protected void notifyError(AuthError error) {
            if (listener != null) {
                listener.onAuthError(error);
            }
        }

    }

    private void addObserver(Observer<SsoAuthEvent> observer) {
        observableContainer.addObserver(observer);
    }

    private void removeObserver(Observer<SsoAuthEvent> observer) {
        observableContainer.removeObserver(observer);
    }

    /**
     * Builds an event tagged with this manager's auth type, then broadcasts it.
     */
    protected void broadcastEvent(AuthEvent.Type type) {
        broadcastEvent(createEvent(type));
    }

    protected void broadcastEvent(SsoAuthEvent event) {
        observableContainer.setValue(event);
    }

    protected SsoAuthEvent createEvent(AuthEvent.Type type) {
        // getType() is supplied by the concrete subclass, so every event carries that manager's
        // auth type.
        return new SsoAuthEvent(getType(), type);
    }

    /**
     * Refresh LastToken.
     * Success / Failed will notify by {@link OnSsoAuthListener}.
     */
    @Override
    public void refreshAuth(OnSsoAuthListener listener) {
        // Without a license there is nothing to refresh, and the listener gets no callback at all.
        if (getLicense() == null) {
            return;
        }

        // An expired license goes to the shared refresher; a valid one is returned to the listener
        // at once, on the caller's thread.
        if (getLicense().isExpired()) {
            SsoAuthRefresher refresher = obtainRefresher();
            refresher.refresh(listener);
        } else {
            logger.info("license is still valid, use cache");
            if (listener != null) {
                listener.onAuthSuccess(getLicense());
            }
        }
    }

    /**
     * This Refresher instance is singleton for each AuthManager impl.
     */
    protected final SsoAuthRefresher obtainRefresher() {
        // createRefresher is called only when no refresher exists yet, so later refreshes reuse
        // the same instance.
        if (currentRefresher == null) {
            currentRefresher = createRefresher();
        }
        return currentRefresher;
    }

    protected abstract SsoAuthRefresher createRefresher();

    /**
     * Observes the {@link SsoAuthEvent}s broadcast by this manager; subclasses handle them in
     * {@link #onEvent(SsoAuthEvent)}.
     */
    public abstract class AuthMonitor {

        private ReentrySafeState starter = new ReentrySafeState() {
            @Override
            protected void onStart() {
                // Registering here means the monitor only starts receiving events once the
                // starter's onStart runs.
                addObserver(observer);
            }
        };

        private Observer<SsoAuthEvent> observer = new Observer<SsoAuthEvent>() {
            @Override
            public void update(SsoAuthEvent event) {
                // Each broadcast event is forwarded to the subclass's handler.
                onEvent(event);
            }
        };

        protected abstract void onEvent(SsoAuthEvent ssoAuthEvent);
    }

}

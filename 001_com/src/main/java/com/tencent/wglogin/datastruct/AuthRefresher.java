package com.tencent.wglogin.datastruct;

import com.tencent.wglogin.sso.OnSsoAuthListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 静默刷新授权。刷新进行中再次调用只登记监听，结果统一回调给所有监听者。
 */
public abstract class AuthRefresher<License extends SsoLicense> {

    private List<OnSsoAuthListener> listeners = new ArrayList<>();
    private boolean refreshing;

    public void refresh(OnSsoAuthListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (!refreshing) {
            refreshing = true;
            refresh();
        }
    }

    protected abstract void refresh();

    protected void notifySuccess(License license) {
        refreshing = false;
        List<OnSsoAuthListener> current = listeners;
        listeners = new ArrayList<>();
        for (OnSsoAuthListener listener : current) {
            listener.onAuthSuccess(license);
        }
    }

    protected void notifyError(AuthError error) {
        refreshing = false;
        List<OnSsoAuthListener> current = listeners;
        listeners = new ArrayList<>();
        for (OnSsoAuthListener listener : current) {
            listener.onAuthError(error);
        }
    }
}

package com.tencent.qqgamemi.login;

/**
 * Told how a login that a plugin asked QMi for (QMiApi.login) ended.
 */
public interface LoginCallBack {

    void onLoginCancel();

    void onLoginClose();

    void onLoginSuccess();
}

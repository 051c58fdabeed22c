package com.tencent.gamemgc.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 专区登录的通知：连接登录成功后，各 listener 收到当前用户 id。
 */
public class LoginManager {

    public interface LoginListener {
        void onLogin(String userId);
    }

    private final List<LoginListener> listeners = new CopyOnWriteArrayList<LoginListener>();

    public void addLoginListener(LoginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void notifyLogin(String userId) {
        for (LoginListener listener : listeners) {
            listener.onLogin(userId);
        }
    }
}

package com.tencent.gamemgc.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 专区帐号切换的通知：登录后各 listener 收到当前帐号的 openId（未登录为 null）。
 */
public class AccountManager {

    public interface AccountListener {
        void onAccountChanged(String openId);
    }

    private final List<AccountListener> listeners = new CopyOnWriteArrayList<AccountListener>();

    public void addListener(AccountListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void notifyAccountChanged(String openId) {
        for (AccountListener listener : listeners) {
            listener.onAccountChanged(openId);
        }
    }
}

package com.tencent.gamemgc.framework.configuration;

import com.tencent.gamemgc.core.AccountManager;

/**
 * 帐号切换时把配置绑到新帐号；没有帐号时解除绑定
 */
class AccountChangeListener implements AccountManager.AccountListener {

    private final PreferenceManager manager;

    AccountChangeListener(PreferenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAccountChanged(String openId) {
        if (openId == null) {
            manager.unbindAccount();
        } else {
            manager.switchAccount(openId);
        }
    }
}

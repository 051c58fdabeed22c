/*
 * Posted instead of WtloginLoginRunnable when the key is the six-asterisk value. Its run makes the
 * same WtloginManager.login call with the uin, the remember flag and the key.
 */
package com.tencent.gamejoy.business.login;

class WtloginPlaceholderRunnable
    implements Runnable
{
    final SybloginManager manager;
    final String uin;
    final String loginKey;

    WtloginPlaceholderRunnable(SybloginManager manager, String qqStr, String key)
    {
        this.manager = manager;
        uin = qqStr;
        loginKey = key;
    }

    @Override
    public void run()
    {
        manager.wtloginManager.login(uin, manager.rememberLogin, loginKey);
    }
}

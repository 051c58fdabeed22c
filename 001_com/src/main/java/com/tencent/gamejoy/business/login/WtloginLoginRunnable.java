/*
 * Runs on the main looper after SybloginManager.loginWtlogin posts it, and passes the uin, the
 * manager's remember flag and the key to WtloginManager.login.
 */
package com.tencent.gamejoy.business.login;

class WtloginLoginRunnable
    implements Runnable
{
	final SybloginManager manager;
	final String uin;
	final String loginKey;

    WtloginLoginRunnable(SybloginManager manager, String qqStr, String key)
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

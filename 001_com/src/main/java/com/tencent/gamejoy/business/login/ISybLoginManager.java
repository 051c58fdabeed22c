package com.tencent.gamejoy.business.login;

import belsaren.wxlogin.WXAcessToken;

/**
 * Login contract. The shown implementation is SybloginManager, which holds the current user, the
 * QQ tickets and the WeChat token.
 */
public abstract interface ISybLoginManager
{
  public abstract void clearWxToken();

  public abstract SybUserInfo getSybUserInfo();

  public abstract long getSybId2();

  public abstract WXAcessToken getWxAccessToken();

  public abstract QQTickets getQQTickets();

  public abstract void setQQTickets(QQTickets qqTickets);

  public abstract void login(String user, boolean rememberPwd, String pwd);

  public abstract void logout(boolean deleteSid);

  public abstract void reLogin();

  public abstract String[] getRecentSybIds();

  public abstract long[] getRecentSybIdArray();

  public abstract boolean isLoginExpired();

  public abstract boolean resetLoginState();

  public abstract boolean requestDefaultSybToken();

  /**
   * When force is true, the token is written to the current user even if its stored WeChat openid
   * differs.
   */
  public abstract void setWxAccessToken(WXAcessToken wxAccessToken, boolean force);

  public abstract boolean hasAccessToken();

  /**
   * The current account's id (its syb id), 0 when nobody is logged in.
   */
  public abstract long getUin();

  public abstract boolean isLoggedIn();

  /**
   * Set when the QQ (wtlogin) sign-in step has finished.
   */
  public abstract void setWtLoginDone(boolean done);

  /**
   * Reloads the last user and its QQ tickets from the last-user table.
   */
  public abstract void restoreLoginState();

  /**
   * Set when the login was started from QMI.
   */
  public abstract void setQmiLogin(boolean qmiLogin);

  /**
   * Set before the login screen is opened because a page needs a logged-in user.
   */
  public abstract void setLoginRequired(boolean required);

  // 同一账号的其他叫法：uid、sybId、loginUin、currentUin 都是 getUin；userInfo 都是 getSybUserInfo

  public default long getUid() { return getUin(); }

  public default long getSybId() { return getUin(); }

  public default long getLoginUin() { return getUin(); }

  public default long getLoginUid() { return getUin(); }

  public default long getCurrentUin() { return getUin(); }

  public default long getCurrentUid() { return getUin(); }

  public default boolean isLogined() { return isLoggedIn(); }

  public default SybUserInfo getUserInfo() { return getSybUserInfo(); }

  public default SybUserInfo getLoginUserInfo() { return getSybUserInfo(); }

  public default SybUserInfo getCurrentUserInfo() { return getSybUserInfo(); }

  public default WXAcessToken getWXAccessToken() { return getWxAccessToken(); }
}

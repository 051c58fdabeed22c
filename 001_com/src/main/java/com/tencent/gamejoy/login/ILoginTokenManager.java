package com.tencent.gamejoy.login;

/**
 * Login tokens for web pages and plugins. Each implementer (DefaultLoginTokenManager,
 * LoginTokenManagerImpl, the gang group's GangLoginTokenManager) gives its own part; the rest
 * have defaults. The names WebViewUtils reads (getQqUin, getSvcType, getSybToken, getToken,
 * getPlatformType, getPlatformVersion) hand on to the implementers' ones.
 */
public interface ILoginTokenManager
{
    String getUin();

    default int getLoginType() { return 0; }

    default String getOpenId(int loginType) { return ""; }

    default String getAccessToken(int loginType) { return ""; }

    default byte[] getSybAccessToken() { return new byte[0]; }

    default byte[] getUserAccessToken() { return getSybAccessToken(); }

    default String getSid() { return ""; }

    default String getSkey() { return ""; }

    default String getSybId() { return getUin(); }

    default String getClientVersion() { return ""; }

    default String getQQUin() { return ""; }

    default String getAppName() { return ""; }

    default int getAppFlags() { return 0; }

    default String getServerKey(int loginType) { return ""; }

    default String getExtraInfo(int loginType) { return ""; }

    default byte[] getTicket() { return new byte[0]; }

    default String getDefaultText() { return ""; }

    default String getUserAgent() { return ""; }

    default String getPlatform() { return ""; }

    default String getVersion() { return getClientVersion(); }

    default String getSequenceNo() { return ""; }

    default String getQqUin() { return getQQUin(); }

    default int getSvcType() { return getLoginType(); }

    default byte[] getSybToken() { return getSybAccessToken(); }

    default String getToken(int loginType) { return getAccessToken(loginType); }

    default String getPlatformType() { return getPlatform(); }

    default String getPlatformVersion() { return getVersion(); }
}

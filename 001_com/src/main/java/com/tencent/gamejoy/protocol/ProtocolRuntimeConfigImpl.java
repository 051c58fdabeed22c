/*
 * Answers the BaseProtocolRequest.ProtocolRuntimeConfig queries used by protocol requests. Common
 * identifiers, uin, login state and network type are forwarded from JceCommonData. Credentials
 * come from MainLogicCtrl.sybLoginManager. Platform type, sign key and the platform-id switch are
 * fixed values. The ticket, session key and open id depend on the access-token type argument, and
 * only types 3 and 5 produce anything non-empty.
 */
package com.tencent.gamejoy.protocol;

import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import belsaren.wxlogin.WXAcessToken;

final class ProtocolRuntimeConfigImpl implements BaseProtocolRequest.ProtocolRuntimeConfig {

    @Override
    public long getMark() {
        return JceCommonData.mark;
    }

    @Override
    public String getAppId() {
        // The numeric app id is converted to its decimal string.
        return String.valueOf(JceCommonData.getAppId());
    }

    @Override
    public String getPlatformId() {
        return JceCommonData.getPlatformId();
    }

    @Override
    public String getChannelId() {
        return JceCommonData.getChannel();
    }

    @Override
    public String getGameId() {
        return JceCommonData.getGameId();
    }

    @Override
    public long getUin() {
        return JceCommonData.getUin();
    }

    @Override
    public String getNetworkType() {
        return JceCommonData.getNetworkType();
    }

    @Override
    public short getPlatformType() {
        // Always 1 for this implementation.
        return 1;
    }

    @Override
    public int getLoginType() {
        return JceCommonData.getLoginType();
    }

    @Override
    public int getLoginStatusCode() {
        return JceCommonData.getLoginStatusCode();
    }

    @Override
    public String getPlatformSignKey() {
        return "";
    }

    @Override
    public boolean useWxPlatformId() {
        return false;
    }

    // 3: QQ 登录
    @Override
    public byte[] getTicket(short accessTokenType) {

        // Starts as an empty array, so any type other than 3, or missing tickets, yields a
        // zero-length ticket.
        byte[] tgtgt = new byte[0];

        if (accessTokenType == 3) {
            QQTickets tickets = MainLogicCtrl.sybLoginManager.getQQTickets();
            if (tickets != null)
                tgtgt = tickets.encData;
        }

        return tgtgt;
    }

    // 3: QQ 登录, 5: 微信登录
    @Override
    public byte[] getSessionKey(short accessTokenType) {
        // For any type other than 3 or 5, or when the needed credentials are absent, an empty
        // array is returned.
        byte[] sKey = new byte[0];
        if (accessTokenType == 3) {
            QQTickets tickets = MainLogicCtrl.sybLoginManager.getQQTickets();
            if (tickets != null)
                sKey = tickets.sign;

        } else if (accessTokenType == 5) {
            WXAcessToken token = MainLogicCtrl.sybLoginManager.getWxAccessToken();
            if (token != null && token.access_token != null) {
                // Encoded with the platform default charset, since no charset is given.
                sKey = token.access_token.getBytes();
            }
        }
        return sKey;
    }

    // 5: 微信登录
    @Override
    public String getOpenId(short accessTokenType) {
        // Only type 5 can yield an open id; every other case returns an empty string.
        if (accessTokenType == 5) {
            WXAcessToken token = MainLogicCtrl.sybLoginManager.getWxAccessToken();
            if (token != null && token.openid != null) {
                return token.openid;
            }
        }

        return "";
    }

    @Override
    public short getAccessTokenType() {
        SybUserInfo userInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
        // Both a logged-in state and existing user info are required; otherwise the type is 0.
        if (MainLogicCtrl.sybLoginManager.isLoggedIn() && userInfo != null) {
            return (short) userInfo.getSybAccessTokenType();
        }
        return 0;
    }

    @Override
    public String getAccessToken() {
        SybUserInfo userInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();

        if (MainLogicCtrl.sybLoginManager.isLoggedIn() && userInfo != null) {
            // Same login and user-info condition as getAccessTokenType; otherwise an empty string
            // is returned.
            return new String(userInfo.getAccessToken());
        }
        return "";
    }
}

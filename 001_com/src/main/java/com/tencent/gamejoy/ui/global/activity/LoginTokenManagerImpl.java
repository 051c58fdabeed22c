/*
 * Supplies login details to the login token interface by reading the current session from the
 * shared login manager. Each getter falls back to a default when its source object is absent: 0
 * for the login type, an empty string for ids and tickets, and an empty byte array for the user
 * access token. The open id and access token of the WXAcessToken are returned only when the
 * requested type is 2.
 */
package com.tencent.gamejoy.ui.global.activity;

import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.protocol.JceCommonData;

import belsaren.wxlogin.WXAcessToken;

final class LoginTokenManagerImpl implements ILoginTokenManager {

    @Override
    public int getLoginType() {
        SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
        if (sybUserInfo != null) {
            return sybUserInfo.getLoginType();
        }
        return 0;
    }

    @Override
    public String getOpenId(int type) {
        // Any other type, or a missing token or open id, yields an empty string.
        if (type == 2) {
            WXAcessToken wxAccessToken = MainLogicCtrl.sybLoginManager.getWxAccessToken();
            if (wxAccessToken != null && wxAccessToken.openid != null) {
                return wxAccessToken.openid;
            }
        }
        return "";
    }

    @Override
    public String getSybId() {
        // The numeric id is turned into a decimal string, so 12345 becomes "12345".
        return Long.toString(MainLogicCtrl.sybLoginManager.getSybId2());
    }

    @Override
    public String getAccessToken(int type) {
        if (type == 2) {
            WXAcessToken wxAccessToken = MainLogicCtrl.sybLoginManager.getWxAccessToken();
            if (wxAccessToken != null && wxAccessToken.access_token != null) {
                return wxAccessToken.access_token;
            }
        }
        return "";
    }

    @Override
    public byte[] getUserAccessToken() {
        SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
        if (sybUserInfo != null && sybUserInfo.getAccessToken() != null) {
            return sybUserInfo.getAccessToken();
        }
        return new byte[0];
    }

    @Override
    public String getSid() {
        QQTickets qqTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        if (qqTickets != null) {
            // The empty default covers only missing tickets; the sid field itself is passed
            // through unchecked.
            return qqTickets.sid;
        }
        return "";
    }

    @Override
    public String getSkey() {
        QQTickets qqTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        if (qqTickets != null) {
            return qqTickets.skey;
        }
        return "";
    }

    @Override
    public String getAppName() {
        return "gamejoy";
    }

    @Override
    public String getClientVersion() {
        // The numeric client version is returned in decimal form.
        return String.valueOf(JceCommonData.getClientVersion());
    }

    @Override
    public String getUin() {
        QQTickets qqTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        if (qqTickets != null) {
            return Long.toString(qqTickets.qqUin);
        }
        return "";
    }
}
